/*
 * Binds one form row as a title plus an action button, and passes button taps on to the row's own
 * click listener. bindView must run before any tap, because onClick reads the context and row that
 * bindView stores; the button label is the row's first placeholder, and an optional thumbnail is
 * drawn at the button's left.
 */
package com.soltetro.psflow.toamapp.form.viewholder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;

public class ActionViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
{

    public TextView textActionTitle;
    public Button buttonAction;

    private Context context;
    private AuditFormRow row;

    public ActionViewHolder(@NonNull View itemView) {
        super( itemView );
        textActionTitle = (TextView) itemView.findViewById( R.id.textActionTitle );
        buttonAction = (Button) itemView.findViewById( R.id.buttonAction );
    }

    /**
     * Requires at least one placeholder, since the label is read from index 0. The click listener
     * is cleared when the row has none, so a recycled button cannot fire for an earlier row.
     */
    public void bindView(Context context, AuditFormRow row) {
        this.context = context;
        this.row = row;

        textActionTitle.setText( row.getTitle() );
        buttonAction.setText( row.getPlaceholders().get( 0 ) );

        if (row.getThumbnail() != null) {
            Drawable drawable = new BitmapDrawable(
                    context.getResources(), row.getThumbnail() );
            drawable.setBounds( 40, 10, 10, 10 );
            // The intrinsic-bounds call sizes the drawable from the bitmap itself, so the bounds
            // set just above do not decide its final size.
            buttonAction.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
        }

        if(row.getOnClickListener() != null)
            buttonAction.setOnClickListener( this );
        else
            buttonAction.setOnClickListener( null );
    }


    @Override
    public void onClick(View v) {
        row.getOnClickListener().onClick( context, row );
    }
}
