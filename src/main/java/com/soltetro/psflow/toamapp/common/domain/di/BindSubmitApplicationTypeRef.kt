/*
 * Captures SubmitApplication's full type so Kodein can key a binding to it.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitApplication
import org.kodein.type.TypeReference

internal class BindSubmitApplicationTypeRef : TypeReference<SubmitApplication>()
