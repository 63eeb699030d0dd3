/*
 * Captures the device's current position as the user's home location, turns it into address text,
 * saves it locally and sends it to the server. setHomeLocation checks for internet first, then for
 * GPS. If GPS is off it asks MyLocationHelper to check the location settings, and the outcome
 * returns through onActivityResult with code 202. Otherwise makeLocationUpdateReq opens a progress
 * dialog and requests a fix. The helper answers through onLocationReceived or onLocationTimeout. A
 * received fix is reverse-geocoded and then posted with Retrofit, and the response is handled by
 * its status string, including one re-authentication and resend. The progress dialog is shared
 * across these steps and is closed by their ending branches.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.MyLocationHelper;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeLocationActivity extends AbstractToolbarActivity implements MyLocationHelper.LocationTimeout {

    /**
     * Built at most once by connectApiClient and disconnected in onDestroy.
     */
    private GoogleApiClient googleApiClient = null;
    private LocationManager locationManager;
    private ProgressDialog progressDialog = null;
    private Location mLocation = null;
    /**
     * Filled by geocoding and reused by sendHomeLocation as the address sent to the server.
     */
    private String mAddressText = "";
    private MyLocationHelper myLocationHelper;
    private PSDialogMsg psDialogMsg;
    private TextView tvCurrentHomeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_location);

        psDialogMsg = new PSDialogMsg(this);
        tvCurrentHomeLocation = findViewById(R.id.tvCurrentHomeLocation);

        initToolbar();

        // Shows the saved home location before the user asks for a new one.
        updateUi();
        connectApiClient();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The activity is passed both as the context and as the LocationTimeout listener that
        // receives the fix or the timeout.
        myLocationHelper = new MyLocationHelper(this, this);

    }

    private void updateUi() {
        String hLoc = MyApplication.getPref().getHomeLocation();
        // The stored value "none" means no home location has been saved yet, so a warning is shown
        // instead of the text.
        if (hLoc.equals("none")) {
            FBToast.warningToast(this, "আপনার বাড়ির অবস্থান পাওয়া যায়নি, অবস্থান নির্বাচন করুন", 1);
        } else {
            tvCurrentHomeLocation.setText(hLoc);
        }
    }

    private void initToolbar() {
        super.initToolbar(this, null, getString(R.string.home_location));
    }

    private void connectApiClient() {

        // The null check keeps repeated calls from creating a second client.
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
                        // A failed connection is retried at once by calling connect again.
                        googleApiClient.connect();
                    })
                    .build();

            googleApiClient.connect();
        }
    }

    public void setHomeLocation(View view) {
        // Connectivity is checked before any location work, because the result must be sent to the
        // server.
        if (!Operation.checkInternetConnection(this)) {
            FBToast.warningToast(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 1);

        } else {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // When GPS is off, the helper is asked to check the location settings; the outcome
                // arrives in onActivityResult.
                myLocationHelper.checkLocationSettings(this, 4500);
            } else {
                makeLocationUpdateReq();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 202 is handled as the return from the location settings check.
        if (requestCode == 202) {
            // After the settings check, either GPS or the network provider is enough to continue,
            // while setHomeLocation needed GPS itself.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                makeLocationUpdateReq();
            } else {
                FBToast.errorToast(this, "লোকেশন অন করা সম্ভব হয়নি, অনুগ্রহ করে ম্যানুয়ালি অন করুন।", 1);
            }

        }
    }

    private void makeLocationUpdateReq() {
        // The dialog is indeterminate and not cancelable, so every later branch has to dismiss it
        // itself.
        progressDialog = ProgressDialog.show(this, "", "আপনার বাড়ির অবস্থান নেয়া হচ্ছে...", true, false);
        // The outcome comes back through onLocationReceived or onLocationTimeout.
        myLocationHelper.mRequestLocUpdate(4500);
    }

    private void getAndUpdateAddressFromLocation(Location location) {

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        // Reset first so that text from an earlier attempt is not added to.
        mAddressText = "";

        try {
            // Asks for at most one address for the coordinates, on the calling thread.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && addresses.size() > 0) {

                // Joins the first address line, the locality and the admin area with commas,
                // giving for example "A, B, C".
                mAddressText += addresses.get(0).getAddressLine(0);
                mAddressText += ", " + addresses.get(0).getLocality();
                mAddressText += ", " + addresses.get(0).getAdminArea();

            }

            // Only non-empty text is shown, saved to preferences and sent; otherwise the dialog is
            // closed and the user is asked to try again.
            if (mAddressText != null && !mAddressText.equals("")) {
                tvCurrentHomeLocation.setText(mAddressText);
                MyApplication.getPref().setHomeLocation(mAddressText);
                // The progress dialog stays open here; sendHomeLocation changes its message and
                // later closes it.
                sendHomeLocation(location);

            } else {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                FBToast.errorToast(this, "আপনার বাড়ির লোকেশন পাওয়া যায়নি, আবার চেস্টা করুন", 1);
            }


        } catch (IOException e) {
            e.printStackTrace();
            // the progress dialog is not cancelable, so it must be closed here
            dismissDialog();
        }

    }

    private void sendHomeLocation(Location location) {
        // Date and time come from one Calendar instant, so the two fields describe the same
        // moment.
        Calendar calendar = Calendar.getInstance();

        String formDate = Operation.getFormattedDate(calendar.getTime());
        String formTime = Operation.getFormattedTime(calendar.getTime());

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.setMessage("আপনার বাড়ির অবস্থান সার্ভারে পাঠানো হচ্ছে...");


        // The JWT is read from preferences on each call, so a resend after re-authentication uses
        // the new token.
        Call<ValidUddoktaResponse> val = AppConfig.getInstance().sendHomeLocation(
                "putHomeLocation",
                "3.1.1",
                MyApplication.getPref().getJwtToken(),
                formDate,
                formTime,
                mAddressText,
                location.getLatitude(),
                location.getLongitude()
        );

        val.enqueue(new Callback<ValidUddoktaResponse>() {
            @Override
            public void onResponse(Call<ValidUddoktaResponse> call, Response<ValidUddoktaResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    try {
                        ValidUddoktaResponse apiRes = response.body();

                        // A non-empty token in the response replaces the stored one; a null token
                        // would throw and fall into the catch below.
                        if (MyApplication.getPref() != null && !apiRes.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(apiRes.getJwtToken());
                        }

                        // A null status would also throw and end in the generic error toast of the
                        // catch.
                        switch (apiRes.getStatus()) {
                            case "success":
                                dismissDialog();
                                FBToast.successToast(HomeLocationActivity.this, "আপনার বাড়ির লোকেশন সেট করা সফল হয়েছে।", 1);
                                break;

                            case "upgrade_app":
                                dismissDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(apiRes.getMsg()), getString(R.string.ok), false);
                                // The OK button closes the warning and opens the app's store page
                                // in a browser.
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", HomeLocationActivity.this);
                                });
                                psDialogMsg.show();
                                break;

                            case "error":
                                dismissDialog();
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(apiRes.getMsg()), getString(R.string.ok), true);
                                psDialogMsg.show();

                                break;

                            case "invalid_user_token":
                                // Re-authenticates with the stored user token. On success it saves
                                // the new JWT and calls sendHomeLocation again with the same
                                // location, leaving the dialog open.
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            ReAuthResponse reAuth = response.body();
                                            if (reAuth.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(reAuth.getJwtToken());
                                                sendHomeLocation(location);
                                            } else {
                                                dismissDialog();
                                                // A refused re-authentication ends the login session
                                                // instead of retrying.
                                                AuthOperation.Companion.invalidateLogin(HomeLocationActivity.this);
                                            }
                                        } else {
                                            // An unsuccessful HTTP reply to re-authentication only
                                            // closes the dialog and leaves the login untouched.
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(HomeLocationActivity.this);
                                    }
                                });
                                break;

                            default:
                                dismissDialog();
                                FBToast.errorToast(HomeLocationActivity.this, "Unknown error occurred please try again later", 1);
                                break;

                        }

                    } catch (Exception ex) {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                    }
                } else {
                    // An unsuccessful HTTP response or an empty body closes the dialog without a
                    // message.
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ValidUddoktaResponse> call, Throwable t) {
                // Network or parsing failures close the dialog and show a connection error.
                dismissDialog();
                FBToast.errorToast(HomeLocationActivity.this, "এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it is not left attached to a destroyed activity.
        dismissDialog();

        if (googleApiClient != null) {
            // Disconnects only while the client is connecting or connected.
            if (googleApiClient.isConnecting() || googleApiClient.isConnected()){
                googleApiClient.disconnect();
            }
        }
    }


    @Override
    public void onLocationReceived(Location location) {
        // Keeps the latest fix before resolving it to an address.
        mLocation = location;
        getAndUpdateAddressFromLocation(mLocation);
    }

    @Override
    public void onLocationTimeout() {
        // On timeout the dialog is closed and the user is asked to try again; no request is
        // resent.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        FBToast.errorToast(this, "আপনার বাড়ির অবস্থান পাওয়া যায়নি, আবার চেস্টা করুন", 1);
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so any branch can call it.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
