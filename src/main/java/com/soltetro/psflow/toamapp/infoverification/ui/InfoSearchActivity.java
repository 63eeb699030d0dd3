/*
 * Lets the user type a beneficiary identifier, looks it up on the server in the background, and
 * opens the verification screen with the result or shows a dialog explaining why it cannot. A tap
 * on the search button, or the keyboard's Go action, reaches onClick. onClick rejects blank input
 * or a missing connection; otherwise it shows a waiting dialog and starts the background task. The
 * task stores the first returned record in the activity's info field and hands the HTTP status to
 * onPostExecute, which branches on it. One dialog instance is reused throughout, so every path
 * dismisses it before showing a new message.
 */
package com.soltetro.psflow.toamapp.infoverification.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.infoverification.domain.entities.BeneficiaryInfo;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class InfoSearchActivity extends AbstractToolbarActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Reused for every message; okButton's listener is replaced each time, so only the latest one
     * applies.
     */
    private PSDialogMsg psDialogMsg;
    private EditText editSearch;
    private Button buttonSearch;

    /**
     * Kept so onDestroy can cancel a search still running.
     */
    private InformationSearchAsyncTask searchAsyncTask;
    /**
     * Written on the background thread when the status is 200, then read in onPostExecute on the
     * main thread.
     */
    private BeneficiaryInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_search);
        initToolbar();
        initUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field each time the screen returns to the foreground, for example after
        // coming back from the verification screen.
        editSearch.setText("");
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        // Once cancelled, AsyncTask skips onPostExecute, so no dialog or navigation happens on a
        // destroyed activity.
        if (searchAsyncTask != null) searchAsyncTask.cancel(true);
        super.onDestroy();
    }

    private void initToolbar(){
        super.hideToolbarButtons(false,false,true);
        super.initToolbar(this, InfoSearchActivity.class, getString(R.string.app_name));
    }

    private void initUI(){
        editSearch = findViewById(R.id.editSearch);
        buttonSearch = findViewById(R.id.buttonSearch);
        editSearch.setOnEditorActionListener(this);
        buttonSearch.setOnClickListener(this);
        psDialogMsg = new PSDialogMsg(this);
    }

    private void dismissDialog(){
        if (psDialogMsg != null && psDialogMsg.isShowing()) psDialogMsg.cancel();
    }

    private void startInfoVerificationActivity(BeneficiaryInfo info) {
        Intent intent = new Intent(this, InfoVerificationActivity.class);
        // The receiving activity must read the same key. BeneficiaryInfo must be a type putExtra
        // accepts, such as Serializable or Parcelable.
        intent.putExtra("info-verification", info);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // trim() makes input of only spaces count as empty.
        if (editSearch.getText().toString().trim().isEmpty()) {
            dismissDialog();
            psDialogMsg.showErrorDialog("অনুগ্রহ করে উপকারভোগীর নাম্বার বা NID বা BRIS প্রদান করুন।", "বাতিল", false);
            psDialogMsg.okButton.setOnClickListener(v -> dismissDialog());
            psDialogMsg.show();
        } else if (Operation.checkInternetConnection(this)) {
            dismissDialog();
            // This waiting dialog stays up until onPostExecute dismisses it.
            psDialogMsg.showInfoDialog("অপেক্ষা করুন, তথ্য নি\u09dfে আসা হচ্ছে...", "", false);
            psDialogMsg.show();
            (searchAsyncTask = new InformationSearchAsyncTask()).execute(editSearch.getText().toString());
        } else {
            dismissDialog();
            if (psDialogMsg != null) {
                psDialogMsg.showWarningDialog("আপনার ইন্টারনেট কানেকশন ঠিক নেই। দ\u09dfা করে ইন্টারনেট অন করে আবার চেস্টা করুন।", getString(R.string.ok), false);
                psDialogMsg.okButton.setOnClickListener(v -> dismissDialog());
                psDialogMsg.show();
            }
        }
    }


    private class InformationSearchAsyncTask extends AsyncTask<String, Void, Integer> {

        // Returns the HTTP status code, or 0 when the request could not be made.
        @Override
        protected Integer doInBackground(String... strings) {
            // Remains 0 when the input is null or the call throws, which sends onPostExecute to
            // its generic error branch.
            int code = 0;
            if (strings[0] != null) {
                // Requests page 0 in ascending order.
                SearchQuery query = Pagination.createQuery(TOTMSearchQuery.class, 0, SortOrder.ASC);
                // The stored user role goes into the query alongside the typed text.
                query.add("role").isEqualTo(MyApplication.getPref().getRole());
                query.add("query").isEqualTo(strings[0]);
                try {
                    // execute() blocks until the response arrives, which is acceptable only
                    // because this runs off the main thread.
                    Response<List<BeneficiaryInfo>> response = AppConfigPrismReport.getInstance().searchBeneficiaryInfo(query).execute();
                    if (response.code() == 200 && response.body() != null) {
                        // Only the first match is used. An empty list makes get(0) throw; the
                        // catch logs it and code stays 0.
                        info = response.body().get(0);
                        code = response.code();
                    } else {
                        code = response.code();
                    }

                } catch (Exception e) {
                    // Network, parsing or indexing failures all end here, leaving the result at 0.
                    Timber.e(e);
                }
            }

            return code;
        }

        @Override
        protected void onPostExecute(Integer code) {
            // Removes the waiting dialog before any result is shown.
            dismissDialog();
            // For example, a 200 with one record opens the verification screen, while a 200 with
            // an empty list arrives here as 0 and shows the generic error.
            if (code == 200) {
                startInfoVerificationActivity(info);
            } else if (code == 404) {
                if (psDialogMsg != null) {
                    psDialogMsg.showErrorDialog("আপনি যে আইডি লিখেছেন তা কোন উপকারভোগীর ন\u09df।\u00a0অনুগ্রহ করে উপকারভোগীর তালিকা আবার চেক করুন।" +
                            " \n\n তথ্য না পেলে উপকারভোগীর তালিকাতে কার্যক্রম সম্পন্ন করে আপনার সুপারভাইজারের সাথে যোগাযোগ করুন।", "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(v -> dismissDialog());
                    psDialogMsg.show();
                }
            } else if (code == 403) {
                if (psDialogMsg != null) {
                    psDialogMsg.showErrorDialog("আপনি যে আইডি লিখেছেন তা দেখার বা পরিবর্তন করার প্রজাপ্ত অনুমতি নেই। আপনার সুপারভাইজারের সাথে যোগাযোগ করুন।", "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(v -> dismissDialog());
                    psDialogMsg.show();
                }
            } else if (code == 401){
                if (psDialogMsg != null) {
                    psDialogMsg.showErrorDialog(getString(R.string.token_expire_msg), "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(v -> {
                        dismissDialog();
                        // A 401 also logs the user out once the dialog is acknowledged.
                        AuthOperation.Companion.logOut(InfoSearchActivity.this);
                    });
                    psDialogMsg.show();
                }
            } else {
                // Covers 0 and any status not handled above, such as 500.
                if (psDialogMsg != null) {
                    psDialogMsg.showErrorDialog("অনিবার্য কারণবশত এই মুহূর্তে সার্ভার থেকে তথ্য আনা সম্ভব হচ্ছে না। একটু পর আবার চেষ্টা করুন।", "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(v -> dismissDialog());
                    psDialogMsg.show();
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Go action triggers a search, through the same onClick checks a tap would run.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            buttonSearch.performClick();
        }
        // Returning true consumes every editor action, not just Go.
        return true;
    }
}
