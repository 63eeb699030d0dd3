/*
 * Screen where a user files a new leave request: two date pickers fill the start date, end date
 * and day count, a text field takes the details, and submit sends them to the server. On start,
 * updateUiData fetches the last leave date and total leave days into two display buttons. Both
 * server calls follow one pattern: store any refreshed JWT from the reply, then branch on the
 * status string to show an upgrade prompt or an error dialog, or to re-authenticate with the
 * stored user token and repeat the same call. Button tags "set"/"notSet" and the fromDate and
 * toDate fields carry picker state into the submit checks.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.MyNewLeaveStats;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMOLeaveActivity extends AbstractToolbarActivity {
    /**
     * Picked dates kept for the after() comparisons and the day count only; the values actually
     * sent are read back from the button texts.
     */
    private Date fromDate, toDate;
    private EditText etLeaveDetails;
    /**
     * The last three buttons are only written by code; the from and to buttons also carry a "set"
     * or "notSet" tag that submit and the pickers read.
     */
    private Button btnFromDate, btnToDate, btnNumberOfDays, btnlastDayLeaveDate, btnTotalLeaveDaysTillDate;
    /**
     * Created only by sendLeaveReqToServer and reused across its re-authentication retries;
     * dismissDialog tolerates it being null.
     */
    private ProgressDialog progressDialog = null;
    private PSDialogMsg psDialogMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmoleave);
        // Built before any request so that the callbacks and onDestroy can use it.
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        // Must run before updateUiData, because that callback writes into buttons that are looked
        // up here.
        setUiAction();
        updateUiData();
    }

    /**
     * Loads the last leave date and the total leave days from the server.
     */
    private void updateUiData() {
        // Without a connection nothing is requested and the two stat buttons keep their layout
        // text; a network failure is also silent, since onFailure does nothing.
        if (Operation.checkInternetConnection(this)) {
            AppConfig.getInstance().getNewApplicationStats("getNewApplicationStats", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<MyNewLeaveStats>() {
                @Override
                public void onResponse(Call<MyNewLeaveStats> call, Response<MyNewLeaveStats> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            MyNewLeaveStats tmoStatsResponse = response.body();

                            // The token is stored before the status switch, so even an error reply
                            // refreshes the JWT; an empty token keeps the current one.
                            if (MyApplication.getPref() != null && !tmoStatsResponse.getJwtToken().equals("")) {
                                MyApplication.getPref().setJwtToken(tmoStatsResponse.getJwtToken());
                            }

                            switch (tmoStatsResponse.getStatus()) {
                                case "success":
                                    // Only a non-empty date and a non-zero total overwrite the
                                    // labels, so a total of 0 leaves the layout text in place; the
                                    // empty-string prefix turns the count into text.
                                    if (!tmoStatsResponse.getLastLeaveDate().equals("")) {
                                        btnlastDayLeaveDate.setText(tmoStatsResponse.getLastLeaveDate());
                                    }

                                    if (!tmoStatsResponse.getTotalLeaveDays().equals(0)) {
                                        btnTotalLeaveDaysTillDate.setText("" + tmoStatsResponse.getTotalLeaveDays());
                                    }

                                    break;
                                case "upgrade_app":
                                    psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(tmoStatsResponse.getMsg()), getString(R.string.ok), false);
                                    // The OK handler is attached after the dialog is built and
                                    // before it is shown; it closes the dialog and opens the app's
                                    // store listing.
                                    psDialogMsg.okButton.setOnClickListener(view -> {
                                        psDialogMsg.cancel();
                                        Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", TMOLeaveActivity.this);
                                    });
                                    psDialogMsg.show();
                                    break;
                                case "invalid_user_token":
                                    // On a successful re-authentication the new JWT is stored and
                                    // updateUiData runs again from the top, so each further
                                    // invalid_user_token reply starts another round.
                                    AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                        @Override
                                        public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                            if (response.isSuccessful() && response.body() != null) {
                                                ReAuthResponse reAuthResponse = response.body();
                                                if (reAuthResponse.getStatus().equals("success")) {
                                                    MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                    updateUiData();
                                                } else {
                                                    // A non-success re-auth status logs the user out
                                                    // through invalidateLogin, while an HTTP error only
                                                    // dismisses the progress dialog and leaves the
                                                    // session alone.
                                                    dismissDialog();
                                                    AuthOperation.Companion.invalidateLogin(TMOLeaveActivity.this);
                                                }
                                            } else {
                                                dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                            dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(TMOLeaveActivity.this);
                                        }
                                    });
                                    break;
                                default:
                                    psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(tmoStatsResponse.getMsg()), TMOLeaveActivity.this.getString(R.string.ok), true);
                                    psDialogMsg.show();
                                    break;
                            }

                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a null status or
                            // token reaching equals or the switch, ends in this generic toast.
                            dismissDialog();
                            FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", Toast.LENGTH_LONG);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyNewLeaveStats> call, Throwable t) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed here so none stays attached to the window of a destroyed
        // activity.
        dismissDialog();
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
    }

    private void setUiAction() {
        // Every later method reads these fields, so this lookup has to happen before any listener
        // or callback can fire.
        etLeaveDetails = findViewById(R.id.etLeaveDetails);
        btnFromDate = findViewById(R.id.btnFromDate);
        btnToDate = findViewById(R.id.btnToDate);
        btnNumberOfDays = findViewById(R.id.btnNumberOfDays);
        btnlastDayLeaveDate = findViewById(R.id.btnlastDayLeaveDate);
        btnTotalLeaveDaysTillDate = findViewById(R.id.btnTotalLeaveDaysTillDate);
    }

    private void initToolbar() {
        super.initToolbar(TMOLeaveActivity.this, HomePageActivity.class, "নতুন ছুটির আবেদন");
    }

    public void submit(View view) {
        // Checks run in order (start date, end date, details) and the first failure marks its view
        // and returns, so only one error shows at a time. An end date cleared by a later start
        // pick is back to "notSet" and is caught here.
        if (btnFromDate.getTag().equals("notSet")) {
            btnFromDate.setError("তারিখ নির্বাচন করুন");
            return;
        } else if (btnToDate.getTag().equals("notSet")) {
            btnToDate.setError("তারিখ নির্বাচন করুন");
            return;
        }

        if (TextUtils.isEmpty(etLeaveDetails.getText().toString())) {
            etLeaveDetails.setError("ছুটির বিবরন লিখুন");
            return;
        }

        // Connectivity is checked only here; sendLeaveReqToServer itself does not check, so its
        // re-authentication retry goes ahead without it.
        if (Operation.checkInternetConnection(TMOLeaveActivity.this)) {
            sendLeaveReqToServer();
        } else {
            FBToast.warningToast(TMOLeaveActivity.this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", Toast.LENGTH_SHORT);
        }
    }

    private void sendLeaveReqToServer() {
        // These locals shadow the Date fields and hold the displayed text: dates as formatted by
        // Operation.getFormattedDate and the count with its suffix, e.g. "3 Days".
        String fromDate = btnFromDate.getText().toString().trim();
        String toDate = btnToDate.getText().toString().trim();
        String totalDay = btnNumberOfDays.getText().toString().trim();
        String leaveDetails = etLeaveDetails.getText().toString().trim();

        // The guard keeps a single progress dialog when this method is entered again after
        // re-authentication.
        if (!(progressDialog != null && progressDialog.isShowing()))
            progressDialog = ProgressDialog.show(this, "অপেক্ষা করুন...", "ছুটির জন্য আবেদন করা হচ্ছে", true, false);

        AppConfig.getInstance().putLeaveApplication("putLeaveApplication", "3.1.1", MyApplication.getPref().getJwtToken(), fromDate, toDate, totalDay, "0", leaveDetails).enqueue(new Callback<ValidUddoktaResponse>() {
            @Override
            public void onResponse(Call<ValidUddoktaResponse> call, Response<ValidUddoktaResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        ValidUddoktaResponse validUddoktaResponse = response.body();

                        if (MyApplication.getPref() != null && !validUddoktaResponse.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(validUddoktaResponse.getJwtToken());
                        }

                        switch (validUddoktaResponse.getStatus()) {
                            // The first message is shown, the report screen opens, and finish
                            // removes this form so Back does not return to it.
                            case "success":
                                dismissDialog();
                                FBToast.successToast(TMOLeaveActivity.this, validUddoktaResponse.getMsg().get(0), Toast.LENGTH_SHORT);
                                Intent taTrackActivity = new Intent(TMOLeaveActivity.this, TMOLeaveReportActivity.class);
                                startActivity(taTrackActivity);
                                finish();
                                break;
                            case "upgrade_app":
                                dismissDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(validUddoktaResponse.getMsg()), getString(R.string.ok), false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", TMOLeaveActivity.this);
                                });
                                psDialogMsg.show();
                                break;
                            // The progress dialog stays up during re-authentication and is reused
                            // by the retry through the guard above.
                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            ReAuthResponse reAuthResponse = response.body();
                                            if (reAuthResponse.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                // The retry reads the button texts again, so the
                                                // same form values are sent once more with the new
                                                // token.
                                                sendLeaveReqToServer();
                                            } else {
                                                dismissDialog();
                                                AuthOperation.Companion.invalidateLogin(TMOLeaveActivity.this);
                                            }
                                        } else {
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(TMOLeaveActivity.this);
                                    }
                                });
                                break;
                            default:
                                dismissDialog();
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(validUddoktaResponse.getMsg()), TMOLeaveActivity.this.getString(R.string.ok), true);
                                psDialogMsg.show();
                                break;
                        }

                    } catch (Exception e) {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidUddoktaResponse> call, Throwable t) {
                // On a transport failure the form keeps its values, so the user can submit again
                // after the toast.
                dismissDialog();
                FBToast.errorToast(TMOLeaveActivity.this, "\u09a7\u09c0\u09b0\u0997\u09a4\u09bf\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09b0\u09a8\u09c7 \u09a4\u09a5\u09cd\u09af \u09b8\u09c7\u09ad \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df\u09a8\u09bf, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT);
            }
        });
    }

    public void openDatePickerDialog(View v) {
        // A fresh Calendar is made on each click, so both pickers open at today's date, and the
        // picker lambdas change this same instance.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        switch (v.getId()) {
            case R.id.btnFromDate:
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(TMOLeaveActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                    // The start date gets hour, minute and second set to zero, while the end
                    // picker keeps the current time of day; that difference lets an end date on
                    // the start day pass the after() check.
                    c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                    btnFromDate.setText(Operation.getFormattedDate(c.getTime()));
                    btnFromDate.setTag("set");
                    btnFromDate.setError(null);
                    // Choosing a new start date recomputes the day count for an end date that was
                    // already set, or clears that end date when it no longer lies after the start.
                    fromDate = c.getTime();
                    if (btnToDate.getTag().equals("set")) {
                        // Example: end date on the 10th, new start date on the 12th. The 10th is
                        // not after the 12th, so the end button is marked "notSet" with an error,
                        // while toDate and the day count keep their old values until a new end
                        // date is picked.
                        if (toDate.after(fromDate)) {
                            btnNumberOfDays.setText(Operation.getDifferenceDays(fromDate, toDate) + " Days");
                        } else {
                            btnToDate.setTag("notSet");
                            btnToDate.setError("সঠিক তারিখ দিন");
                        }
                    }

                }, mYear, mMonth, mDay);
                fromDatePickerDialog.show();
                break;
            case R.id.btnToDate:
                // The end picker opens only after a start date is chosen, because its check
                // compares against fromDate.
                if (btnFromDate.getTag().equals("notSet")) {
                    FBToast.warningToast(TMOLeaveActivity.this, "তারিখ নির্বাচন করুন", Toast.LENGTH_LONG);
                } else {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(TMOLeaveActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                        // Only the date is changed here, so the time of day stays current.
                        // Example: start on the 5th at 00:00:00 and end picked as the 5th at
                        // 14:30; the end is after the start and is accepted.
                        c.set(year, monthOfYear, dayOfMonth);

                        // The end date must lie after the start date
                        if (c.getTime().after(fromDate)) {
                            toDate = c.getTime();
                            btnToDate.setText(Operation.getFormattedDate(c.getTime()));
                            btnToDate.setTag("set");
                            btnToDate.setError(null);
                            // The day count is refreshed when a valid end date is picked.
                            btnNumberOfDays.setText(Operation.getDifferenceDays(fromDate, toDate) + " Days");

                        } else {
                            // A rejected pick leaves the earlier end date, its text and its tag
                            // unchanged.
                            FBToast.warningToast(TMOLeaveActivity.this, "সঠিক তারিখ দিন", Toast.LENGTH_LONG);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
                break;
        }
    }

    /**
     * The null and showing checks let every path call this, including updateUiData's callbacks,
     * which never open a progress dialog themselves.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
