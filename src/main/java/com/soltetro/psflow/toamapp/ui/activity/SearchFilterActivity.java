package com.soltetro.psflow.toamapp.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Base for filter screens. Subclasses build the query and return it under EXTRA_SEARCH_QUERY_KEY
 * and EXTRA_LOOKUP_VIEW_ROLE.
 */
public abstract class SearchFilterActivity extends AbstractToolbarActivity {

    public static final int SEARCH_QUERY_RESULT_CODE = 101;
    /**
     * These keys must match the extras read by the list screen.
     */
    public static final String EXTRA_SEARCH_QUERY_KEY = "search-query";
    public static final String EXTRA_LOOKUP_VIEW_ROLE = "lookupViewRole";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inits the Toolbar with Filter access.
     */
    protected void initToolbar(){
        super.hideToolbarButtons(false,true,true);
        super.initToolbar(this, null, "Filter", view -> applyFilter());
    }

    public void onApplyFilterAction(View view) {
        applyFilter();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back also applies the filter. It runs first so its result is set before
        // the activity finishes.
        applyFilter();
        super.onBackPressed();
    }

    protected abstract void applyFilter();

    public abstract void clearFilterAction(View view);

}
