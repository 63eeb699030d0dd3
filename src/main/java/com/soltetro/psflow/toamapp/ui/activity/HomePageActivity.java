/*
 * Serves as the main menu shown after login. On creation it makes sure the tracking foreground
 * service and the background sync workers are running. It then either accepts the stored tokens,
 * schedules a 30-minute message worker and refreshes the config on a background thread, or clears
 * the session and sends the user to the login screen. Each menu handler gates its target screen on
 * location permission, network availability and the 08:00–22:10 reporting window. A registered
 * connectivity receiver restyles the network-dependent buttons, and onDestroy unregisters it and
 * closes any open dialog.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivity;
import com.soltetro.psflow.toamapp.databinding.ActivityHomePageBinding;
import com.soltetro.psflow.toamapp.dso_tracker.ui.DsoTrackerActivity;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.DateUtil;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;
import com.soltetro.psflow.toamapp.response.ConfigsResponse;
import com.soltetro.psflow.toamapp.response.TmrOtherActivityTypeResponse;
import com.soltetro.psflow.toamapp.worker.MessageRetrieveWorker;
import com.tfb.fbtoast.FBToast;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * The public handlers take a View so they can act as click callbacks; none of them reads it, so
 * otherActivity can call itself with null.
 */
public class HomePageActivity extends AbstractToolbarActivity {

    /**
     * Assigned by setContentView in onCreate before the receiver is registered, because
     * MyConnection writes to these bound views as soon as a broadcast arrives.
     */
    private ActivityHomePageBinding binding;
    /**
     * Stays null when the token check fails, which is why onDestroy checks it before
     * unregistering.
     */
    private MyConnection myConnection;
    private DayStartEndModel dayStartEndModel;
    private Calendar calendar;
    /**
     * Null until the first other-activity request; it is created and dismissed only inside
     * runOnUiThread posts, so every access happens on the main thread.
     */
    private ProgressDialog progressDialog=null;
    /**
     * One dialog shared by showMessage and the upgrade prompt; each use rebinds okButton,
     * replacing whatever listener the previous use set.
     */
    private PSDialogMsg psDialogMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initToolbar and findViewById below, since both look up views in this
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_page);

        initToolbar();
        psDialogMsg=new PSDialogMsg(this);

        calendar = Calendar.getInstance();
        // Starts the tracking service only when it is not already running, and sets the reset
        // alarm only together with that fresh start.
        if(!Operation.isServiceRunning(this)){
            ContextCompat.startForegroundService(this,new Intent(this, UserTrackingService.class));
            Operation.setResetTrackingAlarm(this);
        }

        // Both entries are hidden unconditionally, so launchComplaintActivity and
        // launchDsoTrackerActivity cannot be reached through these views unless they are made
        // visible again.
        findViewById(R.id.tvComplaint).setVisibility(View.GONE);
        findViewById(R.id.tvDsoTracker).setVisibility(View.GONE);
        // These sync workers are started on every onCreate, before and regardless of the token
        // check below.
        Operation.startUniqueDataSyncPeriodicRequest(this);
        Operation.startTrackingDataSyncWorker(this);
        // The stored role is compared with the enum constant's name string, so only an exact "BP"
        // match adds the BP sync worker.
        if (MyApplication.getPref().getRole().equals(Role.BP.name())) {
            Operation.startUniqueBPSyncPeriodicWorker(this);
        }
        //checking user token existance
        if (!MyApplication.getPref().getUserToken().equals("") && !MyApplication.getPref().getUserToken().equals("abcd") && !MyApplication.getPref().getJwtToken().equals("none")) {
            // Reached only when the user token is neither blank nor "abcd" and the JWT is not
            // "none"; those are exactly the values the else branch writes, so after a logout the
            // next launch lands in the else branch again.
            try {
                myConnection = new MyConnection();
                // Registered here and unregistered in onDestroy; the receiver fires on the legacy
                // connectivity-change action.
                registerReceiver(myConnection, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

                binding.tvUserName.setText(MyApplication.getPref().getUserName());
                //getting configurations from webservice if internet connection exist
                new Thread(() -> {
                    // Both the connectivity check and refreshConfig run on a new thread, because
                    // refreshConfig makes a blocking execute() call that cannot run on the main
                    // thread.
                    if(Operation.checkInternetConnection(HomePageActivity.this))
                        refreshConfig();

                }).start();
                //starting worker for messaging
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                // Runs every 30 minutes, only while a network is connected, and is tagged so it
                // can be found and cancelled by that tag.
                PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(MessageRetrieveWorker.class, 30, TimeUnit.MINUTES).addTag("getMessage")
                        .setConstraints(constraints).build();
                // Cancelling by tag before enqueueing keeps a single message worker; without it
                // every onCreate would stack up another 30-minute periodic request.
                WorkManager.getInstance(HomePageActivity.this).cancelAllWorkByTag("getMessage");
                WorkManager.getInstance(HomePageActivity.this).enqueue(periodicWorkRequest);
            }catch (Exception e){

            }
        } else {
            //setting isFirstTime true if user is logged out
            MyApplication.getPref().setFirstTimeLaunch(true);
            // Writes the same placeholder values that the check above treats as logged out.
            MyApplication.getPref().setUserToken("abcd");
            MyApplication.getPref().setJwtToken("none");

            FBToast.errorToast(HomePageActivity.this, "", 1);
            // NEW_TASK together with CLEAR_TASK wipes the task's back stack, including this
            // activity, so pressing Back on the login screen cannot return here.
            startActivity(new Intent(HomePageActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    private void initToolbar() {
        super.hideToolbarButtons(true, false, true);

        //passing LoginActivity as the redirect target
        super.initToolbar(HomePageActivity.this, LoginActivity.class, getString(R.string.app_name));

    }


    /**
     * Must be called off the main thread because execute() blocks. On "success" it stores the
     * returned JWT and configs. Non-2xx responses, null bodies and any other status are ignored,
     * and an IOException is only printed.
     */
    private void refreshConfig(){
        try {
            Response<ConfigsResponse> response= AppConfig.getInstance().getMyConfigs("3.1.1", MyApplication.getPref().getJwtToken()).execute();
            if(response.isSuccessful() && response.body()!=null){
                ConfigsResponse configsResponse=response.body();
                switch (configsResponse.getStatus()){
                    case "success":
                        MyApplication.getPref().setJwtToken(configsResponse.getJwt());
                        MyApplication.getPref().setMyConfig(configsResponse.getConfigs());
                        break;
                    // The server rejected the JWT. If a real user token is stored, a new JWT is
                    // regenerated from it and the request is retried; otherwise the login is
                    // invalidated.
                    case "invalid_user_token":
                        if(!MyApplication.getPref().getUserToken().equals("") && !MyApplication.getPref().getUserToken().equals("abcd")){
                            String s= Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                            if(s.equals("invalid") || s.equals("error")){
                                // Posted to the UI thread because this method runs on the
                                // background thread started in onCreate.
                                runOnUiThread(() -> AuthOperation.Companion.invalidateLogin(HomePageActivity.this));
                            }else{
                                MyApplication.getPref().setJwtToken(s);
                                // Recursive retry of the same request using the freshly stored
                                // JWT.
                                refreshConfig();
                            }
                        }else{
                            AuthOperation.Companion.invalidateLogin(this);
                        }


                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //unregistering connection receiver
        if (myConnection != null)
            unregisterReceiver(myConnection);

        // psDialogMsg is always non-null here, since onCreate creates it before any branch that
        // could finish the activity.
        if (psDialogMsg.isShowing())
            psDialogMsg.cancel();

        // progressDialog exists only if otherActivity has shown one, hence the null check.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    //this method will run on market visit button clicked
    public void marketVisit(View view) {
        // Both fine and coarse location must be granted. Otherwise, on API 23 and above, they are
        // requested with request code 1; below API 23 nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//checking if location permissions are given or not
            //market visit is only allowed within this time interval
            if(DateUtil.isNowInInterval("08:00","22:10")){
                startActivity(new Intent(HomePageActivity.this, DashboardActivity.class));
            }else{
                showMessage("মার্কেট ভিজিট রিপোর্ট করার সময়সীমা সকাল ৮টা থেকে রাত রাত ১০টা পর্যন্ত।",false);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }


    //this method will run on posm receive report button clicked
    public void posmreceivereport(View view) {
        //posm receive report is only allowed within this time interval
        if(DateUtil.isNowInInterval("08:00","22:10")){
            // Connectivity is checked only inside the time window, so outside the window the time
            // message is shown even when offline.
            if(Operation.checkInternetConnection(HomePageActivity.this)){
                startActivity(new Intent(HomePageActivity.this, POSMStockActivity.class));
            }else{
                Operation.showErrorMessage(this,"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন");
            }
        }else{
            showMessage("ডিস্ট্রিবিউসন হাউস হতে পিওএসএম রিসিভ এবং ফেরত দেয়ার সময়সীমা সকাল ৮টা থেকে রাত রাত ১০টা পর্যন্ত।",false);
        }




    }


    //this method will run on tmo leave report button clicked
    public void tmoLeaveReport(View view) {
        // The leave report is gated only on connectivity, with no permission or time-window check.
        if(Operation.checkInternetConnection(HomePageActivity.this)){
            startActivity(new Intent(HomePageActivity.this, TMOLeaveReportActivity.class));
        }else{
            Operation.showErrorMessage(this,"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন");
        }

    }


    //other acitivity report section
    public void otherActivity(View view) {
        // Location must be granted first. The rest runs on a new thread because the connectivity
        // check, the blocking request and the Room access in decideToLaunchOtherActivity must stay
        // off the main thread.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//checking if location permissions are given or not
            new Thread(() -> {
                if(Operation.checkInternetConnection(HomePageActivity.this)){
                    try {
                        //the dialog is created on the ui thread, so it is dismissed there too
                        runOnUiThread(()-> progressDialog=ProgressDialog.show(HomePageActivity.this,"","অনুগ্রহ করে অপেক্ষা করুন...",true,false));
                        Response<TmrOtherActivityTypeResponse> response=AppConfig.getInstance()
                                .getTmrOtherActivityTypes("3.1.1",MyApplication.getPref().getJwtToken())
                                .execute();
                        if(response.isSuccessful() && response.body()!=null) {
                            // The dialog is posted to the UI thread, so its dismissal is posted
                            // after it.
                            runOnUiThread(()->{ if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss(); });

                            TmrOtherActivityTypeResponse tmrOtherActivityTypeResponse = response.body();
                            Operation.printLog("aaaa",tmrOtherActivityTypeResponse.getStatus());
                            switch (tmrOtherActivityTypeResponse.getStatus()) {
                                case "success":
                                    // Only a non-empty list is inserted, so a null or empty result
                                    // leaves the earlier cache in place for
                                    // decideToLaunchOtherActivity to count.
                                    if(tmrOtherActivityTypeResponse.getActivityTypes()!=null && tmrOtherActivityTypeResponse.getActivityTypes().size()>0)
                                        TMODatabase.getInstance(HomePageActivity.this).getDatasDao().insertTmrOtherActivityTypes(tmrOtherActivityTypeResponse.getActivityTypes());

                                    decideToLaunchOtherActivity();
                                    break;
                                case "invalid_user_token":
                                    // Unlike refreshConfig, the stored user token is not checked
                                    // for blank or "abcd" before regenerating.
                                    String s = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                                    if (s.equals("invalid"))
                                        runOnUiThread(() -> AuthOperation.Companion.invalidateLogin(this));
                                    else if (s.equals("error"))
                                        runOnUiThread(() -> FBToast.errorToast(HomePageActivity.this, "Unknown error occurred please try again later", 1));
                                    else {
                                        MyApplication.getPref().setJwtToken(s);
                                        // Restarts the whole flow on a new thread with the new
                                        // JWT; passing null works because the view parameter is
                                        // never read.
                                        otherActivity(null);
                                    }
                                    break;
                                // The upgrade prompt replaces the launch: the other-activity
                                // screen is not opened. OK closes the dialog and opens the app's
                                // Play Store page.
                                case "upgrade_app":
                                    runOnUiThread(()->{
                                        psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(tmrOtherActivityTypeResponse.getMsg()), "ওকে", false);
                                        psDialogMsg.okButton.setOnClickListener(v1 -> {
                                            psDialogMsg.cancel();
                                            Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp",this);
                                        });
                                        psDialogMsg.show();
                                    });
                                    break;
                                // A server-reported error still falls back to the types already
                                // cached on the device.
                                case "error":
                                    decideToLaunchOtherActivity();
                                    break;
                            }
                        }else{
                            runOnUiThread(()->{ if(progressDialog!=null && progressDialog.isShowing())
                                progressDialog.dismiss(); });

                            // A non-2xx response or a null body also falls back to the local cache
                            // after closing the progress dialog.
                            decideToLaunchOtherActivity();
                        }
                    } catch (Exception e) {
                        runOnUiThread(()->{ if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss(); });

                        e.printStackTrace();
                        // Any exception, including a network failure during the request, dismisses
                        // the dialog and falls back to the cache.
                        decideToLaunchOtherActivity();
                    }
                }else{
                    // When offline, no request or progress dialog is made; the cache alone
                    // decides.
                    decideToLaunchOtherActivity();
                }


            }).start();

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Counts the cached activity types on the calling thread, which is always the background
     * thread from otherActivity, and posts all UI work. With zero types it only shows a warning
     * toast, without checking the time window. Otherwise it opens OtherActivity inside
     * 08:00–22:10, or shows the time message.
     */
    private void decideToLaunchOtherActivity(){
        if(TMODatabase.getInstance(HomePageActivity.this).getDatasDao().getTmrOtherActTypeCount()<=0){
            runOnUiThread(()->FBToast.warningToast(HomePageActivity.this, "কোন কার্যক্রম এর ধরন পাওয়া যায়নি। ইন্টারনেট অন করে চেস্টা করুন", 1));
        }else{
            runOnUiThread(()->{
                if(DateUtil.isNowInInterval("08:00","22:10")){
                    startActivity(new Intent(HomePageActivity.this, OtherActivity.class));
                }else{
                    showMessage("রিপোর্ট করার সময়সীমা সকাল ৮টা থেকে রাত রাত ১০টা পর্যন্ত।",false);
                }
            });

        }
    }


    //this method will run on day start end button clicked
    public void dayStartEndTime(View view) {
        // Opens the day start/end screen with no permission, network or time check.
        startActivity(new Intent(HomePageActivity.this, DayStartEndActivity.class));

    }


    //this method will run on complaint button click
    public void launchComplaintActivity(View v){
        startActivity(new Intent(HomePageActivity.this, ComplaintActivity.class));
    }

    //this method will run on dso tracker button click
    public void launchDsoTrackerActivity(View v){
        startActivity(new Intent(HomePageActivity.this, DsoTrackerActivity.class));
    }


    //this method will run on home location button clicked
    public void setHomeLocation(View view) {

        if(Operation.checkInternetConnection(HomePageActivity.this)){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//checking if location permissions are given or not
                startActivity(new Intent(HomePageActivity.this, HomeLocationActivity.class));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }else{
            Operation.showErrorMessage(this,"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন");
        }



    }

    /**
     * When isIntervalReached is true, the button gets a different label and OK also opens
     * DayStartEndActivity. All callers in this class pass false, so OK only closes the dialog.
     */
    private void showMessage(String msg,boolean isIntervalReached){
        psDialogMsg.showWarningDialog(msg,isIntervalReached? "দিন শুরু করুন" :"ওকে" , true);
        psDialogMsg.okButton.setOnClickListener(v -> {
            psDialogMsg.cancel();
            if(isIntervalReached)
                startActivity(new Intent(HomePageActivity.this, DayStartEndActivity.class));
        });
        psDialogMsg.show();
    }


    //this class is responsible to check connection and update layout accordingly
    private class MyConnection extends BroadcastReceiver {
        /**
         * Runs on the main thread, so the bound views are updated directly. The three restyled
         * buttons are the handlers that require internet: POSM receive, leave report and home
         * location.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing ConnectivityManager leaves networkInfo null, which is treated as
                // offline.
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = conn == null ? null : conn.getActiveNetworkInfo();//checking for connection state and getting default network connection state
                // A network that is still connecting counts as online, so the buttons may show as
                // enabled before connectivity completes.
                boolean connectionStatus = networkInfo != null && networkInfo.isConnectedOrConnecting();//checking for connection is connected or connecting

                if (connectionStatus) {//if active network exist
                    binding.tvPosmRecvReport.setBackgroundResource(R.drawable.buttonbg);
                    binding.tvPosmRecvReport.setTextColor(getResources().getColor(android.R.color.white));

                    binding.tvTmoLeaveReport.setBackgroundResource(R.drawable.buttonbg);
                    binding.tvTmoLeaveReport.setTextColor(getResources().getColor(android.R.color.white));

                    binding.tvHomeLocation.setBackgroundResource(R.drawable.buttonbg);
                    binding.tvHomeLocation.setTextColor(getResources().getColor(android.R.color.white));

                } else {
                    binding.tvPosmRecvReport.setBackgroundResource(R.drawable.editback);
                    binding.tvPosmRecvReport.setTextColor(getResources().getColor(R.color.colorPrimary));

                    binding.tvTmoLeaveReport.setBackgroundResource(R.drawable.editback);
                    binding.tvTmoLeaveReport.setTextColor(getResources().getColor(R.color.colorPrimary));

                    binding.tvHomeLocation.setBackgroundResource(R.drawable.editback);
                    binding.tvHomeLocation.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
            } catch (Exception e) {
            }
        }

    }


    /**
     * Opens the notification list with no gate.
     */
    public void allNotification(View view) {
        startActivity(new Intent(this, NotificationActivity.class));
    }
}
