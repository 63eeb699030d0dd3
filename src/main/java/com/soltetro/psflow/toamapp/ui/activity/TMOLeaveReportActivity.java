/*
 * Shows the user's leave applications in a list fetched from the server, and reloads it on
 * pull-to-refresh. onCreate binds the views, starts the first fetch, and wires the refresh and
 * row-click listeners. updateUiWithApiData sends a Retrofit request carrying the stored JWT and
 * branches on the response's status string: it fills the list, asks for an app upgrade,
 * re-authenticates and retries, or shows the server's message. The progressDialog field holds a
 * progress dialog that is opened when a fetch starts and closed through dismissDialog once that
 * outcome is handled.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.MyLeaveAppliAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.MyLeaveAppliResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.tfb.fbtoast.FBToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMOLeaveReportActivity extends AbstractToolbarActivity {

    private TextView tvNoItemFound;
    private ListView lvLeveReport;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list for the adapter. It is cleared and refilled in place on each successful fetch,
     * and the row-click listener reads from it by position.
     */
    private List<MyLeaveAppliResponse.Application> applications = new ArrayList<>();
    /**
     * Last parsed response body, replaced on each successful HTTP response.
     */
    private MyLeaveAppliResponse myLeaveAppliResponse = null;
    /**
     * Created only when a fetch returns at least one application.
     */
    private MyLeaveAppliAdapter adapter;

    private PSDialogMsg psDialogMsg;
    /**
     * Stays null until the first online fetch. It is kept in a field so that later fetches can see
     * whether it is still showing.
     */
    private ProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmoleave_report);

        psDialogMsg = new PSDialogMsg(this);

        initToolbar();
        //first initialize all the ui component then assign api data
        setUiAction();
        // Must run after setUiAction because the callbacks touch swipeRefreshLayout, lvLeveReport
        // and tvNoItemFound.
        updateUiWithApiData();
        // A refresh reruns the same fetch. The callbacks turn the refresh spinner off again.
        swipeRefreshLayout.setOnRefreshListener(this::updateUiWithApiData);

        // The position i matches an index in applications because the adapter is built from that
        // same list.
        lvLeveReport.setOnItemClickListener((adapterView, view, i, l) -> {
            showLeaveDialog(applications.get(i).getFromDate(), applications.get(i).getTillDate(), applications.get(i).getTotalDays(), applications.get(i).getPurposeDetail());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialogs that are still showing so none outlives the destroyed activity.
        this.dismissDialog();
        if(psDialogMsg.isShowing()){
            psDialogMsg.cancel();
        }
    }

    private void updateUiWithApiData() {
        if (Operation.checkInternetConnection(TMOLeaveReportActivity.this)) {
            // A new progress dialog is created only when none is showing, so a refresh or a
            // re-authentication retry reuses the one already on screen. It is indeterminate and
            // cannot be cancelled by the user.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(this, "অপেক্ষা করুন...", "তথ্য সরবরাহ করা হচ্ছে", true, false);
            }

            // Asynchronous call. It passes a fixed action name, a fixed version string and the
            // stored JWT; the callbacks below handle every outcome.
            AppConfig.getInstance().getMyLeaveApplications("myLeaveApplications", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<MyLeaveAppliResponse>() {
                @Override
                public void onResponse(Call<MyLeaveAppliResponse> call, Response<MyLeaveAppliResponse> response) {
                    // The refresh spinner is stopped first, before any branch on the result.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            myLeaveAppliResponse = response.body();
                            // The response may carry a new JWT, which replaces the stored one only
                            // when it is non-empty. A null token or null status throws inside the
                            // try and ends in the catch's error toast.
                            if (MyApplication.getPref() != null && !myLeaveAppliResponse.getJwtToken().equals(""))
                                MyApplication.getPref().setJwtToken(myLeaveAppliResponse.getJwtToken());
                            switch (myLeaveAppliResponse.getStatus()) {
                                case "success":
                                    dismissDialog();
                                    applications.clear();
                                    applications.addAll(myLeaveAppliResponse.getApplications());
                                    // On an empty result the adapter is bound again to the emptied
                                    // list and the views keep their current visibility. A warning
                                    // toast is shown.
                                    if (applications.size() > 0) {
                                        // A fresh adapter is bound to the same list instance on
                                        // each non-empty result.
                                        adapter = new MyLeaveAppliAdapter(applications, getApplicationContext());
                                        lvLeveReport.setAdapter(adapter);
                                        tvNoItemFound.setVisibility(View.GONE);
                                        lvLeveReport.setVisibility(View.VISIBLE);

                                    } else {
                                        lvLeveReport.setAdapter(adapter);
                                        FBToast.warningToast(TMOLeaveReportActivity.this, "কোন তথ্য পাওয়া যায়নি।", 0);
                                    }
                                    break;
                                case "upgrade_app":
                                    dismissDialog();
                                    psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(myLeaveAppliResponse.getMsg()), getString(R.string.ok), false);
                                    // The OK button closes the warning and then opens the app's
                                    // store page through Operation.openWebPage.
                                    psDialogMsg.okButton.setOnClickListener(view1 -> {
                                        psDialogMsg.cancel();
                                        Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", TMOLeaveReportActivity.this);
                                    });
                                    psDialogMsg.show();
                                    break;

                                case "invalid_user_token":
                                    // Requests a new JWT using the stored user token. The progress
                                    // dialog stays open while this runs.
                                    AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken())
                                            .enqueue(new Callback<ReAuthResponse>() {
                                                @Override
                                                public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                                    if (response.isSuccessful() && response.body() != null) {
                                                        ReAuthResponse reAuthBody = response.body();
                                                        if (reAuthBody.getStatus().equals("success")) {
                                                            MyApplication.getPref().setJwtToken(reAuthBody.getJwtToken());
                                                            // Retries the whole fetch with the new token. The
                                                            // showing progress dialog is reused, not recreated.
                                                            updateUiWithApiData();
                                                        } else {
                                                            dismissDialog();
                                                            // When the server rejects re-authentication, the
                                                            // login is invalidated through AuthOperation.
                                                            AuthOperation.Companion.invalidateLogin(TMOLeaveReportActivity.this);
                                                        }
                                                    } else {
                                                        // An HTTP error or empty body from re-authentication
                                                        // only closes the progress dialog; the list and
                                                        // login stay as they were.
                                                        dismissDialog();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                                    dismissDialog();
                                                    AuthOperation.Companion.invalidateLogin(TMOLeaveReportActivity.this);
                                                }
                                            });
                                    break;

                                default:
                                    dismissDialog();
                                    // Server messages are passed through
                                    // Operation.getProcessedMultipleMessage before display.
                                    psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(myLeaveAppliResponse.getMsg()), getString(R.string.ok), true);
                                    psDialogMsg.show();
                                    break;
                            }

                        } catch (Exception e) {
                            // Catches any exception raised while reading the body or updating
                            // views, closes the dialog and shows a generic error toast.
                            dismissDialog();
                            FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                        }
                    } else {
                        // A non-2xx response or null body only closes the progress dialog, with no
                        // message, and the list keeps its previous contents.
                        dismissDialog();
                    }
                }

                @Override
                public void onFailure(Call<MyLeaveAppliResponse> call, Throwable t) {
                    // A transport failure, such as no connection to the server, closes the dialog,
                    // stops the spinner and warns the user; the list is left unchanged.
                    dismissDialog();
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    FBToast.warningToast(TMOLeaveReportActivity.this, "সার্ভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);
                }
            });
        } else {
            // When offline, no request is sent and no progress dialog is opened; only the spinner
            // is reset before the warning toast.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            FBToast.warningToast(TMOLeaveReportActivity.this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 0);

        }

    }

    /**
     * Builds a custom AlertDialog showing one application's details. The values arrive as strings
     * and are shown exactly as received.
     */
    private void showLeaveDialog(String fromDate, String toDate, String numberOfDays, String purposeDetail) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null parent because AlertDialog.setView attaches the view itself.
        View convertView = layoutInflater.inflate(R.layout.dialogtmoleave, null);

        Button btnFromDate = convertView.findViewById(R.id.btnFromDate);
        Button btnToDate = convertView.findViewById(R.id.btnToDate);
        Button btnNumberOfDays = convertView.findViewById(R.id.btnNumberOfDays);
        EditText etLeaveDetails = convertView.findViewById(R.id.etLeaveDetails);

        TextView tvClose = convertView.findViewById(R.id.tvClose);

        // The close text is the only in-layout control that dismisses the dialog.
        tvClose.setOnClickListener((view) -> {
            alertDialog.dismiss();
        });

        btnFromDate.setText(fromDate);
        btnToDate.setText(toDate);
        btnNumberOfDays.setText(numberOfDays);
        etLeaveDetails.setText(purposeDetail);

        alertDialog.setView(convertView);
        alertDialog.show();
    }

    private void setUiAction() {
        // Finds the list, the empty-state text and the refresh layout, which every later step
        // uses.
        lvLeveReport = findViewById(R.id.lvLeaveReport);
        tvNoItemFound = findViewById(R.id.tvNoItemFound);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
    }

    /**
     * Takes a View argument in the form of a click handler. It opens TMOLeaveActivity only when
     * Operation reports an internet connection, and otherwise shows an error message.
     */
    public void goToNewLeave(View view) {
        if (Operation.checkInternetConnection(TMOLeaveReportActivity.this)) {
            Intent toamLeave = new Intent(this, TMOLeaveActivity.class);
            startActivity(toamLeave);
        } else {
            Operation.showErrorMessage(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন");
        }
    }

    private void initToolbar() {
        // Passes HomePageActivity and a fixed title to the base class's toolbar setup.
        super.initToolbar(this, HomePageActivity.class, "টি.এম.আর ছুটি রিপোর্ট");
    }

    /**
     * Checks for null and for showing first, so it can be called from any callback branch, or more
     * than once, without effect when no dialog is up.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
