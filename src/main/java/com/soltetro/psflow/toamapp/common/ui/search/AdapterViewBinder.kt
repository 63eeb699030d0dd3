/*
 * Callback that fills a search row's views for an item and position.
 */
package com.soltetro.psflow.toamapp.common.ui.search

import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

interface AdapterViewBinder {
    fun bind(holder: SearchViewHolder, item: SearchableItem, position: Int)
}
