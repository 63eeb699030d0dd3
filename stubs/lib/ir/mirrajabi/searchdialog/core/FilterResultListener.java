/*
 * Stand-in for the search dialog's filter callback (ir.mirrajabi.searchdialog.core.FilterResultListener),
 * from a search-dialog library not served by any reachable Maven repository. Written from the
 * app's callers, with only the members they use.
 */
package ir.mirrajabi.searchdialog.core;

import java.util.ArrayList;

/**
 * Receives the items left after filtering by the typed text.
 */
public interface FilterResultListener<T> {

    void onFilter(ArrayList<T> items);
}
