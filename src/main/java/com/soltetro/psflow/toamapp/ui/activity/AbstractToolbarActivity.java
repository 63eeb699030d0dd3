/*
 * Base activity that re-checks the session token each time a screen resumes and sets up a shared
 * toolbar for its subclasses. onResume sends the stored JWT through ApiService.checkPasswordChange
 * and, when the returned userToken does not pass the "valid" test, opens LoginActivity in a
 * cleared task. Subclasses call initToolbar once their layout holding the toolbar views is set,
 * since it looks the views up by id; hideToolbarButtons toggles the same back, logout and home
 * views. The home button picks a home screen by role unless the subclass names a target activity.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.ApiService;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.response.IsChangePassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractToolbarActivity extends AppCompatActivity {

    private static final String TAG = AbstractToolbarActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so a screen reopened from the background is
        // checked again.
        validateToken();
    }

    private void validateToken() {
        ApiService appConfig = AppConfig.getInstance();

        Call<IsChangePassResponse> validateUserToken = appConfig.checkPasswordChange(
                "isChangePassword", "3.1.1", MyApplication.getPref().getJwtToken());

        validateUserToken.enqueue(new Callback<IsChangePassResponse>() {
            @Override
            public void onResponse(Call<IsChangePassResponse> call, Response<IsChangePassResponse> response) {
                IsChangePassResponse body = response.body();

                // A reply without a body is handled like a network failure: the user stays.
                if (body == null) return;

                String userToken = body.getUserToken();

                // The user stays only when the token ends in "valid" but not "invalid": "valid"
                // keeps the session, while "invalid" matches the second test and "expired" fails
                // the first, so both redirect.
                if(!userToken.endsWith("valid") || userToken.endsWith("invalid")){
                    redirectToLogin();
                }
            }

            @Override
            public void onFailure(Call<IsChangePassResponse> call, Throwable t) {
                // A failed request only logs; the user stays on the current screen.
                Log.e(TAG, "unable to validate token!!");
            }
        });
    }

    protected void initToolbar(Context context, Class<? extends Context> receiverActivity, String title) {
        // Default back action is onBackPressed, so the back icon behaves like the system back key.
        initToolbar(context, receiverActivity, title, v -> onBackPressed());
    }

    /**
     * Looks up the toolbar views by id, so the current layout must contain all seven; a null title
     * is shown as an empty string, and the logout icon calls AuthOperation.Companion.logOutTMO
     * with the given context.
     */
    protected void initToolbar(Context context, Class<? extends Context> receiverActivity, String title, View.OnClickListener onBackButton) {
        // 0. initialize all toolbar widgets
        TextView toolTextTitle = findViewById(R.id.textTitle);
        TextView toolTextWallet = findViewById(R.id.textWallet);
        // The role is shown wrapped in parentheses, so a role of TMO reads "(TMO)"; the version
        // text is the fixed string "v46".
        TextView toolTextRole = findViewById(R.id.textRole);
        TextView toolTextVersion = findViewById(R.id.textVersion);
        ImageView toolBtnLogout = findViewById(R.id.imageLogout);
        ImageView toolBtnBack = findViewById(R.id.imageBack);
        ImageView toolBtnHome = findViewById(R.id.imageView3);

        // 1. set toolbar title
        toolTextTitle.setText((title != null ? title : ""));

        // 2. set wallet number
        toolTextWallet.setText(MyApplication.getPref().getContactNumber());

        // 3. set user role
        toolTextRole.setText("(" + MyApplication.getPref().getRole() + ")");

        // 4. set version
        toolTextVersion.setText("v46");

        // 5. handle log-out button
        toolBtnLogout.setOnClickListener(view -> AuthOperation.Companion.logOutTMO(context));

        // 6. handle back button
        toolBtnBack.setOnClickListener(onBackButton);

        // 7. handle home button
        toolBtnHome.setOnClickListener((v) -> {

            // Role is compared exactly, so only "TMO" gets HomePageActivity as its default; any
            // other role gets TOHomePageActivity, and a non-null receiverActivity overrides both.
            if (MyApplication.getPref().getRole().equals("TMO")) {
                // NEW_TASK with CLEAR_TASK discards the current back stack, so pressing back on
                // the home screen does not return here.
                startActivity(new Intent(context, receiverActivity == null ? HomePageActivity.class : receiverActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                startActivity(new Intent(context, receiverActivity == null ? TOHomePageActivity.class : receiverActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

        });
    }

    /**
     * Each flag hides its button with GONE when true and shows it when false, so one call also
     * re-shows buttons hidden by an earlier call.
     */
    protected void hideToolbarButtons(boolean isBackNotVisible, boolean isLogoutNotVisible, boolean isMenuNotVisible) {
        ImageView toolBtnBack = findViewById(R.id.imageBack);
        if (isBackNotVisible)
            toolBtnBack.setVisibility(View.GONE);
        else
            toolBtnBack.setVisibility(View.VISIBLE);

        ImageView toolBtnLogout = findViewById(R.id.imageLogout);
        if (isLogoutNotVisible)
            toolBtnLogout.setVisibility(View.GONE);
        else
            toolBtnLogout.setVisibility(View.VISIBLE);

        ImageView toolBtnHome = findViewById(R.id.imageView3);
        if (isMenuNotVisible)
            toolBtnHome.setVisibility(View.GONE);
        else
            toolBtnHome.setVisibility(View.VISIBLE);
    }



    protected void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task before LoginActivity starts, so back cannot
        // return to a screen that relied on the session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Ends this instance at once, after the login screen has been started.
        finish();
    }

}
