/*
 * Stand-in for the Google Maps SDK's model classes (com.google.android.gms.maps.model), part of
 * the map stand-in in ../Maps.kt: plain values with only the members the app calls.
 */
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Keeps latitude and longitude exactly as given, unlike the SDK, which clamps latitude to -90..90
 * and wraps longitude into -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

/** The smallest box holding every included point. */
class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        /** Throws IllegalStateException when no point was included, as the SDK does. */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // Takes the plain minimum and maximum longitudes, so points on both sides of the 180th
            // meridian span most of the globe; the SDK's builder picks the narrower longitude span
            // instead.
            return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun title(text: String?): MarkerOptions = apply { title = text }
    fun snippet(text: String?): MarkerOptions = apply { snippet = text }
    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }
}

class Marker(val position: LatLng?, var title: String?, var snippet: String?)

class PolylineOptions {
    val points: MutableList<LatLng> = mutableListOf()
    var isClickable: Boolean = false
        private set

    fun clickable(clickable: Boolean): PolylineOptions = apply { isClickable = clickable }
    fun add(point: LatLng): PolylineOptions = apply { points.add(point) }
}

class Polyline(val points: List<LatLng>) {
    var tag: Any? = null
    var startCap: Cap? = null
    var endCap: Cap? = null
    var width: Float = 10f
    var color: Int = 0xff000000.toInt()
    var jointType: Int = JointType.DEFAULT
}

class Polygon {
    var tag: Any? = null
    var strokePattern: List<PatternItem>? = null
    var strokeWidth: Float = 10f
    var strokeColor: Int = 0xff000000.toInt()
    var fillColor: Int = 0
}

object JointType {
    const val DEFAULT = 0
    const val ROUND = 2
}

open class Cap
class CustomCap(val bitmapDescriptor: BitmapDescriptor) : Cap()

open class PatternItem
class Dot : PatternItem()
class Dash(val length: Float) : PatternItem()
class Gap(val length: Float) : PatternItem()
