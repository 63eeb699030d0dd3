/*
 * Lists the tagged uddokta wallet numbers not yet audited today and shows them in a search dialog.
 * In the background it restores the assigned uddoktas cached under "assigned-uddokta" and reads
 * today's UDDOKTA_DSO audits from the local database. It keeps each cached number that has no
 * matching audit and sorts the result. On the main thread it then opens the dialog, and picking a
 * number posts VERIFY_UDDOKTA_NUMBER carrying that number. An AsyncTask runs only once, so each
 * dialog needs a new instance.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.AssignedUddokta;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FetchTaggedUddoktaWallets extends AsyncTask<Void, Void, ArrayList<FetchTaggedUddoktaWallets.SearchableTaggedUddokta>> {

    // give caution to memory leak //
    private Context context;

    public FetchTaggedUddoktaWallets(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<SearchableTaggedUddokta> doInBackground(Void... voids) {
        // Restoring reads the saved list from preferences, and fetch below then returns it.
        CacheManager<AssignedUddokta> cacheManager = new CacheManager<>("assigned-uddokta");
        cacheManager.restore(MyApplication.getPref(), new TypeToken<List<AssignedUddokta>>(){}.getType());
        ArrayList<SearchableTaggedUddokta> searchableWallets = new ArrayList<>();
        List<ServerBody> bodies = TMODatabase.getInstance(context).getDatasDao().getAllAuditDataByTypeForDate(Operation.getFormattedDate(Calendar.getInstance().getTime()), AuditType.UDDOKTA_DSO.value());
        // remove already audited uddokta wallets //
        try{
            // With no audits today, every cached wallet is listed without any comparison.
            if (bodies != null && bodies.size() > 0) {
                // A wallet is left out when any of today's audits has an equal agent phone.
                // The cached number is trimmed before comparing, as audits store it trimmed.
                for (AssignedUddokta uddokta : (List<AssignedUddokta>) cacheManager.fetch(0, 0)) {
                    boolean audited = false;
                    for (ServerBody body: bodies) {
                        if(body.getAgentPhone().equals(uddokta.getAgentMobileNo().trim())){
                            audited = true;
                            break;
                        }
                    }
                    if(!audited){
                        searchableWallets.add(new SearchableTaggedUddokta(uddokta.getAgentMobileNo()));
                    }
                }
            }else{
                for (AssignedUddokta uddokta : (List<AssignedUddokta>) cacheManager.fetch(0, 0)) {
                    searchableWallets.add(new SearchableTaggedUddokta(uddokta.getAgentMobileNo()));
                }
            }
        }catch (Exception e){
            // An exception stops the loop, and the dialog still opens with the wallets added up to
            // that point.
            Timber.e(e);
        }
        // sort tagged uddokta wallets //
        Collections.sort(searchableWallets, (w1, w2) -> w1.getTitle().trim().toLowerCase().compareTo(w2.getTitle().trim().toLowerCase()));
        // The list is sorted just before this by trimmed, lowercased title in plain string order,
        // so "0190" comes before "02" because '1' is less than '2'.
        return searchableWallets;
    }

    @Override
    protected void onPostExecute(ArrayList<SearchableTaggedUddokta> searchableTaggedUddoktas) {
        // The dialog uses the context held by the task, so the task must finish while that context
        // is still valid.
        new SimpleSearchDialogCompat<>(context, "", "\u0989\u09a6\u09cd\u09af\u09cb\u0995\u09cd\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8", null, searchableTaggedUddoktas,
                (dialog, item, position) -> {
                    Map<String, Object>dataMap = new HashMap<>();
                    // Every item comes from the list built above, so the cast holds, and its
                    // wallet is already trimmed.
                    dataMap.put("uddoktaNumber", ((SearchableTaggedUddokta)item).wallet);
                    NotificationCenter.postNotification(context, NotificationType.VERIFY_UDDOKTA_NUMBER.name(), dataMap);
                    // Clearing the context after a pick releases the task's reference to it.
                    context = null;
                    dialog.dismiss();
                }).show();
    }

    /**
     * A non-static inner class, so each item also holds a reference to its task instance.
     */
    public class SearchableTaggedUddokta implements Searchable {

        private final String wallet;

        SearchableTaggedUddokta(String wallet) {
            // Trimming here makes the shown title match the trimmed form used in the audit
            // comparison.
            this.wallet = wallet.trim();
        }

        @Override
        public String getTitle() {
            return wallet;
        }
    }
}
