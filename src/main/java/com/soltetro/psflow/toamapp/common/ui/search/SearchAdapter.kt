/*
 * Feeds SearchableItem rows to a RecyclerView for the search dialog. Each bind first runs the
 * optional AdapterViewBinder. It then writes the title and subtitle, and highlights the title
 * against the current search tag when a tag is set and highlighting is on. Replacing items redraws
 * the whole list. The chained setters let the dialog attach the search tag, the dialog and the
 * result listener. When a result listener is set, setSearchDialog must run before any row is
 * tapped, since the click handler reads the dialog.
 */
package com.soltetro.psflow.toamapp.common.ui.search

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import ir.mirrajabi.searchdialog.StringsHelper
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat
import ir.mirrajabi.searchdialog.core.SearchResultListener

class SearchAdapter(
    private val context: Context,
    private val layout: Int,
    private var viewBinder: AdapterViewBinder?,
    items: List<SearchableItem>
) : RecyclerView.Adapter<SearchViewHolder>() {

    /**
     * If this is never set, rows get no click handler.
     */
    lateinit var searchResultListener: SearchResultListener<SearchableItem>

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private lateinit var searchTag: String
    private lateinit var searchDialog: BaseSearchDialogCompat<*>
    private var highlightPartsInCommon = true

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row is rebound, with no
     * diffing.
     */
    var items: List<SearchableItem> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Ids follow position, so an item gets a different id once filtering moves it to another
     * position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(layout, parent, false)
        val vh = SearchViewHolder(view)
        view.tag = vh
        return vh
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        initializeViews(item, holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItem(position: Int): SearchableItem {
        return items[position]
    }

    fun setViewBinder(viewBinder: AdapterViewBinder): SearchAdapter {
        this.viewBinder = viewBinder
        return this
    }

    fun setSearchTag(searchTag: String): SearchAdapter {
        this.searchTag = searchTag
        return this
    }

    /**
     * Throws if setSearchTag has not been called yet.
     */
    fun getSearchTag(): String {
        return searchTag
    }

    fun isHighlightPartsInCommon(): Boolean {
        return highlightPartsInCommon
    }

    fun setHighlightPartsInCommon(highlightPartsInCommon: Boolean): SearchAdapter {
        this.highlightPartsInCommon = highlightPartsInCommon
        return this
    }

    fun setSearchDialog(searchDialog: BaseSearchDialogCompat<*>): SearchAdapter {
        this.searchDialog = searchDialog
        return this
    }

    @Suppress("DEPRECATION")
    @ColorInt
    private fun getColor(@ColorRes colorResId: Int): Int {
        // From API 23 the overload taking a theme is used, with null for no theme; older versions
        // use the deprecated single-argument call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(colorResId, null)
        } else {
            context.resources.getColor(colorResId)
        }

    }

    private fun initializeViews(item: SearchableItem, holder: SearchViewHolder, position: Int) {

        // The binder runs first, so any text it puts into textTitle or textSubtitle is overwritten
        // below.
        viewBinder?.bind(holder, item, position)

        val textTitle = holder.getViewById<TextView>(R.id.textTitle)
        textTitle.text = item.title

        val textSubtitle = holder.getViewById<TextView>(R.id.textSubtitle)
        textSubtitle.text = item.subtitle

        // Without a tag, for example before the first filter result arrives, the plain title is
        // shown.
        if (::searchTag.isInitialized && highlightPartsInCommon) {
            textTitle.text = StringsHelper.highlightLCS(item.title, searchTag, getColor(R.color.md_red_900))
        } else {
            textTitle.text = item.title
        }

        if (::searchResultListener.isInitialized) {
            holder.baseView.setOnClickListener {
                searchResultListener.onSelected(searchDialog, item, position)
            }
        }

    }
}
