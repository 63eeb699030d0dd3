/*
 * Loads an audit form definition from an app asset, whose name comes from a stored preference,
 * shows its rows in a RecyclerView and attaches hooks to certain rows by key. Rows report back in
 * two ways: NotificationCenter broadcasts (refresh one row, or start a number check) and activity
 * results (wallet scan, checked number, camera photo), which onActivityResult writes into the
 * rows. On submit, required rows are checked, and the row values plus timestamps and ids are
 * placed in the shared ServerBody singleton. A MarketVisitTrack is built from the same data. Both
 * are then written to the local database on a background thread while a blocking progress dialog
 * is shown. A Retrofit send path handles token refresh, upgrade and error replies, and falls back
 * to the same local save when the request fails.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.form.adapter.FormAdapter;
import com.soltetro.psflow.toamapp.form.listener.AuditFormScrollListener;
import com.soltetro.psflow.toamapp.form.listener.EnterWalletNumber;
import com.soltetro.psflow.toamapp.form.listener.FetchAuditorMobileNumbers;
import com.soltetro.psflow.toamapp.form.listener.OpenCameraForThumbImage;
import com.soltetro.psflow.toamapp.form.model.AuditForm;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.form.model.AuditFormRowType;
import com.soltetro.psflow.toamapp.model.MarketVisitTrack;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.tfb.fbtoast.FBToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseAuditFormActivity extends AbstractToolbarActivity {
    private static final String TAG = "BaseAuditFormActivity";
    /**
     * Null until the first submit; decideToSendOrSaveData shows it, and whichever save or send
     * path finishes dismisses it.
     */
    protected ProgressDialog progressDialog = null;
    protected RecyclerView formItemContainerRV;
    protected CardView titleCardView;
    protected TextView titleTV;
    protected AuditForm form;
    protected FormAdapter formItemAdapter;
    /**
     * onActivityResult tells the returning screens apart only by request code, so this value must
     * not clash with the wallet-scan and camera codes it is compared against.
     */
    protected static final int REQUEST_UDDOKTA_NUMBER_VERIFICATION = 500;
    protected PSDialogMsg psDialogMsg;
    /**
     * Built in onSubmitAction from ServerBody values; saveDataInOffline and the success branch of
     * sendDataToServer both write it, so it must be set before either runs.
     */
    protected MarketVisitTrack marketVisitTrack;
    /**
     * Lazily creates the dialog helper for callers that reach it before bindViews has assigned
     * one.
     */
    public PSDialogMsg getPsDialogMsg() {
        if (psDialogMsg == null)
            psDialogMsg = new PSDialogMsg(this);
        return psDialogMsg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_to_uddokta_audit_form);
        initToolbar();
        // Must follow setContentView, because bindViews looks up views in that layout.
        bindViews();

        // Refreshes one row: the "index" extra must be a String holding an adapter position, so
        // "3" redraws item 3. A missing extra, or one of another type, is ignored.
        NotificationCenter.addObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), (mContext, intent) -> {
            Object object = intent.getExtras().get("index");
            if (object != null && object instanceof String) {
                formItemAdapter.notifyItemChanged(Integer.parseInt(object.toString()));
            }
        });

        // Opens the number check screen with the number a row supplied; its answer comes back
        // through onActivityResult under REQUEST_UDDOKTA_NUMBER_VERIFICATION.
        NotificationCenter.addObserver(this, NotificationType.VERIFY_UDDOKTA_NUMBER.name(), (mContext, intent) -> {
            Intent mIntent = new Intent(this, TOFormUddoktaNumber.class);
            mIntent.putExtra("uddoktaNumber", intent.getStringExtra("uddoktaNumber"));
            startActivityForResult(mIntent, REQUEST_UDDOKTA_NUMBER_VERIFICATION);
        });
    }

    protected void bindViews()
    {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        psDialogMsg = new PSDialogMsg(this);
        formItemContainerRV = findViewById(R.id.formItemContainer);
        formItemContainerRV.setHasFixedSize(true);
        formItemContainerRV.setLayoutManager(new LinearLayoutManager(this));
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before the input fields inside its
        // rows, which, together with the hidden soft input state, keeps the keyboard closed on
        // entry.
        formItemContainerRV.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // If reading or parsing the asset throws, form stays null and only a toast is shown;
        // onSubmitAction and onActivityResult both check for a null form.
        try {
            String jsonString = Operation.readJsonFileFromAsset(this, MyApplication.getPref().getUddoktaAuditForm());
            form = new Gson().fromJson(jsonString, AuditForm.class);

            // Hooks are attached by row key, so a form asset without one of these keys simply has
            // no hook for it.
            AuditFormRow thumbImageAuditFormRow = form.getRowByKey("ShopOutsideMedia");
            if (thumbImageAuditFormRow != null)
                thumbImageAuditFormRow.setOnClickListener(new OpenCameraForThumbImage(this));

            AuditFormRow auditorMobileNumberAuditFormRow = form.getRowByKey("AuditorMobileNo");
            if (auditorMobileNumberAuditFormRow != null) {
                auditorMobileNumberAuditFormRow.setOnCreateListener(new FetchAuditorMobileNumbers());
            }

            AuditFormRow enterWalletNumberAuditFormRow = form.getRowByKey("UddoktaWalletNo");
            if (enterWalletNumberAuditFormRow != null)
                enterWalletNumberAuditFormRow.setOnClickListener(new EnterWalletNumber(this));

            // The adapter and the scroll listener share the same row list, so changes made to
            // AuditFormRow objects elsewhere appear once notifyItemChanged is called for their
            // position.
            formItemAdapter = new FormAdapter(this, form.getRows());
            formItemContainerRV.setAdapter(formItemAdapter);
            formItemContainerRV.addOnScrollListener(new AuditFormScrollListener(this, form.getRows()));
        } catch (Exception e) {
            FBToast.errorToast(getApplicationContext(), "Form could not be loaded, please try again later", 1);
        }

        titleCardView = findViewById(R.id.cardView);
        if (titleCardView != null)
            titleCardView.setVisibility(View.GONE);
        titleTV = findViewById(R.id.title);
        // The title is set only when the form loaded and its title is non-empty; otherwise the
        // layout's default text stays.
        if (form != null && !form.getFormTitle().isEmpty())
            titleTV.setText(form.getFormTitle());
    }

    /**
     * The toolbar's back action starts TOMarketVisitActivity with NEW_TASK | CLEAR_TASK, which
     * removes this form and everything under it from the stack instead of returning to the
     * previous screen.
     */
    protected void initToolbar() {
        super.initToolbar(this, null,
                getString(R.string.uddoktaAuditTitle), (v) -> {
                    Intent mIntent = new Intent(this, TOMarketVisitActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);
                });
    }

    /**
     * Brings the results of the row hooks back into the form: a scanned wallet (102) goes to the
     * number check like a typed one; a number the check accepted (500) becomes the wallet row's
     * value, shown locked; a photo (104) becomes the shop photo row's value and thumbnail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, a missing data Intent or an unloaded form are ignored for every
        // request code below.
        if (resultCode != RESULT_OK || data == null || form == null) return;
        if (requestCode == EnterWalletNumber.REQUEST_CODE_WALLET_NUMBER) {
            // A scanned wallet number is sent through the same number check screen that the
            // VERIFY_UDDOKTA_NUMBER observer opens, so both entry paths end in the same branch
            // below.
            startActivityForResult(new Intent(this, TOFormUddoktaNumber.class).putExtra("uddoktaNumber",
                    data.getStringExtra(ScanQRCodeActivity.EXTRA_WALLET)), REQUEST_UDDOKTA_NUMBER_VERIFICATION);
        } else if (requestCode == REQUEST_UDDOKTA_NUMBER_VERIFICATION && data.getBooleanExtra("status", false)) {
            AuditFormRow row = form.getRowByKey("UddoktaWalletNo");
            if (row == null) return;
            row.setValue(data.getStringExtra("number"));
            // Rows that are not combo boxes get the number as their only placeholder; combo boxes
            // keep their own option list.
            if (row.getType() != AuditFormRowType.COMBO_BOX) row.setPlaceholders(Arrays.asList(row.getValue()));
            // The row's order is used as the adapter position, so getOrder must match the row's
            // index in form.getRows() for the right item to be redrawn.
            formItemAdapter.notifyItemChanged(row.getOrder());
        } else if (requestCode == OpenCameraForThumbImage.REQUEST_CODE_OPEN_CAMERA_FOR_THUMB_IMAGE && data.getExtras() != null) {
            AuditFormRow row = form.getRowByKey("ShopOutsideMedia");
            // The row's value is a copy resized by Operation.getResizedBitmap with 500 as its size
            // argument, while the full bitmap from the "data" extra is kept as the thumbnail.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (row == null || bitmap == null) return;
            row.setValue(Operation.getResizedBitmap(bitmap, 500));
            row.setThumbnail(bitmap);
            formItemAdapter.notifyItemChanged(row.getOrder());
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are closed before the window is torn down, so none stays attached to a
        // destroyed activity.
        if (psDialogMsg != null && psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        dismissProgressDialog();

        // Observers are removed so that later broadcasts cannot reach this destroyed activity or
        // its adapter.
        NotificationCenter.removeObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name());
        NotificationCenter.removeObserver(this, NotificationType.VERIFY_UDDOKTA_NUMBER.name());

        super.onDestroy();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onSubmitAction(View view) {

        if (form == null) {
            FBToast.errorToast(getApplicationContext(), "Form could not be loaded, please try again later", 1);
            return;
        }
        // ServerBody is a shared singleton, so these ids and timestamps overwrite any values left
        // from a previous submit; the data id is derived from the user id.
        ServerBody.getInstance().setUserToken(MyApplication.getPref().getJwtToken());
        ServerBody.getInstance().setDataId(Operation.generateUid(MyApplication.getPref().getUserId()));
        ServerBody.getInstance().setVisitEndTime(Operation.getFormattedTime(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setCreate_date(Operation.getFormattedDate(Calendar.getInstance().getTime()));
        ServerBody.getInstance().setCreate_time(Operation.getFormattedTime(Calendar.getInstance().getTime()));

        // Reads the create date just set above, so it must stay after those setters.
        marketVisitTrack = new MarketVisitTrack(ServerBody.getInstance().getAgentPhone(),ServerBody.getInstance().getCreate_date(),ServerBody.getInstance().getId());

        Gson gson = new Gson();
        Map<String, Object> updatedValuesMap = new HashMap<>();

        AuditFormRow requiredDataMissingAuditFormRow = null;
        // Rows without a key are neither checked nor sent. The loop stops at the first required
        // row whose value is null or empty, and the partly filled map is then discarded.
        for (AuditFormRow row : form.getRows()) {

            if (row.getKey() == null)
                continue;

            if (row.isRequired() && (row.getValue() == null || row.getValue().isEmpty())) {
                requiredDataMissingAuditFormRow = row;
                break;
            }

            updatedValuesMap.put(row.getKey(), row.getValue());
        }

        if (requiredDataMissingAuditFormRow != null) {
            formItemContainerRV.scrollToPosition(requiredDataMissingAuditFormRow.getOrder());
            // The position is shown one-based: a missing required row with order 4 scrolls the
            // list to position 4, and the message starts with 5.
            String message = String.format("%s no. %s", requiredDataMissingAuditFormRow.getOrder() + 1,
                    "\u0998\u09b0 \u0986\u09ac\u09b6\u09cd\u09af\u0987 \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7");
            FBToast.errorToast(getApplicationContext(), message, 1);
        } else {

            // Reached only when every keyed required row has a value; the audit data is the
            // key-to-value map serialized as a JSON object string.
            ServerBody.getInstance().setAuditType(form.getAuditType().value());
            ServerBody.getInstance().setAuditData(gson.toJson(updatedValuesMap));

            decideToSendOrSaveData();
        }
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel, then saves locally;
     * saveDataInOffline's UI callback dismisses it.
     */
    protected void decideToSendOrSaveData() {

            progressDialog
                    = ProgressDialog.show(this, "",
                    "\u09a4\u09a5\u09cd\u09af \u09b8\u09c7\u09ad \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...",
                    true, false);

            saveDataInOffline();
    }

    /**
     * Posts the whole ServerBody. Replies that are not successful or have no body are not acted on
     * here, and a transport failure falls back to saveDataInOffline.
     */
    private void sendDataToServer() {
        AppConfig.getInstance().sendUddoktaFormData(ServerBody.getInstance() ).enqueue(new Callback<ShopVisitResponse>() {
            @Override
            public void onResponse(Call<ShopVisitResponse> call, Response<ShopVisitResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        ShopVisitResponse shopVisitResponse = response.body();
                        // A non-empty token in the reply replaces the stored JWT, before the
                        // status is examined.
                        if (MyApplication.getPref() != null && !shopVisitResponse.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(shopVisitResponse.getJwtToken());
                        }

                        switch (shopVisitResponse.getStatus()) {
                            case "success":
                                dismissProgressDialog();
                                // The database insert runs off the main thread, and the success
                                // dialog is built afterward on the UI thread.
                                new Thread(() -> {

                                    TMODatabase.getInstance(BaseAuditFormActivity.this).getDatasDao()
                                            .insertNewMarketVisitTrack(marketVisitTrack);

                                    runOnUiThread(() -> {
                                        getPsDialogMsg().showSuccessDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()),
                                                getString(R.string.ok), false);
                                        // OK increments the daily and monthly entry counters,
                                        // ignoring any error from the preference store, then
                                        // restarts TOMarketVisitActivity as a cleared task.
                                        getPsDialogMsg().okButton.setOnClickListener(view -> {
                                            getPsDialogMsg().cancel();
                                            try {
                                                if (MyApplication.getPref() != null) {
                                                    MyApplication.getPref().updateTodaysDataEntry(MyApplication.getPref().getTodayDataEntry() + 1);
                                                    MyApplication.getPref().updateThisMonthDataEntry(MyApplication.getPref().getThisMonthDataEntry() + 1);
                                                }
                                            } catch (Exception e) {
                                                //do nothing
                                            }
                                            Intent mIntent = new Intent(BaseAuditFormActivity.this, TOMarketVisitActivity.class);
                                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(mIntent);
                                        });
                                        getPsDialogMsg().show();

                                    });
                                }).start();

                                break;
                            case "invalid_user_token":
                                // Re-authenticates with the stored user token. On success the new
                                // JWT is stored and the whole send is repeated; a rejected or
                                // failed re-auth logs the user out, while a non-successful HTTP
                                // reply only dismisses the progress dialog.
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            ReAuthResponse reAuthResponse = response.body();

                                            if (reAuthResponse.getStatus().equals("success")) {
                                                MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                sendDataToServer();
                                            } else {
                                                dismissProgressDialog();
                                                AuthOperation.Companion.invalidateLogin(BaseAuditFormActivity.this);
                                            }
                                        } else {
                                            dismissProgressDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissProgressDialog();
                                        AuthOperation.Companion.invalidateLogin(BaseAuditFormActivity.this);
                                    }
                                });
                                break;
                            case "upgrade_app":
                                dismissProgressDialog();
                                // The OK button closes the warning and opens the app's store page
                                // through Operation.openWebPage.
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()),
                                        getString(R.string.ok), false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp",BaseAuditFormActivity.this);
                                });
                                psDialogMsg.show();
                                break;
                            case "error":
                                dismissProgressDialog();
                                // Unlike the other dialogs here, this one can be cancelled.
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(shopVisitResponse.getMsg()),
                                        getString(R.string.ok), true);
                                psDialogMsg.show();
                                break;
                        }
                    } catch (Exception e) {
                        // A null status or token in the reply makes the switch or equals call
                        // throw, which ends up here.
                        dismissProgressDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopVisitResponse> call, Throwable t) {
                saveDataInOffline();
            }
        });
    }

    protected void saveDataInOffline() {
        // Inserts ServerBody and uses the returned row id as the track's visit id before inserting
        // the track, so the two rows are linked. For example, a returned id of 12 gives a visit id
        // of 12.
        new Thread(() -> {
            long insertNewServerBodyID = TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                    .serverBodyInsert(ServerBody.getInstance());

            marketVisitTrack.setVisitId((int) insertNewServerBodyID);
            TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                    .insertNewMarketVisitTrack(marketVisitTrack);


            runOnUiThread(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A zero or negative id counts as not saved: the counters are left unchanged and
                // an error message is shown instead of the success dialog.
                if (insertNewServerBodyID > 0) {
                    try {
                        if (MyApplication.getPref() != null) {
                            MyApplication.getPref().updateTodaysDataEntry(MyApplication.getPref().getTodayDataEntry() + 1);
                            MyApplication.getPref().updateThisMonthDataEntry(MyApplication.getPref().getThisMonthDataEntry() + 1);
                        }
                    } catch (Exception e) {
                        //do nothing
                    }
                    psDialogMsg.showSuccessDialog(getString(R.string.shop_visit_saved_offline_message), getString(R.string.ok), false);
                    psDialogMsg.okButton.setOnClickListener(view1 -> {
                        psDialogMsg.cancel();
                        Intent mIntent = new Intent(this, TOMarketVisitActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                    });
                    psDialogMsg.show();
                } else {
                    Operation.showErrorMessage(BaseAuditFormActivity.this, getString(R.string.toast_shop_visit_info_not_saved));
                }
            });
        }).start();
    }
}
