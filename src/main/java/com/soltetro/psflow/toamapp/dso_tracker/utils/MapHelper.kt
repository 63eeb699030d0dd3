package com.soltetro.psflow.toamapp.dso_tracker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.dso_tracker.model.MapPathColorModel
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem
import com.soltetro.psflow.toamapp.dso_tracker.model.UddoktaAuditData
import java.text.SimpleDateFormat
import java.util.Random

class MapHelper {

    companion object {
        private var mapModel: MutableList<MapPathColorModel> = mutableListOf()

        /**
         * These are ARGB values written as negative Ints because the alpha byte sets the sign bit.
         */
        private const val COLOR_BLACK_ARGB = -0x1000000
        private const val COLOR_WHITE_ARGB = -0x1
        private const val COLOR_GREEN_ARGB = -0xc771c4
        private const val COLOR_PURPLE_ARGB = -0x7e387c
        private const val COLOR_ORANGE_ARGB = -0xa80e9
        private const val COLOR_BLUE_ARGB = -0x657db

        private const val POLYGON_STROKE_WIDTH_PX = 8
        private const val POLYLINE_STROKE_WIDTH_PX = 12
        private val PATTERN_DASH_LENGTH_PX = 20
        private val PATTERN_GAP_LENGTH_PX = 20
        private val DOT: PatternItem = Dot()
        private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX.toFloat())
        private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX.toFloat())

        private val PATTERN_POLYLINE_DOTTED = listOf(GAP, DOT)
        private val PATTERN_POLYGON_ALPHA = listOf(GAP, DASH)
        private val PATTERN_POLYGON_BETA = listOf(DOT, GAP, DASH, GAP)

        fun setPolyline(googleMap: GoogleMap, auditDataList: List<List<TMAuditDataItem>>, context: Context) {
            val boundsBuilder = LatLngBounds.Builder()
            var hasPoints = false
            // The color list is rebuilt for every draw, keeping its positions in line with
            // auditDataList for animateToDso.
            mapModel.clear()
            auditDataList.forEach { audit ->

                val polylineOptions = PolylineOptions().clickable(true)

                audit.forEach {
                    Log.d("", "setPolyline: ${Gson().toJson(it)}")
                    // Items without coordinates get no point, no marker and no bounds entry.
                    if (it.lat != null && it.lng != null) {

                        LatLng(it.lat ?: 0.0, it.lng ?: 0.0).apply {
                            polylineOptions.add(this)
                            val markerOpt = MarkerOptions()
                                    .position(this)
                                    .title("Uddokta Name: ${it.uddoktaName}")
                                    .snippet(addInfo(it))
                            // The flag bitmap is rebuilt for every point.
                            val icon: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_flag_yellow)!!
                            val iconBitmap: Bitmap = icon.toBitmap()
                            googleMap.addMarker(markerOpt.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)))
                            boundsBuilder.include(this)
                            hasPoints = true
                        }

                    }
                }

                // This must run before stylePolyline, which looks the color up by wallet. Without
                // a stored entry, the path would get an unrelated random color.
                setPathColor(audit)
                // Store the audit list with the polyline as its tag.
                val polyline = googleMap.addPolyline(polylineOptions)
                polyline.tag = audit.toString()
                stylePolyline(polyline, context, audit.first().dsoWallet ?: "")

            }

            // If no item in any list has coordinates, nothing was included and the camera stays
            // where it is.
            if (!hasPoints) return
            val bounds = boundsBuilder.build()
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds,
                            120))
        }

        private fun addInfo(it: TMAuditDataItem): String {
            // The snippet reads the nested audit fields from the JSON string in auditData.
            val data: UddoktaAuditData = Gson().fromJson(it.auditData, UddoktaAuditData::class.java)
            var text = ""
            text += "Uddokta Number: ${data.uddoktaWalletNo}\n"
            text += "DH Name: ${it.dhName}\n"
            text += "Audit Date : ${if (it.createDate == null) "N/A" else SimpleDateFormat("dd MMM yyyy").format(it.createDate!!)}\n"
            // The start time is formatted as epoch milliseconds.
            text += "Audit Time : ${if (it.startTime == null) "N/A" else SimpleDateFormat("hh:mm a").format(it.startTime!!.toLong())}\n"

            text += "Nagad QR Code Status: ${data.nagadQRCodeStatus}\n"
            text += "Strike Time: ${if (it.strikeTime == null) "N/A" else SimpleDateFormat("hh:mm a").format(it.strikeTime!!)}\n"
            text += "Strike Count: ${it.strikeCount}\n"
            text += "Strike Amount: ${it.strikeAmount}\n"

            text += "Last Day TXN Volume: ${data.uddoktaLastTxnVol}\n"
            text += "Uddokta EOD Balance: ${data.uddoktaWalletBalance}\n"
            return text

        }

        /**
         * Styles a polyline with home caps and the path color of its DSO.
         * @param  polyline The polyline to style.
         */

        private fun stylePolyline(polyline: Polyline, context: Context, dsoWallet: String) {
            // Get the data object stored with the polyline.

            polyline.tag?.toString()
            // Green and red home icons mark where each path starts and ends.
            var startCap: Cap = CustomCap(BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_home_green)!!.toBitmap()))
            var endCapDrawable: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_home_red)!!
            var endCap: Cap = CustomCap(BitmapDescriptorFactory.fromBitmap(endCapDrawable.toBitmap()))

            var strokeWidth = POLYLINE_STROKE_WIDTH_PX

            polyline.startCap = startCap
            polyline.endCap = endCap
            polyline.width = strokeWidth.toFloat()
            polyline.color = getPathColor(dsoWallet).color
            polyline.jointType = JointType.ROUND
        }

        /**
         * Styles a polygon according to the type stored in its tag.
         *
         * @param polygon The polygon to style.
         */
        private fun stylePolygon(polygon: Polygon) {


            // Get the data object stored with the polygon.
            var type = polygon.tag?.toString() ?: ""
            // Any tag other than "alpha" or "beta" keeps the default solid stroke, with a black
            // outline and white fill.
            var pattern: List<PatternItem>? = null
            var strokeColor = COLOR_BLACK_ARGB
            var fillColor = COLOR_WHITE_ARGB

            when (type) {
                // If no type is given, allow the API to use the default.
                "alpha" -> {
                    // Apply a stroke pattern to render a dashed line, and define colors.
                    pattern = PATTERN_POLYGON_ALPHA
                    strokeColor = COLOR_GREEN_ARGB
                    fillColor = COLOR_PURPLE_ARGB
                }
                "beta" -> {
                    // Apply a stroke pattern to render a line of dots and dashes, and define colors.
                    pattern = PATTERN_POLYGON_BETA
                    strokeColor = COLOR_ORANGE_ARGB
                    fillColor = COLOR_BLUE_ARGB
                }
            }
            polygon.strokePattern = pattern
            polygon.strokeWidth = POLYGON_STROKE_WIDTH_PX.toFloat()
            polygon.strokeColor = strokeColor
            polygon.fillColor = fillColor
        }

        private fun generateRandomColor(): Int {
            val random = Random()
            // nextInt(256) gives 0 to 255 for each channel, and alpha 255 keeps the line opaque.
            val r = random.nextInt(256)
            val g = random.nextInt(256)
            val b = random.nextInt(256)
            return Color.argb(255, r, g, b)
        }

        fun setPathColor(auditDataList: List<TMAuditDataItem>){
            val latList = mutableListOf<LatLng>()

            auditDataList.forEach {
                // Items without coordinates are not drawn, so they are left out of the path too.
                val lat = it.lat
                val lng = it.lng
                if (lat != null && lng != null)
                    latList.add(LatLng(lat, lng))
            }
            // Only the first item's wallet keys the entry, so an empty list throws here. A null
            // wallet is stored as "" and matches any other path stored the same way.
            mapModel.add(MapPathColorModel(auditDataList.first().dsoWallet ?: "",generateRandomColor(),latList))
        }

        fun getPathColor(dsoWallet: String):MapPathColorModel{

            // The first match wins, so a later path with the same wallet takes the color of the
            // earlier one.
            mapModel.forEach {
                if(it.dsoWallet == dsoWallet)
                    return it
            }

            // This fallback is never stored, so each miss returns a different color.
            return MapPathColorModel("",generateRandomColor(), mutableListOf())
        }

        /**
         * Forgets the paths of the last draw, so that on a date without audits animateToDso finds
         * none and leaves the camera where it is.
         */
        fun clearPaths() {
            mapModel.clear()
        }

        /**
         * Moves the camera to the path the last setPolyline call drew for the DSO's wallet. A DSO
         * without a path (no audit points) leaves the camera where it is.
         */
        fun animateToDso(dsoWallet: String?, map: GoogleMap){
            val boundsBuilder = LatLngBounds.Builder()
            val path = getPathColor(dsoWallet ?: "").pathList
            if (path.isEmpty()) return
            path.forEach {
                boundsBuilder.include(it)
            }
            map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                            60))

        }


    }
}
