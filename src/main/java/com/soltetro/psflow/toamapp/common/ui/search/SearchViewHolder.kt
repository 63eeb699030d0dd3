/*
 * Holds one search row view, exposing its root for click handling and a generic lookup of child
 * views by id.
 */
package com.soltetro.psflow.toamapp.common.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val baseView: View
        get() = itemView

    /**
     * The caller picks T, and nothing checks that the found view really has that type.
     */
    fun <T : View> getViewById(id: Int): T {
        return itemView.findViewById(id)
    }

    fun clearAnimation(id: Int) {
        itemView.findViewById<View>(id).clearAnimation()
    }
}
