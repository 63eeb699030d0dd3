/*
 * Shows a bottom sheet where the user picks one role to filter complaints by, then hands that
 * choice back through the OnRoleSelect callback. Each time the sheet starts it reads the signed-in
 * role from preferences and disables some of the six role radio buttons depending on that role. A
 * radio click stores the button's text in filterRole and leaves only that button checked. Clear
 * resets filterRole to null, and Apply sends the current filterRole, which may be null, to the
 * callback before dismissing.
 */
package com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.res.ResourcesCompat

import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseBottomSheetDialogFragment
import com.soltetro.psflow.toamapp.databinding.ComplaintFilterBinding
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.operation.MyApplication

class ComplaintFilterDialog : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the selected role label. Null means no filter. It is set by a radio click, reset by
     * Clear, and read only by Apply.
     */
    var filterRole: String? = null
    /**
     * Optional receiver for the chosen role. If it is null, Apply only dismisses the sheet.
     */
    var onRoleSelect: OnRoleSelect? = null
    /**
     * Assigned in onCreateView and used by onStart and every handler, so reading it before the
     * view is created throws.
     */
    lateinit var binding: ComplaintFilterBinding

    companion object {
        @JvmStatic
        fun newInstance(filterRole: String?, onRoleSelect: OnRoleSelect?) =
            ComplaintFilterDialog().apply {
                this.filterRole = filterRole
                this.onRoleSelect = onRoleSelect
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ComplaintFilterBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Reads the role again on every start, so the disabled set always matches the current
        // preference.
        val role = MyApplication.pref.role
        disableButtonsByRole(role)
        binding.radioAM.setOnClickListener(this)
        binding.radioCH.setOnClickListener(this)
        binding.radioDH.setOnClickListener(this)
        binding.radioDSO.setOnClickListener(this)
        binding.radioRSM.setOnClickListener(this)
        binding.radioTOTM.setOnClickListener(this)

        binding.buttonCloseFilter.setOnClickListener {
            dismiss()
        }

        binding.buttonClearFilter.setOnClickListener {
            filterRole = null
            updateView()
        }
        binding.buttonApplyFilter.setOnClickListener {
            onRoleSelect?.onSelect(filterRole)
            dismiss()
        }
    }

    /**
     * Each listed case disables everything the previous case disables plus one more button. For
     * example, RSM disables CH and RSM and leaves AM, TOTM, DH and DSO enabled.
     */
    private fun disableButtonsByRole(role: String) {
        when (role) {
            // HQ leaves all six buttons enabled.
            Role.HQ.name -> {

            }
            Role.CH.name -> {
                disableRadioButton(binding.radioCH)
            }
            Role.RSM.name -> {
                disableRadioButton(binding.radioCH)
                disableRadioButton(binding.radioRSM)

            }
            Role.AM.name -> {
                disableRadioButton(binding.radioCH)
                disableRadioButton(binding.radioRSM)
                disableRadioButton(binding.radioAM)

            }
            Role.TO.name, Role.TM.name, Role.PRO.name -> {
                disableRadioButton(binding.radioCH)
                disableRadioButton(binding.radioRSM)
                disableRadioButton(binding.radioAM)
                disableRadioButton(binding.radioTOTM)

            }
            Role.DH.name, Role.DM.name, Role.DSS.name -> {
                disableRadioButton(binding.radioCH)
                disableRadioButton(binding.radioRSM)
                disableRadioButton(binding.radioAM)
                disableRadioButton(binding.radioTOTM)
                disableRadioButton(binding.radioDH)
            }
            else -> {
                disableRadioButton(binding.radioCH)
                disableRadioButton(binding.radioRSM)
                disableRadioButton(binding.radioAM)
                disableRadioButton(binding.radioTOTM)
                disableRadioButton(binding.radioDH)
                disableRadioButton(binding.radioDSO)
            }
        }
    }

    private fun disableRadioButton(radio: RadioButton) {
        radio.isEnabled = false
        // Replaces the background so a disabled button also looks disabled, not just unclickable.
        radio.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape_disabled, null)
    }


    override fun onClick(v: View?) {
        // Only the six role radios are registered with this listener, so the cast holds for them.
        val radio = v as RadioButton
        // Stores the button's visible text, not a Role enum name, so the callback receives
        // whatever the layout shows.
        filterRole = radio.text.toString()
        updateView()
        // updateView has just unchecked every button, so this flips the clicked one from false to
        // true and leaves it as the only checked button.
        radio.isChecked = !radio.isChecked


    }

    /**
     * Unchecks all six buttons without touching filterRole. Callers set or clear filterRole
     * themselves.
     */
    private fun updateView() {
        binding.radioTOTM.isChecked = false
        binding.radioRSM.isChecked = false
        binding.radioDSO.isChecked = false
        binding.radioDH.isChecked = false
        binding.radioCH.isChecked = false
        binding.radioAM.isChecked = false

    }

    override fun init(containerView: View) {
        // Do nothing here
    }

    /**
     * Implemented by the caller to receive the applied role, or null when the filter was cleared.
     */
    interface OnRoleSelect {
        fun onSelect(role: String?)
    }

}
