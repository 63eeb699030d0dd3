/*
 * Base for a chain of form-row events. A subclass fetches data for a target row based on a source
 * row, and fireNextEvent hands the same context and rows to an optional listener, so one step can
 * trigger the next.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;

import com.it.soul.lab.sql.entity.Entity;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

public abstract class ChainEvent<E extends Entity> {

    private ChainEventListener chainEventListener;

    protected abstract void fetchDataFromServer(Context context, AuditFormRow source, AuditFormRow target);

    protected ChainEventListener getChainEventListener() {
        return chainEventListener;
    }

    protected void setChainEventListener(ChainEventListener chainEventListener) {
        this.chainEventListener = chainEventListener;
    }

    public final void fireNextEvent(Context context, AuditFormRow source, AuditFormRow target){
        // With no listener set, the chain ends here.
        if(getChainEventListener() != null){
            getChainEventListener().onFireEvent(context, source, target);
        }
    }

    public interface ChainEventListener{
        void onFireEvent(Context context, AuditFormRow source, AuditFormRow target);
    }
}
