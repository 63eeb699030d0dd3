/*
 * Binds one DSO item into a card, with fallback text for missing fields. Card clicks go to an
 * optional listener with the item and its bound position.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing.adapter

import androidx.recyclerview.widget.RecyclerView

import com.soltetro.psflow.toamapp.databinding.DsoRecyclerCardBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem

class DsoListHolder ( val binding: DsoRecyclerCardBinding,val listener : IEventListener?) : RecyclerView.ViewHolder(binding.root) {
    fun interface IEventListener {
           fun onItemClick(item: DsoModelItem, position: Int)
        }

    fun bind(item: DsoModelItem, position: Int) {
        binding.dh.text =  "DH: %s".format( item.dhName?:"Not Found")
        binding.name.text = "Name: %s %s".format(item.firstName?:"Not Found",item.lastName?:"")
        binding.wallet.text= "Wallet: %s".format(item.walletNumber?:"Not found")
        binding.isSelected.isChecked = item.isSelected
        binding.card.setOnClickListener {
            // The position is the one given at bind time, not read again on click.
            listener?.onItemClick(item,position)
        }

    }
}
