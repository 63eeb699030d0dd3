/*
 * Shows DSO items in a RecyclerView from a mutable filtered copy of a fixed source list, and
 * binding and counting read only that copy. filterList rebuilds the copy and updateItem writes a
 * selection change into both lists, and each ends with a full refresh.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.soltetro.psflow.toamapp.databinding.DsoRecyclerCardBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem

class DsoListAdapter (val dsoList : List<DsoModelItem>, val listener :DsoListHolder.IEventListener) : RecyclerView.Adapter<DsoListHolder>() {
    var filteredList : MutableList<DsoModelItem> = dsoList.map { it }.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DsoListHolder {
        return DsoListHolder( DsoRecyclerCardBinding.inflate(LayoutInflater.from(parent.context),parent,false), listener)
    }

    override fun onBindViewHolder(holder: DsoListHolder, position: Int) {
        holder.bind(filteredList[position], position)
    }

    override fun getItemCount(): Int  = filteredList.size

    // Matches the text against the item's JSON form; selected items are always kept and sorted last.
    fun filterList(filterText: String) {
        filteredList.clear()
       for (item in dsoList) {

           // The whole item is serialized, so the text can match JSON field names as well as
           // values, and the match ignores case.
           if (Gson().toJson(item).toString().lowercase().contains(filterText.lowercase()))
           {           filteredList.add(item)
           }
           else{
               if (item.isSelected){
                   filteredList.add(item)
               }
           }
       }
        // sortBy is stable and false orders before true, so unselected items keep their source
        // order ahead of the selected ones.
        if (filteredList.size>1) {filteredList.sortBy {it.isSelected }  }
        notifyDataSetChanged()
    }

    /**
     * position indexes filteredList, while the source item is found by id so the selection
     * survives the next filter.
     */
    fun updateItem(model: DsoModelItem, position: Int) {
        for (dsodata in dsoList) {
            if (model.id == dsodata.id)
                dsodata.isSelected = model.isSelected
            }
        filteredList[position].isSelected = model.isSelected
        notifyDataSetChanged()
    }

}
