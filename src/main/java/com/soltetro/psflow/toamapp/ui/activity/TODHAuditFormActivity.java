package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.databinding.ActivityToDhAuditFormBinding;
import com.soltetro.psflow.toamapp.form.adapter.FormAdapter;
import com.soltetro.psflow.toamapp.form.listener.AuditFormScrollListener;
import com.soltetro.psflow.toamapp.form.listener.FetchAuditorDHouseNames;
import com.soltetro.psflow.toamapp.form.listener.FetchAuditorMobileNumbers;
import com.soltetro.psflow.toamapp.form.model.AuditForm;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import timber.log.Timber;

/**
 * Distribution house audit (TOHomePageActivity.openDHAuditForm). The form comes from the role's
 * DISTRIBUTION_HOUSE asset; its "DHouseName" row lists the auditor's houses and "AuditorMobileNo"
 * the auditor's own number. Submitting validates and fills ServerBody as the base form does; the
 * audit is stored locally and TODHAuditDataSyncWorker uploads it.
 */
public class TODHAuditFormActivity extends BaseAuditFormActivity {

    /**
     * The base screen sets the uddokta form layout; this screen shows its own, which has the same
     * views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(ActivityToDhAuditFormBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void bindViews() {
        // Each DH audit starts from a fresh ServerBody: the uddokta form and the market visit fill
        // the shared one with an uddokta's fields, which a DH audit must not carry.
        ServerBody.setInstance(new ServerBody());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        psDialogMsg = new PSDialogMsg(this);
        formItemContainerRV = findViewById(R.id.formItemContainer);
        formItemContainerRV.setLayoutManager(new LinearLayoutManager(this));
        try {
            String json = Operation.readJsonFileFromAsset(this,
                    MyApplication.getPref().getAuditForm(AuditType.DISTRIBUTION_HOUSE));
            form = new Gson().fromJson(json, AuditForm.class);

            AuditFormRow houseRow = form.getRowByKey("DHouseName");
            if (houseRow != null) houseRow.setOnCreateListener(new FetchAuditorDHouseNames());
            AuditFormRow mobileRow = form.getRowByKey("AuditorMobileNo");
            if (mobileRow != null) mobileRow.setOnCreateListener(new FetchAuditorMobileNumbers());

            formItemAdapter = new FormAdapter(this, form.getRows());
            formItemContainerRV.setAdapter(formItemAdapter);
            formItemContainerRV.addOnScrollListener(new AuditFormScrollListener(this, form.getRows()));
        } catch (Exception e) {
            Timber.e(e);
        }

        titleCardView = findViewById(R.id.cardView);
        titleCardView.setVisibility(View.GONE);
        titleTV = findViewById(R.id.title);
        if (form != null && !form.getFormTitle().isEmpty()) titleTV.setText(form.getFormTitle());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar(this, null, getString(R.string.dh_audit_title), v -> goHome());
    }

    /**
     * Stores the audit (no market visit track: no uddokta is visited), then shows the result; OK
     * returns to the home page.
     */
    @Override
    protected void saveDataInOffline() {
        new Thread(() -> {
            long id = TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                    .serverBodyInsert(ServerBody.getInstance());
            runOnUiThread(() -> {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                if (id > 0) {
                    psDialogMsg.showSuccessDialog(getString(R.string.shop_visit_saved_offline_message), getString(R.string.ok), false);
                    psDialogMsg.okButton.setOnClickListener(v -> {
                        psDialogMsg.cancel();
                        goHome();
                    });
                    psDialogMsg.show();
                } else {
                    Operation.showErrorMessage(this, getString(R.string.toast_shop_visit_info_not_saved));
                }
            });
        }).start();
    }

    private void goHome() {
        startActivity(new Intent(this, TOHomePageActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
