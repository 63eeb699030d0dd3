/*
 * Captures the ClusterContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.ClusterContract
import org.kodein.type.TypeReference

internal class ClusterContractType : TypeReference<ClusterContract>()
