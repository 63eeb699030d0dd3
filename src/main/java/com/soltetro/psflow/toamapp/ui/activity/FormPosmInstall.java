/*
 * Shows the POSM items that the local database marks as installable and passes the user's edits on
 * to the next form. onCreate inflates the layout, binds the views, attaches a vertical adapter and
 * then starts loadPosmFromCache. That method queries on a background thread and posts the result
 * back to the UI thread. submitForm copies the adapter's current list into the ServerBody
 * singleton and opens FormPosmReplacement, so the data moves between forms through that shared
 * object rather than through Intent extras.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.PosmInstallAdapter;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import java.util.ArrayList;
import java.util.List;

public class FormPosmInstall extends AbstractToolbarActivity {
    private RecyclerView lvInstalledItem;
    private PosmInstallAdapter installItemAdapter;
    private List<InstalledPOSM> installedPOSMs = new ArrayList<>();
    private TextView posmLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form4);
        initToolbar();
        // setUiAction has to run before the adapter lines below, because it is what assigns
        // lvInstalledItem.
        setUiAction();

        installItemAdapter = new PosmInstallAdapter(this);
        lvInstalledItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lvInstalledItem.setAdapter(installItemAdapter);

        // Loading starts only after the adapter is attached, because the UI-thread callback hands
        // its result to installItemAdapter.
        loadPosmFromCache();
    }


    private void loadPosmFromCache() {
        new Thread(() -> {
            // The database query runs on the worker thread, and its result replaces the empty list
            // the field started with.
            installedPOSMs = TMODatabase.getInstance(this).getDatasDao().getInstallablePosm();

            runOnUiThread(() -> {
                try {
                    posmLoad.setText(getString(R.string.posm));
                    // An empty result only reveals the "no POSM" view; the adapter is never
                    // updated and stays empty.
                    if (installedPOSMs.size()<=0){
                        findViewById(R.id.tvNoPosmFound).setVisibility(View.VISIBLE);
                    }else {
                        installItemAdapter.updateData(installedPOSMs);
                    }

                } catch (Exception e) {

                }
            });
        }).start();

    }

    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, getString(R.string.activity_installed_posm_somuho));
    }

    private void setUiAction() {
        lvInstalledItem = findViewById(R.id.lv_installedTools);
        posmLoad = findViewById(R.id.tvPosmLoad);
    }

    public void submitForm(View view) {
        // Whatever list the adapter reports at tap time is stored for later forms, and then the
        // replacement step is opened.
        ServerBody.getInstance().setInstalledPOSMs(installItemAdapter.getUpdatePosmList());
        startActivity(new Intent(this, FormPosmReplacement.class));
    }
}
