/*
 * Shows a list of audit form rows in a RecyclerView, using one view holder class and layout for
 * each row type. getItemViewType turns each row's AuditFormRowType into its int value, and
 * RecyclerView hands that int back to onCreateViewHolder. onCreateViewHolder turns it back into
 * the type and inflates the matching holder, and onBindViewHolder then casts the holder by the
 * same row type. The three switches must stay in step: a type handled in one but not the others
 * falls to the TEXT branch there, and the cast in onBindViewHolder can then fail. The row list is
 * shared with the caller and is replaced in place by updateRows.
 */
package com.soltetro.psflow.toamapp.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.form.model.AuditFormRowType;
import com.soltetro.psflow.toamapp.form.viewholder.ActionViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.ComboBoxViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.DatePickerViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.InputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.QRDialogInputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.QRInputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.RadioViewHolder;

import java.util.List;

public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for binding; every holder except InputViewHolder receives it.
     */
    private Context context;
    /**
     * Backs every position and is cleared and refilled in place by updateRows, so the list passed
     * to the constructor must support clear and addAll.
     */
    private List<AuditFormRow> auditFormRows;

    public FormAdapter(Context context, List<AuditFormRow> auditFormRows) {
        this.context = context;
        this.auditFormRows = auditFormRows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the int that getItemViewType produced, so every value arriving here comes
        // from AuditFormRowType.getValue.
        switch (AuditFormRowType.valueOf(viewType)) {
            case QR_NUMBER_DIALOG_INPUT:
                return new QRDialogInputViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_qr_dialog_input, parent, false));
            case COMBO_BOX:
                return new ComboBoxViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_combobox, parent, false));
            case ACTION:
                return new ActionViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_action, parent, false));
            // Date picker rows reuse the action row layout; only the holder class differs.
            case DATE_PICKER:
                return new DatePickerViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_action, parent, false));
            case RADIO:
                return new RadioViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_radio, parent, false));
            case QR_NUMBER_INPUT:
                return new QRInputViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_qr_input, parent, false));
            // TEXT and any type without its own case get the plain input holder.
            case TEXT:
            default:
                return new InputViewHolder(layoutInflater.inflate(R.layout.item_audit_form_row_input, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only because RecyclerView created this holder from getItemViewType
        // for the same position.
        AuditFormRow row = auditFormRows.get(position);
        switch (row.getType()) {
            case QR_NUMBER_DIALOG_INPUT:
                ((QRDialogInputViewHolder) holder).bindView(context, row);
                break;
            case COMBO_BOX:
                ((ComboBoxViewHolder) holder).bindView(context, row);
                break;
            case ACTION:
                ((ActionViewHolder) holder).bindView(context, row);
                break;
            case DATE_PICKER:
                ((DatePickerViewHolder) holder).bindView(context, row);
                break;
            case RADIO:
                ((RadioViewHolder) holder).bindView(context, row);
                break;
            case QR_NUMBER_INPUT:
                ((QRInputViewHolder) holder).bindView(context, row);
                break;
            // The plain input holder binds from the row alone and takes no context.
            case TEXT:
            default:
                ((InputViewHolder) holder).bindView(row);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return auditFormRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each case returns the value of the type it matched, so the result is the row's own type
        // value, with any unlisted type reported as TEXT.
        AuditFormRow formRow = auditFormRows.get(position);
        switch (formRow.getType()) {
            case QR_NUMBER_DIALOG_INPUT:
                return AuditFormRowType.QR_NUMBER_DIALOG_INPUT.getValue();
            case COMBO_BOX:
                return AuditFormRowType.COMBO_BOX.getValue();
            case ACTION:
                return AuditFormRowType.ACTION.getValue();
            case DATE_PICKER:
                return AuditFormRowType.DATE_PICKER.getValue();
            case RADIO:
                return AuditFormRowType.RADIO.getValue();
            case QR_NUMBER_INPUT:
                return AuditFormRowType.QR_NUMBER_INPUT.getValue();
            case TEXT:
            default:
                return AuditFormRowType.TEXT.getValue();
        }
    }

    public void updateRows(List<AuditFormRow> rows) {
        // A null or empty list leaves the current rows in place, but the notify below still runs
        // and redraws them.
        if(rows != null && !rows.isEmpty()){
            auditFormRows.clear();
            auditFormRows.addAll(rows);
        }
        notifyDataSetChanged();
    }
}
