/*
 * Stand-in for the search dialog's pick callback (ir.mirrajabi.searchdialog.core.SearchResultListener),
 * from a search-dialog library not served by any reachable Maven repository. Written from the
 * app's callers, with only the members they use.
 */
package ir.mirrajabi.searchdialog.core;

/**
 * Told which item the user picked in a search dialog.
 */
public interface SearchResultListener<T> {

    /** Called on the main thread with the dialog, the picked item and its position in the shown list. */
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
