/*
 * Draws one dashboard row: a header with a template's name, a progress bar and the achieved,
 * remaining and target figures for the chosen period, plus an optional panel of per-child rows
 * built in code. bindView fills the header, clears whatever an earlier binding left, then, when
 * the item has children, sorts them for the filter and adds one ConstraintLayout per qualifying
 * child, filled by the same setter methods the header uses. Rows with children become clickable,
 * and a click toggles the panel with a rotating indicator and a slide animation.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.helper.AnimationHelper;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItemChild;

import java.util.List;

/**
 * Acts as its own click listener; bindView installs it only on rows whose item has children.
 */
public class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View itemView;
    private Context context;

    /**
     * These widget fields are looked up again on every bindView call and are then read by onClick
     * and the expand and collapse methods.
     */
    private TextView textTypeTitle;
    private ProgressBar progressTypeAchievement;
    private TextView textAchieved;
    private TextView textRemaining;
    private TextView textTarget;
    private ImageView imageExpandIndicator;
    private LinearLayout layoutChildContainer;

    public DashboardViewHolder(Context context, View itemView) {
        super(itemView);

        this.itemView = itemView;
        this.context = context;
    }

    public void bindView(DashboardItem item, DashboardData.DashboardFilter filter) {
        textTypeTitle = itemView.findViewById(R.id.textTypeTitle);
        progressTypeAchievement = itemView.findViewById(R.id.progressTypeAchievement);
        textAchieved = itemView.findViewById(R.id.textAchieved);
        textRemaining = itemView.findViewById(R.id.textRemaining);
        textTarget = itemView.findViewById(R.id.textTarget);
        imageExpandIndicator = itemView.findViewById(R.id.imageExpandIndicator);
        layoutChildContainer = itemView.findViewById(R.id.layoutChildContainer);


        textTypeTitle.setText(item.getData().getUI_TEMPLATE_NAME());
        setProgressTypeAchievement(item.getData(), filter, progressTypeAchievement);
        setTextAchieved(item.getData(), filter, textAchieved);
        setTextRemaining(item.getData(), filter, textRemaining);
        setTextTarget(item.getData(), filter, textTarget);


        // Holders are recycled, so the previous item's child rows, open panel, running rotation
        // and turned arrow are all cleared before anything is added; without this a reused row
        // could show another item's children or start out expanded.
        layoutChildContainer.removeAllViews();
        layoutChildContainer.setVisibility(View.GONE);
        imageExpandIndicator.animate().cancel();
        imageExpandIndicator.setRotation(0.0f);
        if (item.getChildren() != null) {
            // The panel follows the order returned by sortByFilter for this period, and each
            // child's position in that order is passed on as its index, which seeds its view ids.
            List<DashboardItemChild> children = DashboardItemChild.sortByFilter(item.getChildren(), filter);
            for (int i = 0; i < item.getChildren().size(); ++i) {
                // Children whose target for the period is negative get no row.
                if (shouldAddChild(children.get(i), filter)) {
                    generateChildView(i, children.get(i), filter);
                }
            }

            // With children present the row shows the expand arrow and becomes clickable; without
            // them the arrow is hidden, the click listener is cleared and the target text gets 30
            // pixels of bottom padding instead.
            textTarget.setPadding(0, 0, 0, 0);
            imageExpandIndicator.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
        } else {
            textTarget.setPadding(0, 0, 0, 30);
            imageExpandIndicator.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }

    /**
     * A child qualifies when its target for the chosen period is zero or more, so a target of 0
     * still gets a row; a filter other than PD, LTD or MTD admits none.
     */
    private boolean shouldAddChild(DashboardItemChild child, DashboardData.DashboardFilter filter) {
        switch (filter) {
            case PD:
                return child.getData().getTARGET_PD().doubleValue() >= 0.0;
            case LTD:
                return child.getData().getTARGET_LTD().doubleValue() >= 0.0;
            case MTD:
                return child.getData().getTARGET_MTD().doubleValue() >= 0.0;
            default:
                return false;
        }
    }

    /**
     * Builds one child row in code: name, wallet and bracketed role on the first line, achieved
     * and remaining figures below it, then a progress bar, then the target. Ids come from the
     * index: the container takes index and its seven views take index+1 to index+7, so the child
     * at index 2 uses 2 and 3 to 9. The ConstraintSet below links views by these ids.
     */
    private void generateChildView(int index, DashboardItemChild child, DashboardData.DashboardFilter filter) {
        ConstraintLayout newConstraintLayout = new ConstraintLayout(context);
        newConstraintLayout.setId(index);
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 12-pixel bottom margin separates consecutive child rows inside the LinearLayout
            // container.
            layoutParams.setMargins(0, 0, 0, 12);
            newConstraintLayout.setLayoutParams(layoutParams);
        }

        TextView textName = new TextView(context);
        textName.setId(index + 1);
        textName.setText(child.getName());
        textName.setEllipsize(TextUtils.TruncateAt.END);
        textName.setMaxLines(1);
        textName.setTextSize(14.0f);
        textName.setTypeface(textName.getTypeface(), Typeface.BOLD);
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textName.setLayoutParams(layoutParams);
        }
        newConstraintLayout.addView(textName);

        TextView textWallet = new TextView(context);
        textWallet.setId(index + 2);
        textWallet.setText(child.getWallet());
        textWallet.setEllipsize(TextUtils.TruncateAt.END);
        textWallet.setMaxLines(1);
        textWallet.setTextSize(12.0f);
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textWallet.setLayoutParams(layoutParams);
        }
        newConstraintLayout.addView(textWallet);

        TextView textRole = new TextView(context);
        textRole.setId(index + 3);
        // A missing role shows as empty text rather than "(null)"; a role of Sales shows as
        // "(Sales)".
        textRole.setText(child.getRole() != null ? String.format("(%s)", child.getRole()) : "");
        textRole.setEllipsize(TextUtils.TruncateAt.END);
        textRole.setMaxLines(1);
        textRole.setTextSize(12.0f);
        {
            // Width 0 means match constraints, so this view, like the later ones sized the same
            // way, stretches across the space its start and end constraints leave.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textRole.setLayoutParams(layoutParams);
        }
        newConstraintLayout.addView(textRole);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(index + 4);
        // Child bars run from 0 to 100 so the truncated percentage maps straight onto them;
        // ProgressBar clamps anything above 100 to full.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.dashboard_progress, null));
        // Halves the drawn height of the bar without changing the height it is measured and laid
        // out with.
        progressBar.setScaleY(0.5f);
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            progressBar.setLayoutParams(layoutParams);
        }
        setProgressTypeAchievement(child.getData(), filter, progressBar);
        newConstraintLayout.addView(progressBar);

        TextView textAchived = new TextView(context);
        textAchived.setId(index + 5);
        textAchived.setTextSize(12.0f);
        textAchived.setGravity(Gravity.START);
        textAchived.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.md_green_800, null));
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textAchived.setLayoutParams(layoutParams);
        }
        setTextAchieved(child.getData(), filter, textAchived);
        newConstraintLayout.addView(textAchived);

        TextView textRemaining = new TextView(context);
        textRemaining.setId(index + 6);
        textRemaining.setTextSize(12.0f);
        textRemaining.setGravity(Gravity.END);
        textRemaining.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.md_red_900, null));
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textRemaining.setLayoutParams(layoutParams);
        }
        setTextRemaining(child.getData(), filter, textRemaining);
        newConstraintLayout.addView(textRemaining);

        TextView textTarget = new TextView(context);
        textTarget.setId(index + 7);
        textTarget.setTextSize(12.0f);
        textTarget.setGravity(Gravity.END);
        {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textTarget.setLayoutParams(layoutParams);
        }
        setTextTarget(child.getData(), filter, textTarget);
        newConstraintLayout.addView(textTarget);

        // The set is cloned only after all seven views are added with ids, since clone reads the
        // container's current children; applyTo then writes the new constraints back onto them.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(newConstraintLayout);
        {
            constraintSet.setHorizontalBias(textName.getId(), 0.0f);
            constraintSet.connect(textName.getId(), ConstraintSet.TOP, newConstraintLayout.getId(), ConstraintSet.TOP);
            // The name sits at the top left with the achieved text below it; wallet and role share
            // its line, each joined to the view before it, with 16 pixels kept before each
            // following view.
            constraintSet.connect(textName.getId(), ConstraintSet.BOTTOM, textAchived.getId(), ConstraintSet.TOP);
            constraintSet.connect(textName.getId(), ConstraintSet.START, newConstraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(textName.getId(), ConstraintSet.END, textWallet.getId(), ConstraintSet.START, 16);
        }
        {
            constraintSet.connect(textWallet.getId(), ConstraintSet.TOP, newConstraintLayout.getId(), ConstraintSet.TOP);
            constraintSet.connect(textWallet.getId(), ConstraintSet.BOTTOM, textName.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(textWallet.getId(), ConstraintSet.START, textName.getId(), ConstraintSet.END);
            constraintSet.connect(textWallet.getId(), ConstraintSet.END, textRole.getId(), ConstraintSet.START, 16);
        }
        {
            constraintSet.connect(textRole.getId(), ConstraintSet.TOP, newConstraintLayout.getId(), ConstraintSet.TOP);
            constraintSet.connect(textRole.getId(), ConstraintSet.BOTTOM, textName.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(textRole.getId(), ConstraintSet.START, textWallet.getId(), ConstraintSet.END);
            constraintSet.connect(textRole.getId(), ConstraintSet.END, newConstraintLayout.getId(), ConstraintSet.END);
        }
        {
            // The bar spans the full width between the achieved and remaining line and the target.
            constraintSet.connect(progressBar.getId(), ConstraintSet.TOP, textAchived.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(progressBar.getId(), ConstraintSet.START, newConstraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(progressBar.getId(), ConstraintSet.END, newConstraintLayout.getId(), ConstraintSet.END);
            constraintSet.connect(progressBar.getId(), ConstraintSet.BOTTOM, textTarget.getId(), ConstraintSet.TOP);
        }
        {
            // Achieved and remaining split the second line, achieved starting 8 pixels under the
            // name and aligned left, remaining aligned right.
            constraintSet.connect(textAchived.getId(), ConstraintSet.TOP, textName.getId(), ConstraintSet.BOTTOM, 8);
            constraintSet.connect(textAchived.getId(), ConstraintSet.START, newConstraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(textAchived.getId(), ConstraintSet.END, textRemaining.getId(), ConstraintSet.START);
            constraintSet.connect(textAchived.getId(), ConstraintSet.BOTTOM, progressBar.getId(), ConstraintSet.TOP);
        }
        {
            constraintSet.connect(textRemaining.getId(), ConstraintSet.TOP, textName.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(textRemaining.getId(), ConstraintSet.START, textAchived.getId(), ConstraintSet.END);
            constraintSet.connect(textRemaining.getId(), ConstraintSet.END, newConstraintLayout.getId(), ConstraintSet.END);
            constraintSet.connect(textRemaining.getId(), ConstraintSet.BOTTOM, progressBar.getId(), ConstraintSet.TOP);
        }
        {
            // The target closes the row and is pinned to the container's bottom, so the wrapped
            // row height includes it.
            constraintSet.connect(textTarget.getId(), ConstraintSet.TOP, progressBar.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(textTarget.getId(), ConstraintSet.START, newConstraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(textTarget.getId(), ConstraintSet.END, newConstraintLayout.getId(), ConstraintSet.END);
            constraintSet.connect(textTarget.getId(), ConstraintSet.BOTTOM, newConstraintLayout.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(newConstraintLayout);

        layoutChildContainer.addView(newConstraintLayout);
    }

    /**
     * Progress is the period's percentage truncated by intValue, so 73.9 shows as 73. In this
     * setter and the three text setters below, PD and LTD pick their own figures and any other
     * filter falls back to MTD.
     */
    private void setProgressTypeAchievement(DashboardData data, DashboardData.DashboardFilter filter, ProgressBar progressBar) {
        switch (filter) {
            case PD:
                progressBar.setProgress(data.achievementPDPercent().intValue());
                break;
            case LTD:
                progressBar.setProgress(data.achievementLTDPercent().intValue());
                break;
            default:
                progressBar.setProgress(data.achievementMTDPercent().intValue());
                break;
        }
    }

    /**
     * Shows the formatted achievement followed by the percentage in brackets; an achievement of
     * 450 at 37.5 percent gives the formatted 450 then " (37.5 %)", the space before the percent
     * sign coming from the format string.
     */
    private void setTextAchieved(DashboardData data, DashboardData.DashboardFilter filter, TextView tvAchieved) {
        switch (filter) {
            case PD:
                tvAchieved.setText(data.getThousandSeparatedFormat(data.getACHIEVEMENT_PD()) + String.format(" (%s ", data.achievementPDPercent().toString()) + "%)");
                break;
            case LTD:
                tvAchieved.setText(data.getThousandSeparatedFormat(data.getACHIEVEMENT_LTD()) + String.format(" (%s ", data.achievementLTDPercent().toString()) + "%)");
                break;
            default:
                tvAchieved.setText(data.getThousandSeparatedFormat(data.getACHIEVEMENT_MTD()) + String.format(" (%s ", data.achievementMTDPercent().toString()) + "%)");
                break;
        }
    }

    /**
     * Remaining is target minus achievement for the period, so target 1200 and achievement 450
     * give 750; once the achievement passes the target the difference is negative and is formatted
     * as it is.
     */
    private void setTextRemaining(DashboardData data, DashboardData.DashboardFilter filter, TextView tvRemaining) {
        switch (filter) {
            case PD:
                tvRemaining.setText(data.getThousandSeparatedFormat(Double.valueOf(data.getTARGET_PD().doubleValue() - data.getACHIEVEMENT_PD().doubleValue())));
                break;
            case LTD:
                tvRemaining.setText(data.getThousandSeparatedFormat(Double.valueOf(data.getTARGET_LTD().doubleValue() - data.getACHIEVEMENT_LTD().doubleValue())));
                break;
            default:
                tvRemaining.setText(data.getThousandSeparatedFormat(Double.valueOf(data.getTARGET_MTD().doubleValue() - data.getACHIEVEMENT_MTD().doubleValue())));
                break;
        }
    }

    private void setTextTarget(DashboardData data, DashboardData.DashboardFilter filter, TextView tvTarget) {
        switch (filter) {
            case PD:
                tvTarget.setText(data.getThousandSeparatedFormat(data.getTARGET_PD()));
                break;
            case LTD:
                tvTarget.setText(data.getThousandSeparatedFormat(data.getTARGET_LTD()));
                break;
            default:
                tvTarget.setText(data.getThousandSeparatedFormat(data.getTARGET_MTD()));
                break;
        }
    }

    /**
     * The arrow turns to 180 degrees and the panel is made visible before the slide-down starts,
     * so the animation has a shown view to move.
     */
    private void expandChildren() {
        imageExpandIndicator.animate().rotation(180.0f).start();
        layoutChildContainer.setVisibility(View.VISIBLE);
        AnimationHelper.slideDown(context, layoutChildContainer);
    }

    private void collapseChildren() {
        imageExpandIndicator.animate().rotation(0.0f).start();
        AnimationHelper.slideUp(context, layoutChildContainer);
        layoutChildContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The panel's visibility is the only open or closed state, and bindView resets it to GONE,
        // so the first click on a freshly bound row expands it.
        if (layoutChildContainer.getVisibility() == View.VISIBLE) {
            collapseChildren();
        } else {
            expandChildren();
        }
    }
}
