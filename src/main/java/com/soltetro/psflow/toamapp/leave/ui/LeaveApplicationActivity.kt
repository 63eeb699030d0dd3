/*
 * Hosts the leave screens in one container and picks their layout from the stored user role. On
 * first creation, init sets the toolbar and adds either a single submitted-leave list or a pager
 * over the submitted, requested and history lists. Later screens go through addOrReplaceFragment.
 * When the leave form reports a submission, the whole back stack is popped and the user returns to
 * the first screen.
 */
package com.soltetro.psflow.toamapp.leave.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseActivity
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.ui.form.LeaveFormFragment
import com.soltetro.psflow.toamapp.leave.ui.history.RequestedLeaveHistoryFragment
import com.soltetro.psflow.toamapp.leave.ui.paged.PagedFragment
import com.soltetro.psflow.toamapp.leave.ui.requested.RequestedLeaveFragment
import com.soltetro.psflow.toamapp.leave.ui.submitted.SubmittedLeaveFragment
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.operation.MyApplication

class LeaveApplicationActivity : BaseActivity(), LeaveFormFragment.OnApplicationSubmittedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_leave_application)
        init()
    }

    override fun init() {
        initToolbar(resources.getString(R.string.leave_application))
        // Adds a fragment only when the container is empty. After a configuration change the
        // fragment manager restores the earlier fragments, and adding again would put a second
        // copy on top.
        if (supportFragmentManager.findFragmentById(R.id.layoutLeaveApplicationContainer) == null) {
            loadProperFragment()
        }
    }

    private fun loadProperFragment() {
        // Role.valueOf throws if the stored role string names no Role constant. DSS, DSO and BDO
        // users see only their submitted leave; every other role also gets the requested and
        // history tabs.
        if (Role.valueOf(MyApplication.pref.role) == Role.DSS
            || Role.valueOf(MyApplication.pref.role) == Role.DSO
            || Role.valueOf(MyApplication.pref.role) == Role.BDO
        ) {
            addOrReplaceFragment(SubmittedLeaveFragment.newInstance(), false)
        } else {
            val fragments = ArrayList<BaseFragment>()
            fragments.add(SubmittedLeaveFragment.newInstance())
            fragments.add(RequestedLeaveFragment.newInstance())
            fragments.add(RequestedLeaveHistoryFragment.newInstance())
            addOrReplaceFragment(PagedFragment.newInstance(fragments), false)
        }
    }

    /**
     * With replaceFragment false, the fragment is added and no back stack entry is made, as for
     * the first screen. With true, it replaces the container's content and records a back stack
     * entry, so Back returns to the previous screen. In both cases the fragment is tagged with its
     * simple class name.
     */
    fun addOrReplaceFragment(fragment: BaseFragment, replaceFragment: Boolean = false) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (!replaceFragment) {
            fragmentTransaction.add(R.id.layoutLeaveApplicationContainer, fragment, fragment.javaClass.simpleName)
        } else {
            fragmentTransaction.replace(R.id.layoutLeaveApplicationContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
        }
        fragmentTransaction.commit()
    }

    private fun removeLastFragmentFromStack() {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back stack entry at once, not only
        // the top one. This undoes all replace calls back to the first added fragment.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onApplicationSubmit(application: LeaveApplication) {
        removeLastFragmentFromStack()
    }
}
