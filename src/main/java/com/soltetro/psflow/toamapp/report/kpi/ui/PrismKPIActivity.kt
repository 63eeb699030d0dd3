/*
 * Hosts the KPI report screen: it sets the layout, titles the toolbar and puts one KPIFragment
 * into the report container.
 */
package com.soltetro.psflow.toamapp.report.kpi.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseActivity
import com.soltetro.psflow.toamapp.report.kpi.ui.report.KPIFragment

class PrismKPIActivity: BaseActivity() {

    private lateinit var fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prism_kpi)
        init()
    }

    override fun init() {
        this.initToolbar(resources.getString(R.string.activity_title_kpi))
        fragmentManager = supportFragmentManager
        // After a configuration change the fragment manager restores the old fragment under this
        // tag, so returning here keeps a second KPIFragment from being added on top of it.
        if (fragmentManager.findFragmentByTag(KPIFragment::class.java.simpleName) != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.layoutKPIReportContainer, KPIFragment.newInstance(),
            KPIFragment::class.java.simpleName)
        fragmentTransaction.commit()
    }
}
