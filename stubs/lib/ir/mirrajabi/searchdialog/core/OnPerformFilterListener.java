/*
 * Stand-in for the search dialog's filtering hooks (ir.mirrajabi.searchdialog.core.OnPerformFilterListener),
 * from a search-dialog library not served by any reachable Maven repository. Written from the
 * app's callers, with only the members they use.
 */
package ir.mirrajabi.searchdialog.core;

/**
 * Told when a filter run starts and ends, e.g. to show a progress bar meanwhile.
 */
public interface OnPerformFilterListener {

    void doBeforeFiltering();

    void doAfterFiltering();
}
