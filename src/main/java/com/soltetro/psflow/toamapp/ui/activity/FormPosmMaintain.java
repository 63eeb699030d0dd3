/*
 * Builds the list of maintainable POSM items that also have a matching competition entry, then
 * passes the user's edits onward. onCreate reads the competition inputs that earlier steps stored
 * in ServerBody, sets up the adapter and starts loading. A background thread joins the database
 * rows with those inputs by id and turns each usable match into a MaintainedPosm. It then posts
 * the list to the adapter on the UI thread. goToForm5 stores the adapter's list back in ServerBody
 * and opens the photo step.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.PosmMaintainAdapter;
import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.model.MaintainedPosm;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import java.util.ArrayList;
import java.util.List;

public class FormPosmMaintain extends AbstractToolbarActivity {

    private RecyclerView fixedList;
    private List<MaintainedPosm> maintainedPosms=new ArrayList<>();
    private List<InstalledPOSM> installedPOSM=new ArrayList<>();
    private PosmMaintainAdapter fixedItemAdapter;
    private TextView posmLoad;
    /**
     * Read once in onCreate; the loading thread only iterates it, so it must already be non-null
     * when loading starts.
     */
    private List<CompetitionInputModel> competitionInputModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form5);

        initToolbar();
        setUiAction();

        competitionInputModels = ServerBody.getInstance().getCompetitionInputModels();

        fixedItemAdapter=new PosmMaintainAdapter(this);
        fixedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fixedList.setAdapter(fixedItemAdapter);

        loadPosmFromCache();

    }


    private void loadPosmFromCache() {
        new Thread(() -> {
            installedPOSM = TMODatabase.getInstance(this).getDatasDao().getMaintainablePosm();

            // For each database row, the inner loop scans the competition inputs for the first one
            // with the same id, so the cost grows with rows times inputs.
            for (InstalledPOSM posm : installedPOSM){
                for (CompetitionInputModel model : competitionInputModels){
                    if (posm.getId() == model.getPosmId()){
                        // The Operation helper returns -1 to mean no usable value; any other
                        // number becomes the third constructor argument. For example, a result of
                        // 3 for row id 7 adds MaintainedPosm(7, name, 3, "").
                        int dataList = Operation.isDataListHasNagadPosm(model.getCompetitorInputDataList());
                        if (dataList!=-1){

                            maintainedPosms.add(new MaintainedPosm(
                                    posm.getId(),
                                    posm.getPOSMName(),
                                    dataList,
                                    ""
                            ));
                        }

                        // Stops at the first input with a matching id, so later duplicates are
                        // ignored and each row adds at most one entry, even when the helper
                        // returned -1.
                        break;
                    }
                }
            }

            runOnUiThread(() -> {
                try {
                    posmLoad.setText(getString(R.string.posm));
                    // If no row found a usable match, the "no POSM" view is shown and the adapter
                    // keeps its empty state.
                    if (maintainedPosms.size()<=0){
                        findViewById(R.id.tvNoPosmFound).setVisibility(View.VISIBLE);
                    }else {
                        fixedItemAdapter.updateData(maintainedPosms);
                    }

                } catch (Exception e) {

                }
            });
        }).start();

    }

    private void setUiAction() {

        fixedList = findViewById(R.id.lv_FixedTools);
        posmLoad = findViewById(R.id.posmLoad);
    }

    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, getString(R.string.activity_fixed_posm_somoho));
    }

    public void goToForm5(View view) {
        // Saves the adapter's current list as the fixed POSMs before moving to the photo step.
        ServerBody.getInstance().setFixedPOSMs(fixedItemAdapter.getMaintainedPosms());
        startActivity(new Intent(FormPosmMaintain.this, FormPhotoOutAfterInstallPosm.class));
    }


}
