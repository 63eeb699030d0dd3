/*
 * Holds one nullable image string in a mutable data class.
 */
package com.soltetro.psflow.toamapp.complaint.model

data class ImageText(var image: String?)
