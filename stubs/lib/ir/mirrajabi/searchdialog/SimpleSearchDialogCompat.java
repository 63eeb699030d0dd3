/*
 * Stand-in for the ready-made search dialog (ir.mirrajabi.searchdialog.SimpleSearchDialogCompat),
 * from a search-dialog library not served by any reachable Maven repository. Written from the
 * app's caller: it lists the items' titles, filters them by the typed text and reports the picked
 * item. Its views are built in code, so it needs no resources.
 */
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.searchdialog.core.BaseFilter;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search dialog over {@link Searchable} items: a title, a search box with a hint and the list
 * of titles. Without a given filter, items whose title contains the typed text (ignoring case)
 * are shown. A tap on an item calls the listener with the dialog, the item and its position.
 */
public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    private final String title;
    private final String searchHint;
    private final SearchResultListener<T> searchResultListener;
    private final int searchBoxId = View.generateViewId();
    private final int recyclerViewId = View.generateViewId();

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> searchResultListener) {
        super(context, items, filter, null, null);
        this.title = title;
        this.searchHint = searchHint;
        this.searchResultListener = searchResultListener;
        if (filter == null) setFilter(new TitleFilter());
        final ItemAdapter adapter = new ItemAdapter(items);
        setAdapter(adapter);
        setFilterResultListener(adapter::setItems);
    }

    @Override
    protected View createView() {
        Context context = getContext();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        EditText searchBox = new EditText(context);
        searchBox.setId(searchBoxId);
        searchBox.setHint(searchHint);
        searchBox.setSingleLine(true);
        root.addView(searchBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(recyclerViewId);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void getView(View view) {
        setContentView(view);
    }

    /** Unused: the view is built in {@link #createView()}. */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    protected int getSearchBoxId() {
        return searchBoxId;
    }

    /** Keeps the items whose title contains the typed text, ignoring case. */
    private class TitleFilter extends BaseFilter<T> {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            doBeforeFiltering();
            String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            ArrayList<T> result = new ArrayList<>();
            for (T item : getItems()) {
                String itemTitle = item.getTitle();
                if (text.isEmpty() || (itemTitle != null && itemTitle.toLowerCase(Locale.ROOT).contains(text))) {
                    result.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            getFilterResultListener().onFilter((ArrayList<T>) results.values);
            doAfterFiltering();
        }
    }

    /** Shows each item's title as one row; a tap reports the item. */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<T> shown;

        ItemAdapter(List<T> items) {
            this.shown = items;
        }

        void setItems(List<T> items) {
            this.shown = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = shown.get(position);
            ((TextView) holder.itemView).setText(item.getTitle());
            holder.itemView.setOnClickListener(v ->
                    searchResultListener.onSelected(SimpleSearchDialogCompat.this, item, position));
        }

        @Override
        public int getItemCount() {
            return shown == null ? 0 : shown.size();
        }
    }
}
