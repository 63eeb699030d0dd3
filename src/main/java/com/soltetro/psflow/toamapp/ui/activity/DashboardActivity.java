package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.MarketVisibilityAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.databinding.ActivityDashboardBinding;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.CompanyVisibility;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.offlinework.DataDAO;
import com.soltetro.psflow.toamapp.offlinework.DataSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.POSMResponse;
import com.soltetro.psflow.toamapp.response.StatsResponse;
import com.soltetro.psflow.toamapp.response.VisibilityResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TMO market visit dashboard (HomePageActivity.marketVisit; the POSM visit screens come back
 * here). Shows today's and this month's saved visits, how many stored visits still wait for upload
 * (the sync icon sends them now), the visits the server refused (opens TmrErrorVisitsActivity),
 * the company visibility share, and starts a new POSM visit from the button.
 */
public class DashboardActivity extends AbstractToolbarActivity {

    private ActivityDashboardBinding binding;
    private MarketVisibilityAdapter visibilityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initToolbar(this, HomePageActivity.class, getString(R.string.dashboard_title));

        binding.tvUserName.setText(MyApplication.getPref().getUserName());
        binding.floatingActionButton2.setOnClickListener(v -> startActivity(new Intent(this, FormOtherCompanyPosm.class)));
        binding.open.setOnClickListener(v -> startActivity(new Intent(this, TmrErrorVisitsActivity.class)));
        binding.sync.setOnClickListener(v -> WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(DataSyncWorker.class)));

        // Recounted whenever a stored POSM visit changes, e.g. when the upload marks it synced.
        TMODatabase.getInstance(this).getDatasDao().getAllAuditLiveDataByType(AuditType.POSM_TMO.value()).observe(this, bodies -> {
            int unsynced = 0;
            for (ServerBody body : bodies) {
                if (body.getIsSynced() == 0) unsynced++;
            }
            binding.syncStatus.setText(getString(R.string.dashboard_unsynced_visits, unsynced));
        });
        TMODatabase.getInstance(this).getDatasDao().getAllError().observe(this, errors -> {
            binding.errorLayout.setVisibility(errors.isEmpty() ? View.GONE : View.VISIBLE);
            binding.errorStatus.setText(getString(R.string.dashboard_refused_visits, errors.size()));
        });

        visibilityAdapter = new MarketVisibilityAdapter(this);
        binding.rvVisibilityShare.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVisibilityShare.setAdapter(visibilityAdapter);
        loadVisibilityShare();
        loadStats();
        loadPosmListsIfMissing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved visit raises these counters, so they are read again on every return here.
        binding.tvTodaysEntry.setText(String.valueOf(MyApplication.getPref().getTodayDataEntry()));
        binding.tvTotalEntry.setText(String.valueOf(MyApplication.getPref().getThisMonthDataEntry()));
    }

    /**
     * Asks the server for this TMO's visibility share per company; no reply or an empty list shows
     * the "no data" text.
     */
    private void loadVisibilityShare() {
        AppConfig.getInstance().getMyVisibilityShare("3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<VisibilityResponse>() {
            @Override
            public void onResponse(Call<VisibilityResponse> call, Response<VisibilityResponse> response) {
                showVisibilityShare(response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<VisibilityResponse> call, Throwable t) {
                showVisibilityShare(null);
            }
        });
    }

    /**
     * Asks the server for today's and this month's saved visits, as ToDashboardActivity asks for
     * the activities, and keeps them in the prefs the counters read; without an answer the kept
     * counts stay.
     */
    private void loadStats() {
        AppConfig.getInstance().getStats("getUserStats", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<StatsResponse>() {
            @Override
            public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response) {
                StatsResponse stats = response.body();
                if (stats == null || !"success".equals(stats.getStatus())) return;
                MyApplication.getPref().updateTodaysDataEntry(Long.parseLong(stats.getStats().getTodaysEntry()));
                MyApplication.getPref().updateThisMonthDataEntry(Long.parseLong(stats.getStats().getThisMonthEntry()));
                binding.tvTodaysEntry.setText(stats.getStats().getTodaysEntry());
                binding.tvTotalEntry.setText(stats.getStats().getThisMonthEntry());
            }

            @Override
            public void onFailure(Call<StatsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The visit form reads the POSM and competitor lists from Room, which a new install lacks:
     * then loads both with the same call and storing as the stock screen's add button.
     */
    private void loadPosmListsIfMissing() {
        new Thread(() -> {
            DataDAO dao = TMODatabase.getInstance(this).getDatasDao();
            if (!dao.getInstalledPOSM().isEmpty() && !dao.getCompetitors().isEmpty()) return;
            AppConfig.getInstance().getPOSMList("getPOSM", "3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<POSMResponse>() {
                @Override
                public void onResponse(Call<POSMResponse> call, Response<POSMResponse> response) {
                    POSMResponse lists = response.body();
                    if (lists == null || !"success".equals(lists.getStatus())) return;
                    List<InstalledPOSM> posms = new ArrayList<>();
                    for (POSMResponse.Posm p : lists.getPosm())
                        posms.add(new InstalledPOSM(Integer.parseInt(p.getPkPosmId()), p.getPosmName(), "", p.getIsInstallable(), p.getIsMaintainable(), p.getIsReplaceable(), p.getMaxInstallationLimit(), p.getPosm_order()));
                    new Thread(() -> {
                        dao.deleteAllPosm();
                        dao.insertInstalledPOSM(posms);
                        dao.deleteCompetitors();
                        dao.saveCompetitors(lists.getCompetitors());
                    }).start();
                }

                @Override
                public void onFailure(Call<POSMResponse> call, Throwable t) {
                }
            });
        }).start();
    }

    private void showVisibilityShare(List<CompanyVisibility> list) {
        binding.visibilityProgress.setVisibility(View.GONE);
        boolean empty = list == null || list.isEmpty();
        binding.tvNoVisibilityDataFound.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) visibilityAdapter.refreshData(list);
    }
}
