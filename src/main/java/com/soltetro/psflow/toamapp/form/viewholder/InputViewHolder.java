/*
 * Binds a form row to a titled text field and keeps the row's value in step with what is typed. A
 * row that already holds text is shown locked. An empty row gets an editable blank field with the
 * first placeholder as its hint. Both the text watcher and the focus listener write the text into
 * the row, or null when it is empty.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

public class InputViewHolder
        extends RecyclerView.ViewHolder
        implements  View.OnFocusChangeListener,
        TextWatcher {

    public TextView textInputTitle;
    public EditText editValue;

    private AuditFormRow row;


    public InputViewHolder(@NonNull View itemView) {
        super( itemView );
        textInputTitle = itemView.findViewById( R.id.textInputTitle );
        editValue = itemView.findViewById( R.id.editValue );
    }

    public void bindView(AuditFormRow row) {
        this.row = row;

        textInputTitle.setText( this.row.getTitle() );
        editValue.setInputType( row.getEditTextInputType() );

        // A non-empty stored value makes the field read-only, so prefilled answers cannot be
        // edited here. The other branch resets text, hint and editability because the view may be
        // recycled from a locked row.
        if(row.getValue() != null && !row.getValue().isEmpty()) {
            editValue.setText( row.getValue() );
            editValue.setEnabled( false );
            editValue.setFocusable( false );
        } else {
            editValue.setText( "" );
            editValue.setHint( row.getPlaceholders().get(0) );
            editValue.setEnabled( true );
            editValue.setFocusable( true );
        }

        // -1 means no limit; any other value caps the typed length, so 11 allows at most eleven
        // characters.
        if(row.getEditTextInputLength() != -1) {
            editValue.setFilters( new InputFilter[] { new InputFilter.LengthFilter(row.getEditTextInputLength()) } );
        }
        editValue.setOnFocusChangeListener( this );
        editValue.addTextChangedListener( this );
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String data = ((EditText) v).getText().toString();

            if(data.length() != 0)
                this.row.setValue( data );
            else
                this.row.setValue( null );
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Writing on every change keeps the row current even when focus never leaves the field;
        // clearing the text stores null, not an empty string.
        if(s.length() != 0)
            this.row.setValue( s.toString() );
        else
            this.row.setValue( null );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }
}
