/*
 * A screen that shows one beneficiary's record and lets the operator confirm the listed contact
 * number or enter a replacement. The record arrives as an intent extra and fills read-only text
 * views. A switch chooses the mode: when checked, the listed number is validated and submitted;
 * when unchecked, a pin field takes a new number and submit stays disabled until it holds 11
 * characters. After a confirm dialog, the record is sent to the server if a connection exists, or
 * else stored in the local database. A background send task reads the response status to decide
 * whether to save with a sync status, show an error, or log out. One dialog object, psDialogMsg,
 * is reused for every prompt, so each show call replaces whatever it displayed before.
 */
package com.soltetro.psflow.toamapp.infoverification.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;
import com.soltetro.psflow.toamapp.infoverification.domain.entities.BeneficiaryInfo;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.AuthOperation;
import com.soltetro.psflow.toamapp.operation.B2EConverter;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.PatternFactory;
import com.soltetro.psflow.toamapp.operation.PatternType;
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity;
import com.poovam.pinedittextfield.SquarePinField;

import timber.log.Timber;

/**
 * Acts as its own listener for the switch, the submit button, the pin field's text and its
 * keyboard action, so all UI state changes meet in this class.
 */
public class InfoVerificationActivity extends AbstractToolbarActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Read once in onCreate; if the extra is missing it stays null and initUI attaches no
     * listeners, so onClick and onCheckedChanged only ever run with a non-null record.
     */
    private BeneficiaryInfo info;
    private PSDialogMsg psDialogMsg;
    /**
     * Both task fields are kept so onDestroy can cancel them; the send task also replaces saveTask
     * with a fresh save task when its response arrives.
     */
    private SaveUpdatedInformationAsyncTask saveTask;
    private SendUpdatedInformationAsyncTask updateTask;

    // ui elements
    private ConstraintLayout layoutContainerNewContact;
    /**
     * Checked means the listed contact is taken as correct; unchecked opens the new-number
     * section.
     */
    private SwitchCompat switchContactCorrected;
    private TextView textLabelBeneficiaryNewContact;
    private SquarePinField spfNewContact;
    private Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initUI, whose findViewById calls need this layout inflated, and info
        // must be read before initUI because initUI fills the views from it.
        setContentView(R.layout.activity_info_verification);

        // initialize the beneficiary info object
        info = getIntent().getParcelableExtra("info-verification");

        // initialize the dialog utility to show dialogs
        psDialogMsg = new PSDialogMsg(this);

        // initialize the toolbar
        initToolbar();

        // initialize the user interface elements
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog still showing before the window is torn down.
        dismissDialog();

        // AsyncTask.cancel makes the task skip onPostExecute, so neither task touches the dialog
        // or calls onBackPressed on a destroyed activity.
        if (updateTask != null)
            updateTask.cancel(true);

        if (saveTask != null)
            saveTask.cancel(true);

        super.onDestroy();
    }

    private void initToolbar() {
        // hide the toolbar buttons
        super.hideToolbarButtons(false, false, true);

        super.initToolbar(this, InfoSearchActivity.class, getString(R.string.app_name));
    }

    private void initUI() {
        // getting the view elements
        TextView textBeneficiaryId = findViewById(R.id.textBeneficiaryId);
        TextView textBeneficiaryNid = findViewById(R.id.textBeneficiaryNid);
        TextView textBeneficiaryName = findViewById(R.id.textBeneficiaryName);
        TextView textBeneficiaryGender = findViewById(R.id.textBeneficiaryGender);
        TextView textBeneficiaryType = findViewById(R.id.textBeneficiaryType);
        TextView textBeneficiaryContact = findViewById(R.id.textBeneficiaryContact);
        TextView textStatus = findViewById(R.id.textStatus);
        layoutContainerNewContact = findViewById(R.id.layoutContainerNewContact);
        switchContactCorrected = findViewById(R.id.switchContactCorrected);
        textLabelBeneficiaryNewContact = findViewById(R.id.textLabelBeneficiaryNewContact);
        spfNewContact = findViewById(R.id.spfNewContact);
        buttonSubmit = findViewById(R.id.buttonSubmit);

        // With no record the labels keep their layout defaults and the switch and button get no
        // listeners.
        if (info != null) {
            // set the appropriate backgrounds
            if (!info.isAbsent) {
                textStatus.setText(R.string.status_info_verified);
                textStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_rounded_corners_green, null));
            } else {
                textStatus.setText(R.string.status_info_pending);
                textStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_rounded_corners_grey_400, null));
            }

            textBeneficiaryId.setText((info.beneficiaryID != null) ? info.beneficiaryID : "");
            textBeneficiaryNid.setText((info.nidBris != null) ? info.nidBris : "");
            // The local-script name is preferred; nameEnglish is shown only when name is null, and
            // an empty string when both are null.
            textBeneficiaryName.setText((info.name != null) ? info.name : ((info.nameEnglish != null) ? info.nameEnglish : ""));
            textBeneficiaryGender.setText((info.gender != null) ? info.gender : "");
            textBeneficiaryType.setText((info.type != null) ? info.type : "");
            // A previously set new contact wins over the listed one, e.g. newContact set and
            // oldContact set shows newContact; this is the text onClick later reads back in
            // checked mode.
            textBeneficiaryContact.setText((info.newContact == null) ? ((info.oldContact != null) ? info.oldContact : "") : info.newContact);

            // set on corrected toggle listener
            switchContactCorrected.setOnCheckedChangeListener(this);

            // set on click listener for the submit button
            buttonSubmit.setOnClickListener(this);
        }
    }

    /**
     * Does nothing when no dialog is showing, so it can be called before every new prompt.
     */
    private void dismissDialog() {
        if (psDialogMsg != null && psDialogMsg.isShowing())
            psDialogMsg.cancel();
    }

    /**
     * Returns false and shows an error dialog for null, blank or pattern-mismatched input; the
     * same message covers all three cases.
     */
    private boolean validateContact(String contact) {
        boolean isValid = false;

        // Blank input such as "   " trims to empty and is rejected without running the pattern.
        if (contact != null && !contact.trim().isEmpty())
            isValid = true;

        if (isValid) {
            // The whole string must match the contact pattern, not just a part of it, since
            // matches() is used rather than find().
            isValid = PatternFactory.getInstance().getPattern(PatternType.CONTACT_NUMBER_PATTERN).matcher(contact).matches();
        }

        if (!isValid) {
            // show error message
            dismissDialog();
            psDialogMsg.showErrorDialog("নাম্বারটি সঠিক নয়, দয়া করে আবার চেস্টা করুন", "বাতিল করুন", false);
            psDialogMsg.okButton.setOnClickListener(view -> dismissDialog());
            psDialogMsg.show();
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked means the listed number is wrong, so the entry section is opened and wired up.
        if (!isChecked) {
            // show the contact number section
            switchContactCorrected.setText(getString(R.string.switch_state_wrong));
            // Setting the LayoutParams field alone does not relayout the view, hence the
            // requestLayout call that follows each change.
            layoutContainerNewContact.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutContainerNewContact.requestLayout();
            textLabelBeneficiaryNewContact.setVisibility(View.VISIBLE);
            // The watcher is attached only in this mode, so typing only drives the submit button
            // while a new number is being entered.
            spfNewContact.addTextChangedListener(this);
            spfNewContact.setOnEditorActionListener(this);
            // Submit stays off until afterTextChanged sees a full-length entry.
            buttonSubmit.setEnabled(false);
        } else {
            // hide the contact number section
            switchContactCorrected.setText(getString(R.string.switch_state_correct));
            // The section is collapsed to a height of 1 rather than removed, and expanded again
            // with WRAP_CONTENT.
            layoutContainerNewContact.getLayoutParams().height = 1;
            layoutContainerNewContact.requestLayout();
            textLabelBeneficiaryNewContact.setVisibility(View.GONE);
            spfNewContact.removeTextChangedListener(this);
            spfNewContact.setOnEditorActionListener(null);
            // In corrected mode the listed number is submitted, so no typing is needed before
            // submit.
            buttonSubmit.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Checked mode submits the number shown in textBeneficiaryContact; unchecked mode submits
        // what was typed in the pin field.
        if (switchContactCorrected.isChecked()) {
            // make sure to dismiss any visible dialog
            dismissDialog();

            // check whether the contact the screen lists is valid or not (a number typed since
            // then, confirmed or not, is not the listed one)
            String contact = ((TextView) findViewById(R.id.textBeneficiaryContact)).getText().toString();
            // A failed first check has already put an error dialog on screen; the retry below
            // either replaces it with the confirm dialog or with a second error.
            if (!validateContact(contact)) {
                // retry with Bangla digits converted to English digits
                String fixedContact = (contact != null && !contact.trim().isEmpty()) ? B2EConverter.convertBanglaNumberToEnglishNumber(contact.toCharArray()) : null;

                // The converted value, not the displayed one, becomes newContact, so the server
                // and database receive the form that passed the pattern.
                if (fixedContact != null && validateContact(fixedContact)) {
                    // update the beneficiary with the converted contact number
                    info.setNewContact(fixedContact);

                    // dialog confirmation for sending the beneficiary information
                    psDialogMsg.showConfirmDialog("উপকারভোগীর নাম্বার সঠিক হিসেবে সাবমিট করছেন", "কনফার্ম", "বাতিল", false);
                    // Confirm leads to the same send-or-save choice as in the other two branches.
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        dismissDialog();

                        // With a connection the record goes to the server and a waiting dialog
                        // stays up until the send task reports back.
                        if (Operation.checkInternetConnection(InfoVerificationActivity.this)) {
                            // show INFO (internet is on)
                            psDialogMsg.showInfoDialog("অপেক্ষা করুন। তথ্য সার্ভারে পাঠানো হচ্ছে।", "", false);
                            psDialogMsg.show();

                            // send the beneficiary contact information to server
                            updateTask = new SendUpdatedInformationAsyncTask();
                            updateTask.execute(info);
                        } else {
                            // save locally (internet is off)
                            saveTask = new SaveUpdatedInformationAsyncTask();
                            // The save task's onPostExecute dismisses the dialog and leaves the
                            // screen, so the error shown next is closed once the insert finishes.
                            saveTask.execute(new BeneficiaryInfoDTO(info));

                            // show ERROR (internet is not connected)
                            psDialogMsg.showErrorDialog("আপনার ইন্টারনেট কানেকশন ঠিক নেই। দয়া করে ইন্টারনেট অন করে আবার চেস্টা করুন।", getString(R.string.ok), false);
                            psDialogMsg.okButton.setOnClickListener(view1 -> dismissDialog());
                            psDialogMsg.show();
                        }
                    });
                    psDialogMsg.cancelButton.setOnClickListener(view -> dismissDialog());
                } else {
                    // show error message
                    psDialogMsg.showErrorDialog("উপকারভোগীর নাম্বারটি সঠিক নয়। সঠিক নাম্বারটি প্রদান করুন।", "বাতিল", false);
                    // Closing this error flips the switch off, which through onCheckedChanged
                    // opens the entry section and disables submit, then clears the pin field and
                    // focuses it for a new number.
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        dismissDialog();
                        switchContactCorrected.setChecked(false);
                        spfNewContact.setText("");
                        spfNewContact.requestFocus();
                    });
                }

                // Shows whichever dialog the branch above configured.
                psDialogMsg.show();
            } else {
                // update the beneficiary with the correct contact number
                info.setNewContact(contact);

                // dialog confirmation for sending the beneficiary information
                psDialogMsg.showConfirmDialog("উপকারভোগীর নাম্বার সঠিক হিসেবে সাবমিট করছেন", "কনফার্ম", "বাতিল", false);
                psDialogMsg.okButton.setOnClickListener(view -> {
                    dismissDialog();

                    if (Operation.checkInternetConnection(InfoVerificationActivity.this)) {
                        // show INFO (internet is on)
                        psDialogMsg.showInfoDialog("অপেক্ষা করুন। তথ্য সার্ভারে পাঠানো হচ্ছে।", "", false);
                        psDialogMsg.show();

                        // send the beneficiary contact information to server
                        updateTask = new SendUpdatedInformationAsyncTask();
                        updateTask.execute(info);
                    } else {
                        // save locally (internet is off)
                        saveTask = new SaveUpdatedInformationAsyncTask();
                        // The record is stored locally after the operator has confirmed; the
                        // message then asks them to turn the connection on.
                        saveTask.execute(new BeneficiaryInfoDTO(info));

                        // show ERROR (internet is not connected)
                        psDialogMsg.showErrorDialog("আপনার ইন্টারনেট কানেকশন ঠিক নেই। দয়া করে ইন্টারনেট অন করে আবার চেস্টা করুন।", getString(R.string.ok), false);
                        psDialogMsg.okButton.setOnClickListener(view1 -> dismissDialog());
                        psDialogMsg.show();
                    }
                });
                psDialogMsg.cancelButton.setOnClickListener(view -> dismissDialog());
                psDialogMsg.show();
            }
        } else {
            // read the new contact from the spf edit text
            String contact = spfNewContact.getText().toString();

            // check whether the contact is valid or not
            if (validateContact(contact)) {
                // update the beneficiary with the new contact number
                info.setNewContact(contact);

                // dialog confirmation for sending the beneficiary information
                psDialogMsg.showConfirmDialog("উপকারভোগীর নাম্বার - তালিকা অনুসারে\n" + info.getOldContact() + "  " + Html.fromHtml("&#9587") + "\n\n"
                        + "উপকারভোগীর নাম্বার - নতুন\n" + info.getNewContact() + "  " + Html.fromHtml("&#10003"), "কনফার্ম", "বাতিল", false);
                // The message composed above lists the old and new numbers, each followed by a
                // mark built from an HTML character reference; confirming follows the same
                // send-or-save path as the checked branch.
                psDialogMsg.okButton.setOnClickListener(view -> {
                    dismissDialog();

                    if (Operation.checkInternetConnection(InfoVerificationActivity.this)) {
                        // show INFO (internet is on)
                        psDialogMsg.showInfoDialog("অপেক্ষা করুন। তথ্য সার্ভারে পাঠানো হচ্ছে।", "", false);
                        psDialogMsg.show();

                        // send the beneficiary contact information to server
                        updateTask = new SendUpdatedInformationAsyncTask();
                        updateTask.execute(info);
                    } else {
                        // save locally (internet is off)
                        saveTask = new SaveUpdatedInformationAsyncTask();
                        saveTask.execute(new BeneficiaryInfoDTO(info));

                        // show WARNING (internet is not connected)
                        psDialogMsg.showWarningDialog("আপনার ইন্টারনেট কানেকশন ঠিক নেই। দয়া করে ইন্টারনেট অন করে আবার চেস্টা করুন।", getString(R.string.ok), false);
                        // Unlike the checked-mode paths, this offline path uses a warning dialog
                        // rather than an error dialog.
                        psDialogMsg.okButton.setOnClickListener(view1 -> dismissDialog());
                        psDialogMsg.show();
                    }
                });
                psDialogMsg.cancelButton.setOnClickListener(view -> dismissDialog());
                psDialogMsg.show();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing the eleventh character gives length 11 and enables submit; deleting one
        // disables it again. The isChecked test keeps submit under the switch's control in
        // corrected mode.
        buttonSubmit.setEnabled(s.length() == 11 && !switchContactCorrected.isChecked());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's GO action acts like tapping submit, but only when submit is already
        // enabled, so an incomplete number is not submitted.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (buttonSubmit.isEnabled()) buttonSubmit.performClick();
        }

        // Returning true marks every editor action as handled, including actions other than GO.
        return true;
    }

    /**
     * Inserts one DTO into the local database, then closes the dialog and leaves the screen.
     */
    private class SaveUpdatedInformationAsyncTask extends AsyncTask<BeneficiaryInfoDTO, Void, Void> {

        @Override
        protected Void doInBackground(BeneficiaryInfoDTO... beneficiaryInfoDTOS) {
            if (beneficiaryInfoDTOS[0] != null) {
                try {
                    TMODatabase.getInstance(InfoVerificationActivity.this).getDatasDao().insertBeneficiaryInfo(beneficiaryInfoDTOS[0]);
                } catch (Exception e) {
                    // A failed insert is only logged; onPostExecute still runs and the screen
                    // still closes.
                    Timber.e(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (psDialogMsg != null) {
                dismissDialog();
                // Leaves the screen after any save, whether it followed a success, a failure, or
                // an offline submit.
                onBackPressed();
            }
        }
    }

    /**
     * Posts the updated record and maps the HTTP status to the next step on the main thread.
     */
    private class SendUpdatedInformationAsyncTask extends AsyncTask<BeneficiaryInfo, Void, Integer> {

        @Override
        protected Integer doInBackground(BeneficiaryInfo... beneficiaryInfo) {
            if (beneficiaryInfo[0] != null) {
                try {
                    // The request runs synchronously on the background thread and only its status
                    // code is kept.
                    return AppConfigPrismReport.getInstance().submitUpdatedInformation(info).execute().code();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            // No record or an exception yields 0, which onPostExecute treats like any other
            // non-handled status.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer code) {
            // The DTO and a fresh save task are prepared up front so both the 200 branch and the
            // failure dialog's OK handler can use them.
            BeneficiaryInfoDTO dto = new BeneficiaryInfoDTO(info);
            saveTask = new SaveUpdatedInformationAsyncTask();

            // 200 saves the record with syncStatus 1; the save task then closes the waiting dialog
            // and leaves the screen.
            if (code == 200) {
                // alter the data sync status
                dto.syncStatus = 1;

                // save in local database
                saveTask.execute(dto);
            } else if (code == 409) {
                // 409 shows an error and saves nothing, keeping the operator on the screen to
                // enter a different number.
                if (psDialogMsg != null) {
                    dismissDialog();
                    psDialogMsg.showErrorDialog("আপনি যে নম্বরটি লিখেছেন তা ইতিমধ্যে নিবন্ধিত আছে। উপকারভোগীর নতুন নগদ অ্যাকাউন্ট নম্বর দিন।", "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(view -> dismissDialog());
                    psDialogMsg.show();
                }
            } else if (code == 401) {
                // 401 shows the token-expiry message; only tapping OK logs the user out.
                if (psDialogMsg != null) {
                    psDialogMsg.showErrorDialog(getString(R.string.token_expire_msg), "বাতিল", false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        dismissDialog();
                        AuthOperation.Companion.logOut(InfoVerificationActivity.this);
                    });
                    psDialogMsg.show();
                }
            } else {
                // Any other status, including the 0 from a failed call, reports a failure; the
                // record is saved only when OK is tapped.
                if (psDialogMsg != null) {
                    dismissDialog();

                    psDialogMsg.showErrorDialog("অনিবার্য কারণবশত এই মুহূর্তে তথ্য সার্ভারে পাঠানো যাচ্ছে না। আপনার প্রদত্ত তথ্য সফলভাবে সংরক্ষণ করা হয়েছে।", "বাতিল", false);
                    // syncStatus 2 is set and the record saved on OK; the PENDING check keeps
                    // repeated taps from executing the same AsyncTask twice, which AsyncTask does
                    // not allow.
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        // alter the data sync status
                        dto.syncStatus = 2;

                        // save the data (with data sync state = 2)
                        if (saveTask.getStatus() == AsyncTask.Status.PENDING) saveTask.execute(dto);
                    });

                    psDialogMsg.show();
                }
            }
        }
    }
}
