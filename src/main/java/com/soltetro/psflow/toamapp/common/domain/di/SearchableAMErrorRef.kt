/*
 * Keeps OnErrorReceive as a runtime type for the AM list binding's receiver lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import org.kodein.type.TypeReference

internal class SearchableAMErrorRef : TypeReference<OnErrorReceive>()
