/*
 * Binds a form row to a title, a PIN-style entry field and one QR button whose taps go to the
 * row's click listener. An empty first placeholder leaves the field editable and watched, and
 * reaching eleven characters posts a verification notification with the typed number. Otherwise
 * the placeholder is shown as fixed text in a disabled field.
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
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.HashMap;
import java.util.Map;

public class QRInputViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener, TextWatcher {

    public TextView textQRInputTitle;
    public Button buttonQRAction;
    public SquarePinField squarePinField;

    private Context context;
    private AuditFormRow row;

    public QRInputViewHolder(@NonNull View itemView) {
        super( itemView );
        textQRInputTitle = (TextView) itemView.findViewById( R.id.textQRInputTitle );
        buttonQRAction = (Button) itemView.findViewById( R.id.buttonQRAction );
        squarePinField = (SquarePinField) itemView.findViewById( R.id.squarePinField );
    }

    public void bindView(Context context, AuditFormRow row) {
        this.context = context;
        this.row = row;

        textQRInputTitle.setText( row.getTitle() );

        if (row.getPlaceholders().get( 0 ) == null || row.getPlaceholders().get( 0 ).isEmpty()) {
            squarePinField.setText( "" );
            squarePinField.setEnabled( true );
            // Removing first keeps a single registration of this watcher when a recycled field is
            // rebound.
            squarePinField.removeTextChangedListener( this );
            squarePinField.addTextChangedListener( this );
        } else {
            // Detaching the watcher before setting the preset text keeps that text from triggering
            // a verification post.
            squarePinField.removeTextChangedListener( this );
            squarePinField.setText( row.getPlaceholders().get( 0 ) );
            squarePinField.setEnabled( false );
        }

        // Without a row listener the button's listener is cleared, so a recycled button cannot
        // call an earlier row's listener.
        if (row.getOnClickListener() != null)
            buttonQRAction.setOnClickListener( this );
        else
            buttonQRAction.setOnClickListener( null );

    }

    @Override
    public void onClick(View v) {
        row.getOnClickListener().onClick( context, row );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact length of eleven posts; the notification map holds the text under
        // uddoktaNumber.
        if (s.length() == 11) {

            Map<String, Object> map = new HashMap<>();
            map.put( "uddoktaNumber", s.toString() );
            NotificationCenter.postNotification( context, NotificationType.VERIFY_UDDOKTA_NUMBER.name(), map );
        }
    }
}
