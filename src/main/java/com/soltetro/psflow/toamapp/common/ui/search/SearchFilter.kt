/*
 * Filters a SearchableItem list for the search dialog. The query is reduced to lowercase ASCII
 * letters and digits and then matched as a substring of each item's searchTitle. If the reduced
 * query is empty, the whole list is returned. On publish, the results go to the
 * FilterResultListener, and the before and after filtering hooks bracket the work.
 */
package com.soltetro.psflow.toamapp.common.ui.search

import android.widget.Filter
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import ir.mirrajabi.searchdialog.core.BaseFilter
import ir.mirrajabi.searchdialog.core.FilterResultListener
import java.util.Locale

class SearchFilter(
    private val itemList: List<SearchableItem>,
    private val listener: FilterResultListener<SearchableItem>
) : BaseFilter<SearchableItem>() {


    override fun performFiltering(constraint: CharSequence?): FilterResults {
        doBeforeFiltering()

        val results = FilterResults()
        val isNotEmpty = itemList.isNotEmpty()
        if (isNotEmpty) {
            val originalList = itemList as ArrayList<SearchableItem>

            // For example, "Ab-1 c" becomes "ab1c", and a query of only symbols becomes empty.
            val filteredResults = constraint.toString().replace("[^A-Za-z0-9]".toRegex(), "")
                .lowercase(Locale.US)
            if (filteredResults.isEmpty()) {
                results.values = originalList
                results.count = originalList.size
                return results
            } else {
                val filteredList = originalList.filter { item ->
                    return@filter item.searchTitle.contains(filteredResults)
                }
                results.values = filteredList
                results.count = filteredList.size

            }
        }

        // With an empty itemList, values stays null, so publishResults calls neither the listener
        // nor doAfterFiltering.
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results != null && results.values != null) {
            val list = results.values as ArrayList<SearchableItem>
            listener.onFilter(list)
            doAfterFiltering()
        }
    }
}
