/*
 * Shows the locally stored beneficiary information updates as a list, with counts of synced,
 * failed and unsynced entries, and lets the user send them to the server again. On creation a
 * background task reads every entry from the local database, counts status 1 into syncCount and
 * status 2 into failCount, and hands the reversed list to InfoUpdateHistoryAdapter. Tapping the
 * sync image starts a second task that posts each entry not yet synced, writes its new status back
 * to the database and adjusts the same two counters, then refreshes the list and the counts. Both
 * tasks and the dialogs share the activity's fields, and onDestroy cancels both tasks.
 */
package com.soltetro.psflow.toamapp.infoverification.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;
import com.soltetro.psflow.toamapp.infoverification.domain.entities.SuccessResponse;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class InfoUpdateHistoryActivity extends AbstractToolbarActivity implements View.OnClickListener {

    private TextView textSyncedInfoUpdate, textNotSyncedInfoUpdate, textFailedToSyncedInfoUpdate, textNoData;
    private ConstraintLayout layoutContainer;

    private InfoUpdateHistoryAdapter adapter;
    /**
     * Starts as the empty list given to the adapter. The loading task replaces it with the
     * database list, and onClick hands this same list to the sync task.
     */
    private List<BeneficiaryInfoDTO> infoDTOList = new ArrayList<>();

    private GetBeneficiaryUpdatesFromDatabase getterTask;
    private SendUpdatedInformationAsyncTask syncTask;

    private ProgressDialog progressDialog;
    private PSDialogMsg psDialogMsg;

    /**
     * The loading task fills these counters and sendData changes them. The unsynced count is
     * worked out as the list size minus both.
     */
    private int syncCount = 0, failCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_update_history);

        // Created before initUI, because initUI shows the loading dialog through dismissDialog,
        // which checks this dialog.
        psDialogMsg = new PSDialogMsg(this);

        initToolbar();
        initUI();
    }

    @Override
    protected void onDestroy() {

        dismissDialog();

        // Cancelling the tasks means AsyncTask calls onCancelled instead of onPostExecute, so no
        // view is touched after the activity is gone.
        if (getterTask != null)
            getterTask.cancel(true);

        if (syncTask != null)
            syncTask.cancel(true);

        super.onDestroy();
    }

    // region Init

    private void initToolbar() {

        super.hideToolbarButtons(false, false, true);
        super.initToolbar(this, InfoUpdateHistoryActivity.class, getString(R.string.button_info_verification_history));
    }

    private void initUI() {

        layoutContainer = findViewById(R.id.layoutContainer);
        textNoData = findViewById(R.id.textNoData);
        textSyncedInfoUpdate = findViewById(R.id.textSyncedInfoUpdate);
        textNotSyncedInfoUpdate = findViewById(R.id.textNotSyncedInfoUpdate);
        textFailedToSyncedInfoUpdate = findViewById(R.id.textFailedToSyncedInfoUpdate);

        ImageView imageSyncNow = findViewById(R.id.imageSyncNow);
        imageSyncNow.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerDailyAuditHistory);
        adapter = new InfoUpdateHistoryAdapter(infoDTOList);
        recyclerView.setAdapter(adapter);

        String msg = "উপকারভোগী হালনাগাদের লগ লোড করা হচ্ছে...";
        showDialog(msg);

        // Get beneficiary updates from local database
        getterTask = new GetBeneficiaryUpdatesFromDatabase();
        getterTask.execute();
    }

    // endregion

    // region Dialog

    public void showDialog(String message) {

        // Closing any open dialog first means the earlier progress dialog is not left behind. The
        // new one is indeterminate and the user cannot cancel it.
        dismissDialog();

        progressDialog = ProgressDialog.show(this, "", message, true, false);
    }

    public void dismissDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }

        if (psDialogMsg != null && psDialogMsg.isShowing()) {

            psDialogMsg.cancel();
        }
    }

    // endregion

    // region Click Listener

    @Override
    public void onClick(View view) {

        // A running sync is cancelled before a new one starts. The new task walks the whole list
        // again and skips entries already at status 1.
        if (syncTask != null) {

            syncTask.cancel(true);
            dismissDialog();
        }

        // Without a connection only an error dialog is shown, and its OK button just closes it.
        if (Operation.checkInternetConnection(this)) {

            String msg = "অপেক্ষা করুন। উপকারভোগীর তথ্য সার্ভারে পাঠানো হচ্ছে।";
            showDialog(msg);

            syncTask = new SendUpdatedInformationAsyncTask();
            syncTask.execute(infoDTOList);

        } else {

            String msg = "আপনার ইন্টারনেট কানেকশন ঠিক নেই। দয়া করে ইন্টারনেট অন করে আবার চেষ্টা করুন।";
            String button = getString(R.string.ok);
            psDialogMsg.showErrorDialog(msg, button, false);

            psDialogMsg.okButton.setOnClickListener(v -> {

                dismissDialog();
            });

            psDialogMsg.show();
        }
    }

    // endregion

    // region Async Task

    // Get beneficiary updates from local database
    private class GetBeneficiaryUpdatesFromDatabase extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            try {

                // Get beneficiary updated information from database
                List<BeneficiaryInfoDTO> infoDTOList = TMODatabase
                        .getInstance(getApplicationContext())
                        .getDatasDao()
                        .getAllBeneficiaryInfo();

                // Count synced and error info
                for (BeneficiaryInfoDTO data : infoDTOList) {

                    // Status 1 means synced and 2 means failed. Any other value, such as 0, ends
                    // up in the derived not-synced count.
                    if (data.getSyncStatus() == 1) {

                        syncCount++;

                    } else if (data.getSyncStatus() == 2) {

                        failCount++;
                    }
                }

                // Set beneficiary info list
                if (InfoUpdateHistoryActivity.this.infoDTOList != null) {

                    if (infoDTOList == null)
                        InfoUpdateHistoryActivity.this.infoDTOList = new ArrayList<>();
                    else
                        InfoUpdateHistoryActivity.this.infoDTOList = infoDTOList;
                }

            } catch (Exception e) {

                Timber.e(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            if (adapter != null && infoDTOList != null) {

                // An empty list hides the counts container and shows the no-data text. The adapter
                // and the counters are still updated below.
                if (infoDTOList.size() == 0) {

                    layoutContainer.setVisibility(View.GONE);
                    textNoData.setVisibility(View.VISIBLE);
                }

                // Reverse the list
                Collections.reverse(infoDTOList);

                // Update the adapter
                adapter.updateList(infoDTOList);

                // Update the views
                try {

                    textSyncedInfoUpdate.setText(String.valueOf(syncCount));
                    textFailedToSyncedInfoUpdate.setText(String.valueOf(failCount));
                    // Not synced is what remains: with 10 entries, 6 synced and 1 failed, this
                    // shows 3.
                    textNotSyncedInfoUpdate.setText(String.valueOf(infoDTOList.size() - syncCount - failCount));

                } catch (Exception e) {

                    Timber.e(e);
                }

                // Dismiss dialog
                dismissDialog();
            }
        }
    }

    // Send updated information to server
    private class SendUpdatedInformationAsyncTask extends AsyncTask<List<BeneficiaryInfoDTO>, Void, Integer> {

        @Override
        protected Integer doInBackground(List<BeneficiaryInfoDTO>[] lists) {

            // lists[0] is the activity's infoDTOList passed from onClick, so status changes made
            // by sendData land on the same objects the adapter shows.
            if (lists[0] != null) {

                // Send updated information to server
                for (BeneficiaryInfoDTO beneficiaryInfo : lists[0]) {

                    // Check if beneficiary info is not synced
                    if (beneficiaryInfo.getSyncStatus() != 1) {

                        int responseCode = sendData(getApplicationContext(), beneficiaryInfo);

                        // A 401 ends the loop at once and leaves later entries unsent. Other
                        // codes, including the 0 returned when an exception is caught, let the
                        // loop go on.
                        if (responseCode == 401)
                            return responseCode;
                    }
                }
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {

            // On 401 the list and counts are not refreshed. The token-expired dialog's button
            // closes the dialogs and logs the user out.
            if (responseCode == 401) {

                if (psDialogMsg != null) {

                    psDialogMsg.showErrorDialog(getString(R.string.token_expire_msg), "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(view -> {

                        dismissDialog();
                        AuthOperation.Companion.logOut(InfoUpdateHistoryActivity.this);
                    });

                    psDialogMsg.show();
                }

                return;
            }

            // The adapter gets the same list again, so notifyDataSetChanged redraws the rows with
            // their new statuses. The list is not reversed a second time here.
            if (adapter != null && infoDTOList != null) {

                // Update the adapter
                adapter.updateList(infoDTOList);

                // Update the views
                try {

                    textSyncedInfoUpdate.setText(String.valueOf(syncCount));
                    textFailedToSyncedInfoUpdate.setText(String.valueOf(failCount));
                    textNotSyncedInfoUpdate.setText(String.valueOf(infoDTOList.size() - syncCount - failCount));

                } catch (Exception e) {

                    Timber.e(e);
                }

                // Dismiss dialog
                dismissDialog();
            }
        }

        /**
         * Posts one entry synchronously on the background thread, updates its status and the
         * counters, then stores it. It returns the HTTP code, or 0 if the call or the database
         * write throws.
         */
        private Integer sendData(Context context, BeneficiaryInfoDTO beneficiaryInfo) {

            try {

                // Submit the updated information to server
                Response<SuccessResponse> response = AppConfigPrismReport
                        .getInstance()
                        .submitUpdatedInformation(beneficiaryInfo.convertToEntity())
                        .execute();

                // Only 200 counts as success. Any other code, including 401, marks the entry
                // failed (2); the counters follow the entry's change.
                if (response.code() == 200) {

                    // A failed entry sent again leaves the failed count
                    if (beneficiaryInfo.syncStatus == 2)
                        failCount--;

                    // Updated sync status
                    beneficiaryInfo.syncStatus = 1;

                    // Example: a failed entry resent with 200 moves failCount from 1 to 0 and
                    // syncCount from 6 to 7. With 10 entries the unsynced count stays at 3.
                    syncCount++;

                } else {

                    // Only an entry that was not already failed adds to failCount, so an entry
                    // that fails again is still counted once.
                    if (beneficiaryInfo.syncStatus != 2)
                        failCount++;

                    // Something went wrong
                    beneficiaryInfo.syncStatus = 2;
                }

                // Set the updated sync status to local database
                TMODatabase
                        .getInstance(context)
                        .getDatasDao()
                        .updateBeneficiaryInfo(beneficiaryInfo);

                // Response code
                return response.code();

            } catch (Exception e) {

                Timber.e(e);
            }

            return 0;
        }
    }

    // endregion
}
