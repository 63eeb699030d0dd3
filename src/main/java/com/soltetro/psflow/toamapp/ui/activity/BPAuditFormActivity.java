/*
 * Loads a BP audit form from a JSON asset, collects the answers and up to three shop photos,
 * stores the submission in the local database and then pushes unsynced BP audits to the server.
 * bindViews parses the form, attaches a time-slot listener and camera listeners to the matching
 * rows, and hands the rows to a FormAdapter inside the RecyclerView. onSubmitAction checks the
 * required rows and fills the shared ServerBody singleton with token, ids, times and the answers
 * as JSON. saveDataInOffline then inserts that body on a worker thread and, back on the UI thread,
 * starts SyncAuditData. onActivityResult turns a camera result into a Base64 string stored in the
 * first empty photo row.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.form.adapter.FormAdapter;
import com.soltetro.psflow.toamapp.form.listener.AuditFormScrollListener;
import com.soltetro.psflow.toamapp.form.listener.BPAuditTimeSlot;
import com.soltetro.psflow.toamapp.form.listener.OpenCameraForThumbImage;
import com.soltetro.psflow.toamapp.form.model.AuditForm;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.helper.MyUtils;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Relies on fields inherited from BaseAuditFormActivity (form, formItemAdapter,
 * formItemContainerRV, progressDialog, psDialogMsg, title views), which bindViews and
 * onSubmitAction fill and share.
 */
public class BPAuditFormActivity extends BaseAuditFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void bindViews() {

        // Keep the soft keyboard hidden when the activity opens, so no edit text grabs focus
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        psDialogMsg = new PSDialogMsg(this);
        formItemContainerRV = findViewById(R.id.formItemContainer);
        formItemContainerRV.setLayoutManager(new LinearLayoutManager(this));
        try {
            // The asset file name is read from preferences for the UDDOKTA_BP audit type. Any
            // failure while reading or parsing is only logged, so form can stay null; the title
            // code below checks for that.
            String json = Operation.readJsonFileFromAsset(this,
                    MyApplication.getPref().getAuditForm(AuditType.UDDOKTA_BP));
            form = new Gson().fromJson(json, AuditForm.class);
            // Rows are looked up by key, and a form without a given key simply gets no listener
            // for it.
            AuditFormRow beRow = form.getRowByKey("TimeSlot");
            if (beRow != null) {
                beRow.setOnCreateListener(new BPAuditTimeSlot());
            }

            AuditFormRow mediaRow1 = form.getRowByKey("ShopOutsideMedia1");
            if (mediaRow1 != null) {
                // Each photo row gets its own OpenCameraForThumbImage bound to this activity. The
                // captured image comes back through onActivityResult, not through the row itself.
                mediaRow1.setOnClickListener(new OpenCameraForThumbImage(this));
            }
            AuditFormRow mediaRow2 = form.getRowByKey("ShopOutsideMedia2");
            if (mediaRow2 != null) {
                mediaRow2.setOnClickListener(new OpenCameraForThumbImage(this));
            }
            AuditFormRow mediaRow3 = form.getRowByKey("ShopOutsideMedia3");
            if (mediaRow3 != null) {
                mediaRow3.setOnClickListener(new OpenCameraForThumbImage(this));
            }

            formItemAdapter = new FormAdapter(this, form.getRows());
            formItemContainerRV.setAdapter(formItemAdapter);
            // The scroll listener gets the same row list as the adapter, so both see values that
            // the adapter writes into the rows.
            formItemContainerRV.addOnScrollListener(new AuditFormScrollListener(this, form.getRows()));
        } catch (Exception e) {
            Timber.e(e);
        }

        titleCardView = findViewById(R.id.cardView);
        if(titleCardView != null) {
            titleCardView.setVisibility(View.GONE);
        }

        titleTV = findViewById(R.id.title);
        // The title is set only when the form loaded and has a non-empty title; otherwise the
        // layout's default text stays.
        if(form != null && !form.getFormTitle().isEmpty()) {
            titleTV.setText(form.getFormTitle());
        }

    }

    @Override
    protected void initToolbar() {

        super.initToolbar(this, null, getString(R.string.bp_audit_title),
                view -> {

                    // Toolbar navigation opens TOMarketVisitActivity with NEW_TASK and CLEAR_TASK,
                    // which clears the task and drops any unsaved answers on this form.
                    Intent i = new Intent(BPAuditFormActivity.this, TOMarketVisitActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);

                });

    }

    @Override
    protected void saveDataInOffline() {

        new Thread(() -> {
            // The database insert runs off the UI thread. The dialog and navigation are then
            // handled through runOnUiThread, because views may only be touched there.
            final long id = TMODatabase.getInstance(getApplicationContext())
                    .getDatasDao().serverBodyInsert(ServerBody.getInstance());

            runOnUiThread(() -> {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // A positive row id means the insert succeeded. Only then does the screen move on,
                // with the same task-clearing flags as the toolbar.
                if (id > 0) {

                    Intent i = new Intent(BPAuditFormActivity.this, TOMarketVisitActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else
                    Operation.showErrorMessage(BPAuditFormActivity.this,
                            getString(R.string.toast_shop_visit_info_not_saved));

                // The sync task starts after both branches and sends every stored BP audit not yet
                // marked as synced.
                new SyncAuditData().execute();

            });

        }).start();

    }

    @Override
    public void onSubmitAction(View view) {

        // ServerBody is a single shared instance, so these setters overwrite whatever an earlier
        // submission left in it. Start, end and creation values all come from the moment of
        // submit.
        ServerBody.getInstance().setUserToken(MyApplication.getPref().getJwtToken());
        ServerBody.getInstance().setDataId(Operation.generateUid(MyApplication.getPref().getUserId()));
        ServerBody.getInstance().setVisitStartTime(Operation.getFormattedTime(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setVisitEndTime(Operation.getFormattedTime(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setCreate_date(Operation.getFormattedDate(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setCreate_time(Operation.getFormattedTime(Calendar.getInstance().getTime()));

        JSONObject values = new JSONObject();
        JSONArray photos = new JSONArray();
        AuditFormRow errorRow = null;

        try {
            // Rows are checked in form order. The first required row whose value is null or empty
            // is kept as errorRow and ends the loop; rows without a key are skipped entirely.
            for (AuditFormRow row : form.getRows()) {
                if (row.getKey() != null) {
                    if (row.isRequired() && (row.getValue() == null || row.getValue().isEmpty())) {
                        errorRow = row;
                        break;
                    } else {
                        if (row.getKey().equals("ShopOutsideMedia1")
                                || row.getKey().equals("ShopOutsideMedia2")
                                || row.getKey().equals("ShopOutsideMedia3")) {

                            // Photo rows become objects {"id": 1, "base64ImageString": value} in
                            // the photos array, while every other row becomes a plain key/value
                            // pair. For example, with two photos taken, OtherMedia holds two such
                            // objects.
                            JSONObject obj = new JSONObject();
                            obj.put("id", 1);
                            obj.put("base64ImageString", row.getValue());
                            photos.put(obj);
                        } else {
                            values.put(row.getKey(), row.getValue());
                        }
                    }
                }
            }

            // OtherMedia is added only when at least one photo row was reached, so a submission
            // with no photo rows lacks the key.
            if(photos.length() > 0) {
                values.put("OtherMedia", photos);
            }

        } catch (JSONException ex) {
            Timber.e(ex);
        }

        if (errorRow != null) {

            // The row's order is used as the adapter position. The message shows order + 1, so a
            // row with order 0 is reported as number 1.
            formItemContainerRV.scrollToPosition(errorRow.getOrder());
            String feedback = String.format("%s no. %s", (errorRow.getOrder() + 1), "ঘর আবশ্যই দিতে হবে");
            FBToast.errorToast(getApplicationContext(), feedback, 1);

        } else {

            ServerBody.getInstance().setAuditType(form.getAuditType().value());
            ServerBody.getInstance().setAuditData(values.toString());

            // The arguments true and false make the dialog indeterminate and not cancelable.
            // saveDataInOffline dismisses it once the insert returns.
            progressDialog = ProgressDialog.show(this, "",
                    "তথ্য সেভ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...",
                    true,
                    false);

            saveDataInOffline();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 103 is handled by decoding a full image file from the app's external pictures
        // directory. Code 104 takes the bitmap from the result's "data" extra.
        if ((requestCode == 103
                || requestCode == 104)) {
            if (resultCode != RESULT_OK) {
                // resultCode != RESULT_OK means that the user has left the camera without
                // completing the image capture
                FBToast.warningToast(this,
                        getString(R.string.toast_no_image_selected),
                        1);
                return;
            }

            Bitmap imageBitmap = null;

            if (requestCode == 103) {
                try {
                    File myDir = getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES);
                    String path = new File(myDir, getString(R.string.image_file_name)).getAbsolutePath();
                    Timber.e((path != null ? path : "No Image PathFound!"));

                    if (path != null && !path.isEmpty())
                        imageBitmap = BitmapFactory.decodeFile(path);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            } else {
                Bundle extras = data.getExtras();
                imageBitmap = (Bitmap) extras.get("data");
            }

            if (imageBitmap != null) {
                // The resized image comes back as a string. The value "none" is treated as
                // failure, so nothing is stored and a toast is shown.
                String decodedImage = Operation.getResizedBitmap(imageBitmap, 500);

                if (decodedImage.equals("none")) {
                    FBToast.errorToast(this,
                            getString(R.string.image_not_taken),
                            1);
                    return;
                }

                // The image goes into the first photo row whose value is still null. Once rows 1
                // and 2 are filled, each new capture replaces the value in row 3.
                if (form.getRowByKey("ShopOutsideMedia1").getValue() == null) {
                    setThumbnailForView("ShopOutsideMedia1", imageBitmap, decodedImage);
                } else if (form.getRowByKey("ShopOutsideMedia2").getValue() == null) {
                    setThumbnailForView("ShopOutsideMedia2", imageBitmap, decodedImage);
                } else {
                    setThumbnailForView("ShopOutsideMedia3", imageBitmap, decodedImage);
                }
            }

        }
    }

    private void setThumbnailForView(String rowKey, Bitmap imageBitmap, String value) {
        AuditFormRow row = form.getRowByKey(rowKey);
        // If we can set the value of row and the thumbnail is loaded
        // Then we can update the UI
        row.setValue(value);

        try {
            // The value has already been stored by this point. The thumbnail is shown, and the
            // adapter item at the row's order refreshed, only when the Base64 string decodes back
            // into a bitmap. The thumbnail is the original bitmap, not the decoded copy.
            byte[] decodedString = Base64.decode(value, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);

            if (decodedByte != null) {
                row.setThumbnail(imageBitmap);
                formItemAdapter.notifyItemChanged(row.getOrder());
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Runs in the background, loads all unsynced UDDOKTA_BP records and posts them one after
     * another, in the order the DAO returns them.
     */
    private class SyncAuditData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            List<ServerBody> auditDataList = TMODatabase.getInstance(BPAuditFormActivity.this)
                    .getDatasDao().getAllUnsyncedAuditDataByType(AuditType.UDDOKTA_BP.value());

            if (auditDataList != null) {
                for (ServerBody auditData : auditDataList) {
                    sendData(BPAuditFormActivity.this, auditData);
                }
            }

            return null;
        }

        /**
         * Each record is sent synchronously. Any exception, including network failure, is only
         * logged, and the record keeps its unsynced flag so a later run picks it up again.
         */
        private void sendData(Context context, ServerBody serverBody) {

            try {
                Call<ShopVisitResponse> call = AppConfigSave.getInstance()
                        .sendUddoktaFormData(serverBody);

                // execute() blocks, which is allowed here because it runs inside doInBackground. A
                // failed HTTP status or an empty body leaves both the record and the token
                // unchanged.
                Response<ShopVisitResponse> response = call.execute();
                if (response.isSuccessful() && response.body() != null) {

                    ShopVisitResponse shopVisitResponse = response.body();
                    switch (shopVisitResponse.getStatus()) {
                        // On success the server's new JWT replaces the stored one, and the record
                        // is marked with isSynced = 1 so later sync runs skip it.
                        case "success":
                            // When server data has been saved successfully
                            // Update current JwtToken with new one
                            MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());

                            // update isSynced flag to 1 and save it to local db
                            serverBody.setIsSynced(1);
                            TMODatabase.getInstance(context)
                                    .getDatasDao().updateServerBody(serverBody);
                            break;
                        // On error the local visit data is updated from the response through
                        // MyUtils.updateTMOvisit. The isSynced flag is left as it was.
                        case "error":
                            // All data will be updated in local db
                            MyUtils.updateTMOvisit(context, serverBody, shopVisitResponse);
                            // Update current JwtToken with new one
                            MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());
                            break;
                        // Token regeneration is attempted only when the stored user token is
                        // non-empty and differs from the "abcd" value.
                        case "invalid_user_token":
                            // Regenerate JWT from the user token
                            if(!MyApplication.getPref().getUserToken().equals("")
                                    && !MyApplication.getPref().getUserToken().equals("abcd")) {
                                String jwtToken = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());

                                switch (jwtToken) {
                                    case "invalid":
                                        break;
                                    case "error":
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }

                }

            } catch (Exception ex) {
                Timber.e(ex);
            }

        }

    }

}
