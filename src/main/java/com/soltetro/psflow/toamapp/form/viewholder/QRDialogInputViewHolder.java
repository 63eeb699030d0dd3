/*
 * Binds a form row to a title, a PIN-style entry field and two buttons: one hands the row to its
 * click listener, the other starts a fetch of tagged wallets. When the row's first placeholder is
 * empty, the field is editable and watched, and each time eleven characters are entered a
 * verification notification carrying the number is posted. A non-empty placeholder is shown as
 * fixed text in a disabled field.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.listener.FetchTaggedUddoktaWallets;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.HashMap;
import java.util.Map;

public class QRDialogInputViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener, TextWatcher {

    private static final String TAG = "QRDialogInputViewHolder";
    public TextView textQRDialogInputTitle;
    public Button buttonQRAction;
    public Button buttonShowDialog;
    public SquarePinField squarePinField;

    private Context context;
    private AuditFormRow row;

    public QRDialogInputViewHolder(@NonNull View itemView) {
        super( itemView );
        textQRDialogInputTitle = (TextView) itemView.findViewById( R.id.textQRDialogInputTitle );
        buttonQRAction = (Button) itemView.findViewById( R.id.buttonQRAction );
        buttonShowDialog = (Button) itemView.findViewById( R.id.buttonShowDialog );
        squarePinField = (SquarePinField) itemView.findViewById( R.id.squarePinField );
    }

    public void bindView(Context context, AuditFormRow row) {
        this.context = context;
        this.row = row;

        textQRDialogInputTitle.setText( row.getTitle() );

        // Precondition: the row has at least one placeholder, since index 0 is read here.
        if (row.getPlaceholders().get( 0 ) == null || row.getPlaceholders().get( 0 ).isEmpty()) {
            squarePinField.setText( "" );
            squarePinField.setEnabled( true );
            // Removing before adding keeps this holder registered only once when the same field is
            // bound again.
            squarePinField.removeTextChangedListener( this );
            squarePinField.addTextChangedListener( this );
        } else {
            // The watcher is removed before the preset text is set, so filling in a known number
            // does not post a verification notification.
            squarePinField.removeTextChangedListener( this );
            squarePinField.setText( row.getPlaceholders().get( 0 ) );
            squarePinField.setEnabled( false );
        }

        // Both buttons are wired only when the row has a click listener, so rows without one also
        // lose the wallet fetch.
        if (row.getOnClickListener() != null) {
            buttonQRAction.setOnClickListener( this );
            buttonShowDialog.setOnClickListener( this );
        } else {
            buttonQRAction.setOnClickListener( null );
            buttonShowDialog.setOnClickListener( null );
        }

    }

    @Override
    public void onClick(View v) {

        // Any click not from the QR button comes from the dialog button, which runs the wallet
        // fetch instead of the row listener.
        if (v.getId() == R.id.buttonQRAction)
            row.getOnClickListener().onClick( context, row );
        else {
            FetchTaggedUddoktaWallets fetchTaggedUddoktaWallets = new FetchTaggedUddoktaWallets( context );
            fetchTaggedUddoktaWallets.execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Eleven is the exact length that triggers verification; shorter or longer input posts
        // nothing, and the number is sent under the key uddoktaNumber.
        if (s.length() == 11) {

            Map<String, Object> map = new HashMap<>();
            map.put( "uddoktaNumber", s.toString() );
            NotificationCenter.postNotification( context, NotificationType.VERIFY_UDDOKTA_NUMBER.name(), map );
        }
    }
}
