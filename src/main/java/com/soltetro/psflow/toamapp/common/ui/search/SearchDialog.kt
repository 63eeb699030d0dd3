/*
 * Search dialog that shows a filterable list of SearchableItem. getView finds the views and builds
 * a SearchAdapter wired to the result listener and to this dialog. It also hooks the filter's
 * before and after callbacks to setLoading. Each filter result is pushed into the adapter together
 * with the current search box text, which becomes the highlight tag. While filtering runs, the
 * list is hidden and a progress bar is shown.
 */
package com.soltetro.psflow.toamapp.common.ui.search

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Filter
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import ir.mirrajabi.searchdialog.core.BaseFilter
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat
import ir.mirrajabi.searchdialog.core.OnPerformFilterListener
import ir.mirrajabi.searchdialog.core.SearchResultListener

class SearchDialog(
    context: Context,
    private val title: String,
    private val searchHint: String,
    filter: Filter?,
    items: ArrayList<SearchableItem>,
    private val searchResultListener: SearchResultListener<SearchableItem>
) : BaseSearchDialogCompat<SearchableItem>(context, items, filter, null, null) {

    private lateinit var textTitle: TextView
    private lateinit var editSearch: AppCompatEditText
    private lateinit var recyclerSearchableItems: RecyclerView
    private var progress: ProgressBar? = null
    private lateinit var buttonCloseSearch: ImageButton
    /**
     * When true, a tap on the dummy background behind the content dismisses the dialog.
     */
    var cancelOnTouchOutside = true

    /**
     * Created on the constructing thread's looper, so setLoading calls made from the filter's
     * worker thread apply their view changes on that thread.
     */
    private val handler = Handler()

    /**
     * The tag is read from the search box when the results arrive, so the highlighting matches
     * whatever text the box holds at that moment.
     */
    init {
        setFilterResultListener{
            items ->
            (adapter as SearchAdapter).setSearchTag(editSearch.text.toString()).items = items
        }
    }


    override fun getView(view: View) {
        setContentView(view)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        textTitle = view.findViewById(R.id.textTitle)
        // An empty title keeps whatever text the layout gives textTitle.
        if (title.isNotEmpty()) {
            textTitle.text = title
        }


        editSearch = view.findViewById(R.id.editSearch)
        editSearch.hint = searchHint
        editSearch.requestFocus()

        // recyclerView init
        recyclerSearchableItems = view.findViewById(R.id.recyclerSearchableItems)
        // No view binder is passed, so rows get only the title, subtitle, highlight and click
        // handling.
        val adapter = SearchAdapter(context, R.layout.row_search_list,null, items).apply {
            searchResultListener = this@SearchDialog.searchResultListener
            setSearchDialog(this@SearchDialog)
        }

        setFilterResultListener(filterResultListener)
        setAdapter(adapter)

        progress = view.findViewById(R.id.progress)

        (filter as BaseFilter<*>).setOnPerformFilterListener(object : OnPerformFilterListener {
            override fun doBeforeFiltering() {
                this@SearchDialog.setLoading(true)
            }

            override fun doAfterFiltering() {
                this@SearchDialog.setLoading(false)
            }
        })

        buttonCloseSearch = view.findViewById(R.id.buttonCloseSearch)

        buttonCloseSearch.setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.dummy_background).setOnClickListener {
            if (cancelOnTouchOutside) {
                dismiss()
            }
        }
    }

    /**
     * While loading, the list is hidden and the progress bar shown; afterwards the reverse.
     */
    fun setLoading(isLoading: Boolean) {
        handler.post {
            // setLoading can run before getView has found the list, so the list is touched only
            // once it is assigned.
            if (::recyclerSearchableItems.isInitialized) {
                recyclerSearchableItems.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
            progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * These three ids tell the base dialog which layout to inflate and where the list and search
     * box are.
     */
    override fun getLayoutResId(): Int {
        return R.layout.dialog_search
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recyclerSearchableItems
    }

    override fun getSearchBoxId(): Int {
        return R.id.editSearch
    }
}
