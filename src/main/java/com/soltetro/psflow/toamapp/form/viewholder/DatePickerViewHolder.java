/*
 * Binds a form row as a title and a button that opens a date picker; the picked date is written to
 * both the button label and the row value. bindView stores the context and row that onClick later
 * uses, and labels the button with the first placeholder.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

import java.util.Calendar;

public class DatePickerViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public TextView textActionTitle;
    public Button buttonAction;

    private Context context;
    private AuditFormRow row;

    public DatePickerViewHolder(@NonNull View itemView) {
        super( itemView );
        textActionTitle = (TextView) itemView.findViewById( R.id.textActionTitle );
        buttonAction = (Button) itemView.findViewById( R.id.buttonAction );
    }

    public void bindView(Context context, AuditFormRow row) {
        this.context = context;
        this.row = row;

        textActionTitle.setText( row.getTitle() );
        buttonAction.setText( row.getPlaceholders().get( 0 ) );

        buttonAction.setOnClickListener( this );
    }


    @Override
    public void onClick(View v) {
        // The dialog always opens on the current date, not on a value already stored in the row.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get( Calendar.DAY_OF_MONTH );
        int month = calendar.get( Calendar.MONTH );
        int year = calendar.get( Calendar.YEAR );

        DatePickerDialog datePickerDialog = new DatePickerDialog( context,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // Calendar months are zero-based, hence the +1. The result is day/month/year
                    // with no zero padding, so dayOfMonth 5 and monthOfYear 2 give "5/3/" followed
                    // by the year.
                    String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1;
                    buttonAction.setText( selectedDate );
                    row.setValue( selectedDate );
                }, year, month, day );
        datePickerDialog.show();
    }
}
