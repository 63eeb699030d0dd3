/*
 * Shows one KPI entry as a card: the summary fields are filled on bind, and tapping the card opens
 * or closes a stats table. bindView must run before any click, because onClick reads the lateinit
 * kpiData and context that bindView stores, and bindView is also where the holder registers itself
 * as the card's click listener. The open or closed state is kept on the KPIData object rather than
 * in the holder, and every bind resets it to false, so a recycled or rebound row always starts
 * closed. The detailed stat texts are written only at the moment a row opens, not during bind.
 */
package com.soltetro.psflow.toamapp.report.kpi.ui.report

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.helper.AnimationHelper
import com.soltetro.psflow.toamapp.model.ESSAURating
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.model.Role

class KPIReportViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {


    /**
     * Kept from the latest bindView so the AnimationHelper calls can use it; reading it before the
     * first bind throws.
     */
    private lateinit var context: Context
    private lateinit var kpiData: KPIData


    // ui element of individual kpi item
    private val cardKPIItem = itemView.findViewById<CardView>(R.id.cardKPIItem)!!
    /**
     * Each lookup is asserted non-null, so a layout missing any of these ids fails as soon as the
     * holder is built.
     */
    private val imageExpandIndicator = itemView.findViewById<ImageView>(R.id.imageExpandIndicator)!!
    private val tlStats = itemView.findViewById<TableLayout>(R.id.tlStats)!!
    private val tvName = itemView.findViewById<TextView>(R.id.tvName)!!
    private val tvEssauPercent = itemView.findViewById<TextView>(R.id.tvEssauPercent)!!
    private val tvNationalStat = itemView.findViewById<TextView>(R.id.tvNationalStat)!!
    private val tvEssauRating = itemView.findViewById<TextView>(R.id.tvEssauRating)!!
    private val tvMonthlyTRx = itemView.findViewById<TextView>(R.id.tvMonthlyTRx)!!
    private val tvMTDTRx = itemView.findViewById<TextView>(R.id.tvMTDTRx)!!
    private val tvWgtTRx = itemView.findViewById<TextView>(R.id.tvWgtTRx)!!
    private val tvMonthlyStrikeRate = itemView.findViewById<TextView>(R.id.tvMonthlyStrikeRate)!!
    private val tvMTDStrikeRate = itemView.findViewById<TextView>(R.id.tvMTDStrikeRate)!!
    private val tvWgtStrikeRate = itemView.findViewById<TextView>(R.id.tvWgtStrikeRate)!!
    private val tvMonthlyEOD = itemView.findViewById<TextView>(R.id.tvMonthlyEOD)!!
    private val tvMTDEOD = itemView.findViewById<TextView>(R.id.tvMTDEOD)!!
    private val tvWgtEOD = itemView.findViewById<TextView>(R.id.tvWgtEOD)!!
    private val tvMonthlyAUT = itemView.findViewById<TextView>(R.id.tvMonthlyAUT)!!
    private val tvMTDAUT = itemView.findViewById<TextView>(R.id.tvMTDAUT)!!
    private val tvWgtAUT = itemView.findViewById<TextView>(R.id.tvWgtAUT)!!



    fun getItemView(): View = itemView


    /**
     * Binds the KPI data to the item views and resets the item to collapsed state
     */
    fun bindView(context: Context, role: Role, kpiData: KPIData) {
        this.context = context
        this.kpiData = kpiData

        // The shown name depends on the role passed in by the adapter, so updateRole changes it
        // for every row.
        tvName.text = kpiData.getName(role)

        // Both branches set a colour, so a recycled view never keeps the red from an earlier
        // underperforming item.
        if (ESSAURating.valueByRating(kpiData.essauRating) == ESSAURating.UNDERPERFORMING) {
            tvEssauPercent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_sweet_red, null))
            tvEssauRating.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_sweet_red, null))
        } else {
            tvEssauPercent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_grey_600, null))
            tvEssauRating.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_grey_600, null))
        }

        tvEssauPercent.text = kpiData.essauPercent
        tvNationalStat.text = kpiData.nationalStat
        tvEssauRating.text = kpiData.essauRating


        // The table visibility, the arrow rotation and the flag on kpiData are reset together,
        // keeping the view and the data in agreement for the onClick toggle.
        tlStats.visibility = View.GONE
        imageExpandIndicator.rotation = 0f
        kpiData.isExpanded = false


        cardKPIItem.setOnClickListener(this)
    }


    /**
     * Expands the stats table
     */
    private fun expandItem() {
        // The arrow turns 180 degrees to show the open state, and the table is made visible before
        // slideDown is called on it.
        imageExpandIndicator.animate().rotation(180f).start()
        tlStats.visibility = View.VISIBLE
        AnimationHelper.slideDown(context, tlStats)
    }


    /**
     * Collapses the stats table
     */
    private fun collapseItem() {
        // Rotation 0 matches the closed state that bindView sets.
        imageExpandIndicator.animate().rotation(0f).start()

        AnimationHelper.slideUp(context, tlStats)
        tlStats.visibility = View.GONE
    }


    /**
     * @param input input text value of KPI data
     * @return Dash(-) if data is missing, actual data otherwise
     */
    private fun getProperText(input: String?): String? = if (input == null || input.isEmpty() || input.trim() == "%") "-" else input


    /**
     * Toggles on kpiData.isExpanded, not on the view's visibility. On opening, each stat is passed
     * through getProperText, so null, "" or " % " (which trims to "%") show "-", while "12%" is
     * shown unchanged.
     */
    override fun onClick(v: View?) {
        if (kpiData.isExpanded) {
            kpiData.isExpanded = false
            collapseItem()
        } else {

            // sync expandable data
            tvMonthlyTRx.text = getProperText(kpiData.monthlyTRx)
            // The MTD values come from KPIData getter methods, while the monthly and weighted
            // values are read straight from its properties.
            tvMTDTRx.text = getProperText(kpiData.getMTDTRx())
            tvWgtTRx.text = getProperText(kpiData.wgtTRx)
            tvMonthlyStrikeRate.text = getProperText(kpiData.monthlyStrikeRate)
            tvMTDStrikeRate.text = getProperText(kpiData.getMTDStrikeRate())
            tvWgtStrikeRate.text = getProperText(kpiData.wgtStrikeRate)
            tvMonthlyEOD.text = getProperText(kpiData.monthlyEOD)
            tvMTDEOD.text = getProperText(kpiData.getMTDEOD())
            tvWgtEOD.text = getProperText(kpiData.wgtEOD)
            tvMonthlyAUT.text = getProperText(kpiData.monthlyAUT)
            tvMTDAUT.text = getProperText(kpiData.getMTDAUT())
            tvWgtAUT.text = getProperText(kpiData.wgtAUT)

            // The flag is set only after every stat text is written, so the next tap goes to the
            // closing branch.
            kpiData.isExpanded = true
            expandItem()
        }
    }
}
