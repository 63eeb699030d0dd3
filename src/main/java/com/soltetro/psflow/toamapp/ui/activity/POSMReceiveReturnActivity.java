/*
 * Loads a list of POSM stock items from the server, lets the user enter quantities and pick
 * receive or return, then submits the list. onCreate binds the views, starts getPOSMList and
 * attaches the list adapter. submit checks connectivity and the entered quantities, shows a
 * confirmation summary and, on confirm, builds a POSMRcvReturnBody for makeApiCall. Both requests
 * share progressDialog and psDialogMsg and save the JWT that the server returns in preferences. On
 * "invalid_user_token" they re-authenticate with the stored user token, save the new JWT and
 * repeat the same request.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.DhStockAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.model.POSMRcvReturnBody;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.DhStockResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class POSMReceiveReturnActivity extends AbstractToolbarActivity {

    private ProgressDialog progressDialog;
    private PSDialogMsg psDialogMsg;
    private RadioGroup radioGroupPosm;
    /**
     * Holds 1 for receive and 2 for return. It starts at 1, so a submit made before the radio
     * group changes counts as a receive.
     */
    private int rcvReturnId = 1;

    private DhStockAdapter dhStockAdapter;
    private TextView tvPosmLoad;
    private RecyclerView lvPosmRcvReturn;

    /**
     * Set to true by submit when at least one item has a quantity that is not null, empty or "0".
     * It decides between the warning and the confirmation dialog.
     */
    private boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_posmreceive_return);

        psDialogMsg = new PSDialogMsg(this);

        initToolbar();

        // Must run before getPOSMList and before the listener below, because both use the views
        // looked up here.
        setUiAction();

        // GET Posm List
        getPOSMList();

        //Radio group action
        radioGroupPosm.setOnCheckedChangeListener((group, checkedId) -> {

            // Only the two known button ids change rcvReturnId. Any other id leaves the previous
            // choice in place.
            switch (checkedId) {
                case R.id.radioBtnPosmRcv:
                    rcvReturnId = 1;
                    break;

                case R.id.radioBtnPosmReturn:
                    rcvReturnId = 2;
                    break;
            }

        });

        //Posm Rcv Return adapter
        dhStockAdapter = new DhStockAdapter(this);
        // The adapter is created after getPOSMList has queued its request. On Android, Retrofit
        // delivers callbacks on the main thread, so they run only after onCreate returns and
        // dhStockAdapter is set.
        lvPosmRcvReturn.setLayoutManager(new LinearLayoutManager(this));
        lvPosmRcvReturn.setAdapter(dhStockAdapter);
    }

    /**
     * Used when the list cannot be loaded. Pressing OK closes the dialog and leaves the screen,
     * because nothing can be submitted without the list.
     */
    private void showErrorMessage(){

        psDialogMsg.showErrorDialog("সার্ভারের সাথে কানেক্ট করা সম্ভব হয়নি, আবার চেস্টা করুন", getString(R.string.ok), false);
        psDialogMsg.okButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            onBackPressed();
        });
        psDialogMsg.show();
    }

    //Get Posm List
    private void getPOSMList(){

        // When re-authentication repeats this call, the first progress dialog is still showing.
        // The check stops a second dialog from being stacked on top of it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", "অনুগ্রহ করে অপেক্ষা করুন", true, false);
        }

        // Sends the JWT currently saved in preferences. The status string in the body selects one
        // of the branches below.
        AppConfig.getInstance().getDhStock("3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<DhStockResponse>() {
            @Override
            public void onResponse(Call<DhStockResponse> call, Response<DhStockResponse> response) {
                if (response.isSuccessful() && response.body() != null){

                    DhStockResponse clsGetDhStockResponse = response.body();
                    // The label is set for any non-null body, whatever its status.
                    tvPosmLoad.setText(getString(R.string.posm));

                    switch (clsGetDhStockResponse.getStatus()){
                        case "success":
                            // The server returns a fresh JWT with the response. Saving it means
                            // the next request sends the current token.
                            MyApplication.getPref().setJwtToken(clsGetDhStockResponse.getJwt());
                            dismissDialog();
                            dhStockAdapter.updateData(clsGetDhStockResponse.getItems());
                            break;
                        // The error messages are shown, but the list stays empty and the screen
                        // remains open.
                        case "error":
                            dismissDialog();
                            MyApplication.getPref().setJwtToken(clsGetDhStockResponse.getJwt());
                            psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(clsGetDhStockResponse.getMsg()), getString(R.string.ok), true);
                            psDialogMsg.show();
                            break;
                        // OK closes the dialog and opens the app's store page through
                        // Operation.openWebPage. The progress dialog has already been dismissed.
                        case "upgrade_app":
                            dismissDialog();
                            psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(clsGetDhStockResponse.getMsg()), getString(R.string.ok), false);
                            psDialogMsg.okButton.setOnClickListener(view -> {
                                psDialogMsg.cancel();
                                Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", POSMReceiveReturnActivity.this);
                            });
                            psDialogMsg.show();
                            break;
                        case "invalid_user_token":
                            // The progress dialog stays up while this runs. On success the new JWT
                            // is saved and getPOSMList runs again, reusing that dialog.
                            AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                @Override
                                public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                    if (response.isSuccessful() && response.body() != null){
                                        ReAuthResponse reAuthResponse = response.body();
                                        // A reply that is not "success" ends the session through
                                        // invalidateLogin. A failed HTTP reply only dismisses the
                                        // progress dialog, with no message.
                                        if (reAuthResponse.getStatus().equals("success")){
                                            MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                            getPOSMList();
                                        }else {
                                            dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(POSMReceiveReturnActivity.this);
                                        }
                                    }else{
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                    dismissDialog();
                                    AuthOperation.Companion.invalidateLogin(POSMReceiveReturnActivity.this);
                                }
                            });
                            break;
                        // Any status not listed above is handled like a connection failure, and
                        // the user is sent back.
                        default:
                            dismissDialog();
                            showErrorMessage();
                            break;
                    }

                }else{
                    dismissDialog();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<DhStockResponse> call, Throwable t) {
                dismissDialog();
                showErrorMessage();
            }
        });
    }

    //Set UI Action
    private void setUiAction(){
        radioGroupPosm = findViewById(R.id.radioGroupPosm);
        tvPosmLoad = findViewById(R.id.tvPosmLoad);
        lvPosmRcvReturn = findViewById(R.id.lvPosmRcvReturn);
    }

    /**
     * Takes a View so it can serve as a click handler. The parameter itself is not used.
     */
    public void submit(View view) {
        if (!Operation.checkInternetConnection(this)){
            FBToast.warningToast(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 1);
            return;
        }

        // An empty list means the load did not succeed. OK leaves the screen instead of sending an
        // empty submission.
        if (dhStockAdapter.getUpdatePosmList().size() <= 0){
            psDialogMsg.showWarningDialog("এই ফরম টি সাবমিট করার জন্য অন্তত একটি পি.ও.এস.এম দরকার কিন্তু পি.ও.এস.এম লোড করা সম্ভব হয়নি। অনুগ্রহ করে ইন্টারনেট কানেকশন যাচাই করুন", getString(R.string.ok), false);
            psDialogMsg.okButton.setOnClickListener(view1 -> {
                psDialogMsg.cancel();
                super.onBackPressed();
            });
            psDialogMsg.show();
            return;
        }

        // If rcvReturnId held any value other than 1 or 2, the message and title would stay empty.
        String msg = "", title = "";

        if (rcvReturnId == 1){
            msg = "আপনি রিসিভ করতে চাচ্ছেন";
            title = "রিসিভ করুন";
        }else if (rcvReturnId == 2){
            msg = "আপনি রিটার্ন করতে চাচ্ছেন";
            title = "রিটার্ন করুন";
        }

        // Reset so an earlier submit attempt does not count for this one
        flag = false;
        StringBuilder stringBuilder = new StringBuilder();
        for (DhStockResponse.PosmItem dhStockResponse : dhStockAdapter.getUpdatePosmList()){
            // Quantities are strings, so null, "" and "0" are all skipped. For quantities "3", ""
            // and "0", only the first item adds a line: a newline, 3, a unit word and the item
            // name. flag becomes true.
            if (dhStockResponse.getRequestQty() != null && !dhStockResponse.getRequestQty().equals("") && !dhStockResponse.getRequestQty().equals("0")){
              stringBuilder.append("\n");
              stringBuilder.append(dhStockResponse.getRequestQty());
              stringBuilder.append(" টি ");
              stringBuilder.append(" ");
              stringBuilder.append(dhStockResponse.getPosmName());

              flag = true;
            }
        }

        if (!flag){
            psDialogMsg.showWarningDialog("আপনি কোন পি.ও.এস.এম এর তথ্য প্রদান করেননি। অনুগ্রহ করে এক বা একাধিক তথ্য প্রদান করে আবার চেস্টা করুন।", getString(R.string.ok), true);
            psDialogMsg.show();
        }else{
            // The dialog text is the action message, then a newline, then one summary line per
            // item with a quantity. The cancel button only closes the dialog, so the user can
            // correct the quantities.
            psDialogMsg.showConfirmDialog(msg + "\n" + stringBuilder, title, "সংশোধন করুন", true);
            psDialogMsg.okButton.setOnClickListener(view1 -> {
                psDialogMsg.cancel();

                POSMRcvReturnBody body = new POSMRcvReturnBody();
                body.setReceive_date(Operation.getFormattedDate(Calendar.getInstance().getTime()));
                // The body gets the adapter's whole list, including items with empty or zero
                // quantities. The filter above applies only to the summary text.
                body.setPosm(dhStockAdapter.getUpdatePosmList());
                // The current JWT travels inside the body rather than as a separate argument,
                // which is why a re-authentication retry has to update the body.
                body.setUserToken(MyApplication.getPref().getJwtToken());
                if (rcvReturnId == 1){
                    body.setFlag("1");
                }
                else if (rcvReturnId == 2){
                    body.setFlag("2");
                }
                // The rcvReturnId check above turns the choice into the string flag "1" or "2"
                // sent with the request.
                makeApiCall(body);
            });
            psDialogMsg.cancelButton.setOnClickListener(view12 -> psDialogMsg.cancel());
            psDialogMsg.show();
        }
    }

    private void makeApiCall(POSMRcvReturnBody body){
        // A retry after re-authentication arrives while this dialog is still showing, so the
        // existing dialog is reused.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "অপেক্ষা করুন...", "তথ্য সেভ করা হচ্ছে", true, false);
        }

        AppConfig.getInstance().tmoPosmReceive(body).enqueue(new Callback<ValidUddoktaResponse>() {
            @Override
            public void onResponse(Call<ValidUddoktaResponse> call, Response<ValidUddoktaResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Any exception while handling the body, such as an empty message list at
                    // get(0) or a null token, is caught here. The user then sees a generic error
                    // toast.
                    try {
                        ValidUddoktaResponse clsResponse = response.body();

                        //set new Jwt token
                        if (MyApplication.getPref() != null) {
                            // An empty token is not saved, so the JWT already stored stays in use.
                            if (!clsResponse.getJwtToken().equals("")){
                                MyApplication.getPref().setJwtToken(clsResponse.getJwtToken());
                            }
                        }
                        switch (clsResponse.getStatus()) {
                            case "success":
                                dismissDialog();
                                FBToast.successToast(POSMReceiveReturnActivity.this, "" + clsResponse.getMsg().get(0), 0);
                                // After success the first server message is shown as a toast and
                                // the screen closes.
                                POSMReceiveReturnActivity.super.onBackPressed();
                                break;
                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                    @Override
                                    public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                        if (response.isSuccessful() && response.body() != null){
                                            ReAuthResponse reAuthResponse = response.body();
                                            if (reAuthResponse.getStatus().equals("success")){
                                                MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                // The body carries its own token, so it is updated
                                                // as well before the same body is sent again.
                                                body.setUserToken(reAuthResponse.getJwtToken());
                                                makeApiCall(body);
                                            }else{
                                                dismissDialog();
                                                AuthOperation.Companion.invalidateLogin(POSMReceiveReturnActivity.this);
                                            }
                                        }else{
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                        dismissDialog();
                                        AuthOperation.Companion.invalidateLogin(POSMReceiveReturnActivity.this);
                                    }
                                });
                                break;

                            case "upgrade_app":
                                dismissDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(clsResponse.getMsg()), getString(R.string.ok), false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", POSMReceiveReturnActivity.this);
                                });
                                psDialogMsg.show();
                                break;

                            // Unknown statuses show the server's message list in a dismissable
                            // error dialog. The screen stays open, so the user can try again.
                            default:
                                dismissDialog();
                                showErrorDialog(clsResponse.getMsg());
                        }

                    } catch (Exception e) {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                    }
                } else {
                    dismissDialog();
                    FBToast.errorToast(POSMReceiveReturnActivity.this, "Unknown error occurred please try again later", 1);
                }
            }

            @Override
            public void onFailure(Call<ValidUddoktaResponse> call, Throwable t) {
                dismissDialog();
                // On a network failure the screen stays open and the entered quantities remain, so
                // the user can submit again.
                FBToast.errorToast(POSMReceiveReturnActivity.this, "ধীরগতির ইন্টারনেট কারনে তথ্য সেভ করা সম্ভব হয়নি, আবার চেস্টা করুন", 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still in flight may leave the progress dialog showing. Dismissing it here
        // prevents the window from leaking when the activity is destroyed.
        dismissDialog();

        // psDialogMsg is closed too if it is still visible, for the same reason.
        if (psDialogMsg.isShowing()){
            psDialogMsg.cancel();
        }
    }

    private void showErrorDialog(List<String> msg){
        // Operation.getProcessedMultipleMessage turns the server's list of messages into the
        // single text that the dialog shows.
        psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(msg), getString(R.string.ok), true);
        psDialogMsg.show();
    }

    //Init toolbar
    private void initToolbar(){
        // Passes HomePageActivity and the screen title to the parent class's toolbar setup.
        super.initToolbar(this, HomePageActivity.class, "পিওএসএম রিসিভ এবং ফেরত");
    }

    private void dismissDialog() {
        // progressDialog stays null until the first request creates it, so it must be checked
        // before use. Calling this when nothing is showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
