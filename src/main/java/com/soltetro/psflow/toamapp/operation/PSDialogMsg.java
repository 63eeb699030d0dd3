package com.soltetro.psflow.toamapp.operation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's one message dialog: a message with an icon, an OK button and, for confirmations, a
 * cancel button. Each show*Dialog call only fills the dialog; callers may then replace the button
 * listeners (both dismiss by default) and call {@link #show()}.
 */
public class PSDialogMsg extends Dialog {

    public Button okButton;
    public Button cancelButton;
    private final TextView messageView;

    /**
     * Builds the views in code, so the dialog needs no layout resource.
     */
    public PSDialogMsg(Activity activity) {
        super(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(activity);
        messageView.setTextSize(16);
        messageView.setTextColor(Color.BLACK);
        messageView.setCompoundDrawablePadding(pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(activity);
        okButton = new Button(activity);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        root.addView(buttons);
        setContentView(root);
    }

    public void showErrorDialog(String message, String okText, boolean cancelable) {
        fill(android.R.drawable.ic_delete, message, okText, null, cancelable);
    }

    public void showWarningDialog(String message, String okText, boolean cancelable) {
        fill(android.R.drawable.ic_dialog_alert, message, okText, null, cancelable);
    }

    /**
     * An empty okText hides the OK button, which makes this a plain "please wait" dialog.
     */
    public void showInfoDialog(String message, String okText, boolean cancelable) {
        fill(android.R.drawable.ic_dialog_info, message, okText, null, cancelable);
    }

    public void showSuccessDialog(String message, String okText, boolean cancelable) {
        fill(android.R.drawable.checkbox_on_background, message, okText, null, cancelable);
    }

    public void showNotificationDialog(String message, String okText, boolean cancelable) {
        fill(android.R.drawable.ic_dialog_email, message, okText, null, cancelable);
    }

    public void showConfirmDialog(String message, String okText, String cancelText, boolean cancelable) {
        fill(android.R.drawable.ic_menu_help, message, okText, cancelText, cancelable);
    }

    private void fill(int icon, String message, String okText, String cancelText, boolean cancelable) {
        messageView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        messageView.setText(message);
        setButton(okButton, okText);
        setButton(cancelButton, cancelText);
        setCancelable(cancelable);
    }

    private void setButton(Button button, String text) {
        button.setText(text);
        button.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        button.setOnClickListener(view -> cancel());
    }
}
