/*
 * Opens the QR scanner for a wallet number when a form row that is still empty is tapped; the
 * result returns to the calling activity under request code 102.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.ui.activity.ScanQRCodeActivity;

public class EnterWalletNumber implements AuditFormRow.OnClickListener {

    public static final int REQUEST_CODE_WALLET_NUMBER = 102;

    private Context context;

    public EnterWalletNumber(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(Context context, AuditFormRow row) {
        // A row that already holds a value ignores taps, so the scanner opens only while the value
        // is unset.
        if(row.getValue() != null){
            return;
        }
        // Only an AppCompatActivity can be started for a result here; with any other context the
        // tap does nothing.
        if(context instanceof AppCompatActivity){
            Intent intent = new Intent(context, ScanQRCodeActivity.class);
            ((AppCompatActivity) context).startActivityForResult(intent, REQUEST_CODE_WALLET_NUMBER);
        }
    }
}
