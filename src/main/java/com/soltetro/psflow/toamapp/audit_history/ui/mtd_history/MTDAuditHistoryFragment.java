/*
 * Loads and shows the MTD audit history for the current user. onViewCreated binds the list and
 * three count labels, shows a progress dialog that can't be cancelled, and starts a background
 * task. The task queries the report API, filtered by the contact number and role stored in
 * PrefManager, and sorts the rows by audit count. onPostExecute fills the adapter, counts zero
 * versus non-zero audits into the labels and closes the dialog; a null result turns the no-data
 * text into a tap-to-retry control. prefManager is set in onCreate, before the task reads it, and
 * onDestroyView closes the dialog and cancels the task.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.mtd_history;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.model.MTDAuditHistory;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.operation.PrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MTDAuditHistoryFragment extends Fragment {

    public static MTDAuditHistoryFragment newInstance() {
        return new MTDAuditHistoryFragment();
    }

    /**
     * showDialog dismisses this first, so only one dialog is kept at a time.
     */
    ProgressDialog progressDialog;
    private PrefManager prefManager;
    ConstraintLayout layoutContainer;
    TextView textNoData;
    TextView tvUniqueUddoktaCount, tvAuditedUddoktaCount, tvUnauditedUddoktaCount;

    MTDAuditHistoryAdapter adapter;
    /**
     * Starts empty so the adapter has a list before any data arrives; the task's result replaces
     * it.
     */
    List<MTDAuditHistory> historyList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mtd_audit_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initUI(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) may interrupt a running request, and a cancelled AsyncTask skips
        // onPostExecute, so it doesn't touch views of a destroyed layout.
        dismissDialog();
        if (getterTask != null) getterTask.cancel(true);
    }

    private void initUI(View convertView) {
        layoutContainer = convertView.findViewById(R.id.layoutContainer);
        textNoData = convertView.findViewById(R.id.textNoData);
        tvUniqueUddoktaCount = convertView.findViewById(R.id.tvUniqueUddoktaCount);
        tvAuditedUddoktaCount = convertView.findViewById(R.id.tvAuditedUddoktaCount);
        tvUnauditedUddoktaCount = convertView.findViewById(R.id.tvUnauditedUddoktaCount);

        RecyclerView recyclerView = convertView.findViewById(R.id.recyclerMTDAuditHistory);
        recyclerView.setAdapter((adapter = new MTDAuditHistoryAdapter(historyList)));

        showDialog("উদ্যোক্তা অডিট হিস্ট্রি লোড করা হচ্ছে...");

        // Cancels any earlier run, so only the newest task's result reaches onPostExecute.
        if (getterTask != null) getterTask.cancel(true);
        getterTask = new GetMTDAuditHistory().execute();
    }

    public void showDialog(String message){
        dismissDialog();
        // Indeterminate and not cancelable: back can't close it; only dismissDialog does.
        progressDialog = ProgressDialog.show(getContext(),"", message,true, false);
    }

    public void dismissDialog(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    private AsyncTask getterTask;
    private class GetMTDAuditHistory extends AsyncTask<Void, Void, List<MTDAuditHistory>> {

        @Override
        protected List<MTDAuditHistory> doInBackground(Void... voids) {
            List<MTDAuditHistory> users = new ArrayList<>();
            // The query is created with 100 and SortOrder.ASC, then narrowed by two equality
            // filters: DSO_WALLET to the stored contact number and ROLE to the stored role.
            SearchQuery searchQuery = Pagination.createQuery(TOTMSearchQuery.class, 100, SortOrder.ASC);
            searchQuery.add("DSO_WALLET").isEqualTo(prefManager.getContactNumber());
            searchQuery.add("ROLE").isEqualTo(prefManager.getRole());
            try {
                Call<List<MTDAuditHistory>> auditHistoryListCall = AppConfigPrismReport.getInstance().getMTDAuditHistory(searchQuery);
                // This is a blocking call, which is allowed here because doInBackground runs off
                // the main thread.
                Response<List<MTDAuditHistory>> response = auditHistoryListCall.execute();
                // A successful but empty response falls through to a new empty list. A failed
                // response hands onPostExecute null.
                if (!response.isSuccessful()) return null;
                if (response.body().size() > 0)  {
                    // Sorts in place by ascending audit count, so unaudited rows come first. For
                    // example, counts 3, 0, 1 become 0, 1, 3.
                    Collections.sort(response.body(), (first, second) -> first.getAuditCount() - second.getAuditCount());
                    return response.body();
                }
            } catch (Exception e) {
                Timber.e(e);
                // Any exception, a network failure included, also yields null and so leads to the
                // retry state.
                return null;
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<MTDAuditHistory> mtdAuditHistories) {
            // adapter is only set in initUI; if it is missing, no view work is done.
            if (adapter != null) {
                if (mtdAuditHistories == null) {
                    dismissDialog();
                    layoutContainer.setVisibility(View.GONE);
                    // Saves the current no-data text so a retry tap can restore it before loading
                    // again.
                    final CharSequence noDataText = textNoData.getText();
                    textNoData.setText("অডিট হিস্ট্রি লোড করা যায়নি। আবার চেষ্টা করতে ট্যাপ করুন।");
                    textNoData.setVisibility(View.VISIBLE);
                    textNoData.setOnClickListener(v -> {
                        // Clears the listener first, so extra taps don't start more loads, then
                        // repeats initUI's dialog-and-task start.
                        textNoData.setOnClickListener(null);
                        textNoData.setText(noDataText);
                        textNoData.setVisibility(View.GONE);
                        layoutContainer.setVisibility(View.VISIBLE);
                        showDialog("উদ্যোক্তা অডিট হিস্ট্রি লোড করা হচ্ছে...");
                        getterTask = new GetMTDAuditHistory().execute();
                    });
                    return;
                }
                // An empty list hides the content and shows the no-data text. Execution continues,
                // so the labels become 0, 0, 0 and the dialog closes.
                if (mtdAuditHistories.size() == 0) {
                    layoutContainer.setVisibility(View.GONE);
                    textNoData.setVisibility(View.VISIBLE);
                }
                int auditedCount = 0;
                int unauditedCount = 0;
                // historyList and the adapter now share the new list.
                historyList = mtdAuditHistories;
                adapter.updateList(historyList);
                for (MTDAuditHistory auditHistory: mtdAuditHistories) {
                    // Counts 0, 2, 5 give unaudited 1 and audited 2, with 3 shown as the total.
                    if (auditHistory.getAuditCount() == 0) unauditedCount++;
                    else auditedCount++;
                }
                try {
                    tvUniqueUddoktaCount.setText(String.valueOf(mtdAuditHistories.size()));
                    tvAuditedUddoktaCount.setText(String.valueOf(auditedCount));
                    tvUnauditedUddoktaCount.setText(String.valueOf(unauditedCount));
                } catch (Exception e) {
                    Timber.e(e);
                }
                // The dialog closes only after the list and labels are filled.
                dismissDialog();
            }
        }
    }

}
