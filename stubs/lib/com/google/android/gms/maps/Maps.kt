/*
 * Stand-in for the Google Maps SDK's map classes (com.google.android.gms.maps, the
 * play-services-maps AAR). The real MapView needs Google Play services, which this host lacks, so
 * its map never becomes ready and onMapReady never runs. This plain replacement, written from the
 * app's callers with only the members they call, hands out a map at once (on the main looper, as
 * getMapAsync does) that draws nothing and records what the app puts on it: markers, polylines and
 * camera moves.
 */
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/** Called with the map once it can be used. */
fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/** A map that records the markers and polylines on it and each camera move, in order. */
class GoogleMap {

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }

    /** Makes the views of a marker's info window. */
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    var mapType: Int = MAP_TYPE_NORMAL

    /** The adapter that makes the info windows, or null for the default window. */
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set

    /** What is on the map now, and every camera move since the map was made. */
    val markers: MutableList<Marker> = mutableListOf()
    val polylines: MutableList<Polyline> = mutableListOf()
    val cameraMoves: MutableList<CameraUpdate> = mutableListOf()

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    /** Removes every marker and polyline. */
    fun clear() {
        markers.clear()
        polylines.clear()
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(options.position, options.title, options.snippet).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(options.points.toList()).also { polylines.add(it) }

    fun animateCamera(update: CameraUpdate) {
        cameraMoves.add(update)
    }
}

/** A camera move: show these bounds with this padding (px) at the edges. */
class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate(bounds, padding)
}

/**
 * The map's view. It shows no tiles; its lifecycle calls are accepted and getMapAsync hands out
 * its one map on the main looper.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun onLowMemory() {}
}
