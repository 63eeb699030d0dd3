/*
 * Shows a form row as a titled spinner built from the row's placeholders and writes the chosen
 * item back into the row. bindView installs the adapter and listener, runs the row's create hook
 * while the row is not yet marked created, then restores the saved position. onItemSelected skips
 * prompt entries and maps the shown text to a stored value through the row's key pairs. It then
 * records the position and text and calls the row's click listener; for the wallet-number row it
 * also posts a verification notification.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.util.HashMap;
import java.util.Map;

public class ComboBoxViewHolder
        extends RecyclerView.ViewHolder
        implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "ComboBoxViewHolder";
    public TextView textComboBoxTitle;
    public Spinner comboBoxOptions;

    private Context context;
    private AuditFormRow row;

    public ComboBoxViewHolder(@NonNull View itemView) {
        super( itemView );
        textComboBoxTitle = (TextView) itemView.findViewById( R.id.textComboBoxTitle );
        comboBoxOptions = (Spinner) itemView.findViewById( R.id.comboBoxOptions );
    }

    public void bindView(Context context, AuditFormRow row) {
        this.context = context;
        this.row = row;

        textComboBoxTitle.setText( row.getTitle() );

        comboBoxOptions.setAdapter( new ArrayAdapter<String>(
                context,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                row.getPlaceholders()
        ) );
        comboBoxOptions.setOnItemSelectedListener( this );

        // The create hook runs after the adapter is set, so it can act on the freshly bound
        // spinner; the isCreated check keeps it from running on every rebind of an already created
        // row.
        if (row.getOnCreateListener() != null && !row.isCreated())
            row.getOnCreateListener().onCreate( context, row );

        // A saved position past the end of the list, for example 3 when only two options exist,
        // falls back to -1 so no stale index is selected.
        if(comboBoxOptions.getAdapter().getCount() > row.getSelectedPosition())
            comboBoxOptions.setSelection(row.getSelectedPosition(), true);
        else
            comboBoxOptions.setSelection(-1, true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // A "cancelled" value clears the row and returns the spinner to its first entry instead of
        // recording the selection.
        if (this.row.getValue() != null && this.row.getValue().equals( "cancelled" )) {
            this.row.setValue( null );
            comboBoxOptions.setSelection( 0 );
        } else {
            String displayedItem = (String) this.row.getPlaceholders().get( position );

            // Prompt and waiting entries and empty text are not real choices, so selecting one
            // leaves the row's value, position and listener untouched.
            if (!displayedItem.equalsIgnoreCase( "অপেক্ষা করুন..." ) &&
                    !displayedItem.equalsIgnoreCase( "ডিস্ট্রিবিউশন হাউস নির্বাচন করুন..." ) &&
                    !displayedItem.equalsIgnoreCase( "SELECT ONE" ) &&
                    !displayedItem.equalsIgnoreCase( "SELECT ONE" ) &&
                    !displayedItem.equalsIgnoreCase( "\u098f\u0995\u099f\u09bf \u09b8\u09ae\u09df \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8..." ) &&
                    !displayedItem.isEmpty()
            ) {
                // With key pairs present, the stored value is the mapped one: shown "Dhaka" mapped
                // to 12 stores "12", and text missing from the map is stored as shown. Without key
                // pairs, the shown text is the value.
                if(this.row.getPlaceholderKeyPair().size() > 0) {

                    Object value = this.row.getPlaceholderKeyPair().get( displayedItem );
                    this.row.setValue( value != null ? value.toString() : displayedItem );
                } else {
                    this.row.setValue( displayedItem );
                }

                this.row.setSelectedPosition( position );
                this.row.setSelectedDisplayItem( displayedItem );
                if (this.row.getOnClickListener() != null)
                    this.row.getOnClickListener().onClick( context, this.row );

                // Only the row keyed UddoktaWalletNo triggers verification, and the notification
                // carries the shown text rather than any mapped value.
                if (this.row.getKey().equals("UddoktaWalletNo") && this.row.getValue() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uddoktaNumber", displayedItem);
                    NotificationCenter.postNotification( context, NotificationType.VERIFY_UDDOKTA_NUMBER.name(), map );
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
