/*
 * Captures OnErrorReceive at runtime, used by the KPI binding's untagged receiver lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import org.kodein.type.TypeReference

internal class KpiErrorRef : TypeReference<OnErrorReceive>()
