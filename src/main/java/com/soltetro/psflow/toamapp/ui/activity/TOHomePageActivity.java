/*
 * Home screen that starts background tracking and sync work in onCreate, shows only the menu
 * entries the stored user's features permit, and sends each menu tap to another screen. Several
 * entries are gated by location permission, by today's day-start record in the local database, and
 * by a daily time window checked through DateUtil.isNowInInterval. Database reads and the network
 * call run on plain threads and hand their results back through runOnUiThread. These threads share
 * the dayStartEndModel and progressDialog fields and the single psDialogMsg dialog created in
 * onCreate. A push-notification observer is registered in onCreate and removed in onDestroy under
 * the same key.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivity;
import com.soltetro.psflow.toamapp.dso_tracker.ui.DsoTrackerActivity;
import com.soltetro.psflow.toamapp.infoverification.ui.InfoSearchActivity;
import com.soltetro.psflow.toamapp.infoverification.ui.InfoUpdateHistoryActivity;
import com.soltetro.psflow.toamapp.leave.ui.LeaveApplicationActivity;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.DateUtil;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.PushListenerService;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;
import com.soltetro.psflow.toamapp.operation.notification.NotificationAlert;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.soltetro.psflow.toamapp.response.TmrOtherActivityTypeResponse;
import com.soltetro.psflow.toamapp.worker.MessageRetrieveWorker;
import com.tfb.fbtoast.FBToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import timber.log.Timber;

public class TOHomePageActivity extends AbstractToolbarActivity {

    /**
     * Set in onCreate, but the day lookups below build a fresh Calendar at each tap, so the date
     * they use is always the date of that tap.
     */
    private Calendar calendar;
    /**
     * Null until the first meetingActivity request. It is created and dismissed only inside
     * runnables posted to the UI thread, and every dismiss checks for null and isShowing first.
     */
    private ProgressDialog progressDialog = null;
    /**
     * One dialog instance reused for every warning. It is created in onCreate, so it exists before
     * any click handler runs and before onDestroy calls isShowing on it.
     */
    private PSDialogMsg psDialogMsg;
    /**
     * Written by the background threads in startActivityIfDayStarted and dailyActivity and read in
     * the runnable each one posts. It is null when no record matches today's date and the user
     * token.
     */
    private DayStartEndModel dayStartEndModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_home_page);

        initToolbar();
        initView();

        psDialogMsg = new PSDialogMsg(this);
        calendar = Calendar.getInstance();

        // The tracking foreground service and its reset alarm are started only when Operation
        // reports the service is not already running, so reopening this screen does not start them
        // a second time.
        if (!Operation.isServiceRunning(this)) {
            Intent serviceIntent = new Intent(this, UserTrackingService.class);
            ContextCompat.startForegroundService(this, serviceIntent);
            Operation.setResetTrackingAlarm(this);
        }

        // The audit sync and the tracking sync start for every role. The DH audit sync below
        // depends on the role.
        Operation.startUniqueAuditDataSyncPeriodicRequest(this);

        Operation.startTrackingDataSyncWorker(this);

        // Role.valueOf throws if the stored role string is not the exact name of a Role constant.
        // The catch only logs, so the DH audit sync is skipped and onCreate carries on. Roles
        // outside the seven listed cases, such as BP, also skip it.
        try {
            Role role = Role.valueOf(MyApplication.getPref().getRole());
            switch (role) {
                case HQ:
                case CH:
                case RSM:
                case AM:
                case TO:
                case TM:
                case PRO:
                    Operation.startUniqueDHAuditDataSyncPeriodicRequest(this);
                    break;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // The message worker runs every 15 minutes, and only while a network connection is
        // available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest msgRetriWorkRequest =
                new PeriodicWorkRequest.Builder(MessageRetrieveWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("getMessage")
                        .setConstraints(constraints)
                        .build();
        // Cancelling everything tagged getMessage before enqueueing means each onCreate replaces
        // the earlier periodic request from this path. Without it, every visit would add another
        // 15-minute request.
        WorkManager.getInstance(this).cancelAllWorkByTag("getMessage");
        WorkManager.getInstance(this).enqueue(msgRetriWorkRequest);

        // The observer is keyed by the notification type name. onDestroy removes it with the same
        // key, and the handler shows the message body of the "data" extra as an alert.
        NotificationCenter.addObserver(this, NotificationType.ACTION_PUSH_NOTIFICATION.name(), new NotificationCenter.NotificationHandler() {
            @Override
            public void apply(Context context, Intent intent) {
                Log.d("TOHomePageActivity", intent.getStringExtra("data"));

                NotificationAlert notify = new NotificationAlert(TOHomePageActivity.this);
                // The alert payload is built from the whole extras bundle, not only the "data"
                // extra logged above.
                notify.publishMessage(PushListenerService.getNotificationPayload(intent.getExtras()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a dialog that is still open before the activity goes away avoids a leaked-window
        // error from the window manager.
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        NotificationCenter.removeObserver(this, NotificationType.ACTION_PUSH_NOTIFICATION.name());
    }

    private void initToolbar() {
        super.hideToolbarButtons(true, false, true);
        super.initToolbar(this, LoginActivity.class, getString(R.string.app_name));
    }

    private void initView() {
        loadFeatures();
        // For the BP role, the market visit entry keeps its click handler but shows the bp_audit
        // label. Any other role string keeps the layout's default text.
        if (MyApplication.getPref().getRole().equals(Role.BP.name())) {
            TextView myActionText = findViewById(R.id.tv_marketVisitReport);
            myActionText.setText(R.string.bp_audit);
        }
    }

    // Shows only the menu entries whose feature is permitted for the user
    private void loadFeatures() {
        findViewById(R.id.dayStartEndTime).setVisibility(MyApplication.getPref().isFeaturePermitted("day-start-end") ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_marketVisitReport).setVisibility(MyApplication.getPref().isFeaturePermitted("market-visit") ? View.VISIBLE : View.GONE);
        findViewById(R.id.dhAudit).setVisibility(MyApplication.getPref().isFeaturePermitted("dh-audit") ? View.VISIBLE : View.GONE);
        findViewById(R.id.meetingActivity).setVisibility(MyApplication.getPref().isFeaturePermitted("meeting-activity") ? View.VISIBLE : View.GONE);
        findViewById(R.id.setHomeLocation).setVisibility(MyApplication.getPref().isFeaturePermitted("home-location") ? View.VISIBLE : View.GONE);
        findViewById(R.id.allNotification).setVisibility(MyApplication.getPref().isFeaturePermitted("notification-alert") ? View.VISIBLE : View.GONE);
        findViewById(R.id.prismReport).setVisibility(MyApplication.getPref().isFeaturePermitted("prism-report") ? View.VISIBLE : View.GONE);
        findViewById(R.id.posmReceiveReturn).setVisibility(MyApplication.getPref().isFeaturePermitted("posm-receive-return") ? View.VISIBLE : View.GONE);

        // The second group of entries follows the same rule: a feature that is not permitted hides
        // its view with GONE, so it also takes up no layout space.
        findViewById(R.id.tvLeaveApplication).setVisibility(MyApplication.getPref().isFeaturePermitted("leave-app") ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvVerificationHistory).setVisibility(MyApplication.getPref().isFeaturePermitted("info-verification-history") ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvVerification).setVisibility(MyApplication.getPref().isFeaturePermitted("info-verification") ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvComplaint).setVisibility(MyApplication.getPref().isFeaturePermitted("complaint-management") ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvDsoTracker).setVisibility(MyApplication.getPref().isFeaturePermitted("dso-tracker") ? View.VISIBLE : View.GONE);
    }

    /**
     * Both fine and coarse location must already be granted. Otherwise, on API 23 and above, this
     * call only requests both with request code 1 and opens nothing. Below API 23 the else branch
     * does nothing.
     */
    public void dayStartEndTime(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            startActivity(new Intent(this, DayStartEndActivity.class));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    /**
     * With the day-start-end feature enabled, the tap goes through the day-record checks. Without
     * it, only the time window applies: at 09:00 the visit screen opens, and at 07:30 or 22:30 the
     * warning below is shown.
     */
    public void marketVisit(View view) {
        if (MyApplication.getPref().isFeaturePermitted("day-start-end")) {
            startActivityIfDayStarted(this, TOMarketVisitActivity.class);
        } else {
            if (DateUtil.isNowInInterval("08:00", "22:10")) {
                startActivity(new Intent(this, TOMarketVisitActivity.class));
            } else {
                // Passing false gives the plain acknowledgement button, so closing the warning
                // does not redirect to day start.
                showMessage("\u09ae\u09be\u09b0\u09cd\u0995\u09c7\u099f \u09ad\u09bf\u099c\u09bf\u099f \u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df\u09b8\u09c0\u09ae\u09be \u09b8\u0995\u09be\u09b2 \u09ee\u099f\u09be \u09a5\u09c7\u0995\u09c7 \u09b0\u09be\u09a4 \u09b0\u09be\u09a4 \u09e7\u09e6\u099f\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4\u0964", false);
            }

        }


    }

    /**
     * Without the day-start feature, the form opens and this activity finishes, so it is no longer
     * on the back stack. The day-start path keeps it.
     */
    public void openDHAuditForm(View view) {
        if (MyApplication.getPref().isFeaturePermitted("day-start-end")) {
            startActivityIfDayStarted(this, TODHAuditFormActivity.class);
        } else {
            startActivity(new Intent(this, TODHAuditFormActivity.class));
            finish();
        }
    }


    /**
     * The day record is read on a worker thread. The result is handled through runOnUiThread
     * because dialogs and startActivity need the UI thread. The date is taken from the current
     * time at each call, so it is today's date, paired with the
     * current user token.
     */
    private void startActivityIfDayStarted(Context context, Class<? extends Activity> to) {
        // Location permission is checked first. Only when both are granted is the database
        // queried. Otherwise the same permission request as in dayStartEndTime is made and nothing
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            new Thread(() -> {

                // The lookup key is today's formatted date plus the stored user token, so a
                // different user on the same device gets a separate record.
                dayStartEndModel = TMODatabase.getInstance(this).getDatasDao().getStartEndDetails(Operation.getFormattedDate(Calendar.getInstance().getTime()), MyApplication.getPref().getUserToken());

                runOnUiThread(() -> {
                    // Decision order: no record, or hasStartData 0, shows the day-start prompt.
                    // hasEndData 1 shows the end-data message. Otherwise the time window decides.
                    // Example: start 1, end 0 at 21:00 opens the target, and the same record at
                    // 22:30 shows the warning.
                    if (dayStartEndModel != null && dayStartEndModel.getHasStartData() != 0) {
                        if (dayStartEndModel != null && dayStartEndModel.getHasEndData() == 1) {
                            showMessage(getString(R.string.end_data_available), false);
                        } else {
                            if (DateUtil.isNowInInterval("08:00", "22:10")) {
                                Intent intent = new Intent(this, to);
                                startActivity(intent);
                            } else {
                                showMessage("\u09ae\u09be\u09b0\u09cd\u0995\u09c7\u099f \u09ad\u09bf\u099c\u09bf\u099f \u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df\u09b8\u09c0\u09ae\u09be \u09b8\u0995\u09be\u09b2 \u09ee\u099f\u09be \u09a5\u09c7\u0995\u09c7 \u09b0\u09be\u09a4 \u09b0\u09be\u09a4 \u09e7\u09e6\u099f\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4\u0964", false);
                            }
                        }
                    } else {
                        // true makes the dialog button open DayStartEndActivity, so the user can
                        // start the day straight from this message.
                        showMessage(getString(R.string.day_start_not_found), true);
                    }
                });

            }).start();


        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    /**
     * isForGoToDayStart chooses both the button label and whether closing the dialog opens
     * DayStartEndActivity. The OK listener is set again at each call on the shared dialog, so an
     * earlier redirect does not carry over.
     */
    private void showMessage(String msg, boolean isForGoToDayStart) {
        psDialogMsg.showWarningDialog(msg, isForGoToDayStart ? "দিন শুরু করুন" : "ওকে", true);
        psDialogMsg.okButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            if (isForGoToDayStart) {
                startActivity(new Intent(this, DayStartEndActivity.class));
            }
        });
        psDialogMsg.show();
    }

    public void showPosmReceiveReturn(View view) {
    }


    /**
     * Refreshes the list of other-activity types from the server before deciding whether
     * OtherActivity can open. Every failure path falls back to the locally cached types through
     * decideToLaunchOtherActivity.
     */
    public void meetingActivity(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            new Thread(() -> {
                // When offline, the network step is skipped and the decision rests on whatever
                // types are already cached.
                if (Operation.checkInternetConnection(this)) {
                    try {
                        // The progress dialog is posted to the UI thread, while the request below
                        // runs synchronously on this background thread.
                        runOnUiThread(() -> {
                            progressDialog = ProgressDialog.show(this, ""
                                    , "অনুগ্রহ করে অপেক্ষা করুন...", true, false);
                        });

                        // execute() blocks until the server answers or throws. A thrown
                        // IOException or any other exception is handled by the catch below.
                        Response<TmrOtherActivityTypeResponse> response = AppConfig.getInstance().getTmrOtherActivityTypes("3.1.1", MyApplication.getPref().getJwtToken()).execute();

                        // An unsuccessful HTTP status or an empty body takes the else branch,
                        // which dismisses the progress dialog and uses the cache.
                        if (response.isSuccessful() && response.body() != null) {
                            runOnUiThread(() -> {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            });
                            TmrOtherActivityTypeResponse responseBody = response.body();
                            Operation.printLog("aaaa", responseBody.getStatus());
                            switch (responseBody.getStatus()) {
                                case "success":
                                    // Types are stored only when the list is non-empty. An empty
                                    // success leaves the earlier cache in place, so the count
                                    // check can still pass.
                                    if (responseBody.getActivityTypes() != null && responseBody.getActivityTypes().size() > 0) {
                                        TMODatabase.getInstance(this).getDatasDao().insertTmOtherActivityTypes(responseBody.getActivityTypes());
                                    }
                                    decideToLaunchOtherActivity();
                                    break;
                                // The old user token is exchanged for a new one. "invalid" logs
                                // the user out on the UI thread and "error" shows a toast. Any
                                // other value is saved as the new JWT, and meetingActivity is
                                // called again, which rechecks permission and starts a fresh
                                // thread with a new request.
                                case "invalid_user_token":
                                    String token = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                                    if (token.equals("invalid")) {
                                        runOnUiThread(() -> {
                                            AuthOperation.Companion.invalidateLogin(this);
                                        });
                                    } else if (token.equals("error")) {
                                        runOnUiThread(() -> FBToast.errorToast(this, "Unknown error occurred please try again later", 1));
                                    } else {
                                        MyApplication.getPref().setJwtToken(token);
                                        meetingActivity(null);
                                    }
                                    break;
                                // A server-side error status still lets the user continue with
                                // cached types. A status not listed here ends the flow after the
                                // progress dialog has been dismissed.
                                case "error":
                                    decideToLaunchOtherActivity();
                                    break;
                                // The upgrade prompt uses the processed server message and cannot
                                // be skipped past silently. Its button closes the dialog and opens
                                // the app's store page in a browser.
                                case "upgrade_app":
                                    runOnUiThread(() -> {
                                        psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(responseBody.getMsg()), "ওকে", false);
                                        psDialogMsg.okButton.setOnClickListener(view1 -> {
                                            psDialogMsg.cancel();
                                            Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", this);
                                        });
                                        psDialogMsg.show();
                                    });
                                    break;
                            }
                        } else {
                            runOnUiThread(() -> {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            });
                            decideToLaunchOtherActivity();
                        }
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        });
                        e.printStackTrace();
                        decideToLaunchOtherActivity();
                    }
                } else {
                    decideToLaunchOtherActivity();
                }

            }).start();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }


    // Opens the other-activity screen only if activity types are cached locally
    private void decideToLaunchOtherActivity() {
        // The count query runs on the calling background thread, and only the toast and the
        // navigation are posted to the UI thread. A count of zero shows a warning toast. Otherwise
        // the time window decides between opening OtherActivity and showing the warning dialog.
        if (TMODatabase.getInstance(this).getDatasDao().getTmOtherActTypeCount() <= 0) {
            runOnUiThread(() -> {
                FBToast.warningToast(this, "\u0995\u09cb\u09a8 \u0995\u09be\u09b0\u09cd\u09af\u0995\u09cd\u09b0\u09ae \u098f\u09b0 \u09a7\u09b0\u09a8 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf\u0964 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0985\u09a8 \u0995\u09b0\u09c7 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", 1);
            });
        } else {
            runOnUiThread(() -> {
                if (DateUtil.isNowInInterval("08:00", "22:10")) {
                    Intent intent = new Intent(this, OtherActivity.class);
                    startActivity(intent);
                } else {
                    showMessage("\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df\u09b8\u09c0\u09ae\u09be \u09b8\u0995\u09be\u09b2 \u09ee\u099f\u09be \u09a5\u09c7\u0995\u09c7 \u09b0\u09be\u09a4 \u09b0\u09be\u09a4 \u09e7\u09e6\u099f\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4\u0964", false);
                }

            });
        }
    }


    /**
     * Uses the same day-record decision as startActivityIfDayStarted, but with no location
     * permission check and no time window. Once the day is started and not ended,
     * ToDashboardActivity opens at any hour.
     */
    public void dailyActivity(View view) {
        new Thread(() -> {

            dayStartEndModel = TMODatabase.getInstance(this).getDatasDao().getStartEndDetails(Operation.getFormattedDate(Calendar.getInstance().getTime()), MyApplication.getPref().getUserToken());

            runOnUiThread(() -> {
                if (dayStartEndModel != null && dayStartEndModel.getHasStartData() != 0) {
                    if (dayStartEndModel != null && dayStartEndModel.getHasEndData() == 1) {
                        showMessage(getString(R.string.end_data_available), false);
                    } else {
                        startActivity(new Intent(this, ToDashboardActivity.class));
                    }
                } else {
                    showMessage(getString(R.string.day_start_not_found), true);
                }
            });

        }).start();


    }

    /**
     * Gated the same way as dayStartEndTime: both location permissions must be granted, or they
     * are requested with code 1 on API 23 and above.
     */
    public void setHomeLocation(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            startActivity(new Intent(this, HomeLocationActivity.class));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

    }


    /**
     * Shows only the underConstractionMsg text in the shared warning dialog, with the same button
     * label as the other plain warnings.
     */
    public void showStockCountAction(View view) {

        psDialogMsg.showWarningDialog(getResources().getString(R.string.underConstractionMsg), "ওকে", true);
        psDialogMsg.show();
    }


    /**
     * This launcher and those below open their screens with no permission, day-record or time
     * checks. The visibility set in loadFeatures is the only gate on them.
     */
    public void launchComplaintActivity(View v) {
        startActivity(new Intent(this, ComplaintActivity.class));
    }


    public void launchDsoTrackerActivity(View v) {
        startActivity(new Intent(this, DsoTrackerActivity.class));
    }

    public void allNotification(View view) {
        startActivity(new Intent(this, NotificationActivity.class));
    }


    public void showPrismReport(View view) {
        startActivity(new Intent(this, PrismReportActivity.class));
    }

    public void switchToLeaveActivity(View view) {
        startActivity(new Intent(this, LeaveApplicationActivity.class));
    }

    public void switchToInfoSearchActivity(View view) {
        startActivity(new Intent(this, InfoSearchActivity.class));
    }

    public void switchToInfoUpdateHistoryActivity(View view) {
        startActivity(new Intent(this, InfoUpdateHistoryActivity.class));
    }
}
