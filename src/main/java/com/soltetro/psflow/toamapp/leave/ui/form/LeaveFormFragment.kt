/*
 * Shows a leave application form in which the user picks a start date, an end date, a leave type
 * and a reason, then submits it through LeaveFormViewModel. The date pickers push the chosen dates
 * into the view model. Observers on those dates recompute the day count, and another observer
 * writes that count to the screen. The past-leave summary is read directly at setup and kept
 * current by an observer. After a submission, the host receives the resulting application if it
 * implements the nested listener, and a false session status logs the user out.
 */
package com.soltetro.psflow.toamapp.leave.ui.form

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.operation.AuthOperation
import com.soltetro.psflow.toamapp.operation.Operation
import com.tfb.fbtoast.FBToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.direct
import org.kodein.di.instance

class LeaveFormFragment : BaseFragment() {

    /**
     * Implemented by the host, which receives the application only when the submission result has
     * a nonzero leave count.
     */
    interface OnApplicationSubmittedListener {
        fun onApplicationSubmit(application: LeaveApplication)
    }

    private var onApplicationSubmittedListener: OnApplicationSubmittedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener leaves the field null, and submissions then
        // finish without any callback.
        if (context is OnApplicationSubmittedListener) {
            onApplicationSubmittedListener = context
        }
    }

    /**
     * Created on first access, which happens in init, with the factory supplied by Kodein; scoping
     * it to this fragment keeps it across configuration changes.
     */
    private val vm by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(LeaveFormViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Initializing view
        return inflater.inflate(R.layout.fragment_leave_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
    }

    override fun init(containerView: View) {

        //Request details of leave Types
        vm.leaveTypeDetails

        val textTotalCount = containerView.findViewById<TextView>(R.id.textTotalCount)

        // Initialize FromDate dialog
        val buttonFromDate = containerView.findViewById<Button>(R.id.buttonFromDate)
        buttonFromDate.setOnClickListener {

            // FROM-DATE
            val c = Calendar.getInstance()
            // Today's date seeds the picker, and these values are read before c is moved back
            // below.
            val year = c.get(Calendar.YEAR)
            val month_out = c.get(Calendar.MONTH)
            val day_out = c.get(Calendar.DAY_OF_MONTH)

            //Dialog
            val dialog = DatePickerDialog(requireContext(), { _, year, month, day_out ->
                c.set(year, month, day_out, 0, 0, 0)
                vm.updateFromDate(c.time)
                buttonFromDate.text = SimpleDateFormat("dd MMM yyyy", Locale.US).format(c.time)
                // The tag marks that a start date was chosen; the till-date button checks it
                // before it opens its picker.
                buttonFromDate.tag = "set"
                buttonFromDate.error = null
            }, year, month_out, day_out)

            // Moving c after the dialog is built changes only the earliest selectable day: opened
            // on 10 March, the picker allows dates from 5 March onward. The callback later
            // overwrites c with the picked date.
            c.add(Calendar.DATE, -5)
            dialog.datePicker.minDate = c.timeInMillis

            // Show dialog
            dialog.show()
        }

        // Initialize TillDate dialog
        val buttonToDate = containerView.findViewById<Button>(R.id.buttonToDate)
        buttonToDate.setOnClickListener {

            // TILL-DATE
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month_out = c.get(Calendar.MONTH)
            val day_out = c.get(Calendar.DAY_OF_MONTH)

            // Until a start date is picked, a warning toast appears instead of the picker, because
            // the end date's lower bound comes from the start date.
            if (buttonFromDate.tag != "set") {
                FBToast.warningToast(
                    requireContext(),
                    "ছুটি শুরুর তারিখ নির্বাচন করুন",
                    Toast.LENGTH_LONG
                )
                return@setOnClickListener
            }

            //Dialog
            val dialog = DatePickerDialog(requireContext(), { _, year, month, day_out ->
                c.set(year, month, day_out, 0, 0, 0)
                vm.updateTillDate(c.time)
                buttonToDate.text = SimpleDateFormat("dd MMM yyyy", Locale.US).format(c.time)
                buttonToDate.tag = "set"
                buttonToDate.error = null
                // Writes the count the view model holds at this moment; the leaveDayCount observer
                // also rewrites this text when a recalculated value arrives.
                textTotalCount.text = "${vm.leaveDayCount.value} দিন"
            }, year, month_out, day_out)

            // Relies on the view model already holding the start date. The picker still opens on
            // today, but days before the start date are blocked.
            c.time = vm.fromDate.value!!

            dialog.datePicker.minDate = c.timeInMillis

            // Show dialog
            dialog.show()
        }

        // A new start date recomputes the day count even when no end date has been set yet.
        vm.fromDate.observe(viewLifecycleOwner, Observer {
            vm.recalculateLeaveDayCount()
        })

        vm.tillDate.observe(viewLifecycleOwner, Observer {
            // A null end date resets the button label and clears its tag, so the form treats the
            // end date as not chosen and validation sees the placeholder text.
            if (it == null) {
                buttonToDate.text = resources.getString(R.string.select_one)
                buttonToDate.tag = ""
            } else {
                vm.recalculateLeaveDayCount()
            }
        })

        vm.leaveDayCount.observe(viewLifecycleOwner, Observer {
            textTotalCount.text = "$it দিন"
        })

        // Leave Type Selection
        val radioGroupLeaveType = containerView.findViewById<RadioGroup>(R.id.radioGroupLeaveType)

        val leaveReasonEditText = containerView.findViewById<EditText>(R.id.editLeaveReason)

        val textLastLeaveDay = containerView.findViewById<TextView>(R.id.textLastLeaveDay)
        // The !! requires leaveSummary to already hold a value when the view is created.
        textLastLeaveDay.text = vm.leaveSummary.value!!.lastLeaveDay

        val textTotalLeaveTillDate =
            containerView.findViewById<TextView>(R.id.textTotalLeaveTillDate)
        textTotalLeaveTillDate.text = "${vm.leaveSummary.value!!.totalLeaveCount} দিন"

        vm.leaveSummary.observe(viewLifecycleOwner, Observer {
            // Reads the LiveData's current value rather than the emitted one, so a null summary
            // would throw here.
            textLastLeaveDay.text = vm.leaveSummary.value!!.lastLeaveDay
            textTotalLeaveTillDate.text = "${vm.leaveSummary.value!!.totalLeaveCount} দিন"
        })

        //Submit button
        val buttonSubmit = containerView.findViewById<Button>(R.id.buttonSubmit)
        buttonSubmit.setOnClickListener {
            // Disabling blocks repeat taps. Only the validation-error and no-network branches
            // re-enable the button, so after a submission it stays disabled.
            it.isEnabled = false

            // Validation receives the button labels rather than the stored dates, plus the checked
            // radio id; an empty string means the input passed.
            val errorMessage = vm.validateInput(
                buttonFromDate.text.toString(),
                buttonToDate.text.toString(),
                radioGroupLeaveType.checkedRadioButtonId,
                leaveReasonEditText.text.toString()
            )

            if (errorMessage.isEmpty()) {
                if (Operation.checkInternetConnection(requireContext())) {
                    vm.submitLeaveApplication(requireContext())

                    // Registered after the submit call, this observer receives the application
                    // value the LiveData already holds, if any, as well as later ones, each
                    // through the non-null assertion below.
                    vm.application.observe(viewLifecycleOwner, Observer { leaveApplication ->
                        val l = leaveApplication!!
                        // A result with a leave count of zero is not passed to the host.
                        if (l.leaveCount != 0) {
                            // Invoke callback function
                            onApplicationSubmittedListener?.onApplicationSubmit(l)
                        }
                    })
                } else {
                    FBToast.errorToast(
                        requireContext(),
                        "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন",
                        Toast.LENGTH_LONG
                    )
                    it.isEnabled = true
                }

            } else {
                FBToast.warningToast(requireContext(), errorMessage, Toast.LENGTH_LONG)
                it.isEnabled = true
            }
        }

        vm.sessionStatus.observe(viewLifecycleOwner, Observer {
            // Only a false value acts here, ending the session through AuthOperation; true values
            // are ignored.
            if (!it) {
                AuthOperation.logOut(requireContext())
            }
        })
    }

    override fun onDetach() {
        // Dropping the reference keeps the fragment from holding on to a host it has been detached
        // from.
        onApplicationSubmittedListener = null
        super.onDetach()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without an arguments bundle.
         */
        @JvmStatic
        fun newInstance() = LeaveFormFragment()
    }
}
