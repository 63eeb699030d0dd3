/*
 * Shows the user's current POSM stock from the server in a list, reloading on pull-to-refresh and
 * whenever the activity restarts. Each server call follows the same status pattern. A non-empty
 * JWT in the reply replaces the stored one, and "invalid_user_token" re-authenticates with the
 * user token and repeats the call. "success" updates the screen, "upgrade_app" shows a warning
 * whose OK opens a web page, and any other status shows the server message in an error dialog. A
 * second flow, started by addNewRcvReturn, fetches the POSM list, caches it with the competitors
 * in the local database and opens the receive/return screen, falling back to the cached list when
 * the request fails. Both flows share progressDialog, and every exit path closes it through
 * dismissDialog.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.POSMStockAdpater;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.POSMResponse;
import com.soltetro.psflow.toamapp.response.POSMStockResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.tfb.fbtoast.FBToast;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class POSMStockActivity extends AbstractToolbarActivity {

    /**
     * Visible only after a successful load returns at least one item; otherwise tvNoItemFound
     * takes its place.
     */
    private ListView lvPOSMStock;

    private TextView tvNoItemFound;

    /**
     * Backing list handed to the adapter; emptied and refilled from each successful stock reply.
     */
    private List<POSMStockResponse.Item> items = new ArrayList<>();

    /**
     * Shared by the stock load and the POSM-list flow; stays null until the first dialog is shown.
     */
    private ProgressDialog progressDialog = null;

    private PSDialogMsg psDialogMsg;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Body of the most recent stock reply that reached the status check.
     */
    private POSMStockResponse stockResponse;

    private POSMStockAdpater stockAdpater;

    /**
     * Filled either from the database in the offline path or from the server reply before being
     * written to the database.
     */
    private List<InstalledPOSM> installedPOSMS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // psDialogMsg is created before any load because the callbacks use it, and setUiAction
        // must run before updateUiWithApiData and the refresh listener, which both use the views
        // it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posmstock);
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        setUiAction();
        updateUiWithApiData();
        // The refresh gesture reuses the same load, and every branch of that load turns the
        // refresh spinner off again.
        swipeRefreshLayout.setOnRefreshListener(() -> updateUiWithApiData());
    }

    @Override
    protected void onRestart() {
        // Fetches the stock again each time the activity comes back from being stopped, for
        // example on returning from the receive/return screen.
        super.onRestart();
        updateUiWithApiData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dialogs so none stay attached to the destroyed window.
        dismissDialog();
        if (psDialogMsg.isShowing())
            psDialogMsg.cancel();
    }

    /**
     * Loads the stock list and routes the reply by status. The work runs asynchronously through
     * Retrofit's enqueue, whose callbacks on Android arrive on the main thread, so they may touch
     * views directly.
     */
    private void updateUiWithApiData() {
        if (Operation.checkInternetConnection(POSMStockActivity.this)) {
            // A new progress dialog is created only when none is showing. After a successful
            // re-authentication this method runs again while the first dialog is still open, so it
            // is reused rather than stacked.
            if (progressDialog == null || !progressDialog.isShowing())
                progressDialog = ProgressDialog.show(POSMStockActivity.this, "অপেক্ষা করুন...", "তথ্য সরবরাহ করা হচ্ছে", true, false);
            // The JWT is read at call time, so a retry after re-authentication sends the newly
            // stored token.
            AppConfig.getInstance().getTmoStock("getTmoStock", "3.1.1", MyApplication.getPref().getJwtToken())
                    .enqueue(new Callback<POSMStockResponse>() {
                        @Override
                        public void onResponse(@NotNull Call<POSMStockResponse> call, @NotNull Response<POSMStockResponse> response) {
                            // The refresh spinner stops on every reply before the status is
                            // examined.
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                                swipeRefreshLayout.setRefreshing(false);
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    stockResponse = response.body();
                                    // An empty token leaves the stored one in place; a null token
                                    // or status throws and is handled by the catch below.
                                    if (MyApplication.getPref() != null && !stockResponse.getJwtToken().equals("")) {
                                        MyApplication.getPref().setJwtToken(stockResponse.getJwtToken());
                                    }
                                    switch (stockResponse.getStatus()) {
                                        case "invalid_user_token":
                                            // Exchanges the stored user token for a new JWT. On
                                            // success the whole load repeats with the progress
                                            // dialog still open; a non-success status or a failed
                                            // call ends the login, while an unsuccessful HTTP
                                            // reply only closes the dialog.
                                            AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken())
                                                    .enqueue(new Callback<ReAuthResponse>() {
                                                        @Override
                                                        public void onResponse(@NotNull Call<ReAuthResponse> call, @NotNull Response<ReAuthResponse> response) {
                                                            if (response.isSuccessful() && response.body() != null) {
                                                                ReAuthResponse reAuthResponse = response.body();
                                                                if (reAuthResponse.getStatus().equals("success")) {
                                                                    MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                                    updateUiWithApiData();
                                                                } else {
                                                                    dismissDialog();
                                                                    AuthOperation.Companion.invalidateLogin(POSMStockActivity.this);
                                                                }

                                                            } else {
                                                                dismissDialog();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(@NotNull Call<ReAuthResponse> call, @NotNull Throwable t) {
                                                            dismissDialog();
                                                            AuthOperation.Companion.invalidateLogin(POSMStockActivity.this);
                                                        }
                                                    });
                                            break;
                                        case "success":
                                            dismissDialog();
                                            items.clear();
                                            items.addAll(stockResponse.getItems());
                                            // An empty list hides the list view and shows the
                                            // empty-state text with a toast.
                                            if (items.size() > 0) {
                                                // A fresh adapter is built over the refilled list on
                                                // each load instead of updating the previous one.
                                                stockAdpater = new POSMStockAdpater(POSMStockActivity.this, items);
                                                lvPOSMStock.setAdapter(stockAdpater);
                                                lvPOSMStock.setVisibility(View.VISIBLE);
                                                tvNoItemFound.setVisibility(View.GONE);
                                            } else {
                                                lvPOSMStock.setVisibility(View.GONE);
                                                tvNoItemFound.setVisibility(View.VISIBLE);
                                                FBToast.warningToast(POSMStockActivity.this, "কোন তথ্য পাওয়া যায়নি।", FBToast.LENGTH_SHORT);
                                            }
                                            break;
                                        case "upgrade_app":
                                            dismissDialog();
                                            psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(stockResponse.getMsg()),getString(R.string.ok),false);
                                            // The OK listener is set after the dialog is prepared
                                            // and before it is shown, so pressing OK cancels the
                                            // dialog and then opens the web page.
                                            psDialogMsg.okButton.setOnClickListener(view -> {
                                                psDialogMsg.cancel();
                                                Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp",POSMStockActivity.this);
                                            });
                                            psDialogMsg.show();
                                            break;
                                        // Any status other than the three handled above, including
                                        // unknown ones, shows the server's processed message.
                                        default:
                                            dismissDialog();
                                            psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(stockResponse.getMsg()), getString(R.string.ok), true);
                                            psDialogMsg.show();
                                            break;
                                    }
                                } catch (Exception e) {
                                    // Any exception while handling the body, such as a null token,
                                    // status or item list, closes the dialog and shows a generic
                                    // toast.
                                    dismissDialog();
                                    FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", FBToast.LENGTH_LONG);
                                }
                            } else {
                                // An HTTP error or an empty body only closes the dialog, leaving
                                // the previous list on screen.
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<POSMStockResponse> call, @NotNull Throwable t) {
                            // On a network failure the old list stays visible and only a warning
                            // toast is shown.
                            dismissDialog();
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                                swipeRefreshLayout.setRefreshing(false);
                            FBToast.warningToast(POSMStockActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", FBToast.LENGTH_SHORT);
                        }
                    });
        } else {
            // Without a connection no request is sent; the dialog and spinner are cleared in case
            // a refresh started this call.
            dismissDialog();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            FBToast.warningToast(POSMStockActivity.this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", FBToast.LENGTH_LONG);
        }
    }

    private void setUiAction() {
        // Binds the views used by the load callbacks; must run before the first load.
        lvPOSMStock = findViewById(R.id.lvPOSMStock);
        tvNoItemFound = findViewById(R.id.tvNoItemFound);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
    }

    /**
     * Takes a View in the form Android uses for click handlers declared in a layout. It shows a
     * progress dialog with no connectivity check, so when offline the request fails and the cached
     * list is used instead.
     */
    public void addNewRcvReturn(View view) {
        progressDialog = ProgressDialog.show(this, "", "তত্থ্য সংগ্রহ করা হচ্ছে...", true, false);
        loadPosmFromServer();
    }

    private void loadPosmFromCache() {
        // The database read runs on a new thread, off the main thread, and the result is handled
        // back on the UI thread through runOnUiThread.
        new Thread(() -> {
            installedPOSMS = TMODatabase.getInstance(this).getDatasDao().getInstalledPOSM();
            runOnUiThread(() -> {
                dismissDialog();
                // The receive/return screen opens only when the cache holds at least one POSM; an
                // empty cache shows an error toast instead.
                if (installedPOSMS.size() > 0) {
                    startActivity(new Intent(POSMStockActivity.this, POSMReceiveReturnActivity.class));
                } else {
                    FBToast.errorToast(POSMStockActivity.this, "অফলাইনে কোন পি.ও.এস.এম পাওয়া যায়নি, ইন্টারনেট অন করে আবার চেস্টা করুন", FBToast.LENGTH_LONG);
                }
            });
        }).start();

    }

    /**
     * Fetches the POSM list with the same status handling as the stock load, but a successful
     * re-authentication repeats this method rather than the stock load.
     */
    private void loadPosmFromServer() {
        AppConfig.getInstance().getPOSMList("getPOSM", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<POSMResponse>() {
            @Override
            public void onResponse(@NotNull Call<POSMResponse> call, @NotNull Response<POSMResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        POSMResponse posmResponse = response.body();
                        if (MyApplication.getPref() != null && !posmResponse.getJwtToken().equals("")) {
                            MyApplication.getPref().setJwtToken(posmResponse.getJwtToken());
                        }
                        switch (posmResponse.getStatus()) {
                            case "invalid_user_token":
                                AppConfig.getInstance().reAuthentication(MyApplication.getPref().getUserToken())
                                        .enqueue(new Callback<ReAuthResponse>() {
                                            @Override
                                            public void onResponse(@NotNull Call<ReAuthResponse> call, @NotNull Response<ReAuthResponse> response) {
                                                if (response.isSuccessful() && response.body() != null) {
                                                    ReAuthResponse reAuthResponse = response.body();
                                                    if (reAuthResponse.getStatus().equals("success")) {
                                                        MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                                                        loadPosmFromServer();
                                                    } else {
                                                        dismissDialog();
                                                        AuthOperation.Companion.invalidateLogin(POSMStockActivity.this);
                                                    }

                                                } else {
                                                    dismissDialog();
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NotNull Call<ReAuthResponse> call, @NotNull Throwable t) {
                                                dismissDialog();
                                                AuthOperation.Companion.invalidateLogin(POSMStockActivity.this);
                                            }
                                        });
                                break;
                            case "success":
                                // The progress dialog closes here, before the database writes
                                // start, so the screen opens after the dialog is gone.
                                dismissDialog();
                                installedPOSMS.clear();
                                for (POSMResponse.Posm p : posmResponse.getPosm()) {
                                    // Each server entry becomes an InstalledPOSM with its id
                                    // parsed to int and an empty string as the third argument. A
                                    // non-numeric id throws NumberFormatException, which the outer
                                    // catch turns into the generic toast.
                                    installedPOSMS.add(new InstalledPOSM(Integer.parseInt(p.getPkPosmId()), p.getPosmName(),"", p.getIsInstallable(), p.getIsMaintainable(), p.getIsReplaceable(), p.getMaxInstallationLimit(), p.getPosm_order()));
                                }
                                // The writes run on a separate thread. Deleting before inserting
                                // replaces the cached list as a whole rather than merging it, so
                                // entries absent from the reply do not survive.
                                new Thread(
                                        () -> {
                                            try {
                                                TMODatabase.getInstance(POSMStockActivity.this).getDatasDao().deleteAllPosm();
                                                TMODatabase.getInstance(POSMStockActivity.this).getDatasDao().insertInstalledPOSM(installedPOSMS);
                                                // The competitors come with the POSM list; the market visit screens read both.
                                                TMODatabase.getInstance(POSMStockActivity.this).getDatasDao().deleteCompetitors();
                                                TMODatabase.getInstance(POSMStockActivity.this).getDatasDao().saveCompetitors(posmResponse.getCompetitors());
                                                // The receive/return screen opens only after all
                                                // four database writes have completed.
                                                POSMStockActivity.this.runOnUiThread(() -> startActivity(new Intent(POSMStockActivity.this, POSMReceiveReturnActivity.class)));
                                            } catch (Exception e) {
                                            }
                                        }
                                ).start();

                                break;
                            case "upgrade_app":
                                dismissDialog();
                                psDialogMsg.showWarningDialog(Operation.getProcessedMultipleMessage(posmResponse.getMsg()),getString(R.string.ok),false);
                                psDialogMsg.okButton.setOnClickListener(view -> {
                                    psDialogMsg.cancel();
                                    Operation.openWebPage("https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp",POSMStockActivity.this);
                                });
                                psDialogMsg.show();
                                break;
                            default:
                                dismissDialog();
                                psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(posmResponse.getMsg()), getString(R.string.ok), true);
                                psDialogMsg.show();
                                break;
                        }
                    } catch (Exception e) {
                        dismissDialog();
                        FBToast.errorToast(getApplicationContext(), "Unknown error occurred please try again later", FBToast.LENGTH_LONG);
                    }
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(@NotNull Call<POSMResponse> call, @NotNull Throwable t) {
                // When the request fails, the cached list decides whether the receive/return
                // screen can still open; the progress dialog stays up until that check finishes.
                loadPosmFromCache();
            }
        });
    }

    private void initToolbar() {
        // Passes HomePageActivity and the screen title to the base class toolbar setup.
        super.initToolbar(this, HomePageActivity.class, "বর্তমান পিওএসএম স্টক");
    }

    /**
     * Safe to call repeatedly and before any dialog exists, which lets every exit path call it
     * without checking.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
