/*
 * Captures the LastSyncRepository type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.repositories.LastSyncRepository
import org.kodein.type.TypeReference

internal class LastSyncRepositoryType : TypeReference<LastSyncRepository>()
