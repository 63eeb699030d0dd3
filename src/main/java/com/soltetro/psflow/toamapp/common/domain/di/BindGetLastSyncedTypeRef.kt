/*
 * Captures GetLastSynced's full type so Kodein can key a binding to it.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.usecases.GetLastSynced
import org.kodein.type.TypeReference

internal class BindGetLastSyncedTypeRef : TypeReference<GetLastSynced>()
