/*
 * Collects two camera selfies and a details text, then on submit tags the entry with the device
 * location and sends it to the server, or stores it in the local database when there is no
 * connection or the request fails. The capture path runs getImage, then checkPermission, then
 * openCamera, then onActivityResult. That last step writes a Base64 image into the shared
 * toActivityModel and marks the ImageView tag "set". The submit path runs submit, then either the
 * location-settings check or makeLocationUpdateReq, then onLocationReceived, which fills in the
 * date, time and coordinates and picks putToActivity or saveToActivity. One progress dialog field
 * spans the location request and the network call, and every outcome closes it through
 * dismissDialog.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.databinding.ActivityToActivityCreateBinding;
import com.soltetro.psflow.toamapp.model.ToActivityModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.MyLocationHelper;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToActivityCreateActivity extends AbstractToolbarActivity implements MyLocationHelper.LocationTimeout {

    private LocationManager locationManager;
    private ToActivityModel toActivityModel;
    private ActivityToActivityCreateBinding binding;
    /**
     * The values 1 and 2 serve as the camera and permission request codes and as the marker stored
     * in IMAGE_PRESSED.
     */
    private final int SELFIE_ONE = 1;
    private final int SELPIE_TWO = 2;
    /**
     * Records which selfie view was tapped; onActivityResult uses this field, not the request
     * code, to decide which image slot receives the photo.
     */
    private int IMAGE_PRESSED;
    /**
     * The same file name is used for every capture, so each photo overwrites the last one, and
     * onActivityResult reads this field back to find the picture.
     */
    private File newFile = null;
    private ProgressDialog progressDialog = null;
    private Calendar calendar;
    private GoogleApiClient googleApiClient = null;
    private MyLocationHelper myLocationHelper;
    private PSDialogMsg psDialogMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_to_activity_create);

        psDialogMsg = new PSDialogMsg(this);

        calendar = Calendar.getInstance();

        IMAGE_PRESSED = 0;

        initToolbar();

        connectApiClient();

        // The date set here is only a starting value; onLocationReceived replaces it before
        // anything is sent or saved.
        toActivityModel = new ToActivityModel(Operation.getFormattedDate(calendar.getTime()), MyApplication.getPref().getUserToken());

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        myLocationHelper = new MyLocationHelper(this, this);

    }

    private void initToolbar() {
        super.initToolbar(this, TOHomePageActivity.class, getString(R.string.to_activity));
    }

    private void connectApiClient() {

        // The null guard ensures only one client is built for the activity; on a connection
        // failure the listener simply calls connect again.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnected(Bundle bundle) {
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(connectionResult -> {
                        //connection failed
                        googleApiClient.connect();

                    }).build();

            googleApiClient.connect();
        }

    }

    public void getImage(View view) {
        switch (view.getId()) {
            case R.id.ivSelfieOne:
                IMAGE_PRESSED = SELFIE_ONE;
                checkPermission(SELFIE_ONE);
                break;
            case R.id.ivSelfieTwo:
                IMAGE_PRESSED = SELPIE_TWO;
                checkPermission(SELPIE_TWO);
                break;
        }
    }

    private void checkPermission(int requestCode) {

        // Runtime permissions exist only from API 23; on older devices they are granted at
        // install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                openCamera(requestCode);
            } else {

                // The selfie number is passed as the request code so onRequestPermissionsResult
                // knows which selfie to continue with.
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, requestCode);
            }
        } else {
            openCamera(requestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 continues with the first selfie, and any other code continues with the second.
        // All three requested permissions must be granted; an empty result array, as on a
        // cancelled request, fails the length check and shows the warning.
        if (requestCode == 1) {
            if (grantResults.length != 3 || !allGranted(grantResults)) {
                FBToast.warningToast(this, "পারমিশন ছাড়া এই অ্যাাপটি চালানো সম্ভব নয়", 1);
            } else {
                openCamera(SELFIE_ONE);
            }
        } else {
            if (grantResults.length != 3 || !allGranted(grantResults)) {
                FBToast.warningToast(this, "পারমিশন ছাড়া এই অ্যাাপটি চালানো সম্ভব নয়", 1);
            } else {
                openCamera(SELPIE_TWO);
            }
        }
    }

    // True only when every requested permission was granted
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void submit(View view) {

        // The view tags act as the capture flags: onActivityResult sets them to "set" and resetUi
        // sets them back to "notset".
        if (binding.ivSelfieOne.getTag().equals("notset")) {
            FBToast.warningToast(this, "উভয় সেলফি তুলুন", 1);
            return;
        }
        if (binding.ivSelfieTwo.getTag().equals("notset")) {
            FBToast.warningToast(this, "উভয় সেলফি তুলুন", 1);
            return;
        }

        // When GPS is off, the helper is asked to check the location settings first; the result of
        // that check later comes back to onActivityResult with code 202.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            myLocationHelper.checkLocationSettings(this, 4500L);
        } else {
            makeLocationUpdateReq();
        }

    }

    private void makeLocationUpdateReq() {
        // The dialog is indeterminate and not cancelable, so the user cannot resubmit while the
        // location and the upload are pending; putToActivity only changes its message.
        progressDialog = ProgressDialog.show(this, "", "আপনার লোকেশন নেয়া হচ্ছে...", true, false);
        myLocationHelper.mRequestLocUpdate(4500L);
    }

    private void saveToActivity() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The database write runs on a new thread so the UI thread is not blocked, and the success
        // dialog is posted back with runOnUiThread because views may only be touched there.
        new Thread(() -> {

            //save to db
            TMODatabase.getInstance(ToActivityCreateActivity.this).getDatasDao().saveToActivity(toActivityModel);
            // The daily and monthly entry counters each rise by one per saved entry; any exception
            // here is swallowed so the saved-offline dialog still appears.
            try {
                if (MyApplication.getPref() != null) {
                    MyApplication.getPref().updateTodaysDataEntry(MyApplication.getPref().getTodayDataEntry() + 1);
                    MyApplication.getPref().updateThisMonthDataEntry(MyApplication.getPref().getThisMonthDataEntry() + 1);
                }
            } catch (Exception ignored) {
            }
            runOnUiThread(() -> {
                psDialogMsg.showSuccessDialog("তথ্যটি অফলাইনে সেভ করা হয়েছে, পরবর্তি ইন্টারনেট কানেকশনে তথ্য সার্ভারে পাঠানো হবে।", getString(R.string.ok), false);
                // The form is cleared only after the user confirms the dialog.
                psDialogMsg.okButton.setOnClickListener(view -> {
                    psDialogMsg.cancel();
                    resetUi();
                });
                psDialogMsg.show();
            });

        }).start();

    }

    private void putToActivity(Location location) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("অনুগ্রহ করে অপেক্ষা করুন...");
        }

        // The JWT is read on every call, so a retry after re-authentication picks up the token
        // stored by the re-auth callback.
        String token = MyApplication.getPref().getJwtToken();

        // The coordinates come straight from the Location object, while the date, time, details
        // and both Base64 selfies come from the model that onLocationReceived has just filled.
        AppConfigSave.getInstance().sendToActivity("putActivity", "3.1.1", token,
                toActivityModel.getDate(), toActivityModel.getTime(), toActivityModel.getActivityDetails(),
                toActivityModel.getSelfieOne(), toActivityModel.getSelfieTwo(),
                location.getLatitude(), location.getLongitude()).enqueue(new Callback<ValidUddoktaResponse>() {
            @Override
            public void onResponse(Call<ValidUddoktaResponse> call, Response<ValidUddoktaResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            ValidUddoktaResponse validResponse = response.body();

                            // An empty token in the reply leaves the stored JWT unchanged; any
                            // other value replaces it.
                            if (MyApplication.getPref() != null && !validResponse.getJwtToken().equals("")) {
                                MyApplication.getPref().setJwtToken(validResponse.getJwtToken());
                            }

                            switch (validResponse.getStatus()) {
                                case "success":
                                    dismissDialog();
                                    // Only the first message is shown; an empty message list
                                    // throws, and the catch below turns that into the generic
                                    // error toast.
                                    FBToast.successToast(ToActivityCreateActivity.this, validResponse.getMsg().get(0), 1);
                                    resetUi();
                                    break;
                                case "error":
                                    dismissDialog();
                                    psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(validResponse.getMsg()), getString(R.string.ok), true);
                                    psDialogMsg.show();
                                    break;
                                case "invalid_user_token":
                                    // The stored user token is exchanged for a new JWT. On
                                    // success, putToActivity is called again with the same
                                    // location, so the same model is resent while the progress
                                    // dialog stays open.
                                    AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                        @Override
                                        public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                            if (response.isSuccessful()) {
                                                if (response.body() != null) {
                                                    ReAuthResponse authResponse = response.body();
                                                    if (authResponse.getStatus().equals("success")) {
                                                        MyApplication.getPref().setJwtToken(authResponse.getJwtToken());
                                                        putToActivity(location);
                                                    } else {
                                                        // A non-success re-auth status, or a failed re-auth
                                                        // call, logs the user out; an HTTP error or an empty
                                                        // body only closes the dialog.
                                                        dismissDialog();
                                                        AuthOperation.Companion.invalidateLogin(ToActivityCreateActivity.this);
                                                    }
                                                } else {
                                                    dismissDialog();
                                                }
                                            } else {
                                                dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                            dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(ToActivityCreateActivity.this);
                                        }
                                    });
                                    break;
                                case "upgrade_app":
                                    dismissDialog();
                                    psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(validResponse.getMsg()), getString(R.string.ok), false);
                                    // The OK button closes the dialog and opens a web page.
                                    psDialogMsg.okButton.setOnClickListener(view -> {
                                        psDialogMsg.cancel();
                                        Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", ToActivityCreateActivity.this);
                                    });
                                    psDialogMsg.show();
                                    break;
                            }

                        } catch (Exception e) {
                            dismissDialog();
                            FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                        }
                    } else {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                    }
                } else {
                    dismissDialog();
                    FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                }
            }

            @Override
            public void onFailure(Call<ValidUddoktaResponse> call, Throwable t) {
                // A transport failure falls back to the offline save so the entry is kept. An HTTP
                // error or an error status only shows a message, and nothing is saved.
                dismissDialog();
                saveToActivity();
            }
        });
    }

    /**
     * Clears both selfies and their tags so the next submit needs new photos; the date in the
     * model is refreshed when the next location arrives.
     */
    private void resetUi() {
        binding.etCompetitorDetails.setText("");
        binding.ivSelfieOne.setImageResource(R.drawable.shopimg);
        binding.ivSelfieOne.setTag("notset");
        binding.ivSelfieTwo.setImageResource(R.drawable.shopimg);
        binding.ivSelfieTwo.setTag("notset");
        toActivityModel.setSelfieOne("");
        toActivityModel.setSelfieTwo("");
    }

    private void openCamera(int requestCode) {

        // The app-specific external pictures directory is used, and the camera app writes the
        // full-size photo to this file through EXTRA_OUTPUT.
        File dirPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        newFile = new File(dirPath, getString(R.string.image_file_name));

        if (newFile != null) {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(ToActivityCreateActivity.this, "com.soltetro.psflow.toamapp.provider", newFile);
            } else {
                imageUri = Uri.fromFile(newFile);
            }

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // resolveActivity returns null when no app can handle the capture intent, and an error
            // message is shown instead of crashing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, requestCode);
            } else {
                Operation.showErrorMessage(this, "আপনার মোবাইলে কোন ক্যামেরা অ্যাাপ পাওয়া যায়নি। অনুগ্রহ করে যেকোন একটি ক্যামেরা অ্যাাপ ইন্সটল করে আবার চেস্টা করুন।");
            }
        } else {
            FBToast.errorToast(this, "এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELFIE_ONE || requestCode == SELPIE_TWO) {
            if (resultCode == RESULT_OK) {

                try {

                    // The photo is read back from newFile, and getResizedBitmap is given 500 and
                    // returns a Base64 string, or "none" when it produces nothing.
                    Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                    String image = Operation.getResizedBitmap(bitmap, 500);

                    if (image.equals("none")) {
                        FBToast.errorToast(this, getString(R.string.image_not_taken), 1);
                        return;
                    }

                    // The Base64 string is decoded back into a bitmap for the preview, so the view
                    // shows exactly the data that will be stored and sent.
                    byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    // If decoding yields null, the tag stays "notset" and submit will still demand
                    // that selfie.
                    if (IMAGE_PRESSED == SELFIE_ONE) {
                        if (decodedByte != null) {
                            binding.ivSelfieOne.setImageBitmap(decodedByte);
                            binding.ivSelfieOne.setTag("set");
                            toActivityModel.setSelfieOne(image);
                        }
                    } else if (IMAGE_PRESSED == SELPIE_TWO) {
                        if (decodedByte != null) {
                            binding.ivSelfieTwo.setImageBitmap(decodedByte);
                            binding.ivSelfieTwo.setTag("set");
                            toActivityModel.setSelfieTwo(image);
                        }
                    }

                } catch (Exception e) {
                    // Any failure here, such as a missing or undecodable file, leaves the selfie
                    // unset and shows the not-taken message.
                    FBToast.errorToast(this, getString(R.string.image_not_taken), 1);
                }

            }
        } else if (requestCode == 202) {
            // result of the location settings request
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                FBToast.errorToast(this, "লোকেশন অন করা সম্ভব হয়নি, অনুগ্রহ করে ম্যানুয়ালি অন করুন।", 1);
            } else {
                makeLocationUpdateReq();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        // Both dialogs are closed here; cancelling the message dialog only when it is showing
        // avoids touching a dialog that is already closed.
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }

        if (googleApiClient != null) {
            // The client is disconnected only while it is connecting or connected, which ends the
            // connection started in onCreate.
            if (googleApiClient.isConnecting() || googleApiClient.isConnected()) {
                googleApiClient.disconnect();
            }
        }
    }

    @Override
    public void onLocationReceived(Location location) {

        // The details text is trimmed, so text made only of spaces is stored as an empty string.
        String competitorName = binding.etCompetitorDetails.getText().toString().trim();
        // The date and time are both taken when the location arrives.
        calendar = Calendar.getInstance();
        // A single Calendar snapshot feeds both the date here and the time below, so the two
        // always describe the same moment.
        toActivityModel.setDate(Operation.getFormattedDate(calendar.getTime()));

        toActivityModel.setActivityDetails(competitorName);
        // The coordinates are stored as strings in the model for the offline copy, while
        // putToActivity sends the raw doubles.
        toActivityModel.setLatitude(String.valueOf(location.getLatitude()));
        toActivityModel.setLongitude(String.valueOf(location.getLongitude()));
        toActivityModel.setTime(Operation.getFormattedTime(calendar.getTime()));

        // The connectivity check alone picks the path; if the online call later fails in
        // transport, onFailure still saves the entry offline.
        if (Operation.checkInternetConnection(ToActivityCreateActivity.this)) {
            putToActivity(location);
        } else {
            saveToActivity();
        }

    }

    @Override
    public void onLocationTimeout() {
        // After a timeout the dialog is closed and the form keeps its selfies and text, so the
        // user can press submit again.
        dismissDialog();
        FBToast.errorToast(this, "আপনার লোকেশন পাওয়া যায়নি, আবার চেস্টা করুন", 1);
    }

    /**
     * The null and isShowing checks let this be called repeatedly, and before any progress dialog
     * has been created.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
