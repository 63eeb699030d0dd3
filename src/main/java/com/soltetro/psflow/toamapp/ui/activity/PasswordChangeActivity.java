/*
 * Lets the user set a new password. changePassword has the View-taking signature of a layout click
 * handler; it checks the two fields locally, runs the new password through a Passay rule set and
 * only then calls makeApiCall. makeApiCall shows a blocking progress dialog and sends the password
 * with the stored JWT. Its asynchronous callback stores any refreshed token and branches on the
 * response status. The progressDialog and psDialogMsg fields are shared by these callbacks and
 * onDestroy, which dismisses whichever is still showing when the activity goes away.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.RepeatCharacterRegexRuleUS;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.tfb.fbtoast.FBToast;

import java.util.ArrayList;
import java.util.List;

import org.passay.AlphabeticalSequenceRule;
import org.passay.LengthRule;
import org.passay.NumericalSequenceRule;
import org.passay.PasswordData;
import org.passay.PasswordValidator;
import org.passay.QwertySequenceRule;
import org.passay.Rule;
import org.passay.RuleResult;
import org.passay.WhitespaceRule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeActivity extends AbstractToolbarActivity {
    /**
     * Stays null until the first makeApiCall, then holds the one progress dialog that every branch
     * closes through dismissDialog.
     */
    private ProgressDialog progressDialog = null;
    private EditText etNewPassword, etConfirmNewPassword;
    private PSDialogMsg psDialogMsg;
    /**
     * Holds the body of the latest change-password response, which the status switch in onResponse
     * reads.
     */
    private ShopVisitResponse passwordChangeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Created before anything else because onDestroy calls isShowing on it without a null
        // check.
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        setUiAction();
    }

    /**
     * Binds the two input fields; changePassword dereferences them, so this must run in onCreate
     * before any click can arrive.
     */
    private void setUiAction() {
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmNewPassword = findViewById(R.id.etConfirmNewPassword);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
    }

    private void initToolbar() {
        super.initToolbar(this, null, getString(R.string.activity_change_password));
        ImageView ivLogo = findViewById(R.id.imageView3);
        ivLogo.setVisibility(View.GONE);
    }

    public void changePassword(View v) {
        // Both values are trimmed, so leading and trailing spaces never reach the rules;
        // WhitespaceRule can only reject inner spaces, as in "ab cd12".
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmNewPassword = etConfirmNewPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure, so at most one field shows an error
        // per click.
        if (TextUtils.isEmpty(newPassword)) {
            etNewPassword.setError(getString(R.string.error_enter_new_password));
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            etConfirmNewPassword.setError(getString(R.string.error_confirm_new_password));
            return;
        }
        // Comparison is exact and case-sensitive, so "Pass12" and "pass12" count as a mismatch.
        if (!newPassword.equals(confirmNewPassword)) {
            etConfirmNewPassword.setError(getString(R.string.error_new_password_doesnt_match));
            return;
        }

        /* validation rules for password*/
        List<Rule> passwordRules = new ArrayList<>();

        /*1. length of password should be at least 6 and at most 12 characters*/
        LengthRule lengthRule = new LengthRule(6, 12);
        passwordRules.add(lengthRule);

        /* 2. no whitespace is allowed in password*/
        passwordRules.add(new WhitespaceRule());

        /* 3. alphabetical sequences of 3 characters are not allowed, Ex : abc, bcd*/
        passwordRules.add(new AlphabeticalSequenceRule(3, false));

        /* 4. numerical sequences of 3 digits are not allowed Ex : 123*/
        passwordRules.add(new NumericalSequenceRule(3, false));

        /* 5. characters repeated 3 times are not allowed*/
        passwordRules.add(new RepeatCharacterRegexRuleUS(3));

        /* 6. qwerty keyboard sequences of 3 characters are not allowed Ex : asd, aSD*/
        passwordRules.add(new QwertySequenceRule(3, false));

        // The validator applies every rule, and the result collects each failed rule, not just the
        // first one.
        PasswordValidator validator = new PasswordValidator(passwordRules);
        PasswordData passwordData = new PasswordData(newPassword);
        RuleResult result = validator.validate(passwordData);
        if (!result.isValid()) {
            // getMessages returns one message per failure, and the list is concatenated into the
            // toast; for example, "abc123" fails both the alphabetical and the numerical sequence
            // rule, so the toast shows two messages.
            FBToast.errorToast(getBaseContext(), "Invalid Password: " + validator.getMessages(result), 0);
            return;
        }

        // Only a password that has passed all the local checks and rules reaches the network.
        makeApiCall(newPassword);
    }

    private void makeApiCall(String newPass) {
        // The guard keeps a second dialog from stacking on the first when makeApiCall runs again
        // after re-authentication while the first dialog is still open.
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Indeterminate and not cancelable, so the user cannot dismiss it while the request is
            // pending.
            progressDialog = ProgressDialog.show(this, "অপেক্ষা করুন", "পাসওয়ার্ড পরিবর্তন করা হচ্ছে...",true,false);
        }
        // enqueue returns at once; Retrofit delivers onResponse or onFailure later on the main
        // thread, where the UI work below runs.
        AppConfig.getInstance().changePassword("changePassword", "3.1.1", MyApplication.getPref().getJwtToken(), newPass).enqueue(new Callback<ShopVisitResponse>() {
            @Override
            public void onResponse(Call<ShopVisitResponse> call, Response<ShopVisitResponse> response) {
                // A non-2xx reply or an empty body only closes the progress dialog (see the else
                // branch), with no message to the user.
                if (response.isSuccessful() && response.body() != null){
                try {
                    passwordChangeResponse = response.body();
                    if (MyApplication.getPref() != null) {
                        // An empty token leaves the stored JWT unchanged; a null token throws here
                        // and is handled by the catch block.
                        if (!passwordChangeResponse.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(passwordChangeResponse.getJwtToken());
                        }
                    }
                    // A null status makes the string switch throw, which also ends in the catch
                    // block.
                    switch (passwordChangeResponse.getStatus()) {
                        case "success":
                            dismissDialog();
                            // After a successful change, the app is set back to its first-launch
                            // state and the user token is cleared. LoginActivity is then started
                            // with NEW_TASK and CLEAR_TASK, which empties the back stack so the
                            // user cannot go back to this screen.
                            MyApplication.getPref().setFirstTimeLaunch(true);
                            MyApplication.getPref().setUserToken("");
                            FBToast.successToast(PasswordChangeActivity.this, getString(R.string.toast_paswword_change_success), 1);
                            startActivity(new Intent(PasswordChangeActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;

                        case "error":
                            dismissDialog();
                            psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(passwordChangeResponse.getMsg()), getString(R.string.ok), true);
                            psDialogMsg.show();
                            break;

                        // The progress dialog is left open here. If re-authentication with the
                        // stored user token succeeds, the new JWT is saved and makeApiCall runs
                        // again with the same password, reusing the open dialog. A failed status
                        // or a network failure logs the user out. A non-2xx reply only closes the
                        // dialog.
                        case "invalid_user_token":
                            AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken()).enqueue(new Callback<ReAuthResponse>() {
                                @Override
                                public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                    if (response.isSuccessful() && response.body() != null) {
                                        ReAuthResponse reAuthResponse=response.body();
                                        if (reAuthResponse.getStatus().equals("success")) {
                                            MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                            makeApiCall(newPass);
                                        } else {
                                            dismissDialog();
                                            AuthOperation.Companion.invalidateLogin(PasswordChangeActivity.this);
                                        }
                                    } else {
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                    dismissDialog();
                                    AuthOperation.Companion.invalidateLogin(PasswordChangeActivity.this);
                                }
                            });
                            break;

                        case "upgrade_app":
                            dismissDialog();
                            // The OK button's listener is replaced, so tapping it closes the
                            // dialog and opens the app's store page.
                            psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(passwordChangeResponse.getMsg()), getString(R.string.ok), false);
                            psDialogMsg.okButton.setOnClickListener(view -> {
                                psDialogMsg.cancel();
                                Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp", PasswordChangeActivity.this);
                            });
                            psDialogMsg.show();
                            break;

                        default:
                            dismissDialog();
                            // Shows only the first message; an empty message list throws and is
                            // handled by the catch block below.
                            Operation.showErrorMessage(PasswordChangeActivity.this, (String) passwordChangeResponse.getMsg().get(0));
                    }

                }
                catch (Exception exception) {
                    // Any exception raised while reading the response fields ends here, so the
                    // dialog closes and a generic toast is shown.
                    dismissDialog();
                    FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", 1);
                }
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ShopVisitResponse> call, Throwable t) {
                // Transport failures, such as no connection, close the dialog and show a fixed
                // message.
                dismissDialog();
                FBToast.errorToast(PasswordChangeActivity.this, "এই মুহুর্তে সারভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", 1);
            }
        });
    }

    private void dismissDialog() {
        // Does nothing when no dialog was ever created or it is already closed, so every branch
        // can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
