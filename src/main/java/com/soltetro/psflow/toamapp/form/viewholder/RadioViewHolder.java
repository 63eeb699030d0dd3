/*
 * Binds a form row to a titled radio group, rebuilding one button per placeholder on each bind and
 * storing the checked button's text as the row value.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

public class RadioViewHolder
        extends RecyclerView.ViewHolder
        implements  RadioGroup.OnCheckedChangeListener {

    public TextView textRadioTitle;
    public RadioGroup radioGroupOptions;

    private AuditFormRow row;

    public RadioViewHolder(@NonNull View itemView) {
        super( itemView );
        textRadioTitle = (TextView) itemView.findViewById( R.id.textRadioTitle );
        radioGroupOptions = (RadioGroup) itemView.findViewById( R.id.radioGroupOptions );
    }

    public void bindView(Context context, AuditFormRow row) {
        this.row = row;

        textRadioTitle.setText( this.row.getTitle() );

        RadioGroup.LayoutParams layoutParams =
                new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                );

        // One layout params object, with a 16 px right margin, is shared by every button created
        // below.
        layoutParams.setMargins( 0, 0, 16, 0 );

        // The listener is detached while checks and buttons are cleared, so rebuilding does not
        // report changes. It is attached again once the new buttons exist.
        radioGroupOptions.setOnCheckedChangeListener( null );
        radioGroupOptions.clearCheck();
        radioGroupOptions.removeAllViews();

        // Ids count up from zero alongside the loop index, so three placeholders give buttons 0, 1
        // and 2.
        int id = 0;
        for (int i = 0; i < row.getPlaceholders().size(); i++, id++) {
            String placeholder = row.getPlaceholders().get( i );

            RadioButton radioButton = new RadioButton( context );
            radioButton.setId( id );
            radioButton.setLayoutParams( layoutParams );
            radioButton.setText( placeholder );
            radioGroupOptions.addView( radioButton );
        }

        radioGroupOptions.setOnCheckedChangeListener( this );
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // A -1 checked id, as after clearCheck, stores nothing, so a cleared group leaves the row
        // value as it was.
        if(group.getCheckedRadioButtonId() != -1) {
            // Button ids equal their child index in the group
            RadioButton radioButton = (RadioButton) group.getChildAt( checkedId );
            this.row.setValue(  radioButton.getText().toString() );
        }
    }
}
