/*
 * Hosts the complaint screens in one container. On first creation it shows the list fragment,
 * passing itself as the list's callback. When the list calls onCall, the create fragment replaces
 * the list and the swap goes on the back stack. The toolbar is set up only after the content view
 * is attached.
 */
package com.soltetro.psflow.toamapp.complaint.ui

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.ComplaintListFragment
import com.soltetro.psflow.toamapp.complaint.ui.new_complaint.CreateComplaintFragment
import com.soltetro.psflow.toamapp.databinding.ActivityComplaintBinding
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity

class ComplaintActivity : AbstractToolbarActivity(), ComplaintListFragment.OnCreateNewCalled {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws.
     */
    lateinit var binding : ActivityComplaintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.initToolbar(this, null, resources.getString(R.string.button_info_complaint))

        // Scopes ComplaintActivityViewModel to this activity, so later requests with this activity
        // as owner get the same instance.
        ViewModelProvider(this).get(ComplaintActivityViewModel::class.java)

        // After recreation the fragment manager restores the shown fragment and back stack itself,
        // so replacing again would drop the create screen.
        if (savedInstanceState == null) {
            replacePage()
        }
    }

    fun replacePage() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The list fragment receives its "create new" callback through the constructor, so this
        // activity's onCall runs the swap to the create screen.
        transaction.replace(binding.complaintContaent.id, ComplaintListFragment(this))
        transaction.commit()
    }

    override fun onCall() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.complaintContaent.id, CreateComplaintFragment())
        // Back press pops this entry and brings the list back.
        transaction.addToBackStack("add_new")
        transaction.commit()
    }
}
