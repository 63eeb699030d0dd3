package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.soltetro.psflow.toamapp.databinding.ActivityScanQrcodeBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a wallet QR code with the camera. The first code read is returned to the starting screen
 * (EnterWalletNumber, request code 102) as RESULT_OK with the text in extra {@link #EXTRA_WALLET}.
 */
public class ScanQRCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public static final String EXTRA_WALLET = "wallet";

    private ActivityScanQrcodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.scan.setResultHandler(this);
        binding.scan.startCamera();
    }

    @Override
    protected void onPause() {
        binding.scan.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_WALLET, result.getText()));
        finish();
    }
}
