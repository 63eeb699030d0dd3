/*
 * Stand-in for the search dialog's filter base (ir.mirrajabi.searchdialog.core.BaseFilter), from
 * a search-dialog library not served by any reachable Maven repository. Written from the
 * app's callers, with only the members they use.
 */
package ir.mirrajabi.searchdialog.core;

import android.widget.Filter;

/**
 * A {@link Filter} whose subclasses report the start and end of each run to an
 * {@link OnPerformFilterListener}.
 */
public abstract class BaseFilter<T> extends Filter {

    private OnPerformFilterListener onPerformFilterListener;

    public void setOnPerformFilterListener(OnPerformFilterListener onPerformFilterListener) {
        this.onPerformFilterListener = onPerformFilterListener;
    }

    /** Subclasses call this when a run starts (on the filter's worker thread). */
    protected void doBeforeFiltering() {
        if (onPerformFilterListener != null) onPerformFilterListener.doBeforeFiltering();
    }

    /** Subclasses call this when a run's results are published. */
    protected void doAfterFiltering() {
        if (onPerformFilterListener != null) onPerformFilterListener.doAfterFiltering();
    }
}
