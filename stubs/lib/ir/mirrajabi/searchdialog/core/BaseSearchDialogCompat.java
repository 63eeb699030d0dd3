/*
 * Stand-in for the search dialog base (ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat), from
 * a search-dialog library not served by any reachable Maven repository. Written from the
 * app's callers, with only the members they use.
 */
package ir.mirrajabi.searchdialog.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A dialog with a search box and a list. When created it builds its view, hands it to
 * {@link #getView(View)}, shows the adapter in the list and runs the filter on every change of
 * the typed text; the filter's results go to the filter result listener.
 */
public abstract class BaseSearchDialogCompat<T extends Searchable> extends Dialog {

    private ArrayList<T> items;
    private Filter filter;
    private RecyclerView.Adapter adapter;
    private FilterResultListener<T> filterResultListener;

    public BaseSearchDialogCompat(Context context, ArrayList<T> items, Filter filter,
                                  RecyclerView.Adapter adapter, FilterResultListener<T> filterResultListener) {
        super(context);
        this.items = items;
        this.filter = filter;
        this.adapter = adapter;
        this.filterResultListener = filterResultListener;
    }

    /** Binds the subclass's views; the subclass sets the content view and the adapter here. */
    protected abstract void getView(View view);

    /** Layout of the dialog. */
    protected abstract int getLayoutResId();

    /** Id of the RecyclerView in the layout. */
    protected abstract int getRecyclerViewId();

    /** Id of the search EditText in the layout. */
    protected abstract int getSearchBoxId();

    /** Builds the dialog's view; by default inflates {@link #getLayoutResId()}. */
    protected View createView() {
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = createView();
        getView(view);
        RecyclerView recyclerView = view.findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        EditText searchBox = view.findViewById(getSearchBoxId());
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filter != null) filter.filter(s.toString());
            }
        });
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public FilterResultListener<T> getFilterResultListener() {
        return filterResultListener;
    }

    public void setFilterResultListener(FilterResultListener<T> filterResultListener) {
        this.filterResultListener = filterResultListener;
    }
}
