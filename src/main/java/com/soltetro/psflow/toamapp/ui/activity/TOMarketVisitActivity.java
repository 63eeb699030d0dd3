package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.audit_history.ui.UddoktaAuditFormHistoryActivity;
import com.soltetro.psflow.toamapp.databinding.ActivityToMarketVisitBinding;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import timber.log.Timber;

/**
 * Market visit menu of the non-TMO roles (TOHomePageActivity.marketVisit). A BP user gets only the
 * BP audit form; every other role gets the uddokta audit form, and a DSO also the history of the
 * audits of the uddoktas tagged to it. The audit forms come back here when they are done.
 * Opening the uddokta audit takes the device's position into ServerBody, where TOFormUddoktaNumber
 * measures it against the uddokta's stored point.
 */
public class TOMarketVisitActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityToMarketVisitBinding binding = ActivityToMarketVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initToolbar(this, null, getString(R.string.market_visit_title));

        String role = MyApplication.getPref().getRole();
        boolean isBP = Role.BP.name().equals(role);
        binding.bpAudit.setVisibility(isBP ? View.VISIBLE : View.GONE);
        binding.uddoktaAudit.setVisibility(isBP ? View.GONE : View.VISIBLE);
        binding.uddoktaAuditHistory.setVisibility(Role.DSO.name().equals(role) ? View.VISIBLE : View.GONE);

        binding.bpAudit.setOnClickListener(v -> startActivity(new Intent(this, BPAuditFormActivity.class)));
        binding.uddoktaAudit.setOnClickListener(v -> {
            takePosition();
            startActivity(new Intent(this, BaseAuditFormActivity.class));
        });
        binding.uddoktaAuditHistory.setOnClickListener(v -> startActivity(new Intent(this, UddoktaAuditFormHistoryActivity.class)));
    }

    /** The last GPS (else network) fix, as the auditor's current position; none leaves it as it was. */
    private void takePosition() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                ServerBody.getInstance().setLattitude(String.valueOf(fix.getLatitude()));
                ServerBody.getInstance().setLongitude(String.valueOf(fix.getLongitude()));
            }
        } catch (SecurityException e) {
            Timber.e(e);
        }
    }
}
