/*
 * Pairs a DSO wallet with a color and the LatLng points of its path.
 */
package com.soltetro.psflow.toamapp.dso_tracker.model

import com.google.android.gms.maps.model.LatLng

data class MapPathColorModel(
    val dsoWallet: String, val color: Int,
    val pathList: List<LatLng>
)
