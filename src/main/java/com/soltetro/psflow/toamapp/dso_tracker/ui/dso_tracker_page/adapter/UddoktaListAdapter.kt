/*
 * Shows audit items as cards in a RecyclerView and narrows them by a search text. The full list in
 * uddoktaList is never changed. filteredList starts as a copy of it, and every count and bind
 * reads only filteredList. filterList can be called any number of times after construction, and
 * each call rebuilds the visible set from the full list.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.soltetro.psflow.toamapp.databinding.UddoktaRecyclerCardBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem

import java.util.Locale

class UddoktaListAdapter(val uddoktaList: List<TMAuditDataItem>) :
    RecyclerView.Adapter<UddoktaListHolder>() {

    /**
     * A separate copy, so clearing it during filtering leaves uddoktaList intact for the next
     * search.
     */
    var filteredList: MutableList<TMAuditDataItem> = uddoktaList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UddoktaListHolder {
        val uddoktaListBinding = UddoktaRecyclerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UddoktaListHolder(uddoktaListBinding)
    }

    override fun onBindViewHolder(holder: UddoktaListHolder, position: Int) {
        val uddoktaItem = filteredList[position]

        holder.bind(uddoktaItem, position)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    /**
     * Keeps the source order, and empty text keeps every item because any string contains "". The
     * match runs on the item's Gson JSON, so field names match too: "WALLET" lowercases to
     * "wallet" and can hit a key name as well as a value.
     */
    fun filterList(filterText: String) {
        filteredList.clear()
        for (i in uddoktaList) {
            // Case-insensitive match against the item's JSON representation
            if (Gson().toJson(i).toString()
                    .lowercase(Locale.ROOT)
                    .contains(filterText.lowercase(Locale.ROOT))
            ) {
                filteredList.add(i)
            }
        }
        // Any number of rows may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }
}
