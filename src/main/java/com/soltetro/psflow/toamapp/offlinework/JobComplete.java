/*
 * Callback interface that reports completed, total and error counts.
 */
package com.soltetro.psflow.toamapp.offlinework;

public interface JobComplete {
    void onAsyncTaskCompleted(int completed,int total,int error);
}
