/*
 * Shows the user's entry counts for today and for the current month, fetched from the server and
 * cached in preferences so they can be shown offline. onCreate binds the layout, builds the dialog
 * helper and the toolbar, shows the stored user name, then calls getToStatsData. That method falls
 * straight back to makeProgressBarAndTextVisibility when offline. Otherwise it requests the stats
 * and branches on the returned status: it shows and caches the counts, re-authenticates and
 * retries, prompts an upgrade, or shows an error. Most failure paths end in the same fallback,
 * which hides both progress bars and shows the cached counts.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.databinding.ActivityToDashboardBinding;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.StatsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToDashboardActivity extends AbstractToolbarActivity {


    /**
     * Created in onCreate before any request is sent, so the response callbacks and onDestroy can
     * always use it.
     */
    private PSDialogMsg psDialogMsg;
    private ActivityToDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and getToStatsData run, because the callbacks
        // and the fallback write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_to_dashboard);
        psDialogMsg=new PSDialogMsg(this);
        initToolbar();
        binding.tvUserName.setText(MyApplication.getPref().getUserName());
        getToStatsData();
    }

    /**
     * With no connection the request is skipped and the cached counts are shown at once. Otherwise
     * the call is enqueued, and Retrofit delivers its callbacks later on the main thread. Until
     * one of them calls the fallback, the progress bars stay on screen.
     */
    private void getToStatsData() {
        if (!Operation.checkInternetConnection(this))
            makeProgressBarAndTextVisibility();
        else {
            AppConfig.getInstance().getToActivityStats("getActivityStats",
                    "3.1.1",
                    MyApplication.getPref().getJwtToken())
                    .enqueue(new Callback<StatsResponse>() {
                        @Override
                        public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response) {

                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    StatsResponse statsResponse = response.body();
                                    // A non-empty token from the server replaces the stored JWT,
                                    // so later calls send the newest one. An empty string leaves
                                    // the old token in place.
                                    if (MyApplication.getPref() != null)
                                        if (!statsResponse.getJwtToken().equals("")) {
                                            MyApplication.getPref().setJwtToken(statsResponse.getJwtToken());
                                        }
                                    switch (statsResponse.getStatus()) {
                                        case "success":
                                            // Reuses the offline display to swap the progress
                                            // bars for the text; the server strings then replace
                                            // the cached counts.
                                            makeProgressBarAndTextVisibility();
                                            binding.tvTodaysEntry.setText(statsResponse.getStats().getTodaysEntry());
                                            binding.tvTotalEntry.setText(statsResponse.getStats().getThisMonthEntry());
                                            // The counts are cached as longs so the offline path
                                            // can show them later (for example, "12" is stored as
                                            // 12L). A non-numeric value makes parseLong throw
                                            // before either count is cached, and the views keep
                                            // the server strings.
                                            try {
                                                if (MyApplication.getPref() != null) {
                                                    long todaysEntry = Long.parseLong(statsResponse.getStats().getTodaysEntry());
                                                    long thisMonthEntry = Long.parseLong(statsResponse.getStats().getThisMonthEntry());
                                                    MyApplication.getPref().updateTodaysDataEntry(todaysEntry);
                                                    MyApplication.getPref().updateThisMonthDataEntry(thisMonthEntry);
                                                }
                                            } catch (Exception ex) {

                                            }
                                            break;

                                        // The stored user token is exchanged for a new JWT. On a
                                        // success status the JWT is stored and getToStatsData
                                        // starts over, so another invalid_user_token reply repeats
                                        // this exchange. Any other status, or a network failure,
                                        // calls invalidateLogin. An unsuccessful HTTP reply shows
                                        // the cached counts instead.
                                        case "invalid_user_token":

                                            AppConfig.getInstance().reAuthentication(
                                                    MyApplication.getPref().getUserToken())
                                                    .enqueue(new Callback<ReAuthResponse>() {
                                                        @Override
                                                        public void onResponse(Call<ReAuthResponse> call, Response<ReAuthResponse> response) {
                                                            if (response.isSuccessful() && response.body() != null) {
                                                                ReAuthResponse reAuthResponse = response.body();
                                                                if (reAuthResponse.getStatus().equals("success")) {

                                                                    MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                                    getToStatsData();
                                                                }
                                                                else{
                                                                    AuthOperation.Companion.invalidateLogin(ToDashboardActivity.this);
                                                                }
                                                            } else {
                                                                makeProgressBarAndTextVisibility();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ReAuthResponse> call, Throwable t) {
                                                            AuthOperation.Companion.invalidateLogin(ToDashboardActivity.this);
                                                        }
                                                    });
                                            break;
                                        case "upgrade_app":
                                            psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(statsResponse.getMsg()), getString(R.string.ok), false);
                                            // This listener replaces whatever the helper set on
                                            // okButton. It closes the dialog and then opens the
                                            // app's store page.
                                            psDialogMsg.okButton.setOnClickListener(view -> {
                                                psDialogMsg.cancel();
                                                String url = "https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp";
                                                Operation.openWebPage(url, ToDashboardActivity.this);

                                            });
                                            psDialogMsg.show();
                                            break;
                                        // Any other status shows the server message in an error
                                        // dialog. Neither this branch nor upgrade_app calls the
                                        // fallback, so the progress bars stay visible behind the
                                        // dialog.
                                        default:
                                            psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(statsResponse.getMsg()), getString(R.string.ok), true);
                                            psDialogMsg.show();
                                            break;

                                    }

                                } catch (Exception ex) {
                                    // Any exception while reading the body, such as a missing
                                    // stats object, drops back to the cached counts.
                                    makeProgressBarAndTextVisibility();
                                }
                            } else {
                                makeProgressBarAndTextVisibility();
                            }

                        }

                        @Override
                        public void onFailure(Call<StatsResponse> call, Throwable t) {
                            makeProgressBarAndTextVisibility();
                        }
                    });
        }
    }

    /**
     * Fills both counters from preferences and swaps the progress bars for the text. The success
     * path calls it first and then overwrites the text with the server values. When preferences
     * are unavailable, the views keep their current text but are still made visible.
     */
    private void makeProgressBarAndTextVisibility() {

        if (MyApplication.getPref() != null) {
            binding.tvTodaysEntry.setText(String.valueOf(MyApplication.getPref().getTodayDataEntry()));
            binding.tvTotalEntry.setText(String.valueOf(MyApplication.getPref().getThisMonthDataEntry()));
        }
        binding.tvTotalEntry.setVisibility(View.VISIBLE);
        binding.tvTodaysEntry.setVisibility(View.VISIBLE);
        binding.progressDaily.setVisibility(View.GONE);
        binding.progressMonthly.setVisibility(View.GONE);
    }


    private void initToolbar() {
        // The navigation click opens the home page in a fresh task, which clears this activity and
        // everything beneath it from the back stack.
        super.initToolbar(this, null, getString(R.string.dashboard), view -> {
            Intent intent = new Intent(ToDashboardActivity.this, TOHomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        ImageView not = findViewById(R.id.imageView3);
        not.setOnClickListener(view -> {
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still open, so its window is not left attached to a destroyed
        // activity.
        if (psDialogMsg.isShowing())
            psDialogMsg.cancel();
    }

    /**
     * Takes a View so the layout can bind it as a click handler. It opens the form on top of this
     * screen, unlike showToHomePage, which clears the task.
     */
    public void showToActivityForm(View view) {
        Intent intent = new Intent(ToDashboardActivity.this, ToActivityCreateActivity.class);
        startActivity(intent);
    }

    public void showToHomePage(View view) {
        Intent intent = new Intent(ToDashboardActivity.this, TOHomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
