/*
 * Lists the replaceable POSM items that have a usable matching competition entry and passes the
 * user's choices to the maintenance form. FormPosmInstall opens this screen. onCreate reads the
 * competition inputs from ServerBody, prepares the adapter and starts the load. A background
 * thread fetches the replaceable rows from the database, matches each one to the competition
 * inputs by id and builds ReplacedPosm entries. It then shows them on the UI thread. goToForm6
 * saves the adapter's list in ServerBody and opens FormPosmMaintain.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.PosmReplacementAdapter;
import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.model.ReplacedPosm;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import java.util.ArrayList;
import java.util.List;

public class FormPosmReplacement extends AbstractToolbarActivity{

    private RecyclerView rvReplacementPosm;
    private List<InstalledPOSM> installedPOSM=new ArrayList<>();
    private List<ReplacedPosm> replacedPosmList=new ArrayList<>();
    private PosmReplacementAdapter posmReplacementAdapter;
    private TextView posmLoad;
    private List<CompetitionInputModel> competitionInputModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_posm_replacement);
        initToolbar();
        setUiAction();

        // These inputs must be set in ServerBody by an earlier step; the loop in loadPosmFromCache
        // iterates them without a null check.
        competitionInputModels = ServerBody.getInstance().getCompetitionInputModels();

        posmReplacementAdapter = new PosmReplacementAdapter(this);
        rvReplacementPosm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvReplacementPosm.setAdapter(posmReplacementAdapter);


        loadPosmFromCache();

    }

    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, getString(R.string.activity_replaced_posm_somoho));
    }

    private void setUiAction() {
        // Both views must be bound here before loadPosmFromCache runs, since its UI callback
        // writes to posmLoad.
        this.rvReplacementPosm = findViewById(R.id.rv_replacementPosm);
        this.posmLoad = findViewById(R.id.posmLoad);
    }

    private void loadPosmFromCache() {
        new Thread(() -> {
            installedPOSM = TMODatabase.getInstance(this).getDatasDao().getReplaceablePosm();

            // The matching works like the maintenance form: each row is paired with the first
            // competition input that shares its id.
            for (InstalledPOSM posm : installedPOSM){
                for (CompetitionInputModel model : competitionInputModels){
                    if (posm.getId() == model.getPosmId()){
                        // A result of -1 means the matched input has no usable value, so no entry
                        // is added; otherwise, for example, 5 for row id 12 gives ReplacedPosm(12,
                        // name, 5, "").
                        int dataList = Operation.isDataListHasNagadPosm(model.getCompetitorInputDataList());
                        if (dataList!=-1){

                            replacedPosmList.add(new ReplacedPosm(
                                    posm.getId(),
                                    posm.getPOSMName(),
                                    dataList,
                                    ""
                            ));
                        }

                        // The break ends the inner scan at the first matching id, whether or not
                        // an entry was added.
                        break;
                    }
                }
            }

            runOnUiThread(() -> {
                try {
                    posmLoad.setText(getString(R.string.posm));
                    // When nothing matched, the placeholder text appears and the adapter is left
                    // empty.
                    if (replacedPosmList.size()<=0){
                        findViewById(R.id.tvNoPosmFound).setVisibility(View.VISIBLE);
                    }else {
                        posmReplacementAdapter.updateData(replacedPosmList);
                    }

                } catch (Exception e) {

                }
            });
        }).start();
    }

    public void goToForm6(View view) {
        // The adapter's list becomes the replaced POSMs in ServerBody before the flow continues to
        // maintenance.
        ServerBody.getInstance().setReplacedPosms(posmReplacementAdapter.getReplacedPosmList());
       startActivity(new Intent(this,FormPosmMaintain.class));
    }

}
