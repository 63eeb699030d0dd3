/*
 * Preserves OnErrorReceive at runtime for the receiver lookup in the CH list binding.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import org.kodein.type.TypeReference

internal class SearchableCHListErrorRef : TypeReference<OnErrorReceive>()
