/*
 * Keeps ClusterContract available at runtime, read via superType when resolving the cluster filter
 * repository.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.ClusterContract
import org.kodein.type.TypeReference

internal class ClusterContractRef : TypeReference<ClusterContract>()
