/*
 * Fills a dropdown row with the hourly time slots not yet used today, working on a background
 * thread. It reads today's stored audits of the UDDOKTA_BP type from the local database and drops
 * each slot they name from a fixed list. It then stores the rest as the row's placeholders, marks
 * the row created and posts UPDATED_AUDIT_FORM_ROW_AT with the row's order so the form can refresh
 * that row.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BPAuditTimeSlot implements AuditFormRow.OnCreateListener {

    /**
     * Prompt entry kept at index 0 of the list, ahead of the slots.
     */
    public static final String DROPDOWN_FIRST_TITLE = "\u098f\u0995\u099f\u09bf \u09b8\u09ae\u09df \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8...";

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        // The database query runs off the main thread; the notification at the end is also posted
        // from this worker thread.
        new Thread(() -> {
            List<ServerBody> bodies = TMODatabase.getInstance(context).getDatasDao().getAllAuditedTimeSlotsByTypeForDate(Operation.getFormattedDate(Calendar.getInstance().getTime()), AuditType.UDDOKTA_BP.value());
            // default time slots //
            List<String> timeSlots = new ArrayList<>();
            timeSlots.add(DROPDOWN_FIRST_TITLE);
            timeSlots.add("09 AM - 10 AM");
            timeSlots.add("10 AM - 11 AM");
            timeSlots.add("11 AM - 12 PM");
            timeSlots.add("12 PM - 01 PM");
            timeSlots.add("01 PM - 02 PM");
            timeSlots.add("02 PM - 03 PM");
            timeSlots.add("03 PM - 04 PM");
            timeSlots.add("04 PM - 05 PM");
            timeSlots.add("05 PM - 06 PM");
            // "Final" is never removed below, so it stays selectable however many times it has
            // been audited.
            timeSlots.add("Final");

            if (bodies != null) {
                // remove already audited time slots //
                try {
                    if(bodies.size() > 0){
                        for (ServerBody body : bodies) {
                            // Each stored audit is a JSON object (photos sit in an "OtherMedia"
                            // array), and its "TimeSlot" entry names the audited slot.
                            Map<String, Object> audits = new Gson().fromJson(body.getAuditData(), new TypeToken<Map<String, Object>>() {
                            }.getType());
                            if(!audits.get("TimeSlot").equals("Final")){
                                // remove(Object) drops only the first equal string and leaves the
                                // list unchanged when there is no match. For example, two audits
                                // for "10 AM - 11 AM" remove that slot once, and the second call
                                // does nothing.
                                timeSlots.remove(audits.get("TimeSlot"));
                            }
                        }
                    }
                } catch (Exception e) {
                    // The try wraps the whole loop, so one audit that fails to parse or lacks
                    // "TimeSlot" stops removal for every audit after it. Slots already removed
                    // stay removed.
                    Timber.e(e);
                }
            }

            // Reached even after a failure above, so the row is marked created with whatever list
            // was built.
            row.setPlaceholders(timeSlots);
            row.setCreated(true);

            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("index", row.getOrder());
            NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), dataMap);
        }).start();
    }
}
