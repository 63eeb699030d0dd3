package com.soltetro.psflow.toamapp.form.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

import java.util.List;

/**
 * Scroll listener of a form list. When the user starts dragging the list, the focused input row
 * loses focus (its holder writes the typed text into the row) and the soft keyboard is hidden, so
 * a recycled row does not keep the keyboard open over the form.
 */
public class AuditFormScrollListener extends RecyclerView.OnScrollListener {

    private final Context context;

    /**
     * rows are the form rows the list shows; their values are kept by the row holders themselves.
     */
    public AuditFormScrollListener(Context context, List<AuditFormRow> rows) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return;
        View focused = recyclerView.findFocus();
        if (focused != null) focused.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }
}
