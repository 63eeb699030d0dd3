/*
 * Verifies an uddokta phone number handed in by the calling screen and fills the shared ServerBody
 * visit fields before returning a result. onCreate records the visit start time and starts a chain
 * of steps: a number pattern check, then for the DSO role a load of the cached assigned uddoktas
 * and a check that the number is tagged and not yet audited today, then a weekly visit cap, then a
 * lookup of the uddokta in the local database, the tagged list or the server. Once the uddokta is
 * found, its stored coordinates decide whether the current location is tagged as its location or
 * measured against the configured distance limit. Any missing market type, district or thana is
 * then asked for on screen, and the Next button retries. Each step either starts the next one or
 * shows a dialog whose button finishes the activity with a false status, so the uddokta field and
 * the ServerBody singleton are the state the steps share.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.AssignedUddokta;
import com.soltetro.psflow.toamapp.model.Configs;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.model.Uddokta;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Constants;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.PatternFactory;
import com.soltetro.psflow.toamapp.operation.PatternType;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.NewValidUddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TOFormUddoktaNumber extends AbstractToolbarActivity implements View.OnClickListener {

    private static final String TAG = TOFormUddoktaNumber.class.getSimpleName();
    /**
     * Sentinel results from CheckUddoktaAuditedAsyncTask, compared against the real number it
     * otherwise returns.
     */
    private static final String TAG_NOT_FOUND = "tag_not_found";
    private static final String ALREADY_AUDITED = "already_audited";
    /**
     * Prompts that prepResultToReturn appends each time it reveals an input section.
     */
    private final ArrayList<String> warningMessage = new ArrayList<>();
    private PSDialogMsg psDialogMsg;
    /**
     * Shared record of the uddokta being checked: set by ValidateUddoktaInfoAsyncTask, then
     * changed by the location dialogs and onClick before it is saved.
     */
    private Uddokta uddokta;
    private RadioGroup rgVisitType;
    private ConstraintLayout layoutNewAudit, layoutDistrict, layoutThana;
    private Spinner spinnerDistrict;
    private EditText editThana;
    private Button buttonNext;
    private String phoneNumber = "";
    /**
     * uddoktaVerified becomes true once a record is found, and prepResultToReturn then saves the
     * final record. uddoktaInfoNeedsUpdate is set when the current location is tagged as the
     * uddokta's location.
     */
    private boolean uddoktaVerified = false, uddoktaInfoNeedsUpdate = false;
    /**
     * Starts as an empty list so the DSO checks can loop over it even before the cache load
     * replaces it.
     */
    private List<AssignedUddokta> taggedUddoktas = new ArrayList<>();

    /**
     * Each running task is kept in a field so onDestroy can cancel it.
     */
    private CheckUddoktaAuditedAsyncTask checkUddoktaAuditedTask;
    private MaxVisitAsyncTask maxVisitCheckTask;
    private ValidateUddoktaInfoAsyncTask validateUddoktaInfoTask;
    private FetchAuditedUddoktaAsyncTask fetchAuditedUddoktaTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_form);
        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        initUI();

        // The start time is stamped when the screen opens, before any validation runs, so it also
        // covers the time the checks and dialogs take.
        ServerBody.getInstance().setVisitStartTime(Operation.getFormattedTime(Calendar.getInstance().getTime()));
        phoneNumber = getIntent().getStringExtra("uddoktaNumber");
        validateUddoktaNumber();
    }

    @Override
    protected void onDestroy() {
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        if (checkUddoktaAuditedTask != null) {
            checkUddoktaAuditedTask.cancel(true);
        }
        if (maxVisitCheckTask != null) {
            maxVisitCheckTask.cancel(true);
        }
        if (validateUddoktaInfoTask != null) {
            validateUddoktaInfoTask.cancel(true);
        }
        if (fetchAuditedUddoktaTask != null) {
            fetchAuditedUddoktaTask.cancel(true);
        }
        super.onDestroy();
    }

    private void initToolbar() {
        super.initToolbar(this, TOFormUddoktaNumber.class, getString(R.string.activity_uddoktas_phone_no));
    }

    private void initUI() {
        layoutNewAudit = findViewById(R.id.layoutNewAudit);
        layoutDistrict = findViewById(R.id.layoutDistrict);
        layoutThana = findViewById(R.id.layoutThana);
        rgVisitType = findViewById(R.id.rgVisitType);
        spinnerDistrict = findViewById(R.id.spinner_district);
        editThana = findViewById(R.id.editThana);
        buttonNext = findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(this);
    }

    /**
     * Shows a non-cancelable waiting dialog and starts the chain. A DSO first loads the tagged
     * list so the tag and audit check can run, while other roles go straight to the weekly visit
     * cap. If the number fails the pattern, checkNumberPattern has already replaced the dialog
     * with an error, and nothing else starts.
     */
    private void validateUddoktaNumber() {
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        psDialogMsg.showInfoDialog("অপেক্ষা করুন, নাম্বার যাচাই করা হচ্ছে...", "", false);
        psDialogMsg.show();

        if (checkNumberPattern(phoneNumber)) {
            Role role = Role.valueOf(MyApplication.getPref().getRole());
            if (role == Role.DSO) {
                fetchAuditedUddoktaTask = new FetchAuditedUddoktaAsyncTask();
                fetchAuditedUddoktaTask.execute();
            } else {
                maxVisitCheckTask = new MaxVisitAsyncTask();
                maxVisitCheckTask.execute();
            }
        }
    }

    /**
     * Matches the whole number against the shared contact-number pattern, because matches()
     * requires the full string to fit. On a mismatch it shows the error dialog itself, and that
     * dialog's button returns a false status.
     */
    private boolean checkNumberPattern(String number) {

        Pattern ptr = PatternFactory.getInstance().getPattern(PatternType.CONTACT_NUMBER_PATTERN);
        Matcher isMatched = ptr.matcher(number);

        if (!isMatched.matches()) {
            if (psDialogMsg.isShowing()) {
                psDialogMsg.cancel();
            }
            psDialogMsg.showErrorDialog("উদ্দোক্তা নাম্বারটি সঠিক নয়, আপনি যদি মনে করেন নাম্বারটি সঠিক তাহলে ইন্টারনেট অন করে আবার চেস্টা করুন", "বাতিল করুন", false);
            psDialogMsg.okButton.setOnClickListener(view -> {
                psDialogMsg.cancel();
                returnResultToActivity(false);
            });
            psDialogMsg.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reached when the found uddokta has no usable coordinates. Confirming stores the auditor's
     * current position as the uddokta's location and saves the record on a background thread,
     * because database access runs off the main thread. It also marks the visit as "On Spot" at
     * distance "0.0" and sets the info-update flag to "1". Cancelling returns a false status.
     */
    private void setUddoktaLocation() {
        uddoktaInfoNeedsUpdate = true;

        psDialogMsg.cancel();
        psDialogMsg.showConfirmDialog(
                "বর্তমান লোকেশন উদ্দোক্তার লোকেশন হিসাবে ট্যাগ করা হবে। ভবিষ্যতে এই লোকেশন আপনি উদ্দোক্তা পয়েন্টে ছিলেন কিনা তা নিশ্চিত করতে ব্যবহার করা হবে। আপনি এই মুহুর্তে উদ্দোক্তা পয়েন্টে অবস্থান না করলে বাতিল করুন এবং উদ্দোক্তা পয়েন্টে গিয়ে পুনরায় কাজ শুরু করুন।",
                "নির্ধারন করুন", "বাতিল করুন", false);
        psDialogMsg.okButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            uddokta.setLatitude(ServerBody.getInstance().getLattitude());
            uddokta.setLongitude(ServerBody.getInstance().getLongitude());

            new Thread(() -> TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().insertSingleUddokta(uddokta)).start();
            ServerBody.getInstance().setDistanceFlug("On Spot");
            ServerBody.getInstance().setDistanceFromUddoktaPoint("0.0");

            ServerBody.getInstance().setSetUddoktaInfo("1");

            prepResultToReturn();
        });
        psDialogMsg.cancelButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            returnResultToActivity(false);
        });
        psDialogMsg.show();
    }

    /**
     * Compares the stored uddokta position with the auditor's current ServerBody position, using
     * Location.distanceTo, which gives the distance in metres. The measured distance is recorded
     * before the branch, so an off-spot visit keeps its real distance.
     */
    private void calculateUddoktaAuditorDistance() {
        Configs appConfig = MyApplication.getPref().getMyConfig();
        try {
            double uddokta_lat = Double.parseDouble(uddokta.getLatitude());
            double uddokta_lon = Double.parseDouble(uddokta.getLongitude());
            double current_lat = Double.parseDouble(ServerBody.getInstance().getLattitude());
            double current_lon = Double.parseDouble(ServerBody.getInstance().getLongitude());

            Location uddoktaLocation = new Location(LocationManager.GPS_PROVIDER), currentLocation = new Location(LocationManager.GPS_PROVIDER);
            uddoktaLocation.setLatitude(uddokta_lat);
            uddoktaLocation.setLongitude(uddokta_lon);
            currentLocation.setLatitude(current_lat);
            currentLocation.setLongitude(current_lon);

            float distance = uddoktaLocation.distanceTo(currentLocation);

            ServerBody.getInstance().setDistanceFromUddoktaPoint(String.valueOf(distance));
            // Example: a limit of 50 and a distance of 30.5 gives "On Spot" and goes on. A
            // distance of 80 asks whether to proceed, and proceeding re-tags the uddokta at the
            // current position as "Off Spot".
            if (distance <= appConfig.getAcceptableDistanceFromUddokta()) {
                ServerBody.getInstance().setDistanceFlug("On Spot");
                prepResultToReturn();
            } else {
                if (psDialogMsg.isShowing()) {
                    psDialogMsg.cancel();
                }

                psDialogMsg.showConfirmDialog(
                        "আপনি উদ্দোক্তা পয়েন্টে অবস্থান করছেন না। এই অবস্থায় আপনি তথ্য দিলে সেটা আপনি উদ্দোক্তা পয়েন্টে না থেকে তথ্য দিয়েছেন বলে গন্য হবে। আপনি কি অগ্রসর হতে চান? অগ্রসর হলে বর্তমান লোকেশন উদ্দোক্তার লোকেশন হিসেবে গন্য করা হবে।",
                        "অগ্রসর করুন", "বাতিল করুন", false);
                psDialogMsg.okButton.setOnClickListener(view -> {
                    psDialogMsg.cancel();
                    uddokta.setLatitude(ServerBody.getInstance().getLattitude());
                    uddokta.setLongitude(ServerBody.getInstance().getLongitude());

                    new Thread(() -> TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().insertSingleUddokta(uddokta)).start();
                    ServerBody.getInstance().setDistanceFlug("Off Spot");
                    ServerBody.getInstance().setSetUddoktaInfo("1");

                    prepResultToReturn();
                });
                psDialogMsg.cancelButton.setOnClickListener(view -> {
                    psDialogMsg.cancel();
                    returnResultToActivity(false);
                });
                psDialogMsg.show();
            }
        } catch (NumberFormatException e) {
            FBToast.errorToast(this, "আপনার অবস্থান সঠিকভাবে নেওয়া সম্ভব হয়নি। লোকেশন চালু করে আবার চেষ্টা করুন।", Toast.LENGTH_LONG);
            if (psDialogMsg.isShowing()) {
                psDialogMsg.cancel();
            }
            returnResultToActivity(false);
        }
    }

    /**
     * Server lookup, used only when no local record exists and the device is online. A fresh JWT
     * in the reply replaces the stored one. A "success" reply with a complete uddokta is saved
     * locally and fed back through ValidateUddoktaInfoAsyncTask, so the local and remote paths end
     * in the same place.
     */
    private void fetchUddoktaFromRemote() {
        Call<NewValidUddoktaResponse> call = AppConfig.getInstance().isValidUddokta("isValidUddokta", "3.1.1", MyApplication.getPref().getJwtToken(), phoneNumber);
        call.enqueue(new Callback<NewValidUddoktaResponse>() {
            @Override
            public void onResponse(Call<NewValidUddoktaResponse> call, final Response<NewValidUddoktaResponse> response) {
                // An HTTP error or an empty body is treated the same as a network failure.
                if (response.isSuccessful() && null != response.body()) {
                    if (!response.body().getJwtToken().isEmpty())
                        MyApplication.getPref().setJwtToken(response.body().getJwtToken());
                    if ("success".equals(response.body().getStatus())) {
                        ServerBody.getInstance().setAgentPhone(phoneNumber);
                        // This local shadows the field. The field is only assigned when
                        // ValidateUddoktaInfoAsyncTask takes it as its parameter.
                        final Uddokta uddokta = response.body().getUddoktaData();
                        if (validateUddokta(uddokta)) {
                            new Thread(() -> {
                                TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().insertSingleUddokta(uddokta);
                                validateUddoktaInfoTask = new ValidateUddoktaInfoAsyncTask();
                                validateUddoktaInfoTask.execute(uddokta);
                            }).start();
                        } else {
                            if (psDialogMsg.isShowing()) {
                                psDialogMsg.cancel();
                            }
                            psDialogMsg.showErrorDialog("এই উদ্দোক্তা খুঁজে পাওয়া যায়নি", "বাতিল করুন", false);
                            psDialogMsg.okButton.setOnClickListener(view -> {
                                psDialogMsg.cancel();
                                returnResultToActivity(false);
                            });
                            psDialogMsg.show();
                        }
                    } else {
                        if (psDialogMsg.isShowing()) {
                            psDialogMsg.cancel();
                        }
                        // For a non-success status, the server's message is passed through
                        // Operation.getProcessedMultipleMessage before it is shown.
                        psDialogMsg.showErrorDialog(Operation.getProcessedMultipleMessage(response.body().getMsg()), getString(R.string.ok), false);
                        psDialogMsg.okButton.setOnClickListener(view -> {
                            psDialogMsg.cancel();
                            returnResultToActivity(false);
                        });
                        psDialogMsg.show();
                    }
                } else {
                    showServerUnreachable();
                }
            }

            @Override
            public void onFailure(Call<NewValidUddoktaResponse> call, Throwable t) {
                Log.e(TAG, String.valueOf(t.getMessage()));
                showServerUnreachable();
            }
        });
    }

    /**
     * Shown when the uddokta lookup gets no usable reply; OK closes the screen without a result.
     */
    private void showServerUnreachable() {
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        psDialogMsg.showErrorDialog("এই মুহুর্তে সার্ভারের সাথে কানেক্ট করা সম্ভব হচ্ছেনা, একটু পরে আবার চেস্টা করুন", getString(R.string.ok), false);
        psDialogMsg.okButton.setOnClickListener(view -> {
            psDialogMsg.cancel();
            returnResultToActivity(false);
        });
        psDialogMsg.show();
    }

    /**
     * A record counts as found only with a non-zero id, a non-empty name and a non-empty number.
     * Anything less is reported as not found, even on a success status.
     */
    private boolean validateUddokta(Uddokta uddokta) {
        return uddokta != null && uddokta.getId() != 0 && uddokta.getName() != null && !uddokta.getName().isEmpty() && uddokta.getNumber() != null && !uddokta.getNumber().isEmpty();
    }

    /**
     * Turns text that is not a number into 0, so a malformed coordinate is treated like a missing
     * one. Callers check for null before calling it.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies the market type, district and thana into ServerBody when present. Otherwise it
     * reveals the matching input section and adds a prompt. The GONE checks make a second pass
     * from onClick skip sections already shown, so prompts are not added twice and the district
     * adapter is not rebuilt.
     */
    private void prepResultToReturn() {
        if (uddokta.getMarketType() != null && !uddokta.getMarketType().isEmpty()) {
            ServerBody.getInstance().setMarketVisitType(uddokta.getMarketType());
            showRgVisitType(false);
        } else if (rgVisitType.getVisibility() == View.GONE) {
            showNewAuditLayout(true);
            showRgVisitType(true);
            warningMessage.add("অনুগ্রহ করে উদ্দোক্তা মেট্রো অথবা নন মেট্রো নির্বাচন করুন");
        }

        // District must be non-empty, but thana only needs to be non-null.
        if (uddokta.getDistrict() != null && !uddokta.getDistrict().isEmpty() && uddokta.getThana() != null) {
            ServerBody.getInstance().setDistrict(uddokta.getDistrict());
            ServerBody.getInstance().setThana(uddokta.getThana());
            showDistrictLayout(false);
            showThanaLayout(false);
        } else if (layoutDistrict.getVisibility() == View.GONE) {
            showNewAuditLayout(true);
            showDistrictLayout(true);
            showThanaLayout(true);

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spiner_row, Constants.district);
            spinnerDistrict.setAdapter(dataAdapter);

            warningMessage.add("অনুগ্রহ করে উদ্দোক্তার জেলা নির্বাচন করুন এবং থানার নাম লিখুন");
        }
        if (psDialogMsg.isShowing()) {
            psDialogMsg.cancel();
        }
        // The screen finishes with success only once all three values are non-null. Otherwise the
        // dialog is closed and the user is left with the revealed inputs and the Next button.
        if (uddokta.getMarketType() != null && uddokta.getDistrict() != null && uddokta.getThana() != null) {
            if (uddoktaVerified) {
                new Thread(() -> TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().insertSingleUddokta(uddokta)).start();
            }
            returnResultToActivity(true);
        }
    }

    private void showNewAuditLayout(Boolean show) {
        layoutNewAudit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showDistrictLayout(Boolean show) {
        layoutDistrict.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showThanaLayout(Boolean show) {
        layoutThana.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRgVisitType(Boolean show) {
        rgVisitType.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The result code is always RESULT_OK, and the outcome is carried in the boolean "status"
     * extra. "number" is added only on success.
     */
    private void returnResultToActivity(Boolean validationStatus) {
        Intent intent = new Intent();
        intent.putExtra("status", validationStatus);
        if (validationStatus) {
            intent.putExtra("number", phoneNumber);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the visible inputs into the uddokta and retries prepResultToReturn. With no radio
     * button checked, getCheckedRadioButtonId returns -1, which is not rbNonMetro, so the market
     * type defaults to "Metro".
     */
    @Override
    public void onClick(View v) {
        if (rgVisitType.getVisibility() == View.VISIBLE) {
            if (rgVisitType.getCheckedRadioButtonId() == R.id.rbNonMetro) {
                uddokta.setMarketType("Non-Metro");
            } else {
                uddokta.setMarketType("Metro");
            }
        }

        if (spinnerDistrict.getVisibility() == View.VISIBLE) {
            uddokta.setDistrict(spinnerDistrict.getSelectedItem().toString());
        }

        // An empty thana is not written, so a null thana stays null and prepResultToReturn will
        // not finish.
        if (editThana.getVisibility() == View.VISIBLE && !editThana.getText().toString().isEmpty()) {
            uddokta.setThana(editThana.getText().toString());
        }
        prepResultToReturn();
    }

    /**
     * DSO-only check on the number passed to execute. It returns TAG_NOT_FOUND if no cached
     * assignment has that agent number, ALREADY_AUDITED if today's UDDOKTA_DSO audits already
     * include it, and otherwise the number itself. It returns null if an exception is thrown.
     */
    private class CheckUddoktaAuditedAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            boolean tagged = false;
            boolean audited = false;

            // Only today's audits of the UDDOKTA_DSO type are loaded, so an audit from an earlier
            // day does not block the number.
            List<ServerBody> got = TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().
                    getAllAuditDataByTypeForDate(Operation.getFormattedDate(Calendar.getInstance().getTime()), AuditType.UDDOKTA_DSO.value());

            try {
                for (AssignedUddokta assignedUddokta : taggedUddoktas) {
                    if (assignedUddokta.getAgentMobileNo() != null && assignedUddokta.getAgentMobileNo().equals(strings[0])) {
                        tagged = true;
                        break;
                    }
                }

                if (tagged) {
                    if (got != null && got.size() > 0) {
                        for (ServerBody audit : got) {
                            if (audit.getAgentPhone().equals(strings[0])) {
                                audited = true;
                                break;
                            }
                        }
                    }

                    if (audited) {
                        return ALREADY_AUDITED;
                    } else {
                        return strings[0];
                    }
                } else {
                    return TAG_NOT_FOUND;
                }
            } catch (Exception e) {
                Timber.e(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String mobileNo) {
            // A null result, from the exception path, matches no branch, so no further step
            // starts.
            if (mobileNo != null) {
                if (mobileNo.equals(TAG_NOT_FOUND) && psDialogMsg != null) {
                    if (psDialogMsg.isShowing()) {
                        psDialogMsg.cancel();
                    }
                    psDialogMsg.showErrorDialog("এই উদ্যোক্তা আপনার সাথে ট্যাগ করা নেই।", "বাতিল করুন", false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        psDialogMsg.cancel();
                        returnResultToActivity(false);
                    });
                    psDialogMsg.show();
                } else if(mobileNo.equals(ALREADY_AUDITED) && psDialogMsg != null) {
                    if (psDialogMsg.isShowing()) {
                        psDialogMsg.cancel();
                    }
                    psDialogMsg.showErrorDialog("আপনি এই উদ্যোক্তা আজকে অডিট করে ফেলেছেন।", "বাতিল করুন", false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        psDialogMsg.cancel();
                        returnResultToActivity(false);
                    });
                    psDialogMsg.show();
                } else {
                    // A tagged, not-yet-audited number moves on to the weekly visit cap, the same
                    // step other roles start with.
                    maxVisitCheckTask = new MaxVisitAsyncTask();
                    maxVisitCheckTask.execute();
                }
            }
        }
    }

    /**
     * Restores the cached assigned-uddokta list from preferences. This must finish before
     * CheckUddoktaAuditedAsyncTask starts, because that check reads the field this task fills.
     */
    private class FetchAuditedUddoktaAsyncTask extends AsyncTask<Void, Void, List<AssignedUddokta>> {

        @Override
        protected List<AssignedUddokta> doInBackground(Void... voids) {
            // This local shadows the field of the same name. The field is only replaced in
            // onPostExecute, on the main thread.
            List<AssignedUddokta> taggedUddoktas = null;

            try {
                CacheManager<AssignedUddokta> cacheManager = new CacheManager<>("assigned-uddokta");
                cacheManager.restore(MyApplication.getPref(), new TypeToken<List<AssignedUddokta>>() {}.getType());
                taggedUddoktas = cacheManager.fetch(0, 0);
            } catch (Exception e) {
                Timber.e(e);
                // A failed restore yields an empty list, so the number then reads as not tagged
                // instead of stopping the chain.
                taggedUddoktas = new ArrayList<>();
            }

            return taggedUddoktas;
        }

        @Override
        protected void onPostExecute(List<AssignedUddokta> result) {
            // Here taggedUddoktas is the activity field, which starts non-null, so any non-null
            // result replaces it.
            if(result != null && taggedUddoktas != null) {
                taggedUddoktas = result;
            }
            checkUddoktaAuditedTask = new CheckUddoktaAuditedAsyncTask();
            checkUddoktaAuditedTask.execute(phoneNumber);
        }
    }

    /**
     * Finds the uddokta record in this order: the argument passed by the server path, the existing
     * field, the local database by number, and for a DSO the tagged list. A record taken from the
     * tagged list is also saved locally.
     */
    private class ValidateUddoktaInfoAsyncTask extends AsyncTask<Uddokta, Void, Uddokta> {

        @Override
        protected Uddokta doInBackground(Uddokta... params) {
            if (params.length > 0) {
                uddokta = params[0];
            }

            if (uddokta == null) {
                uddokta = TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().getUddoktaByNumber(phoneNumber);
            }

            if (uddokta == null && MyApplication.getPref().getRole().equals(Role.DSO.name())) {
                // The loop does not break, so if several assignments share the number, the last
                // one with that number decides the result.
                for(AssignedUddokta assignedUddokta : taggedUddoktas) {
                    if(assignedUddokta.getAgentMobileNo() != null && assignedUddokta.getAgentMobileNo().equals(phoneNumber)) {
                        uddokta = assignedUddokta.getUddoktaInfo();
                        if(uddokta != null) {
                            TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().insertSingleUddokta(uddokta);
                        }
                    }
                }
            }

            return uddokta;
        }

        @Override
        protected void onPostExecute(Uddokta uddoktaRes) {
            // No record found: if the device is online, the server is asked; offline, the visit is
            // refused with a false status.
            if (uddoktaRes == null) {
                uddoktaVerified = false;
                if (Operation.checkInternetConnection(TOFormUddoktaNumber.this)) {
                    fetchUddoktaFromRemote();
                } else {
                    if (psDialogMsg.isShowing()) {
                        psDialogMsg.cancel();
                    }
                    psDialogMsg.showWarningDialog("উদ্দোক্তা নাম্বারটি সঠিক নয়, আপনি যদি মনে করেন নাম্বারটি সঠিক তাহলে ইন্টারনেট অন করে আবার চেস্টা করুন", getString(R.string.ok), false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        psDialogMsg.cancel();
                        returnResultToActivity(false);
                    });
                    psDialogMsg.show();
                }
            } else {
                uddoktaVerified = true;
                ServerBody.getInstance().setAgentPhone(phoneNumber);

                // Coordinates count as stored only if both are non-null and both parse to a
                // non-zero number. A value of "0" or text that is not a number sends the flow to
                // setUddoktaLocation.
                if (uddoktaRes.getLatitude() != null && uddoktaRes.getLongitude() != null && parseCoordinate(uddoktaRes.getLatitude()) != 0 && parseCoordinate(uddoktaRes.getLongitude()) != 0) {

                    if (uddoktaInfoNeedsUpdate) {
                        ServerBody.getInstance().setSetUddoktaInfo("1");
                    } else {
                        ServerBody.getInstance().setSetUddoktaInfo("0");
                    }

                    calculateUddoktaAuditorDistance();
                } else {
                    setUddoktaLocation();
                }
            }
        }
    }

    /**
     * Counts local market visit records for this number between Operation.getLastSaturday and
     * Operation.getNextThursday of the current date, and compares the count with the configured
     * repeat-visit cap.
     */
    private class MaxVisitAsyncTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            int audit_count = 0;
            Calendar calendar = Calendar.getInstance();

            try {
                audit_count = TMODatabase.getInstance(TOFormUddoktaNumber.this).getDatasDao().getCountOfMarketVisitTrackByNumber(Operation.getLastSaturday(calendar), Operation.getNextThursday(calendar), phoneNumber);
            } catch (Exception e) {
                // A failed count is treated as zero visits, so a database error never blocks the
                // visit.
                audit_count = 0;
            }

            return audit_count;
        }

        @Override
        protected void onPostExecute(Integer re_visit_limit) {
            Configs appConfig = MyApplication.getPref().getMyConfig();
            // A cap of -1 turns the check off. Example: with a cap of 2, a count of 2 is refused
            // and a count of 1 moves on to the uddokta lookup.
            if (appConfig.getMaxRepeatedVisitCount() != -1) {
                if (re_visit_limit >= appConfig.getMaxRepeatedVisitCount()) {
                    String message = "আপনি এই উদ্দোক্তা পয়েন্ট চলতি সপ্তাহে " + appConfig.getMaxRepeatedVisitCount() + " বার ভিজিট করেছেন। আগামী সপ্তাহে আবার ভিজিট করতে পারবেন।";

                    if (psDialogMsg.isShowing()) {
                        psDialogMsg.cancel();
                    }
                    psDialogMsg.showWarningDialog(message, getString(R.string.ok), false);
                    psDialogMsg.okButton.setOnClickListener(view -> {
                        psDialogMsg.cancel();
                        returnResultToActivity(false);
                    });
                    psDialogMsg.show();

                } else {
                    validateUddoktaInfoTask = new ValidateUddoktaInfoAsyncTask();
                    // Started without an argument, so the lookup uses the existing field or the
                    // local sources rather than a server record.
                    validateUddoktaInfoTask.execute();
                }
            } else {
                validateUddoktaInfoTask = new ValidateUddoktaInfoAsyncTask();
                validateUddoktaInfoTask.execute();
            }
        }
    }
}
