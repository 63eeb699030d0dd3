/*
 * Hosts the dashboard screen: it sets up the toolbar and places the primary dashboard fragment in
 * its container the first time the activity starts. The toolbar's navigation action clears the
 * whole fragment back stack before going back. addOrReplaceFragment either adds a fragment as the
 * base screen or swaps it in as a back-stack step named after its class.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.report.dashboard.ui.primary.PrimaryDashboardFragment;
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity;

public class PrismDashboardActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_dashboard);

        initUI();
    }

    private void initUI() {
        super.initToolbar(this,
                null,
                getString(R.string.activity_title_dashboard),
                v -> {
                    // A null name with the inclusive flag pops every back-stack entry, so the back
                    // press that follows leaves the activity instead of stepping back through
                    // fragments.
                    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    onBackPressed();
                });

        // After recreation the fragment manager restores the fragment already in the container, so
        // a new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.layoutPrismDashboardContainer) == null) {
            loadProperFragment();
        }
    }

    private void loadProperFragment() {
        addOrReplaceFragment(PrimaryDashboardFragment.newInstance(), false);
    }

    private void addOrReplaceFragment(Fragment fragment, boolean replaceFragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Adding skips the back stack, making the fragment the base screen; replacing records an
        // entry, under the class's simple name, that Back undoes.
        if (!replaceFragment) {
            transaction.add(R.id.layoutPrismDashboardContainer,
                            fragment,
                            fragment.getClass().getSimpleName())
                    .commit();
        } else {
            transaction.replace(R.id.layoutPrismDashboardContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }
}
