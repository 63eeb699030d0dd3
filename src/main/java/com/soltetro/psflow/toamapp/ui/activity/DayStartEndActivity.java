/*
 * Runs the screen where a user starts and ends a work day. It first loads today's record from the
 * local database and, if there is none, from the server, then enables or disables the start and
 * end buttons to match. A start or end press passes through a confirm dialog and a location
 * request to MyLocationHelper, and BUTTON_PRESSED carries which button it was into
 * onLocationReceived. sendDayStartOrEndData then posts to the server and writes the result to the
 * local row on a worker thread, after which the screen closes. dayStartEndModel is the shared
 * record that an end updates, and before 22:10 a recorded end can be reset through a separate
 * server call.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.databinding.ActivityDayStartEndBinding;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.MyLocationHelper;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.DayStartEndDataResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.util.Calendar;

import org.threeten.bp.LocalTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implementing MyLocationHelper.LocationTimeout lets the helper built in onCreate report back
 * through onLocationReceived or onLocationTimeout.
 */
public class DayStartEndActivity extends AbstractToolbarActivity implements MyLocationHelper.LocationTimeout {
    private static final String TAG = "DayStartEndActivity";
    ActivityDayStartEndBinding binding;
    /**
     * One dialog object is reused for every confirm, error and warning prompt, and each use sets
     * new listeners on okButton. The listener from the previous prompt is replaced rather than
     * added to.
     */
    PSDialogMsg psDialogMsg;

    /**
     * Holds the moment the activity was built, and its date picks the record for today in every
     * lookup. sendDayStartOrEndData replaces it with the current time, so lookups made after a
     * send use the send time instead.
     */
    Calendar calendar;
    private MyLocationHelper myLocationHelper;
    private LocationManager locationManager;
    private ProgressDialog progressDialog;
    private GoogleApiClient googleApiClient;
    /**
     * 0 means no action, 1 means start and 2 means end. It is set in the confirm handlers before a
     * location is requested and read in onLocationReceived once a fix arrives.
     */
    private int BUTTON_PRESSED;
    /**
     * dayStartEndModel is today's row as loaded locally or as saved from server data, and it stays
     * null when neither exists. dayStartEndModelOld is rebuilt from scratch on each call to
     * updateUiWithDayData.
     */
    private DayStartEndModel dayStartEndModel, dayStartEndModelOld;

    /**
     * Sets the defaults. The calendar is fixed at construction, so a screen left open across
     * midnight keeps looking up the earlier date until a send refreshes it.
     */
    public DayStartEndActivity() {
        googleApiClient = null;
        progressDialog = null;
        this.calendar = Calendar.getInstance();
        this.BUTTON_PRESSED = 0;
        this.dayStartEndModel = null;
        this.dayStartEndModelOld = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and creates the binding, which must exist before any listener or UI
        // update below touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_start_end);

        psDialogMsg = new PSDialogMsg(this);
        initToolbar();

        // The reset button is only made visible by showDayEndResetOption. Its handler re-reads
        // today's row before asking the server to clear the end.
        binding.buttonResetDayEnd.setOnClickListener(v -> {
            // A one-element array lets the worker thread and the Retrofit callback both assign and
            // read the record, since lambdas and inner classes may only capture effectively final
            // locals.
            final DayStartEndModel[] startEndDetails = {null};
            // Closes any prompt still open before the shared dialog is reconfigured for this
            // confirm.
            if (psDialogMsg.isShowing()) {
                psDialogMsg.cancel();
            }

            psDialogMsg.showConfirmDialog("আপনি কি দিন শেষ রিসেট করতে চান?", "হ্যা", "না", true);

            // The lookup runs on a new thread so the database read stays off the UI thread. Every
            // UI change from that thread is routed back through runOnUiThread or the Retrofit
            // callback.
            psDialogMsg.okButton.setOnClickListener(v1 -> {
                new Thread() {
                    @Override
                    public void run() {
                        // Looper.prepare gives this worker thread a looper, which is quit at the
                        // end so the thread can finish. Toasts are posted to the UI thread.
                        Looper.prepare();
                        // Keys the row by the formatted date from calendar and by the stored user
                        // token, so each user has one row per day.
                        startEndDetails[0] = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getStartEndDetails(Operation.getFormattedDate(calendar.getTime()), MyApplication.getPref().getUserToken());
                        // With no local row there is nothing to reset, and the user only sees the
                        // connection error toast below.
                        if (startEndDetails[0] != null) {
                            if (Operation.checkInternetConnection(DayStartEndActivity.this)) {
                                // Sends the row's date, the current time, the action "end", the
                                // stored end time and the end coordinates. An empty coordinate
                                // string becomes 0.0 rather than reaching parseDouble, which
                                // throws on an empty string. For example, a latitude of "" is sent
                                // as 0.0 and "23.8" as 23.8.
                                AppConfig.getInstance().resetDayEndData("putDayStartEndData", "3.1.1", MyApplication.getPref().getJwtToken(), startEndDetails[0].getDate(), Operation.getFormattedTime(calendar.getTime()), "end", startEndDetails[0].getEndTime(), startEndDetails[0].getEndTimeLatitude().isEmpty() ? 0.0 : Double.parseDouble(startEndDetails[0].getEndTimeLatitude()), startEndDetails[0].getEndTimeLongitude().isEmpty() ? 0.0 : Double.parseDouble(startEndDetails[0].getEndTimeLongitude())).enqueue(new Callback<ValidUddoktaResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<ValidUddoktaResponse> call, @NonNull Response<ValidUddoktaResponse> response) {
                                        // Only a "success" status changes anything. Any other
                                        // status leaves the stored row, the buttons and the dialog
                                        // as they were.
                                        if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                                            // Each reset response carries a fresh JWT, which
                                            // replaces the stored one for later calls.
                                            MyApplication.getPref().setJwtToken(response.body().getJwtToken());
                                            // Setting both end flags back to 0 makes the row read
                                            // as having no end. The next load of the screen then
                                            // enables the end button again.
                                            startEndDetails[0].setEndDataSubmitted(0);
                                            startEndDetails[0].setHasEndData(0);
                                            // Retrofit delivers this callback on the main thread,
                                            // so the save is handed to a new thread to keep the
                                            // database write off it.
                                            new Thread(() -> TMODatabase.getInstance(getApplicationContext()).getDatasDao().saveDayStartEndData(startEndDetails[0])).start();

                                            // Mirrors the start-only state: the reset option is
                                            // hidden, the end button is enabled and the shown end
                                            // time is cleared.
                                            binding.buttonResetDayEnd.setVisibility(View.GONE);
                                            binding.btnEndDay.setEnabled(true);
                                            binding.btnEndDay.setBackgroundResource(R.drawable.buttonbg);
                                            binding.tvDayEndTime.setText("");

                                            psDialogMsg.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ValidUddoktaResponse> call, @NonNull Throwable t) {
                                        // Network failure of the reset call only warns the user
                                        // and closes the prompt. The local row keeps its end data.
                                        FBToast.errorToast(DayStartEndActivity.this, "ধীরগতির ইন্টারনেট কারনে তথ্য সেভ করা সম্ভব হয়নি, আবার চেস্টা করুন", 1);
                                        psDialogMsg.cancel();
                                    }
                                });
                            } else {
                                // A toast needs the UI thread, so it is posted there from the
                                // worker.
                                runOnUiThread(() -> FBToast.errorToast(DayStartEndActivity.this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 1));
                            }
                        } else {
                            runOnUiThread(() -> FBToast.errorToast(DayStartEndActivity.this, "এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1));
                        }
                        Looper.myLooper().quit();
                    }
                }.start();

            });

            // The no button only closes the prompt, and nothing is read or sent.
            psDialogMsg.cancelButton.setOnClickListener(v12 -> psDialogMsg.cancel());

            // Shown only after both listeners are in place, so no press can reach a listener from
            // an earlier prompt.
            psDialogMsg.show();
        });

        // Builds and connects the Google API client once, and onDestroy disconnects it.
        connectApiClient();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The activity is passed both as the context and as the LocationTimeout listener that
        // receives fixes and timeouts.
        myLocationHelper = new MyLocationHelper(this, this);

        checkLastDataSubmitted();
        // Sets the initial button state, from the local row or from the server when no row exists.
        getLocalDayData();
    }

    private void initToolbar() {
        super.initToolbar(this, null, getString(R.string.day_start_end));
    }

    /**
     * Reads the row on a worker thread and acts on it back on the UI thread. A local row is copied
     * into a DayStartEndDataResponse.Data so updateUiWithDayData handles local and server data the
     * same way. saveData is false so the row just read is not written again.
     */
    private void getLocalDayData() {
        new Thread(() -> {
            DayStartEndModel mDayStartEndModel = TMODatabase.getInstance(DayStartEndActivity.this).getDatasDao().getStartEndDetails(Operation.getFormattedDate(calendar.getTime()), MyApplication.getPref().getUserToken());

            runOnUiThread(() -> {
                if (mDayStartEndModel == null) {
                    // No local row clears the shared model, so a later end on this screen has no
                    // row to update until the server data is saved.
                    dayStartEndModel = null;
                    getApiDayData();
                } else {
                    dayStartEndModel = mDayStartEndModel;
                    DayStartEndDataResponse.Data data = new DayStartEndDataResponse.Data();
                    data.setHasStartData(mDayStartEndModel.getHasStartData());
                    data.setHasEndData(mDayStartEndModel.getHasEndData());
                    data.setStartTime(mDayStartEndModel.getStartTime());
                    data.setEndTime(mDayStartEndModel.getEndTime());
                    updateUiWithDayData(data, false);
                }
            });

        }).start();
    }

    /**
     * When its body runs, it asks for a location fix and then looks at yesterday's row. If
     * yesterday has neither end data nor a submitted end, it fills a missing end time with 22:10
     * of that day and marks hasEndData as 1.
     */
    private void checkLastDataSubmitted() {
        // The thread is created but never started.
        new Thread(() -> {

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                myLocationHelper.checkLocationSettings(DayStartEndActivity.this, 4500L);
            } else {
                makeLocationUpdateReq();
            }

            Calendar c = Calendar.getInstance();
            // Calendar.add rolls the date back across month and year boundaries, so the first day
            // of a month maps to the last day of the previous one.
            c.add(Calendar.DATE, -1);

            DayStartEndModel lastDayDetails = TMODatabase.getInstance(DayStartEndActivity.this).getDatasDao().getStartEndDetails(Operation.getFormattedDate(c.getTime()), MyApplication.getPref().getUserToken());
            // The clock fields are set only after the lookup, which uses just the date. This gives
            // a default end of 22:10:00 on yesterday's date, matching the cutoff in
            // showDayEndResetOption.
            c.set(Calendar.HOUR_OF_DAY, 22);
            c.set(Calendar.MINUTE, 10);
            c.set(Calendar.SECOND, 0);

            if (lastDayDetails.getHasEndData() == 0 && lastDayDetails.getEndDataSubmitted() == 0) {
                // An end time already stored is kept, and only an empty one takes the 22:10
                // default.
                if (lastDayDetails.getEndTime().isEmpty()) {
                    lastDayDetails.setEndTime(Operation.getFormattedTime(c.getTime()));
                }
                lastDayDetails.setHasEndData(1);
            }
        });
    }

    /**
     * Fetches today's day data when online. Offline, it falls back to the no-start state: start
     * enabled and end disabled.
     */
    private void getApiDayData() {
        if (Operation.checkInternetConnection(DayStartEndActivity.this)) {
            // A progress dialog is created only if none is showing. This way the retry after
            // re-authentication at the invalid_user_token branch reuses the open dialog instead of
            // stacking a second one.
            if (progressDialog == null || (!progressDialog.isShowing())) {
                progressDialog = ProgressDialog.show(DayStartEndActivity.this, "", "অনুগ্রহ করে অপেক্ষা করুন...", true, false);
            }
            AppConfig.getInstance().getDayStartEndData("getDayStartEndData", "3.1.1", MyApplication.getPref().getJwtToken(), Operation.getFormattedDate(calendar.getTime())).enqueue(new Callback<DayStartEndDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<DayStartEndDataResponse> call, @NonNull Response<DayStartEndDataResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            DayStartEndDataResponse responseData = response.body();

                            // Any non-empty token in the response replaces the stored JWT, so
                            // every call passes on the newest token.
                            if (MyApplication.getPref() != null && !responseData.getJwtToken().equals(""))
                                MyApplication.getPref().setJwtToken(responseData.getJwtToken());

                            // Only the four listed statuses are handled, and any other value falls
                            // through the switch with no action.
                            switch (responseData.getStatus()) {
                                case "success":
                                    dismissDialog();
                                    // saveData is true here, so server data for a started day is
                                    // cached locally and the next visit reads it without a network
                                    // call.
                                    updateUiWithDayData(responseData.getData(), true);
                                    break;
                                case "error":
                                    dismissDialog();
                                    psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(responseData.getMsg()), getString(R.string.ok), true);
                                    psDialogMsg.show();
                                    break;
                                case "upgrade_app":
                                    dismissDialog();
                                    psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(responseData.getMsg()), getString(R.string.ok), false);
                                    // The ok listener is replaced so that pressing it closes the
                                    // warning and opens the web page through
                                    // Operation.openWebPage.
                                    psDialogMsg.okButton.setOnClickListener(v -> {
                                        psDialogMsg.cancel();
                                        Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", DayStartEndActivity.this);
                                    });
                                    psDialogMsg.show();
                                    break;
                                case "invalid_user_token":
                                    // Re-authenticates with the stored user token. On success the
                                    // new JWT is stored and the whole fetch runs again. A refused
                                    // token logs the user out through invalidateLogin, and an
                                    // unsuccessful HTTP reply only closes the progress dialog.
                                    AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<ReAuthResponse> call, @NonNull Response<ReAuthResponse> response) {
                                            if (response.isSuccessful() && response.body() != null) {
                                                ReAuthResponse reAuthResponse = response.body();
                                                if (reAuthResponse.getStatus().equals("success")) {
                                                    MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                    getApiDayData();
                                                } else {
                                                    dismissDialog();
                                                    AuthOperation.Companion.invalidateLogin(DayStartEndActivity.this);
                                                }
                                            } else {
                                                dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<ReAuthResponse> call, @NonNull Throwable t) {
                                            dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(DayStartEndActivity.this);
                                        }
                                    });

                                    break;
                            }
                        } catch (Exception ex) {
                            dismissDialog();
                            FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                        }
                    } else {
                        dismissDialog();
                        FBToast.errorToast(DayStartEndActivity.this, "এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DayStartEndDataResponse> call, @NonNull Throwable t) {
                    // A failed request leaves the screen as if no day had started: start enabled
                    // and end disabled.
                    dismissDialog();
                    binding.btnStartDay.setEnabled(true);
                    binding.btnEndDay.setEnabled(false);
                    binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);
                    FBToast.errorToast(DayStartEndActivity.this, "এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
                }
            });
        } else {
            dismissDialog();
            binding.btnStartDay.setEnabled(true);
            binding.btnEndDay.setEnabled(false);
            binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);
        }
    }

    /**
     * Maps day data to one of three states: started and ended, started only, or not started. It
     * sets button states and shown times to match. When saveData is true and a start exists, it
     * also builds a fully submitted row from the server data and saves it as today's model.
     */
    @SuppressLint("SetTextI18n")
    private void updateUiWithDayData(DayStartEndDataResponse.Data data, boolean saveData) {
        // Called after network work, so any progress dialog still shown is closed first.
        dismissDialog();

        try {
            dayStartEndModelOld = new DayStartEndModel();

            // Both recorded: both buttons are disabled, both times are shown, and the reset option
            // may appear.
            if (data.getHasStartData() == 1 && data.getHasEndData() == 1) {
                // Server data is marked as already submitted, because it came from the server and
                // must not be sent again.
                if (saveData) {
                    dayStartEndModelOld.setDate(Operation.getFormattedDate(calendar.getTime()));
                    dayStartEndModelOld.setStartTime(data.getStartTime());
                    dayStartEndModelOld.setHasStartData(1);
                    dayStartEndModelOld.setStartDataSubmitted(1);

                    dayStartEndModelOld.setEndTime(data.getEndTime());
                    dayStartEndModelOld.setHasEndData(1);
                    dayStartEndModelOld.setEndDataSubmitted(1);
                }

                binding.btnStartDay.setEnabled(false);
                binding.btnStartDay.setBackgroundResource(R.drawable.button_inactive);
                binding.btnEndDay.setEnabled(false);
                binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);

                binding.tvDayStartTime.setText(Operation.getAmPmTime(data.getStartTime()));
                binding.tvDayEndTime.setText(Operation.getAmPmTime(data.getEndTime()));

                showDayEndResetOption();
            } else if (data.getHasStartData() == 1) {
                if (saveData) {
                    dayStartEndModelOld.setDate(Operation.getFormattedDate(calendar.getTime()));
                    dayStartEndModelOld.setHasStartData(1);
                    dayStartEndModelOld.setStartDataSubmitted(1);
                    dayStartEndModelOld.setStartTime(data.getStartTime());
                }

                binding.btnStartDay.setEnabled(false);
                binding.btnStartDay.setBackgroundResource(R.drawable.button_inactive);
                binding.tvDayStartTime.setText(Operation.getAmPmTime(data.getStartTime()));

                if (data.getHasEndData() == 1) {
                    if (saveData) {
                        dayStartEndModelOld.setEndTime(data.getEndTime());
                        dayStartEndModelOld.setHasEndData(1);
                        dayStartEndModelOld.setEndDataSubmitted(1);
                    }
                    binding.btnEndDay.setEnabled(false);
                    binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);
                    binding.tvDayEndTime.setText(Operation.getAmPmTime(data.getEndTime()));

                    showDayEndResetOption();
                } else {
                    binding.btnEndDay.setEnabled(true);
                    binding.btnEndDay.setBackgroundResource(R.drawable.buttonbg);
                }

            } else {
                // No start recorded: only the start button is active, since an end needs a start
                // first.
                binding.btnStartDay.setEnabled(true);
                binding.btnStartDay.setBackgroundResource(R.drawable.buttonbg);
                binding.btnEndDay.setEnabled(false);
                binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);
            }

            // Only a day with a start is cached. A day with nothing recorded leaves no row, so
            // getLocalDayData keeps asking the server until something is saved.
            if (saveData && data.getHasStartData() == 1) {
                dayStartEndModelOld.setUserToken(MyApplication.getPref().getUserToken());
                // The saved row, with the id Room gives it, becomes the screen's model, so an end
                // made on this screen updates it as it would a start made on this device.
                new Thread(() -> {
                    // The id returned by the save is cast from long to int and stored on the
                    // object before it becomes the shared model that later ends update.
                    dayStartEndModelOld.setId((int) TMODatabase.getInstance(DayStartEndActivity.this).getDatasDao().saveDayStartEndData(dayStartEndModelOld));
                    dayStartEndModel = dayStartEndModelOld;
                }).start();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Public with a single View parameter so the layout can bind it as the click handler. From
     * Android Q on, background location permission is required. If it is missing, it is requested
     * with code 10 and the start is not begun on this press.
     */
    public void setStartTime(@SuppressWarnings("unused") View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 10);
            } else {
                startTime();
            }
        } else {
            startTime();
        }
    }

    /**
     * On yes, it marks the start action and checks for internet before anything else. With GPS off
     * it asks MyLocationHelper to check location settings with a 4500 ms value. With GPS on it
     * requests a fix directly.
     */
    private void startTime() {
        psDialogMsg.showConfirmDialog("আপনি কি দিন শুরু করতে চান?", "হ্যা", "না", true);
        psDialogMsg.okButton.setOnClickListener(v -> {
            psDialogMsg.cancel();
            BUTTON_PRESSED = 1;
            if (Operation.checkInternetConnection(DayStartEndActivity.this)) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    myLocationHelper.checkLocationSettings(DayStartEndActivity.this, 4500L);
                } else {
                    makeLocationUpdateReq();
                }
            } else {
                // Without internet no location is requested, because a start that fails to send is
                // never stored offline.
                FBToast.warningToast(DayStartEndActivity.this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 1);
            }
        });
        psDialogMsg.cancelButton.setOnClickListener(v -> psDialogMsg.cancel());

        psDialogMsg.show();
    }

    /**
     * Unlike startTime there is no internet check here. An end whose send fails is stored locally
     * with endDataSubmitted set to 0 in sendDayStartOrEndData.
     */
    public void setEndTime(@SuppressWarnings("unused") View view) {
        psDialogMsg.showConfirmDialog("আপনি কি দিন শেষ করতে চান?", "হ্যা", "না", true);
        psDialogMsg.okButton.setOnClickListener(v -> {
            psDialogMsg.cancel();
            // Set before the location request so that onLocationReceived sends an end with
            // updateOldData true.
            BUTTON_PRESSED = 2;
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                myLocationHelper.checkLocationSettings(DayStartEndActivity.this, 4500L);
            } else {
                makeLocationUpdateReq();
            }
        });
        psDialogMsg.cancelButton.setOnClickListener(v -> psDialogMsg.cancel());

        psDialogMsg.show();
    }

    /**
     * Each call shows a fresh progress dialog held in progressDialog, which onLocationReceived
     * relabels and dismissDialog closes later. The 4500 value is passed on to MyLocationHelper as
     * given.
     */
    private void makeLocationUpdateReq() {
        progressDialog = ProgressDialog.show(this, "", "আপনার লোকেশন নেয়া হচ্ছে...", true, false);
        myLocationHelper.mRequestLocUpdate(4500L);
    }

    private void connectApiClient() {
        // The null check makes this a one-time setup per activity instance.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                public void onConnected(Bundle bundle) {
                }

                public void onConnectionSuspended(int i) {
                }
            }).addOnConnectionFailedListener(connectionResult -> googleApiClient.connect()).build();
            googleApiClient.connect();
        }
    }

    private void startOrEndTracking(boolean isEnd) {
    }

    /**
     * Updates the existing row when updateData is true and inserts a new one otherwise, on a
     * worker thread. onBackPressed runs only after the write, on the UI thread, so the screen
     * closes once the data is stored.
     */
    private void saveDayStartEndData(DayStartEndModel dayStartEndModel, boolean updateData) {
        new Thread(() -> {
            if (updateData) {
                TMODatabase.getInstance(DayStartEndActivity.this).getDatasDao().updateDayStartEndData(dayStartEndModel);
                startOrEndTracking(true);
            } else {
                TMODatabase.getInstance(DayStartEndActivity.this).getDatasDao().saveDayStartEndData(dayStartEndModel);
                startOrEndTracking(false);
            }

            runOnUiThread(this::onBackPressed);
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 0xca. It re-checks the providers rather than relying on resultCode,
        // and accepts the network provider as well as GPS, unlike the GPS-only checks in startTime
        // and setEndTime.
        if (requestCode == 0xca) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                makeLocationUpdateReq();
            } else {
                FBToast.errorToast(DayStartEndActivity.this, "লোকেশন অন করা সম্ভব হয়নি, অনুগ্রহ করে অন করে নিন", 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed here so their windows do not outlive the activity.
        dismissDialog();

        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }

        // Disconnects only a client that is connecting or connected.
        if (googleApiClient != null && (googleApiClient.isConnecting() || googleApiClient.isConnected())) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Posts a start or end with the current time and location. The same time string fills both
     * time arguments of the call, and date and time are computed again if the call is retried
     * after re-authentication. A start that succeeds inserts a new row, while an end that succeeds
     * or fails updates dayStartEndModel.
     */
    private void sendDayStartOrEndData(final String data, final boolean updateOldData, Location location) {
        // Refreshes calendar to now as a side effect, so the date and time sent reflect the moment
        // of sending and not the moment the screen opened.
        final String date = Operation.getFormattedDate((this.calendar = Calendar.getInstance()).getTime());
        final String time = Operation.getFormattedTime(this.calendar.getTime());
        AppConfig.getInstance().sendDayStartEndData("putDayStartEndData", "3.1.1", MyApplication.getPref().getJwtToken(), date, time, data, time, location.getLatitude(), location.getLongitude()).enqueue(new Callback<ValidUddoktaResponse>() {
            public void onResponse(@NonNull final Call<ValidUddoktaResponse> call, @NonNull final Response<ValidUddoktaResponse> response) {
                Timber.i(String.valueOf(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        final ValidUddoktaResponse responseData = response.body();
                        // Stores a rotated JWT the same way getApiDayData does.
                        if (MyApplication.getPref() != null && !responseData.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(responseData.getJwtToken());
                        }
                        switch (responseData.getStatus()) {
                            case "success":
                                DayStartEndActivity.this.dismissDialog();
                                // The first message in the response list is shown as the success
                                // toast.
                                FBToast.successToast(DayStartEndActivity.this, responseData.getMsg().get(0), 1);
                                // Only a start creates a new row. An end updates the row loaded in
                                // getLocalDayData or saved from the server's day data.
                                if (!updateOldData && !data.equals("end")) {
                                    final DayStartEndModel startEndModel = new DayStartEndModel();
                                    startEndModel.setDate(date);
                                    startEndModel.setUserToken(MyApplication.getPref().getUserToken());
                                    startEndModel.setStartTime(time);
                                    startEndModel.setStartTimeLatitude(String.valueOf(location.getLatitude()));
                                    startEndModel.setStartTimeLongitude(String.valueOf(location.getLongitude()));
                                    startEndModel.setHasStartData(1);
                                    startEndModel.setStartDataSubmitted(1);
                                    DayStartEndActivity.this.saveDayStartEndData(startEndModel, false);
                                } else if (DayStartEndActivity.this.dayStartEndModel != null) {
                                    DayStartEndActivity.this.dayStartEndModel.setDate(date);
                                    DayStartEndActivity.this.dayStartEndModel.setEndTime(time);
                                    DayStartEndActivity.this.dayStartEndModel.setEndTimeLatitude(String.valueOf(location.getLatitude()));
                                    DayStartEndActivity.this.dayStartEndModel.setEndTimeLongitude(String.valueOf(location.getLongitude()));
                                    DayStartEndActivity.this.dayStartEndModel.setHasEndData(1);
                                    DayStartEndActivity.this.dayStartEndModel.setEndDataSubmitted(1);
                                    // Shown before the save, though saveDayStartEndData then
                                    // closes the screen once the row is written.
                                    DayStartEndActivity.this.showDayEndResetOption();
                                    DayStartEndActivity.this.saveDayStartEndData(DayStartEndActivity.this.dayStartEndModel, true);
                                }
                                break;
                            case "error":
                                DayStartEndActivity.this.dismissDialog();
                                DayStartEndActivity.this.psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(responseData.getMsg()), DayStartEndActivity.this.getString(R.string.ok), true);
                                DayStartEndActivity.this.psDialogMsg.show();
                                break;
                            case "upgrade_app":
                                DayStartEndActivity.this.dismissDialog();
                                DayStartEndActivity.this.psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(responseData.getMsg()), DayStartEndActivity.this.getString(R.string.ok), false);
                                DayStartEndActivity.this.psDialogMsg.okButton.setOnClickListener(v -> {
                                    DayStartEndActivity.this.psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", DayStartEndActivity.this);
                                });
                                DayStartEndActivity.this.psDialogMsg.show();
                                break;
                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    public void onResponse(@NonNull final Call<ReAuthResponse> call, @NonNull final Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            final ReAuthResponse reAuthResponse = response.body();
                                            if (reAuthResponse.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                // Retries with the same action, flag and location
                                                // once the new JWT is stored, which also recomputes
                                                // date and time.
                                                DayStartEndActivity.this.sendDayStartOrEndData(data, updateOldData, location);
                                                return;
                                            }
                                            DayStartEndActivity.this.dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(DayStartEndActivity.this);
                                        } else {
                                            DayStartEndActivity.this.dismissDialog();
                                        }
                                    }

                                    public void onFailure(@NonNull final Call<ReAuthResponse> call, @NonNull final Throwable t) {
                                        DayStartEndActivity.this.dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(DayStartEndActivity.this);
                                    }
                                });
                                break;
                        }
                    } catch (final Exception ex) {
                        DayStartEndActivity.this.dismissDialog();
                        FBToast.errorToast(DayStartEndActivity.this.getApplicationContext(), "Unknown error occurred please try again later", 1);
                    }
                } else {
                    DayStartEndActivity.this.dismissDialog();
                    FBToast.errorToast(DayStartEndActivity.this, "এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
                }
            }

            // A start that fails to send is not kept at all. An end is stored locally, with
            // hasEndData set to 1 and endDataSubmitted set to 0, to mark it as recorded but not
            // yet sent.
            public void onFailure(@NonNull final Call<ValidUddoktaResponse> call, @NonNull final Throwable t) {
                Timber.i(t);
                DayStartEndActivity.this.dismissDialog();
                if (data.equals("start")) {
                    FBToast.errorToast(DayStartEndActivity.this, "এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
                } else if (data.equals("end")) {
                    FBToast.successToast(DayStartEndActivity.this, "তথ্য অফলাইনে সেভ করা হয়েছে, পরবর্তি ইন্টারনেট কানেকশনে তথ্য সার্ভারে পাঠানো হবে", 1);
                    // The offline save needs both the update flag and a loaded model. Without them
                    // the success toast is shown but nothing is stored.
                    if (updateOldData && DayStartEndActivity.this.dayStartEndModel != null) {
                        DayStartEndActivity.this.dayStartEndModel.setDate(date);
                        DayStartEndActivity.this.dayStartEndModel.setEndTime(time);
                        DayStartEndActivity.this.dayStartEndModel.setEndTimeLatitude(String.valueOf(location.getLatitude()));
                        DayStartEndActivity.this.dayStartEndModel.setEndTimeLongitude(String.valueOf(location.getLongitude()));
                        DayStartEndActivity.this.dayStartEndModel.setHasEndData(1);
                        DayStartEndActivity.this.dayStartEndModel.setEndDataSubmitted(0);
                        DayStartEndActivity.this.showDayEndResetOption();
                        DayStartEndActivity.this.saveDayStartEndData(DayStartEndActivity.this.dayStartEndModel, true);
                    }
                }
            }
        });
    }


    @Override
    public void onLocationReceived(Location location) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("অনুগ্রহ করে অপেক্ষা করুন...");
        }

        if (BUTTON_PRESSED == 1) {
            sendDayStartOrEndData("start", false, location);
        } else if (BUTTON_PRESSED == 2) {
            // End is sent with updateOldData true so that a failed send still updates the loaded
            // row offline.
            sendDayStartOrEndData("end", true, location);
        }
    }

    @Override
    public void onLocationTimeout() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        FBToast.errorToast(DayStartEndActivity.this, "আপনার লোকেশন পাওয়া যায়নি, আবার চেস্টা করুন", 1);
    }

    /**
     * Null-safe and idempotent, so any callback path can call it whether or not a progress dialog
     * exists.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Offers the reset only before 22:10 local time. For example, at 21:59 isBefore is true, so
     * the reset shows and the end button is disabled. At 22:10 or later nothing changes and the
     * button states set by the caller remain.
     */
    private void showDayEndResetOption(){
        if(LocalTime.now().isBefore(LocalTime.of(22,10))) {
            binding.buttonResetDayEnd.setVisibility(View.VISIBLE);
            binding.btnEndDay.setEnabled(false);
            binding.btnEndDay.setBackgroundResource(R.drawable.button_inactive);
        }
    }
}
