/*
 * Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), a JitPack-only library not served
 * by any reachable Maven repository. Written from the app's caller: it starts the system's image
 * picker for the fragment, whose onActivityResult then gets the picked image's Uri as data.
 */
package com.github.dhaval2404.imagepicker

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Entry point: `ImagePicker.with(fragment)...start()`. The result arrives in the fragment's
 * onActivityResult with RESULT_OK and the image Uri in `data.data`, or [RESULT_ERROR] when no
 * picker can be started.
 */
class ImagePicker {

    companion object {
        /** Request code of the pick. */
        const val REQUEST_CODE = 2404

        /** Result code delivered when the pick cannot be made. */
        const val RESULT_ERROR = 64

        /** Starts building a pick whose result goes to [fragment]. */
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    /**
     * Options of one pick. The system picker returns the original image, so crop, compression
     * and size limit are accepted but not applied; the caller re-encodes the image itself.
     */
    class Builder(private val fragment: Fragment) {

        fun crop(): Builder = this

        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        /**
         * Opens the system's image picker (gallery/files) for the fragment; without one, delivers
         * [RESULT_ERROR] to the fragment at once.
         */
        @Suppress("DEPRECATION")
        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            try {
                fragment.startActivityForResult(intent, REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                fragment.onActivityResult(REQUEST_CODE, RESULT_ERROR, null)
            }
        }
    }
}
