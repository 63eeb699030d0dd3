/*
 * Records a timed field activity in two visits, with a local database as the store. On the first
 * visit the user picks an activity type and takes a start photo, and the code saves a "Running"
 * row with the start time and location. On a later visit that row is found and shown read-only,
 * and the user adds an end photo, a comment, the end time and the end location. Each step fills
 * the one shared post body and asks MyLocationHelper for a location fix. onLocationReceived then
 * inserts or updates the row, and only the end step uploads it, deleting the local row once the
 * server answers.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.databinding.ActivityOtherBinding;
import com.soltetro.psflow.toamapp.model.TmrOtherActivityType;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.MyLocationHelper;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivity extends AbstractToolbarActivity implements MyLocationHelper.LocationTimeout {

    /**
     * Used as a minimum, not a maximum: the end button is enabled only once the comment has at
     * least this many characters, and the text beside it counts down to that number.
     */
    public static final Integer COMMENT_MAX_LENGTH = 10;
    private ActivityOtherBinding dataBinding;
    private LocationManager locationManager;
    private MyLocationHelper myLocationHelper;
    private ProgressDialog progressDialog = null;
    private ArrayList<String> otherActivityTypes = null;
    private File newFile;
    /**
     * 1 means the start photo and 2 means the end photo. takeStartPhoto sets it before the camera
     * opens, and onActivityResult reads it to decide which image view and which field the capture
     * fills; with -1 neither is filled.
     */
    private int IMAGE_TYPE = -1;
    /**
     * 1 after the start button and 2 after the stop button. onLocationReceived reads it to choose
     * start or end coordinates, insert or update, and whether to upload.
     */
    private int ACTIVITY_STATUS=-1;
    private PSDialogMsg psDialogMsg;
    /**
     * The single record that every step writes into. getSavedActivity replaces it with the saved
     * running row or with a new empty body.
     */
    private TmrOtherActivityPostBody tmrOtherActivityPostBody;
    /**
     * Kept in the same order as otherActivityTypes, so one spinner position indexes both lists.
     */
    private List<TmrOtherActivityType> tmrOtherActivityTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_other);
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        myLocationHelper = new MyLocationHelper(this, this);
        // The role chooses which activity-type list is loaded: "TMO" reads one table and any other
        // role reads the other.
        getSavedActivity(MyApplication.getPref().getRole());
        configureComments();
    }// onCreate

    private void configureComments() {
        dataBinding.comments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example with the limit of 10: typing "abc" shows 7 remaining and keeps the end
                // button disabled and grey. At 10 characters the button is enabled and the text is
                // stored as the comment. Shorter text is never written to the body.
                if (s.length()  >= COMMENT_MAX_LENGTH) {
                    String comment = s.toString();
                    dataBinding.commentsSizeTV.setText("");
                    dataBinding.btnEndDay.setEnabled(true);
                    dataBinding.btnEndDay.setTextColor(getResources().getColor(R.color.md_white_1000));
                    tmrOtherActivityPostBody.setComment(comment);
                } else {
                    String text = s.toString();
                    updateCommentSizeText(text);
                    dataBinding.btnEndDay.setEnabled(false);
                    dataBinding.btnEndDay.setTextColor(getResources().getColor(R.color.md_grey_600));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateCommentSizeText(String comment) {
        // Example: for the comment "abc" this gives "7", which is passed as a string into the
        // activity_comments_remain format.
        String t_remain = "" + (COMMENT_MAX_LENGTH - comment.length());
        String text = String.format(getResources().getString(R.string.activity_comments_remain), t_remain);
        dataBinding.commentsSizeTV.setText(text);
    }

    private void getSavedActivity(String role) {
        // Database reads must stay off the main thread, so this work runs on a new thread. Every
        // view change is posted back with runOnUiThread.
        new Thread(() -> {
            //tmrOtherActivity
            tmrOtherActivityPostBody =  TMODatabase.getInstance(OtherActivity.this).getDatasDao().getTmrOtherActivity("Running");

            //otherActivityTypes
            if(role.equals("TMO")){
                tmrOtherActivityTypes = TMODatabase.getInstance(OtherActivity.this).getDatasDao().getTmrOtherActivityTypes();
            }else{
                tmrOtherActivityTypes = TMODatabase.getInstance(OtherActivity.this).getDatasDao().getTmOtherActivityTypes();
            }

            // When no types are loaded, the spinner gets no adapter and otherActivityTypes stays
            // null. startOtherActivity checks for that null before reading the selected position.
            if(tmrOtherActivityTypes!= null && tmrOtherActivityTypes.size()> 0){
                otherActivityTypes = new ArrayList<>();
                for(TmrOtherActivityType fieldType : tmrOtherActivityTypes){
                    otherActivityTypes.add(fieldType.getActivityType());
                }
                runOnUiThread(() -> {
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spiner_row, otherActivityTypes);
                    dataBinding.spnrSelectActivityType.setAdapter(adapter1);
                });
            }

            // continue a running activity, otherwise start a new one
            if(tmrOtherActivityPostBody ==null){
                tmrOtherActivityPostBody =  new TmrOtherActivityPostBody();
                updateUiWithSavedActivity(tmrOtherActivityPostBody);
            }else if(tmrOtherActivityPostBody.getStartTime()!=null && tmrOtherActivityPostBody.getEndTime()!=null){
                tmrOtherActivityPostBody =  new TmrOtherActivityPostBody();
                updateUiWithSavedActivity(tmrOtherActivityPostBody);
                Operation.printLog("bbbb","aaaaa");
            }else{
                Operation.printLog("aa","sddsf");
                updateUiWithSavedActivity(tmrOtherActivityPostBody);
            }
        }).start();
    }

    private void updateUiWithSavedActivity(TmrOtherActivityPostBody savedActivity){
        runOnUiThread(()->{
            try {
                 // A null start time means start mode: the end-time labels, the end photo and the
                 // end button are hidden. A start time with no end time means end mode.
                 if(savedActivity.getStartTime() !=null ){
                     String activityType ="";

                     // Maps the saved type id, which is stored as a string, to its display name.
                     // Example: a saved "3" matches the entry whose getId() is 3. The name stays
                     // empty if the list is not loaded or no id matches.
                     for(int i=0; tmrOtherActivityTypes != null && savedActivity.getActivityType() != null && i< tmrOtherActivityTypes.size(); i++){
                         if(tmrOtherActivityTypes.get(i).getId() == Integer.parseInt(savedActivity.getActivityType())){
                             activityType =tmrOtherActivityTypes.get(i).getActivityType();
                             break;
                         }
                     }

                     // End mode hides the type picker and the start button. It shows the saved
                     // start time and photo, and disables the start image so it cannot be retaken.
                     // The end photo, end button and comment box appear, with the button disabled
                     // until the comment is long enough.
                     if(savedActivity.getEndTime() ==null ){
                         dataBinding.tvDayEndTime.setText(activityType);
                         dataBinding.spnrSelectActivityType.setVisibility(View.GONE);
                         dataBinding.textView5.setVisibility(View.GONE);
                         dataBinding.btnStartDay.setVisibility(View.GONE);
                         dataBinding.ivActivityStartImage.setEnabled(false);
                         dataBinding.tvDayStartTime.setText(Operation.getAmPmTime(savedActivity.getStartTime()));
                         dataBinding.textView6.setText("কার্যক্রম শুরুর নির্ধারনকৃত ছবি");
                         dataBinding.ivActivityStartImage.setImageBitmap(Operation.getBitmapFromString(savedActivity.getStartPhotoString()));
                         dataBinding.textView10.setVisibility(View.VISIBLE);
                         dataBinding.ivActivityEndImage.setVisibility(View.VISIBLE);
                         dataBinding.btnEndDay.setVisibility(View.VISIBLE);
                         dataBinding.btnEndDay.setEnabled(false);
                         dataBinding.btnEndDay.setTextColor(getResources().getColor(R.color.md_grey_600));

                         // Activity comments
                         dataBinding.comments.setVisibility(View.VISIBLE);
                         dataBinding.commentsSizeTV.setVisibility(View.VISIBLE);
                         // An empty comment shows the full count, so the text reads 10 remaining.
                         updateCommentSizeText("");

                     }else {
                         dataBinding.spnrSelectActivityType.setVisibility(View.VISIBLE);
                         dataBinding.textView5.setVisibility(View.VISIBLE);
                         dataBinding.btnStartDay.setVisibility(View.VISIBLE);
                         dataBinding.ivActivityStartImage.setVisibility(View.VISIBLE);
                         dataBinding.ivActivityStartImage.setVisibility(View.VISIBLE);
                         dataBinding.textView6.setVisibility(View.VISIBLE);

                         // Activity comments
                         dataBinding.comments.setVisibility(View.GONE);
                         dataBinding.commentsSizeTV.setVisibility(View.GONE);

                     }
                 }else{
                     dataBinding.textView9.setVisibility(View.GONE);
                     dataBinding.tvDayStartTime.setVisibility(View.GONE);
                     dataBinding.textView15.setVisibility(View.GONE);
                     dataBinding.tvDayEndTime.setVisibility(View.GONE);
                     dataBinding.textView10.setVisibility(View.GONE);
                     dataBinding.ivActivityEndImage.setVisibility(View.GONE);
                     dataBinding.btnEndDay.setVisibility(View.GONE);
                 }
            }catch (Exception e){

            }


        });
    }

    private void initToolbar(){
        super.initToolbar(this, null, getString(R.string.otherActivity));
    }

    public void startOtherActivity(View view) {
        // The tag changes from "notSet" to "set" only in onActivityResult after a good capture, so
        // the start requires a start photo.
        if(dataBinding.ivActivityStartImage.getTag().equals("notSet")){
            FBToast.warningToast(this,"অনুগ্রহ করে কার্যক্রম শুরুর ছবি তুলুন",1);
            return;
        }
        // Date, time and type are stamped now. Coordinates and the database write follow later in
        // onLocationReceived, once a location arrives.
        ACTIVITY_STATUS =1;
        Calendar c = Calendar.getInstance();

        tmrOtherActivityPostBody.setUserToken(MyApplication.getPref().getUserToken());
        tmrOtherActivityPostBody.setStartDate(Operation.getFormattedDate(c.getTime()));
        tmrOtherActivityPostBody.setStartTime(Operation.getFormattedTime(c.getTime()));
        if(otherActivityTypes != null){
            // The spinner position indexes tmrOtherActivityTypes because otherActivityTypes was
            // built from it in the same order. The id is stored as a string.
            tmrOtherActivityPostBody.setActivityType(String.valueOf(tmrOtherActivityTypes.get(dataBinding.spnrSelectActivityType.getSelectedItemPosition()).getId()));
        }
        makeLocationUpdateReq();
    }

    public void stopOtherActivity(View view) {
        // The end step requires an end photo, checked by the same tag rule as the start photo.
        if(dataBinding.ivActivityEndImage.getTag().equals("notSet")){
            FBToast.warningToast(this,"অনুগ্রহ করে কার্যক্রম শেষের ছবি তুলুন",1);
            return;
        }

        if(tmrOtherActivityPostBody==null){
            FBToast.errorToast(this, "Unknown error occurred please try again later", 1);
            return;
        }
        // Marks the end step, so onLocationReceived updates the existing row with end values and
        // then uploads it.
        ACTIVITY_STATUS =2;
        Calendar c = Calendar.getInstance();
        tmrOtherActivityPostBody.setUserToken(MyApplication.getPref().getUserToken());
        tmrOtherActivityPostBody.setEndDate(Operation.getFormattedDate(c.getTime()));
        tmrOtherActivityPostBody.setEndTime(Operation.getFormattedTime(c.getTime()));
        makeLocationUpdateReq();

    }

    public void takeStartPhoto(View view) {

        // One handler serves both photo views. The clicked view's id sets IMAGE_TYPE before the
        // camera opens.
        switch (view.getId()){
            case R.id.iv_activityEndImage:
                IMAGE_TYPE =2;
                startCamera();
                break;
            case R.id.iv_activityStartImage:
                IMAGE_TYPE = 1;
                startCamera();
                break;
        }
    }

    private void startCamera() {
        // Without camera permission this only asks for it with request code 1 and does not open
        // the camera; the user must tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {

            File pictureDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The same file name is used for every capture, so each photo overwrites the last.
            // onActivityResult deletes the file after reading it.
            newFile = new File(pictureDir, getString(R.string.image_file_name));
            if (newFile != null) {
                Uri photoURI;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                            "com.soltetro.psflow.toamapp.provider",
                            newFile);
                } else {
                    photoURI = Uri.fromFile(newFile);
                }
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // resolveActivity checks that a camera app exists. Request code 2 is the one
                // onActivityResult handles for captures.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, 2);
                } else {
                    Operation.showErrorMessage(this, "আপনার মোবাইলে কোন ক্যামেরা অ্যাাপ পাওয়া যায়নি। অনুগ্রহ করে যেকোন একটি ক্যামেরা অ্যাাপ ইন্সটল করে আবার চেস্টা করুন।");
                }
            } else {
                FBToast.errorToast(this, "ছবির জন্য ফাইল তৈরি সম্ভব হয়নি, অনুগ্রহ করে আবার চেস্টা করুন", 1);
            }
        }
    }
    @Override
    protected void onDestroy() {

        // Open dialogs are closed here so they do not leak their window after the activity is
        // destroyed.
        super.onDestroy();
        cancelProgresDialog();
        if(psDialogMsg.isShowing()){
            psDialogMsg.cancel();
        }
    }

    private void cancelProgresDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void makeLocationUpdateReq() {
        // The dialog cannot be cancelled, so the user waits until onLocationReceived or
        // onLocationTimeout handles it.
        progressDialog = ProgressDialog.show(this, "", "আপনার লোকেশন নেয়া হচ্ছে...", true, false);
        myLocationHelper.mRequestLocUpdate(4500L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 202 covers returning from location settings. The location request is
        // retried only if the GPS or network provider is now on.
        if (requestCode == 202) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER)) {
                FBToast.errorToast(this, "লোকেশন অন করা সম্ভব হয়নি, অনুগ্রহ করে অন করে নিন", 1);
            } else {
                makeLocationUpdateReq();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try{
                    // The captured file is decoded, then resized and encoded by getResizedBitmap
                    // with 500; "none" signals failure. The encoded string is decoded back to a
                    // bitmap both to check it and to display it. The stored string is what gets
                    // saved and uploaded.
                    String encodedImage = Operation.getResizedBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()), 500);
                    if (encodedImage.equals("none")) {
                        FBToast.errorToast(this, getString(R.string.image_not_taken), 1);
                    } else {
                        Bitmap imageBm = Operation.getBitmapFromString(encodedImage);
                        if (this.IMAGE_TYPE == 1) {
                            if (imageBm == null) {
                                FBToast.errorToast(this, getString(R.string.image_not_taken), 1);
                                return;
                            }
                            dataBinding.ivActivityStartImage.setTag("set");
                            dataBinding.ivActivityStartImage.setImageBitmap(imageBm);
                            tmrOtherActivityPostBody.setStartPhotoString(encodedImage);
                        }
                        else if (this.IMAGE_TYPE == 2) {
                            if (imageBm == null) {
                                FBToast.errorToast(this, getString(R.string.image_not_taken), 1);
                                return;
                            }
                            dataBinding.ivActivityEndImage.setTag("set");
                            dataBinding.ivActivityEndImage.setImageBitmap(imageBm);
                            tmrOtherActivityPostBody.setEndPhotoString(encodedImage);

                        }
                        // The temporary capture is deleted after either photo has been stored.
                        if (newFile.exists()) {
                            newFile.delete();
                        }
                    }
                }catch (Exception e){
                    Operation.printLog("image",e.getMessage());
                }
            } else {
                FBToast.warningToast(this, getString(R.string.toast_no_image_selected), 1);
            }
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // Reuses the dialog from makeLocationUpdateReq if it is still showing, otherwise opens a
        // new one, so only the message changes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("তথ্য সেভ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...");
        } else {
            progressDialog =  ProgressDialog.show(this, "", "তথ্য সেভ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...", true, false);
        }

        // The start step writes start coordinates and "Running", the status getSavedActivity looks
        // up on the next visit. Any other status writes end coordinates and "Done".
        if(ACTIVITY_STATUS==1){
            tmrOtherActivityPostBody.setStartLatitude(String.valueOf(location.getLatitude()));
            tmrOtherActivityPostBody.setStartLongitude(String.valueOf(location.getLongitude()));
            tmrOtherActivityPostBody.setActivityStatus("Running");
        }else {
            tmrOtherActivityPostBody.setEndLatitude(String.valueOf(location.getLatitude()));
            tmrOtherActivityPostBody.setEndLongitude(String.valueOf(location.getLongitude()));
            tmrOtherActivityPostBody.setActivityStatus("Done");
        }

        // The start step inserts a new row and the end step updates that same row, on a background
        // thread. Only afterwards does the UI thread either upload (end) or leave the screen
        // (start).
        new Thread(()->{
            if(ACTIVITY_STATUS==1){
                TMODatabase.getInstance(this).getDatasDao().insertTmrOtherActivity(tmrOtherActivityPostBody);
            }else if(ACTIVITY_STATUS==2){
                TMODatabase.getInstance(this).getDatasDao().updateTmrOtherActivity(tmrOtherActivityPostBody);
            }

            runOnUiThread(()->{
                if(ACTIVITY_STATUS==2){
                    putDataToServer();
                }else{
                    cancelProgresDialog();
                    FBToast.successToast(this,"তথ্য অফলাইনে সেভ করা হয়েছে",1);
                    onBackPressed();
                }
            });

        }).start();
    }

    /** Closes the progress dialog, says the activity stays saved offline and leaves the screen. */
    private void leaveSavedOffline() {
        cancelProgresDialog();
        FBToast.warningToast(OtherActivity.this,"তথ্য অফলাইনে সেভ করা হয়েছে",1);
        onBackPressed();
    }

    private void putDataToServer() {
        if(Operation.checkInternetConnection(this)){
            // The upload sends the JWT in the user-token field, replacing the user token stamped
            // earlier.
            tmrOtherActivityPostBody.setUserToken(MyApplication.getPref().getJwtToken());
            AppConfigSave.getInstance().putOtherActivity(tmrOtherActivityPostBody).enqueue(new Callback<ValidUddoktaResponse>() {
                @Override
                public void onResponse(Call<ValidUddoktaResponse> call, Response<ValidUddoktaResponse> response) {
                    if(response.isSuccessful() && response.body()!= null){
                        ValidUddoktaResponse data= response.body();
                        // The local row is deleted only on "success" or "error"; both store the
                        // returned JWT and differ only in the toast. "invalid_user_token"
                        // re-authenticates with the user token and, on success, stores the new JWT
                        // and calls this method again. Any other outcome keeps the row offline.
                        switch (data.getStatus()){
                            case "success":
                                MyApplication.getPref().setJwtToken(data.getJwtToken());
                                cancelProgresDialog();
                                deleteData(data.getMsg().get(0),true);
                                break;

                            case "error":
                                MyApplication.getPref().setJwtToken(data.getJwtToken());
                                cancelProgresDialog();
                                deleteData(data.getMsg().get(0),false);
                                break;

                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if(response.isSuccessful() && response.body()!= null){
                                            ReAuthResponse reAuthResponse = response.body();
                                            if(reAuthResponse.getStatus().equals("success")){
                                                MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                putDataToServer();
                                            }else{
                                                cancelProgresDialog();
                                                // A failed re-authentication closes the dialog and
                                                // ends the login; the local row is kept.
                                                AuthOperation.Companion.invalidateLogin(OtherActivity.this);
                                            }
                                        }else{
                                            leaveSavedOffline();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        Operation.printLog("errror",t.getMessage());
                                        leaveSavedOffline();
                                    }
                                });
                                break;

                            // The warning dialog cannot be dismissed. Its OK button opens the
                            // app's store page, and the local row is not deleted.
                            case "upgrade_app":
                                cancelProgresDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(data.getMsg()),getString(R.string.ok),false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp",OtherActivity.this);
                                });
                                psDialogMsg.show();
                                break;

                            default:
                                leaveSavedOffline();
                                break;
                        }
                    }else{
                        leaveSavedOffline();
                    }
                }

                @Override
                public void onFailure(Call<ValidUddoktaResponse> call, Throwable t) {
                    Operation.printLog("data error",t.getMessage());
                    cancelProgresDialog();
                    FBToast.successToast(OtherActivity.this,"তথ্য অফলাইনে সেভ করা হয়েছে",1);
                    onBackPressed();
                }
            });
        }else{
            cancelProgresDialog();
            onBackPressed();
            FBToast.successToast(this,"তথ্য অফলাইনে সেভ করা হয়েছে",1);
        }
    }
    /**
     * Removes the uploaded row on a background thread, then shows the server's first message, as
     * success or error, and leaves the screen.
     */
    private void deleteData(String  msg,boolean isSuccess){
        new Thread(()->{
            TMODatabase.getInstance(this).getDatasDao().deleteTmrOtherActivity(tmrOtherActivityPostBody);
            runOnUiThread(()->{
                if(isSuccess){
                    FBToast.successToast(this,msg, 1);
                }else{
                    FBToast.errorToast(this,msg, 1);
                }
                onBackPressed();
            });
        }).start();
    }

    @Override
    public void onLocationTimeout() {
        cancelProgresDialog();
        FBToast.errorToast(this, "আপনার লোকেশন পাওয়া যায়নি, আবার চেস্টা করুন", 1);
    }

}
