/*
 * Shows a card per KPIData with a name, an ESSAU percent, a national figure and a rating, and
 * opens a table of twelve monthly, month-to-date and weighted stats on click. The adapter keeps
 * the list and a Role, and hands both plus the parent's context to each holder's bindView. The
 * holder keeps the bound KPIData and toggles the card from the expanded flag stored on that data
 * object. updateKPIList changes only the role and redraws every row.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.helper.AnimationHelper;
import com.soltetro.psflow.toamapp.model.ESSAURating;
import com.soltetro.psflow.toamapp.model.KPIData;
import com.soltetro.psflow.toamapp.model.Role;

import java.util.List;

public class PrismKPIListAdapter extends RecyclerView.Adapter<PrismKPIListAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     * onBindViewHolder always runs after that and passes it to the holder.
     */
    private Context context;
    private List<KPIData> kpiDataList;
    /**
     * Decides which name each row shows through getName. It can be replaced later by
     * updateKPIList.
     */
    private Role role;

    public PrismKPIListAdapter(List<KPIData> kpiDataList, Role role){
        this.kpiDataList = kpiDataList;
        this.role = role;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_kpi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(context, role, kpiDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return kpiDataList.size();
    }

    /**
     * Swaps the role and rebinds every row so the names are fetched again. Rebinding also closes
     * any open card, because bindView clears the expanded flag.
     */
    public void updateKPIList(Role role){
        this.role = role;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CardView cardKPIItem;
        public ImageView imageExpandIndicator;
        public TableLayout tlStats;
        public TextView tvName;
        public TextView tvEssauPercent;
        public TextView tvNationalStat;
        public TextView tvEssauRating;

        public TextView tvMonthlyTRx;
        public TextView tvMTDTRx;
        public TextView tvWgtTRx;

        public TextView tvMonthlyStrikeRate;
        public TextView tvMTDStrikeRate;
        public TextView tvWgtStrikeRate;

        public TextView tvMonthlyEOD;
        public TextView tvMTDEOD;
        public TextView tvWgtEOD;

        public TextView tvMonthlyAUT;
        public TextView tvMTDAUT;
        public TextView tvWgtAUT;

        /**
         * Both fields are set by bindView and read later by onClick and the animation helpers.
         * Clicks can only arrive after bindView, since the listener is attached there.
         */
        private Context context;
        private KPIData kpiData;


        public ViewHolder(View itemView){
            super(itemView);

            cardKPIItem = (CardView) itemView.findViewById(R.id.cardKPIItem);
            imageExpandIndicator = (ImageView) itemView.findViewById(R.id.imageExpandIndicator);
            tlStats = (TableLayout) itemView.findViewById(R.id.tlStats);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvEssauPercent = (TextView) itemView.findViewById(R.id.tvEssauPercent);
            tvNationalStat = (TextView) itemView.findViewById(R.id.tvNationalStat);
            tvEssauRating = (TextView) itemView.findViewById(R.id.tvEssauRating);

            tvMonthlyTRx = (TextView) itemView.findViewById(R.id.tvMonthlyTRx);
            tvMTDTRx = (TextView) itemView.findViewById(R.id.tvMTDTRx);
            tvWgtTRx = (TextView) itemView.findViewById(R.id.tvWgtTRx);

            tvMonthlyStrikeRate = (TextView) itemView.findViewById(R.id.tvMonthlyStrikeRate);
            tvMTDStrikeRate = (TextView) itemView.findViewById(R.id.tvMTDStrikeRate);
            tvWgtStrikeRate = (TextView) itemView.findViewById(R.id.tvWgtStrikeRate);

            tvMonthlyEOD = (TextView) itemView.findViewById(R.id.tvMonthlyEOD);
            tvMTDEOD = (TextView) itemView.findViewById(R.id.tvMTDEOD);
            tvWgtEOD = (TextView) itemView.findViewById(R.id.tvWgtEOD);

            tvMonthlyAUT = (TextView) itemView.findViewById(R.id.tvMonthlyAUT);
            tvMTDAUT = (TextView) itemView.findViewById(R.id.tvMTDAUT);
            tvWgtAUT = (TextView) itemView.findViewById(R.id.tvWgtAUT);
        }

        public void bindView(Context context, Role role, KPIData kpiData){
            this.context = context;
            this.kpiData = kpiData;
            // The name depends on the role passed in, which is why a role change needs a full
            // rebind.
            tvName.setText(kpiData.getName(role));

            // Both branches set a colour because a recycled holder would otherwise keep the red
            // from an earlier underperforming row.
            if(ESSAURating.valueByRating(kpiData.getEssauRating()) == ESSAURating.UNDERPERFORMING){
                tvEssauPercent.setTextColor(context.getResources().getColor(R.color.md_sweet_red));
                tvEssauRating.setTextColor(context.getResources().getColor(R.color.md_sweet_red));
            }
            else{
                tvEssauPercent.setTextColor(context.getResources().getColor(R.color.md_grey_600));
                tvEssauRating.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            }

            tvEssauPercent.setText(kpiData.getEssauPercent());
            tvNationalStat.setText(kpiData.getNationalStat());
            tvEssauRating.setText(kpiData.getEssauRating());

            // Every bind shows the card closed with the arrow at 0. The expanded flag lives on the
            // KPIData, not the view, and is cleared here so the next click opens the card.
            kpiData.setExpanded(false);
            tlStats.setVisibility(View.GONE);
            imageExpandIndicator.setRotation(0);

            // The holder itself handles clicks and reads the kpiData stored above, so the listener
            // is attached only after that field is set.
            cardKPIItem.setOnClickListener(this);
        }

        /**
         * Rotates the arrow to 180 and makes the table visible before sliding it down, so the
         * slide runs on a shown view.
         */
        private void expandItem(){
            imageExpandIndicator.animate().rotation(180).start();
            tlStats.setVisibility(View.VISIBLE);
            AnimationHelper.slideDown(context, tlStats);
        }

        /**
         * Rotates the arrow back to 0 and hides the table once the slide-up has been started.
         */
        private void collapseItem(){
            imageExpandIndicator.animate().rotation(0).start();
            AnimationHelper.slideUp(context, tlStats);
            tlStats.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The flag on KPIData, which bindView reset to false, picks the branch. The first
            // click opens the card and the next one closes it.
            if(kpiData.isExpanded()){
                kpiData.setExpanded(false);
                collapseItem();
            }
            else{
                // The twelve stat cells are filled only when opening, from the current kpiData, so
                // a card that stays closed never calls these getters.
                tvMonthlyTRx.setText(kpiData.getMonthlyTRx());
                tvMTDTRx.setText(kpiData.getMTDTRx());
                tvWgtTRx.setText(kpiData.getWgtTRx());

                tvMonthlyStrikeRate.setText(kpiData.getMonthlyStrikeRate());
                tvMTDStrikeRate.setText(kpiData.getMTDStrikeRate());
                tvWgtStrikeRate.setText(kpiData.getWgtStrikeRate());

                tvMonthlyEOD.setText(kpiData.getMonthlyEOD());
                tvMTDEOD.setText(kpiData.getMTDEOD());
                tvWgtEOD.setText(kpiData.getWgtEOD());

                tvMonthlyAUT.setText(kpiData.getMonthlyAUT());
                tvMTDAUT.setText(kpiData.getMTDAUT());
                tvWgtAUT.setText(kpiData.getWgtAUT());

                // The flag is set before the animation starts, so a quick second click takes the
                // collapse branch.
                kpiData.setExpanded(true);
                expandItem();
            }
        }
    }

}
