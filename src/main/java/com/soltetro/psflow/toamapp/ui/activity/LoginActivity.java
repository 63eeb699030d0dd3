/*
 * Runs sign-in and start-up routing. On launch it may first wipe locally stored records, then asks
 * for camera, location and storage permissions. After that it either shows the login form or
 * checks the server and the saved token before opening a home screen chosen by the user's role.
 * The flow moves through chained callbacks: load calls loadHomeScreen, which probes server
 * reachability, then checkUserAndPassValidity validates the JWT, re-authenticates with the stored
 * user token, or falls back to the form through reLogin. A manual login goes doLogin →
 * requestForLogin, stores the token and user info in the shared preferences, then fetches assigned
 * records through a background worker. Every route that reaches a home screen ends in
 * showRoleBasedHomePage, whose config fetch reports to onComplete, where the home activity is
 * started.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.reflect.TypeToken;
import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigConnCheck;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.common.ui.disclosure.DisclosureDialog;
import com.soltetro.psflow.toamapp.model.AssignedUddokta;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.FBAnalyticsFactory;
import com.soltetro.psflow.toamapp.operation.FCMessagingActivator;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;
import com.soltetro.psflow.toamapp.response.IsChangePassResponse;
import com.soltetro.psflow.toamapp.response.IsConnectibleResponse;
import com.soltetro.psflow.toamapp.response.LoginResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.worker.GetUddoktaWorker;
import com.tfb.fbtoast.FBToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnCompleteListener<Void> so the config fetch task in showRoleBasedHomePage can report
 * back to onComplete on this activity.
 */
public class LoginActivity extends AppCompatActivity implements OnCompleteListener<Void> {

    private static final String TAG = "LoginActivity";

    private EditText et_PhoneNo, et_Password;
    private CardView cardView;
    private Button btnSubmit;
    private ProgressBar progressBar;
    /**
     * Holds the last login reply, assigned in requestForLogin before its status is examined.
     */
    private LoginResponse loginResponse = null;
    private PSDialogMsg psDialogMsg;
    /**
     * Holds the last token-check reply; read only inside checkUserAndPassValidity's callback.
     */
    private IsChangePassResponse isChangePassResponse;
    /**
     * Cache named "assigned-uddokta", filled by fetchAssignedUddoktaList only when the logged-in
     * role is DSO.
     */
    private CacheManager<AssignedUddokta> assignedUddoktaList;
    /**
     * Shared by doLogin and getMyUddoktas. It stays null until the first dialog is shown, which is
     * why dismissDialog checks it before use.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Set to true once any permission in the first batch is denied. It is read right after the
     * loop to choose the refusal dialog.
     */
    private boolean flag = false;
    /**
     * Request codes that onRequestPermissionsResult matches to tell the first permission batch
     * from the later background-location request.
     */
    private final int REQUEST_ALL_PERMISSION = 101;
    private final int REQUEST_BACKGROUND_LOCATION = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        psDialogMsg = new PSDialogMsg(this);
        // Must run before load, because loadHomeScreen and reLogin change the visibility of
        // cardView, btnSubmit and progressBar, which are found here.
        setUiAction();
        assignedUddoktaList = new CacheManager<>("assigned-uddokta");

        try {
            // The "delete_uddokta" extra asks for local records and messages to be wiped before
            // anything else; without it load runs straight away.
            if (getIntent().getBooleanExtra("delete_uddokta", false)) {
                // The toast and the stop of the tracking service run on the UI thread; the service
                // is stopped only if it is running.
                runOnUiThread(() -> {
                    FBToast.errorToast(this, "অনুগ্রহ করে পুনরায় লগিন করুন", 1);
                    if (Operation.isServiceRunning(this))
                        stopService(new Intent(LoginActivity.this, UserTrackingService.class));
                });

                // The three deletes run on a plain background thread. load is posted back to the
                // UI thread only after all three finish, so permission checks and network calls
                // start against emptied tables.
                Thread deletion = new Thread(() -> {
                    TMODatabase.getInstance(LoginActivity.this).getDatasDao().deleteAllUddokta();
                    TMODatabase.getInstance(LoginActivity.this).getDatasDao().deleteMyMessages();
                    TMODatabase.getInstance(LoginActivity.this).getDatasDao().deleteOpenedMessages();
                    runOnUiThread(this::load);
                });
                deletion.start();
            } else load();
        } catch (Exception ex) {
            load();
        }
    }

    private void load() {
        // All of camera, fine location and coarse location must already be granted to go on. The
        // two storage permissions are requested below but not checked here.
        if ((ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(LoginActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)) {
            loadHomeScreen();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The runtime request API exists from API 23; the answer comes back in
            // onRequestPermissionsResult under REQUEST_ALL_PERMISSION.
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_ALL_PERMISSION);
        }
    }

    private void loadHomeScreen() {
        // The first-launch flag is cleared after a successful login and set again by reLogin.
        // While it is true, no session exists and the form is shown instead.
        if (!MyApplication.getPref().isFirstTimeLaunch()) {
            // With no connection, the cached session is trusted and the home page opens without
            // any server check.
            if (Operation.checkInternetConnection(LoginActivity.this)) {
                AppConfigConnCheck.getInstance()
                        .isConnectible("isConnectible")
                        .enqueue(new Callback<IsConnectibleResponse>() {
                            @Override
                            public void onResponse(Call<IsConnectibleResponse> call, Response<IsConnectibleResponse> response) {
                                // Only a successful reply moves on to the token check. Any other
                                // reply keeps the cached session and shows the home page.
                                if (response.isSuccessful())
                                    checkUserAndPassValidity();
                                else showRoleBasedHomePage();
                            }

                            // A transport failure is treated like an unsuccessful reply: the
                            // cached session is kept.
                            @Override
                            public void onFailure(Call<IsConnectibleResponse> call, Throwable t) {
                                showRoleBasedHomePage();
                            }
                        });
            } else showRoleBasedHomePage();
        } else {
            // Reveals the login form and hides the start-up spinner, leaving the user to press the
            // button that calls doLogin.
            cardView.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's assigned records through GetUddoktaWorker; newLogin only chooses which
     * success toast is shown. An already open progress dialog is reused by changing its message;
     * otherwise a new indeterminate, non-cancelable one is opened.
     */
    private void getMyUddoktas(boolean newLogin) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.setMessage("উদ্দোক্তা তথ্য সংগ্রহ করা হচ্ছে। অনুগ্রহ করে অপেক্ষা করুন");
        else
            progressDialog = ProgressDialog.show(this, "",
                    "উদ্দোক্তা তথ্য সংগ্রহ করা হচ্ছে। অনুগ্রহ করে অপেক্ষা করুন",
                    true, false);

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(GetUddoktaWorker.class)
                .addTag("uddokta")
                .build();
        // Cancelling by tag before enqueueing drops any earlier fetch still pending. Doing it
        // after enqueue would also cancel the new request, which carries the same tag.
        WorkManager.getInstance(this).cancelAllWorkByTag("uddokta");
        WorkManager.getInstance(this).enqueue(workRequest);
        // The observer is bound to this activity's lifecycle and fires on each state change. Only
        // the terminal SUCCEEDED and FAILED states act; states such as ENQUEUED and RUNNING fall
        // through.
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(workRequest.getId())
                .observe(this, workInfo -> {
                    if (workInfo == null) return;
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        // Recording that records exist lets checkUserAndPassValidity skip this
                        // fetch on later launches.
                        MyApplication.getPref().setHasUddoktas(true);
                        dismissDialog();
                        if (newLogin)
                            FBToast.successToast(this, "লগিন সফলভাবে সম্পন্য হয়েছে", 1);
                        else
                            FBToast.successToast(this, "উদ্যোক্তা তথ্য সরবরাহ সফল হয়েছে", 1);
                        showRoleBasedHomePage();
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        dismissDialog();
                        // The warning dialog's OK button closes the dialog and finishes the
                        // activity (see showUddoktasNotAvailableMessage).
                        showUddoktasNotAvailableMessage("উদ্যোক্তা তথ্য সরবরাহ করা সম্ভব হয়নি। একটু পরে আবার চেস্টা করুন।");
                    }
                });
    }

    /**
     * Asks the server whether the saved JWT is still valid and whether a password change is
     * required. The version literal sent here is the same one sent at login and shown under the
     * form.
     */
    private void checkUserAndPassValidity() {
        Operation.printLog("JWT", MyApplication.getPref().getJwtToken());
        AppConfig.getInstance()
                .checkPasswordChange("isChangePassword",
                        "3.1.1",
                        MyApplication.getPref().getJwtToken())
                .enqueue(new Callback<IsChangePassResponse>() {
                    @Override
                    public void onResponse(Call<IsChangePassResponse> call, Response<IsChangePassResponse> response) {
                        // A failed HTTP status or an empty body keeps the cached session and opens
                        // the home page.
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                isChangePassResponse = response.body();
                                // A "valid" token leads to one of three outcomes: a forced
                                // password change, the home page if records are already stored, or
                                // a record fetch first.
                                if (isChangePassResponse.getUserToken().equals("valid")) {
                                    // A value of "1" forces a password change. finish removes this
                                    // screen so back navigation cannot return to it.
                                    if (isChangePassResponse.getChangePassword().equals("1")) {
                                        Intent intent = new Intent(
                                                LoginActivity.this, PasswordChangeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (MyApplication.getPref().getHasUddoktas())
                                        showRoleBasedHomePage();
                                    else getMyUddoktas(false);
                                } else {
                                    // For any token state other than "valid", a new JWT is
                                    // requested with the stored user token before the user is sent
                                    // to the form.
                                    AppConfig.getInstance()
                                            .reAuthentication(MyApplication.getPref().getUserToken())
                                            .enqueue(new Callback<ReAuthResponse>() {
                                                @Override
                                                public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                                    if (response.isSuccessful() && response.body() != null) {
                                                        ReAuthResponse reAuthResponse = response.body();
                                                        Operation.printLog("Re Login", reAuthResponse.getStatus());
                                                        if (reAuthResponse.getStatus().equals("success")) {
                                                            MyApplication.getPref()
                                                                    .setJwtToken(reAuthResponse.getJwtToken());
                                                            // The check re-runs with the refreshed JWT, so the
                                                            // password-change and record rules above apply to
                                                            // the new session too.
                                                            checkUserAndPassValidity();
                                                        } else reLogin();
                                                    } else reLogin();
                                                }

                                                @Override
                                                public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                                    reLogin();
                                                }
                                            });
                                }
                            } catch (Exception ex) {
                                dismissDialog();
                                FBToast.errorToast(getApplicationContext(),
                                        "Unknown error occurred please try again later",
                                        1);
                            }
                        } else showRoleBasedHomePage();
                    }

                    @Override
                    public void onFailure(Call<IsChangePassResponse> call, Throwable t) {
                        showRoleBasedHomePage();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes both dialogs so neither outlives the activity's window.
        super.onDestroy();
        dismissDialog();
        if (psDialogMsg.isShowing())
            psDialogMsg.cancel();
    }

    /**
     * Binds the views and pre-fills the phone field with the username saved by the last login that
     * returned a token.
     */
    private void setUiAction() {
        et_PhoneNo = findViewById(R.id.etPhoneNo);
        MyApplication.getPref().isFirstTimeLaunch();
        String numberFromPref = MyApplication.getPref().getLoginUsername();
        if (numberFromPref != null && !numberFromPref.isEmpty())
            et_PhoneNo.setText(numberFromPref);

        et_Password = findViewById(R.id.etPassword);
        cardView = findViewById(R.id.cardView2);
        btnSubmit = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);

        TextView tvVersion = findViewById(R.id.versionCode);
        // Formats to "v46 (3.1.1)"; both values are literals here and not read from the build.
        tvVersion.setText(String.format("v%s (%s)", 46, "3.1.1"));
    }

    /**
     * Has the signature of a click handler taking the pressed View. The checks run in order
     * (connection, phone, password) and the first failure stops the login. For example, a phone
     * field holding only spaces trims to "" and gets an error, with no request sent.
     */
    public void doLogin(View view) {
        if (!Operation.checkInternetConnection(this)) {
            FBToast.warningToast(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 1);
            return;
        }
        String phoneNo = et_PhoneNo.getText().toString().trim();
        String password = et_Password.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNo)) {
            et_PhoneNo.setError("ব্যাবহারকারির নাম দিন");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            et_Password.setError("পাসওয়ার্ড দিন");
            return;
        }
        // The dialog opens before the reachability probe and is closed on every outcome by
        // showServerUnreachable or by the branches in requestForLogin.
        progressDialog = ProgressDialog.show(LoginActivity.this, "অপেক্ষা করুন",
                "লগইন করা হচ্ছে...",
                true, false);
        // This is the same probe as in loadHomeScreen, but here a failure stops the login instead
        // of falling back to a cached session.
        AppConfigConnCheck.getInstance()
                .isConnectible("isConnectible")
                .enqueue(new Callback<IsConnectibleResponse>() {
                    @Override
                    public void onResponse(Call<IsConnectibleResponse> call, Response<IsConnectibleResponse> response) {
                        if (response.isSuccessful())
                            requestForLogin(phoneNo, password);
                        else {
                            showServerUnreachable();
                        }
                    }

                    @Override
                    public void onFailure(Call<IsConnectibleResponse> call, Throwable t) {
                        showServerUnreachable();
                    }
                });
    }

    /**
     * Sends the credentials and acts on the reply's status string: "success", "upgrade_app", or
     * anything else treated as a failure.
     */
    private void requestForLogin(String phoneNo, String password) {
        AppConfig.getInstance()
                .loginUser(phoneNo, password, "login", "3.1.1")
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                loginResponse = response.body();
                                // The JWT and username are stored only when the token is
                                // non-empty, so a failed login leaves the previous token in place.
                                if (MyApplication.getPref() != null
                                        && !loginResponse.getJwtToken().equals("")) {
                                    MyApplication.getPref().setJwtToken(loginResponse.getJwtToken());
                                    MyApplication.getPref().setLoginUsername(phoneNo);
                                }
                                switch (loginResponse.getStatus()) {
                                    case "success":
                                        // When a password change is required, the user info is
                                        // stored but the first-launch flag is left unchanged, so
                                        // the flow after the change starts from whatever state it
                                        // already had.
                                        if (loginResponse.getChangePassword().equals("1")) {
                                            dismissDialog();
                                            MyApplication.getPref()
                                                    .setUserInfo(loginResponse);
                                            startActivity(new Intent(LoginActivity.this, PasswordChangeActivity.class));
                                            finish();
                                        } else {
                                            MyApplication.getPref().setUserInfo(loginResponse);
                                            // Clearing the first-launch flag makes the next start
                                            // take the token-check path in loadHomeScreen instead
                                            // of showing the form.
                                            MyApplication.getPref().setFirstTimeLaunch(false);

                                            FBToast.successToast(LoginActivity.this,
                                                    "" + loginResponse.getMsg().get(0), 1);
                                            // The dialog is closed before getMyUddoktas, so that
                                            // method opens a fresh progress dialog instead of
                                            // reusing this one.
                                            dismissDialog();
                                            getMyUddoktas(true);
                                        }
                                        // These steps run for both success branches, including the
                                        // password-change one that has already started another
                                        // activity.
                                        if (FCMessagingActivator.checkPlayServices(LoginActivity.this))
                                            FCMessagingActivator.activateFCMessaging();
                                        // Device data is sent once; sendDeviceData sets the
                                        // preference that skips it afterwards.
                                        if (!MyApplication.getPref().isDeviceDataSent())
                                            sendDeviceData(loginResponse.getUserName(), loginResponse.getContactNumber());
                                        // Role.valueOf throws for a role string that is not an
                                        // enum constant; the catch below receives that exception.
                                        if (Role.valueOf(MyApplication.getPref().getRole()) == Role.DSO)
                                            fetchAssignedUddoktaList();

                                        // Clears the searchable table on a background thread.
                                        // Nothing waits for it to finish.
                                        Runnable task = () -> TMODatabase.getInstance(LoginActivity.this).getDatasDao().deleteAllSearchable();

                                        Thread thread = new Thread(task);
                                        thread.start();
                                        break;
                                    // The OK button is rebound so that it closes the dialog and
                                    // opens the app's web listing page instead of only closing.
                                    case "upgrade_app":
                                        dismissDialog();
                                        psDialogMsg.showWarningDialog(
                                                Operation.getProcessedMultipleMessage(loginResponse.getMsg()),
                                                getString(R.string.ok),
                                                false
                                        );
                                        psDialogMsg.okButton.setOnClickListener(view -> {
                                            psDialogMsg.cancel();
                                            Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", LoginActivity.this);
                                        });
                                        psDialogMsg.show();
                                        break;
                                    // "failed" and any status not listed share the error dialog,
                                    // which leaves the form ready for another attempt.
                                    case "failed":
                                    default:
                                        dismissDialog();
                                        psDialogMsg.showErrorDialog(
                                                Operation.getProcessedMultipleMessage(loginResponse.getMsg()),
                                                getString(R.string.ok),
                                                true
                                        );
                                        psDialogMsg.show();
                                        break;
                                }
                            } catch (Exception ex) {
                                dismissDialog();
                                FBToast.errorToast(getApplicationContext(),
                                        "Unknown error occurred please try again later",
                                        1);
                            }
                        } else {
                            // A failed HTTP status or an empty body is reported the same way as a
                            // transport failure.
                            showServerUnreachable();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                        showServerUnreachable();
                    }
                });
    }

    /** Closes the progress dialog and says the server can't be reached now. */
    private void showServerUnreachable() {
        // Used by doLogin and requestForLogin for both failed replies and transport errors.
        dismissDialog();
        FBToast.errorToast(LoginActivity.this,
                "এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন",
                1);
    }

    /**
     * The end point of every route to a home screen. Workers are stopped first, then the config
     * fetch reports to onComplete whether or not it succeeds, so navigation does not depend on the
     * fetch.
     */
    private void showRoleBasedHomePage() {
        Operation.stopAllWorkers(this);
        MyApplication.getConfig()
                .fetch(0)
                .addOnCompleteListener(this);
    }

    /**
     * Routes permission answers. Any denial in the first batch ends at the refusal dialog, which
     * finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ALL_PERMISSION:
                // An empty result array, as from an interrupted request, is treated as a refusal.
                if (grantResults.length > 0) {
                    // One denial is enough: for example, camera granted but fine location denied
                    // sets flag, and the refusal dialog is shown.
                    for (int permissionGrantResult : grantResults) {
                        if (permissionGrantResult != PackageManager.PERMISSION_GRANTED)
                            flag = true;
                    }
                    if (flag)
                        showDialog();
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        DisclosureDialog.newInstance(
                                getResources().getString(R.string.location_disclosure_title),
                                getResources().getString(R.string.location_disclosure_message),
                                getResources().getString(R.string.location_disclosure_positive_button),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
                                })
                                .show(getSupportFragmentManager(), "location_disclosure");
                    } else
                        loadHomeScreen();
                } else
                    showDialog();
                break;
            case REQUEST_BACKGROUND_LOCATION:
                // Only one permission was requested, so only the first result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    loadHomeScreen();
                else
                    showDialog();
                break;
        }
    }

    /**
     * Shows a warning whose OK button closes the dialog and finishes the activity, leaving the
     * user without a home screen for this launch.
     */
    private void showUddoktasNotAvailableMessage(String message) {
        psDialogMsg.showWarningDialog(
                message,
                getString(R.string.ok),
                false
        );
        psDialogMsg.okButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            finish();
        });
        psDialogMsg.show();
    }

    /**
     * The dialog cannot be cancelled, so its only exit is OK, which finishes the activity; the app
     * does not continue without the permissions.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("পারমিশন ছাড়া এই অ্যাাপটি চালানো সম্ভব নয়")
                .setCancelable(false)
                .setPositiveButton("ওকে", (di, i) -> {
                    di.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * The null and isShowing checks let this be called repeatedly, or before any progress dialog
     * has been created.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Logs two "login" analytics events. The first carries one flag per location provider, named
     * in upper case (a provider "gps" becomes GPS=true), plus build details. The second carries
     * the user, the contact number and whether a GPS provider exists.
     */
    private void sendDeviceData(String userName, String contactNumber) {
        Bundle loginEvent = new Bundle();
        List<String> availableProviders = ((LocationManager)
                getSystemService(LOCATION_SERVICE))
                .getAllProviders();
        for (String provider : availableProviders)
            loginEvent.putBoolean(provider.toUpperCase(), true);
        loginEvent.putString("USER_NAME", userName);
        loginEvent.putString("CONTACT_NUMBER", contactNumber);
        loginEvent.putString("BRAND", Build.BRAND);
        loginEvent.putString("MANUFACTURER", Build.MANUFACTURER);
        loginEvent.putString("DEVICE", Build.DEVICE);
        loginEvent.putString("MODEL", Build.MODEL);
        loginEvent.putString("BOARD", Build.BOARD);
        loginEvent.putString("HARDWARE", Build.HARDWARE);
        loginEvent.putInt("VERSION_SDK_INT", Build.VERSION.SDK_INT);
        FBAnalyticsFactory.getInstance(this)
                .getAnalytics()
                .logEvent("login", loginEvent);

        Bundle debugBundle = new Bundle();
        debugBundle.putString("USER_NAME", userName);
        debugBundle.putString("CONTACT_NUMBER", contactNumber);
        debugBundle.putBoolean("GPS", availableProviders.contains(LocationManager.GPS_PROVIDER));
        FBAnalyticsFactory.getInstance(this)
                .getAnalytics()
                .logEvent("login", debugBundle);
        // Marks the data as sent so requestForLogin skips this method on later logins.
        MyApplication.getPref().setDeviceDataSent(true);
        // Stores 1 when no GPS provider exists and 0 when one does. For example, a device listing
        // only "network" and "passive" stores 1.
        MyApplication.getPref().setAssistedGPS(!availableProviders.contains(LocationManager.GPS_PROVIDER) ? 1 : 0);

        Log.d(TAG, "Device data sent");
    }

    /**
     * Builds a query, created with 100 and ascending order, that filters DSO_WALLET by the stored
     * contact number. It then requests the assigned records for the current role.
     */
    private void fetchAssignedUddoktaList() {
        SearchQuery builder = Pagination.createQuery(SearchQuery.class,
                100,
                SortOrder.ASC);
        builder.add("DSO_WALLET").isEqualTo(MyApplication.getPref().getContactNumber());

        AppConfigPrismReport.getInstance()
                .getAssignedUddokta(
                        MyApplication.getPref().getRole(),
                        builder
                ).enqueue(new Callback<List<AssignedUddokta>>() {
            @Override
            public void onResponse(Call<List<AssignedUddokta>> call, Response<List<AssignedUddokta>> response) {
                if (response.isSuccessful() && response.body() != null)
                    try {
                        // The cache is emptied, filled with the new list and written into the
                        // preferences. The Gson TypeToken keeps the List<AssignedUddokta> element
                        // type, which erasure would otherwise lose.
                        assignedUddoktaList
                                .clear()
                                .save(response.body())
                                .save(MyApplication.getPref(),
                                        new TypeToken<List<AssignedUddokta>>() {
                                        }.getType());
                    } catch (Exception ignored) {
                    }
            }

            @Override
            public void onFailure(Call<List<AssignedUddokta>> call, Throwable t) {
                // A failure is only logged; the cache keeps whatever it held before.
                Log.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Resets the session preferences so the next launch also shows the form, then reveals the form
     * now with a prompt to log in.
     */
    private void reLogin() {
        MyApplication.getPref().setFirstTimeLaunch(true);
        MyApplication.getPref().setUserToken("");
        MyApplication.getPref().setHomeLocation("none");
        cardView.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        FBToast.warningToast(this, "অনুগ্রহ করে লগইন করুন", 1);
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            MyApplication.getConfig().activate();
            AuthOperation.Companion.clearRetrofitCache(getApplication());
        }

        if (MyApplication.getPref().getRole().equals("TMO"))
            startActivity(new Intent(this, HomePageActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        else
            startActivity(new Intent(this, TOHomePageActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
