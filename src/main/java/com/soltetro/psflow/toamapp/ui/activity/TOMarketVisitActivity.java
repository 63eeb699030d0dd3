package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.audit_history.ui.UddoktaAuditFormHistoryActivity;
import com.soltetro.psflow.toamapp.databinding.ActivityToMarketVisitBinding;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.operation.MyApplication;

/**
 * Market visit menu of the non-TMO roles (TOHomePageActivity.marketVisit). A BP user gets only the
 * BP audit form; every other role gets the uddokta audit form, and a DSO also the history of the
 * audits of the uddoktas tagged to it. The audit forms come back here when they are done.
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
        binding.uddoktaAudit.setOnClickListener(v -> startActivity(new Intent(this, BaseAuditFormActivity.class)));
        binding.uddoktaAuditHistory.setOnClickListener(v -> startActivity(new Intent(this, UddoktaAuditFormHistoryActivity.class)));
    }
}
