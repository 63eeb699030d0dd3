/*
 * Shows the error records from the local database in a list, with a toolbar whose action closes
 * the screen; the list is redrawn whenever the observed query result changes.
 */
package com.soltetro.psflow.toamapp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.adapter.ErrorInfoAdapter
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class TmrErrorVisitsActivity : AbstractToolbarActivity() {
    lateinit var recycler: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tmr_error_visits)
        initToolbar()
        recycler =findViewById(R.id.errorRecycler)

        recycler.layoutManager=LinearLayoutManager(this)

        // The observer follows this activity's lifecycle, and each emitted list replaces the whole
        // adapter.
        TMODatabase.getInstance(this).datasDao.allError.observe(this){
            recycler.adapter=ErrorInfoAdapter(this, it)
        }

    }


    private fun initToolbar() {
        super.initToolbar(this, null, "Error", { finish() })
    }
}
