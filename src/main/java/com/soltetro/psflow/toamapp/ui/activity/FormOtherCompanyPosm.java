/*
 * Loads the competitors and installed POSM items from the local database on a background thread,
 * then shows one PosmTab fragment per competitor, one at a time. A PosmViewModel holds one
 * CompetitionInputModel per POSM item, each pre-filled with a zero entry for every competitor.
 * competitorIndex counts the tabs shown so far: goToForm4 pushes the next tab, and onBackPressed
 * pops one. Once the last competitor has been shown, the first eight models at most are checked,
 * placed in ServerBody, and FormPhotoBeforeInstallPosm is opened.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.databinding.ActivityForm3Binding;
import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.Competitor;
import com.soltetro.psflow.toamapp.model.CompetitorInputData;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.ui.fragments.other_company_posm.PosmViewModel;
import com.soltetro.psflow.toamapp.ui.fragments.other_company_posm.tabs.PosmTab;
import com.sslwireless.ui.create_new_project.AddPosmPagerAdapter;
import com.tfb.fbtoast.FBToast;

import java.util.ArrayList;
import java.util.List;

public class FormOtherCompanyPosm extends AbstractToolbarActivity {

    ActivityForm3Binding binding;
    PosmViewModel viewModel;
    AddPosmPagerAdapter pagerAdapter;
    List<Competitor> competitors;
    /**
     * Starts at 1 because updateUi shows competitor 0 without a back stack entry; it equals the
     * number of tabs shown so far, and the next competitor to load.
     */
    int competitorIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForm3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();

        updateUi();
    }

    private void updateUi() {
        // The view model is obtained on the UI thread before the worker thread starts.
        viewModel = new ViewModelProvider(this).get(PosmViewModel.class);
        new Thread(() -> {
            try {
                competitors = TMODatabase.getInstance(this).getDatasDao().getCompetitors();
                List<InstalledPOSM> posmList = TMODatabase.getInstance(this).getDatasDao().getInstalledPOSM();
                // With no competitors or no POSM items, only a toast is shown and no tab is
                // loaded.
                if (competitors == null || competitors.size() <= 0) {
                    runOnUiThread(() -> FBToast.errorToast(this, "\u0995\u09cb\u09a8 \u0995\u09ae\u09cd\u09aa\u09bf\u099f\u09bf\u099f\u09b0 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG));
                } else {
                    if (posmList == null || posmList.size() <= 0) {
                        runOnUiThread(() -> FBToast.errorToast(this, "\u0995\u09cb\u09a8 \u09aa\u09bf\u0993\u098f\u09b8\u098f\u09ae \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG));
                        return;
                    }

                    // Only the first competitor whose name equals this fixed string is removed.
                    int indexToRemove = -1;
                    for (int i = 0; i < competitors.size(); i++) {
                        if (competitors.get(i).getName().equals("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af")) {
                            indexToRemove = i;
                            break;
                        }
                    }

                    if (indexToRemove != -1)
                        competitors.remove(indexToRemove);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // If that removal leaves the list empty, get(0) throws, and the catch below
                    // shows the load error.
                    PosmTab posmTab = new PosmTab(competitors.get(0));
                    transaction.replace(binding.frame.getId(), posmTab);
                    transaction.commit();


                    // Builds one model per POSM item, each with a zero entry for every remaining
                    // competitor; for example, 3 items and 2 competitors give 3 models with 2
                    // entries each.
                    List<CompetitionInputModel> temp = new ArrayList<>();
                    for (InstalledPOSM posm : posmList) {
                        temp.add(new CompetitionInputModel(posm.getId(), posm.getPOSMName()));
                    }

                    for (CompetitionInputModel model : temp) {
                        for (Competitor competitor : competitors) {
                            model.getCompetitorInputDataList().add(new CompetitorInputData(Integer.parseInt(competitor.getId()), competitor.getName(), 0));
                        }
                    }

                    viewModel.setOrUpdateCompetitionInputModels(temp);
                }
            } catch (Exception e) {
                Operation.printLog("ERROR", String.valueOf(e));
                runOnUiThread(() -> FBToast.errorToast(this, "Could not load competitor data", Toast.LENGTH_LONG));
            }
        }).start();
    }

    /**
     * Scrolls back to the top, shows the competitor at competitorIndex as a back stack entry named
     * after that index, then advances the index.
     */
    private void loadNextCompetitor() {
        binding.scrollView.scrollTo(0, 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PosmTab posmTab = new PosmTab(competitors.get(competitorIndex));
        transaction.replace(binding.frame.getId(), posmTab);
        transaction.addToBackStack(String.valueOf(competitorIndex));
        transaction.commit();
        competitorIndex++;
    }

    public void goToForm4(View view) {
        Operation.printLog("DATA", new Gson().toJson(viewModel.getCompetitionInputModels().getValue()));

        // Each press shows the next competitor until every one has been shown; only after that is
        // the input checked.
        if (competitorIndex < competitors.size()) {
            loadNextCompetitor();
        } else {
            try {
                // At most the first eight models are checked, each needing at least one competitor
                // entry. With 12 models, indexes 0 to 7 are checked; with 5, all of them are. Any
                // exception, such as a null view model value, is ignored without feedback.
                int count = Math.min(viewModel.getCompetitionInputModels().getValue().size(), 8);
                boolean validInput = true;
                for (int i = 0; i < count; i++) {
                    if (viewModel.getCompetitionInputModels().getValue().get(i).getCompetitorInputDataList().size() <= 0) {
                        validInput = false;
                        break;
                    }
                }

                if (validInput) {
                    ServerBody.getInstance().setCompetitionInputModels(viewModel.getCompetitionInputModels().getValue());
                    startActivity(new Intent(this, FormPhotoBeforeInstallPosm.class));
                } else {
                    FBToast.warningToast(this, "\u09aa\u09cd\u09b0\u09a5\u09ae \u09ee\u099f\u09bf \u0998\u09b0 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7", Toast.LENGTH_LONG);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, "\u09ac\u09bf\u09ac\u09bf\u09a7 \u0995\u09cb\u09ae\u09cd\u09aa\u09be\u09a8\u09bf\u09b0 \u09aa\u09bf\u0993\u098f\u09b8\u098f\u09ae");
    }

    @Override
    public void onBackPressed() {
        // On the first tab, back leaves the activity; otherwise the index steps back and one
        // pushed tab is popped. For example, with index 3 (competitors 0, 1 and 2 shown), back
        // sets it to 2 and shows competitor 1 again.
        if (competitorIndex == 1) {
            super.onBackPressed();
            return;
        }
        competitorIndex--;
        binding.scrollView.scrollTo(0, 0);
        getSupportFragmentManager().popBackStack();
    }
}
