/*
 * Entry screen for the Prism report: it sets up the toolbar with the report title, and its two
 * handlers open either the dashboard screen or the KPI screen.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.report.dashboard.ui.PrismDashboardActivity;
import com.soltetro.psflow.toamapp.report.kpi.ui.PrismKPIActivity;

public class PrismReportActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_report);
        initToolbar();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    private void initToolbar() {
        // Toolbar button visibility is set on the base class before the toolbar is initialised
        // with the prismReport string as its title.
        super.hideToolbarButtons(false, false, true);
        super.initToolbar(this, null, getString(R.string.prismReport));
    }

    public void showDashboard(View view) {
        startActivity(new Intent(this, PrismDashboardActivity.class));
    }

    public void showKPI(View view) {
        startActivity(new Intent(this, PrismKPIActivity.class));
    }

}
