/*
 * Collects a competitor report for the current market visit and stores it for later upload.
 * onCreate requests the competitor list from the server and falls back to locally cached rows when
 * that request fails. It also lets the user say whether competition data exists; if it does, a
 * competitor, a comment and at least one camera photo are required. submit copies these values
 * into the shared ServerBody singleton. saveDataInOffline then inserts that body and a
 * MarketVisitTrack row into the local database on a worker thread, and back on the main thread
 * starts SyncAuditData to upload every unsynced record of the same audit type.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.CompetitorItemAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.databinding.ActivityAddCompetitorBinding;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.helper.MyUtils;
import com.soltetro.psflow.toamapp.model.Competitor;
import com.soltetro.psflow.toamapp.model.MarketVisitTrack;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.CompetitorResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddCompetitorActivity extends AbstractToolbarActivity {
    private ActivityAddCompetitorBinding binding;
    private MarketVisitTrack marketVisitTrack;
    /**
     * Replaced as a whole by the server list or the cached list. Spinner positions index straight
     * into it, so after any removal the same list must be passed to the adapter to keep positions
     * aligned.
     */
    private List<Competitor> competitors = new ArrayList<>();
    private CompetitorResponse competitorResponse;
    private PSDialogMsg psDialogMsg;
    /**
     * Shared by the loading and saving steps. Every dismissal checks isShowing first, so
     * dismissing twice is harmless.
     */
    private ProgressDialog progressDialog = null;
    private CompetitorItemAdapter competitorItemAdapter;

    // image work
    private static final int IMAGE_CAMERA_1 = 1;
    /**
     * The two image constants double as request codes for startActivityForResult, and
     * onActivityResult uses them to decide which slot to fill. OPEN_CAMERA, at 3, is the
     * permission request code and stays distinct from both.
     */
    private static final int IMAGE_CAMERA_2 = 2;
    private static final int OPEN_CAMERA = 3;
    /**
     * The string none marks an empty slot. submit checks for it and turns it into null before
     * anything reaches ServerBody.
     */
    private String selectedImage1 = "none";
    private String selectedImage2 = "none";
    /**
     * The camera writes here. Both slots reuse the same file name, so each capture must be decoded
     * in onActivityResult before the next capture overwrites it.
     */
    private File newFile;
    /**
     * An empty string means nothing is selected. The spinner listener fills it, and submit rejects
     * an empty value while hasCompetitionData is true.
     */
    private String competitorId = "";
    /**
     * Starts true, so the competitor, comment and photo checks in submit apply until the second
     * radio button is chosen.
     */
    private boolean hasCompetitionData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is touched.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_competitor);
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        // This load runs before the adapter below is created. Its callbacks arrive later on the
        // main thread, so they can only run after onCreate returns, and by then
        // competitorItemAdapter is set. On failure it falls back to the cached rows.
        getCompetitorData();
        competitorItemAdapter = new CompetitorItemAdapter(this);
        binding.spnrCompetitor.setAdapter(competitorItemAdapter);
        binding.spnrCompetitor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the competitors field, which holds the same list most recently
                // handed to updateData.
                competitorId = competitors.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps the flag and the visibility of the six detail views in step. When the flag is
        // false, submit sends null for every competitor field.
        binding.rgHasCompetitionData.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbHave:
                    hasCompetitionData = true;
                    binding.tvSelectCompetitor.setVisibility(View.VISIBLE);
                    binding.rlSelectCompetitor.setVisibility(View.VISIBLE);
                    binding.tvBiboron.setVisibility(View.VISIBLE);
                    binding.etCompetitorDetails.setVisibility(View.VISIBLE);
                    binding.tvPicImage.setVisibility(View.VISIBLE);
                    binding.llPickImage.setVisibility(View.VISIBLE);

                    break;
                case R.id.rbDontHave:
                    hasCompetitionData = false;
                    binding.tvSelectCompetitor.setVisibility(View.GONE);
                    binding.rlSelectCompetitor.setVisibility(View.GONE);
                    binding.tvBiboron.setVisibility(View.GONE);
                    binding.etCompetitorDetails.setVisibility(View.GONE);
                    binding.tvPicImage.setVisibility(View.GONE);
                    binding.llPickImage.setVisibility(View.GONE);
                    break;
            }
        });

        setDateOfData();
        // Built after setDateOfData so that the create date it reads from ServerBody is the one
        // just stamped. The visit id is filled in later from the database key in
        // saveDataInOffline.
        marketVisitTrack = new MarketVisitTrack(ServerBody.getInstance().getAgentPhone(),ServerBody.getInstance().getCreate_date(),ServerBody.getInstance().getId());

    }



    /**
     * A new progress dialog is opened only when none is showing. The retry after re-authentication
     * therefore reuses the dialog that is already open instead of stacking another.
     */
    private void getCompetitorData() {
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = ProgressDialog.show(this, "অপেক্ষা করুন", "তথ্য সরবরাহ করা হচ্ছে", true, false);
        AppConfig.getInstance().getCompetitors("getCompetitors", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<CompetitorResponse>() {
            @Override
            public void onResponse(Call<CompetitorResponse> call, Response<CompetitorResponse> response) {
                // Only a successful response with a body is handled here. Anything else goes to
                // neither the switch nor the catch.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        competitorResponse = response.body();
                        if (MyApplication.getPref() != null)
                            if (!competitorResponse.getJwtToken().equals("")) MyApplication.getPref().setJwtToken(competitorResponse.getJwtToken());
                        switch (competitorResponse.getStatus()) {
                            case "success":
                                dismissDialog();

                                    competitors = competitorResponse.getCompetitors();
                                    if (competitors != null && competitors.size() > 0) {
                                        // Finds the first competitor whose name equals the fixed
                                        // string and removes it. For example, with [A, X, B] where
                                        // X matches, index 1 is recorded, the loop breaks, and the
                                        // adapter receives [A, B]. The else branch only resets the
                                        // index to -1 while no match has been found yet.
                                        int removePositionMovement = -1;
                                        for (int i=0; i < competitors.size();i++) {
                                            if (competitors.get(i).getName().equals("নগদ")){
                                                removePositionMovement = i;
                                                break;
                                            }else{
                                                removePositionMovement = -1;
                                            }
                                        }
                                        if (removePositionMovement != -1) competitors.remove(removePositionMovement);
                                        competitorItemAdapter.updateData(competitors);
                                        // Caches the already filtered list, so the offline
                                        // fallback shows the same choices.
                                        saveCompetitors();
                                    } else {
                                        // An empty or null list shows a toast. The adapter keeps
                                        // whatever it had, and the dialog is already dismissed.
                                        FBToast.errorToast(AddCompetitorActivity.this,"এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন",FBToast.LENGTH_LONG);
                                    }


                                break;
                            case "invalid_user_token":
                                // Trades the stored user token for a fresh JWT and then repeats
                                // the whole load. The progress dialog stays up across the retry.
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            ReAuthResponse invalidUserTokenResponse = response.body();
                                            if (invalidUserTokenResponse.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(invalidUserTokenResponse.getJwtToken());
                                                getCompetitorData();
                                            } else {
                                                dismissDialog();
                                                // A re-authentication status other than success, or
                                                // a failed call, logs the user out through
                                                // invalidateLogin.
                                                AuthOperation.Companion.invalidateLogin(AddCompetitorActivity.this);
                                            }
                                        } else {
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(AddCompetitorActivity.this);
                                    }
                                });
                                break;
                            case "upgrade_app":
                                dismissDialog();
                                // The warning cannot be cancelled. Its OK button closes the dialog
                                // and opens the app's store page.
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(competitorResponse.getMsg()), getString(R.string.ok), false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", AddCompetitorActivity.this);
                                });
                                psDialogMsg.show();
                                break;
                            default:
                                dismissDialog();
                                // Any other status shows the server message in a cancellable error
                                // dialog.
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(competitorResponse.getMsg()), getString(R.string.ok), true);
                                psDialogMsg.show();
                                break;
                        }

                    } catch (Exception exception) {
                        // Catches exceptions thrown while reading the body, such as a null token
                        // or status, so the dialog is dismissed and a toast is shown instead of a
                        // crash.
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(),"Unknown error occurred please try again later",FBToast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<CompetitorResponse> call, Throwable t) {
                // A network failure falls back to the locally cached competitors, and the progress
                // dialog is dismissed there.
                getSavedCompetitors();
            }

        });
    }

    /**
     * Reads the cache on a worker thread and then applies the same name filter on the UI thread.
     * If the query throws, competitors keeps its previous value; for the initial empty list, that
     * leads to the error toast.
     */
    private void getSavedCompetitors(){
        Thread thread = new Thread(() -> {

            try {
                competitors = TMODatabase.getInstance(AddCompetitorActivity.this).getDatasDao().getCompetitors();
            }catch (Exception e){}


            runOnUiThread(() -> {
                if (progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                if (competitors != null && competitors.size() > 0) {
                    int removePositionMovement = -1;
                    for (int i=0; i < competitors.size();i++) {
                        if (competitors.get(i).getName().equals("নগদ")){
                            removePositionMovement = i;
                            break;
                        }else{
                            removePositionMovement = -1;
                        }
                    }
                    if (removePositionMovement != -1) competitors.remove(removePositionMovement);
                    competitorItemAdapter.updateData(competitors);
                }else{
                    FBToast.errorToast(this,"তথ্য সরবরাহ করা সম্ভব হয়নি, ইন্টারনেট অন করে চেস্টা করুন",FBToast.LENGTH_LONG);
                }
            });
        });
        thread.start();



    }

    /**
     * Skipped for an empty or null list, so a bad server reply never wipes the cache. Deleting
     * before inserting replaces the cached rows instead of adding duplicates, and errors are
     * swallowed.
     */
    private void saveCompetitors(){
        if (competitors != null && competitors.size() > 0) {
            new Thread(() -> {

                try {
                    TMODatabase.getInstance(this).getDatasDao().deleteCompetitors();
                    TMODatabase.getInstance(this).getDatasDao().saveCompetitors(competitors);
                }catch (Exception e) {

                }
            }).start();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses both dialogs so neither outlives the activity window.
        dismissDialog();
        if (psDialogMsg.isShowing()) psDialogMsg.cancel();
        super.onDestroy();
    }

    /**
     * When the camera permission is missing, this call only asks for it and does not open the
     * camera. Below API M, permissions are granted at install time, so that branch is never taken
     * there.
     */
    public void startCamera(int imageCount) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
            }
        }
        else {
            // Uses the app-specific external Pictures directory, so no storage permission is
            // requested for the capture file.
            File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            newFile = new File(file, getString(R.string.image_file_name));
            if (newFile != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.soltetro.psflow.toamapp.provider", newFile);
                } else {
                    uri = Uri.fromFile(newFile);
                }
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // check that a camera app is available
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    // The slot number becomes the request code, which is how onActivityResult
                    // knows which image to set.
                    startActivityForResult(cameraIntent, imageCount);
                } else {
                    Operation.showErrorMessage(this,"আপনার মোবাইলে কোন ক্যামেরা অ্যাাপ পাওয়া যায়নি। অনুগ্রহ করে যেকোন একটি ক্যামেরা অ্যাাপ ইন্সটল করে আবার চেস্টা করুন।");
                }
            } else {
                FBToast.errorToast(this,"এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন",FBToast.LENGTH_LONG);
            }


        }
    }



    private void initToolbar() {
        super.initToolbar(this, HomePageActivity.class, getString(R.string.competition_report));
    }

    /**
     * The common ServerBody fields are set before validation, so they stay set even when a check
     * returns early. The checks run in this order: competitor chosen, comment entered, at least
     * one photo taken.
     */
    public void submit(View view) {
        ServerBody.getInstance().setUserToken(MyApplication.getPref().getJwtToken());
        // A fresh data id is generated from the user id on every submit, including retries after a
        // failed check.
        ServerBody.getInstance().setDataId(Operation.generateUid(MyApplication.getPref().getUserId()));
        ServerBody.getInstance().setVisitEndTime(Operation.getFormattedTime(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setAuditType(AuditType.POSM_TMO.value());
        if (hasCompetitionData){
            if (competitorId.equals("")){
                FBToast.errorToast(this,"কোন কম্পিটিটর সিলেক্ট করা হ্যনি",FBToast.LENGTH_LONG);
                return;
            }

            String competitionData = binding.etCompetitorDetails.getText().toString();
            if (TextUtils.isEmpty(competitionData)){
                binding.etCompetitorDetails.setError("এখানে কমেন্ট দিন");
                return;
            }
            // At least one of the two slots must hold a photo. For example, if only slot 2 was
            // taken, image1 becomes null and image2 gets the encoded string.
            if (selectedImage1.equals("none") && selectedImage2.equals("none")){
                FBToast.warningToast(this,"অন্তত একটি ছবি তুলুন",FBToast.LENGTH_LONG);
                return;
            }
            if (selectedImage1.equals("none"))ServerBody.getInstance().setImage1(null);
            else ServerBody.getInstance().setImage1(selectedImage1);
            if (selectedImage2.equals("none"))ServerBody.getInstance().setImage2(null);
            else ServerBody.getInstance().setImage2(selectedImage2);
            ServerBody.getInstance().setCompetitorId(competitorId);
            ServerBody.getInstance().setCompetitorComment(competitionData);
        }else{
            // Clears the competitor fields so values from an earlier use of the singleton are not
            // sent with a no-data report.
            ServerBody.getInstance().setCompetitorId(null);
            ServerBody.getInstance().setCompetitorComment(null);
            ServerBody.getInstance().setImage1(null);
            ServerBody.getInstance().setImage2(null);
        }
        decideToSendOrSaveData();
    }

    /**
     * Every submit goes to local storage first. The upload happens afterwards through
     * SyncAuditData.
     */
    private void decideToSendOrSaveData() {
        progressDialog = ProgressDialog.show(this, "", "তথ্য সেভ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...", true, false);
        saveDataInOffline();
    }

    /**
     * Stamps the moment the form was opened. submit later records the visit end time separately.
     */
    private void setDateOfData() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        ServerBody.getInstance().setCreate_date(Operation.getFormattedDate(date));
        ServerBody.getInstance().setCreate_time(Operation.getFormattedTime(date));
    }

    private void resetServerBody(){
        ServerBody.getInstance().setImage1(null);
        ServerBody.getInstance().setImage2(null);
        ServerBody.getInstance().setShopImageBeforeInstallPOSM(null);
        ServerBody.getInstance().setShopImageAfterInstallPOSM(null);
        ServerBody.getInstance().setShopImageBeforeFixedPOSM(null);
        ServerBody.getInstance().setShopImageAfterFixedPOSM(null);
    }

    /**
     * Database work runs on a plain thread, and the UI work is posted back with runOnUiThread. The
     * insert and its visit id must come before the MarketVisitTrack insert that refers to them.
     */
    private void saveDataInOffline() {
        Thread thread = new Thread(() -> {
            // The insert returns the new row key. A key above 0 is treated as success below.
            long shopVisitPrimaryKey = TMODatabase.getInstance(getApplicationContext()).getDatasDao().serverBodyInsert(ServerBody.getInstance());
            // The long key is narrowed to int for the track's visit id.
            marketVisitTrack.setVisitId((int) shopVisitPrimaryKey);
            TMODatabase.getInstance(AddCompetitorActivity.this).getDatasDao().insertNewMarketVisitTrack(marketVisitTrack);
            runOnUiThread(() -> {
                if (progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                if (shopVisitPrimaryKey > 0) {
                    try {
                        if (MyApplication.getPref() != null) {
                            // The daily and monthly counters each rise by one per saved record. A
                            // failure in the preferences is ignored, so the success dialog still
                            // appears.
                            MyApplication.getPref().updateTodaysDataEntry((MyApplication.getPref().getTodayDataEntry() + 1));
                            MyApplication.getPref().updateThisMonthDataEntry((MyApplication.getPref().getThisMonthDataEntry() + 1));
                        }
                    }catch (Exception exception){}
                    psDialogMsg.showSuccessDialog(getString(R.string.shop_visit_saved_offline_message), getString(R.string.ok), false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        psDialogMsg.cancel();
                        Intent intent = new Intent(this, DashboardActivity.class);
                        // Clearing the task means Back from the dashboard cannot return to this
                        // filled-in form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    });
                    psDialogMsg.show();
                } else {
                    Operation.showErrorMessage(this, getString(R.string.toast_shop_visit_info_not_saved));
                }
                // Started whether or not the insert succeeded, so any pending records of this
                // audit type still get uploaded.
                new SyncAuditData().execute();
            });
        });
        thread.start();


    }

    /**
     * Uploads pending records off the main thread. Each record is sent with a blocking call, one
     * after another.
     */
    private class SyncAuditData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Selects only records of this audit type not yet marked as synced, so records already
            // uploaded are skipped.
            List<ServerBody> serverBodyList = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getAllUnsyncedAuditDataByType(AuditType.POSM_TMO.value());
            if (serverBodyList != null) {
                for (ServerBody serverBody : serverBodyList) {
                    // sendData catches its own exceptions, so one failed record does not stop the
                    // rest of the loop.
                    sendData(AddCompetitorActivity.this, serverBody);
                }

            }
            return null;
        }

        /**
         * execute() blocks until the server answers, so this must run on a background thread, as
         * it does inside doInBackground.
         */
        private void sendData(Context context, ServerBody serverBody) {
            try {
                retrofit2.Response<ShopVisitResponse> response = AppConfigSave.getInstance().sendData(serverBody).execute();
                if (response.isSuccessful() && (response.body() != null)) {
                    ShopVisitResponse shopVisitResponse = response.body();
                    switch (shopVisitResponse.getStatus()) {
                        case "success":
                            MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());
                            // Marking the record synced and writing it back keeps the next run's
                            // query from picking it up again.
                            serverBody.setIsSynced(1);
                            TMODatabase.getInstance(context).getDatasDao().updateServerBody(serverBody);
                            break;
                        case "error":
                            // An error status hands the record and response to
                            // MyUtils.updateTMOvisit. The record is not marked synced here.
                            MyUtils.updateTMOvisit(context, serverBody, shopVisitResponse);
                            MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());
                            break;
                        case "invalid_user_token":
                            if (!MyApplication.getPref().getUserToken().equals("") && !MyApplication.getPref().getUserToken().equals("abcd")) {
                                String jwtToken = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                                switch (jwtToken) {
                                    case "invalid":case "error":

                                        break;
                                    default:

                                        break;
                                }
                            }
                            break;
                        case "upgrade_app":

                            break;
                    }
                }
            } catch (Exception e) {

                Timber.e(e);
            }
        }
    }

    // for image work

    public void getImage(View view) {
        // Maps the tapped image view to its slot's request code. Any other view does nothing.
        switch (view.getId()) {
            case R.id.ivCompetitorImg1:
                startCamera(IMAGE_CAMERA_1);
                break;
            case R.id.ivCompetitorImg2:
                startCamera(IMAGE_CAMERA_2);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Both cases follow the same steps and differ only in which field and which image view
        // they fill.
        switch (requestCode) {
            case IMAGE_CAMERA_1:
                if (resultCode==RESULT_OK) {
                    try {
                        // The captured file is decoded, then Operation.getResizedBitmap turns it
                        // into a string, with 500 as its second argument. If anything throws, an
                        // error toast is shown and the slot keeps its previous value.
                        selectedImage1 = Operation.getResizedBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()), 500);
                        // A none result means no usable image came back from the conversion. The
                        // slot is then left as none and an error toast is shown.
                        if (selectedImage1.equals("none")){
                            FBToast.errorToast(this,getString(R.string.image_not_taken), FBToast.LENGTH_LONG);
                        }else{
                            // Decodes the Base64 string back to a bitmap, so the preview shows
                            // exactly the data that submit will send.
                            byte[] byteArray = Base64.decode(selectedImage1, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                            if (bitmap != null) binding.ivCompetitorImg1.setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        FBToast.errorToast(this,getString(R.string.image_not_taken), FBToast.LENGTH_LONG);
                    }
                } else {
                    // A cancelled capture leaves the slot's previous value in place.
                    FBToast.warningToast(this,getString(R.string.toast_no_image_selected), FBToast.LENGTH_LONG);
                }
                break;
            // Mirrors the first slot, reading the same newFile and filling selectedImage2 and its
            // preview.
            case IMAGE_CAMERA_2:
                if (resultCode==RESULT_OK) {
                    try {
                        selectedImage2 = Operation.getResizedBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()), 500);
                        if (selectedImage2.equals("none")){
                            FBToast.errorToast(this,getString(R.string.image_not_taken), FBToast.LENGTH_LONG);
                        }else{
                            byte[] byteArray = Base64.decode(selectedImage2, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                            if (bitmap != null) binding.ivCompetitorImg2.setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        FBToast.errorToast(this,getString(R.string.image_not_taken), FBToast.LENGTH_LONG);
                    }
                } else {
                    FBToast.warningToast(this,getString(R.string.toast_no_image_selected), FBToast.LENGTH_LONG);
                }
        }
    }

    /**
     * Sends the shared ServerBody straight to the server. A network failure falls back to
     * saveDataInOffline, and an invalid token triggers re-authentication followed by another call
     * to this method.
     */
    private void sendDataToServer() {
        ServerBody.getInstance().setUserToken(MyApplication.getPref().getJwtToken());
        AppConfigSave.getInstance().sendData(ServerBody.getInstance()).enqueue(new Callback<ShopVisitResponse>() {
            @Override
            public void onResponse(Call<ShopVisitResponse> call, Response<ShopVisitResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        ShopVisitResponse shopVisitResponse = response.body();
                        if (MyApplication.getPref() != null)
                            if (!shopVisitResponse.getJwtToken().equals(""))MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());
                        switch (shopVisitResponse.getStatus()) {
                            case "success":
                                dismissDialog();
                                // The track insert runs on a worker thread. The success dialog is
                                // posted back to the UI thread once that insert returns.
                                new Thread(() -> {
                                    TMODatabase.getInstance(AddCompetitorActivity.this).getDatasDao().insertNewMarketVisitTrack(marketVisitTrack);
                                    runOnUiThread(() -> {
                                        psDialogMsg.showSuccessDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()), getString(R.string.ok), false);
                                        psDialogMsg.okButton.setOnClickListener(view -> {
                                            psDialogMsg.cancel();
                                            try {
                                                if (MyApplication.getPref() != null) {
                                                    // Here the counters are incremented only when the
                                                    // user presses OK in the success dialog.
                                                    MyApplication.getPref().updateTodaysDataEntry((MyApplication.getPref().getTodayDataEntry() + 1));
                                                    MyApplication.getPref().updateThisMonthDataEntry((MyApplication.getPref().getThisMonthDataEntry() + 1));
                                                }
                                            }catch (Exception exception){}
                                            Intent intent = new Intent(AddCompetitorActivity.this, DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        });
                                        psDialogMsg.show();
                                    });
                                }).start();
                                break;
                            case "error":
                                dismissDialog();
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()), getString(R.string.ok), true);
                                psDialogMsg.show();
                                break;
                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            ReAuthResponse invalidUserTokenResponse = response.body();
                                            if (invalidUserTokenResponse.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(invalidUserTokenResponse.getJwtToken());
                                                // After a new JWT is stored, the send is repeated
                                                // from the top, which copies the new token into
                                                // ServerBody again.
                                                sendDataToServer();
                                            }else{
                                                dismissDialog();
                                                AuthOperation.Companion.invalidateLogin(AddCompetitorActivity.this);
                                            }
                                        } else {
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(AddCompetitorActivity.this);
                                    }
                                });
                                break;

                            case "upgrade_app":
                                dismissDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()), getString(R.string.ok), false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", AddCompetitorActivity.this);
                                });
                                psDialogMsg.show();
                                break;

                        }

                    } catch (Exception exception) {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(),"Unknown error occurred please try again later",FBToast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopVisitResponse> call, Throwable t) {
                saveDataInOffline();
            }
        });

    }

    /**
     * Safe to call at any time, because it checks for null and whether the dialog is showing
     * before dismissing.
     */
    private void dismissDialog() {
        if (progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
