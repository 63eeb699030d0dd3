/*
 * Lists today's uddokta audits plus unsynced ones from earlier days, shows tagged, audited and
 * unaudited counts, and lets the user push unsynced audits to the server. When the view is
 * created, a background loader reads the audits from the local database and the assigned uddoktas
 * from the preference cache, then hands both to the adapter on the main thread. Tapping the sync
 * image starts a second task that posts each unsynced audit and marks the ones that succeed as
 * synced. Both tasks write the shared bodies, uddoktas and count fields.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.daily_history;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.AssignedUddokta;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class DailyAuditHistoryFragment extends Fragment implements View.OnClickListener {

  private PrefManager prefManager;

  ProgressDialog progressDialog;

  ConstraintLayout layoutContainer;
  TextView textNoData, tvTaggedUddoktaCount, tvAuditedUddoktaCount, tvUnauditedUddoktaCount;

  DailyAuditHistoryAdapter adapter;

  /**
   * This list is shared with the adapter. The loader replaces it with the list read from the
   * database, and the sync task changes the sync flag of its elements in place.
   */
  List<ServerBody> bodies = new ArrayList<>();

  /**
   * Counts audits synced today. The loader fills it and each successful send of an audit created
   * today increments it. It is
   * shown as the audited count and subtracted from the tagged count.
   */
  int presentDaySyncedBodyCount = 0;

  /**
   * Maps an agent mobile number to an uddokta name; its size is the tagged count.
   */
  Map<String, String> uddoktas = new HashMap<>();

  /**
   * The tasks are kept so a running one can be cancelled before a new one starts or when the view
   * goes away.
   */
  private GetServerBodiesFromDatabase getterTask;
  private SyncAuditData syncTask;

  public static DailyAuditHistoryFragment newInstance() {
    return new DailyAuditHistoryFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prefManager = new PrefManager(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_daily_audit_history, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    initUI(view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    dismissDialog();
    // Cancelling a task makes AsyncTask skip its onPostExecute, so it will not touch the views or
    // the dialog after the view is destroyed.
    if (getterTask != null) {
      getterTask.cancel(true);
    }
    if (syncTask != null) {
      syncTask.cancel(true);
    }
  }

  private void initUI(View convertView) {
    layoutContainer = convertView.findViewById(R.id.layoutContainer);
    textNoData = convertView.findViewById(R.id.textNoData);

    tvTaggedUddoktaCount = convertView.findViewById(R.id.tvTaggedUddoktaCount);
    tvAuditedUddoktaCount = convertView.findViewById(R.id.tvAuditedUddoktaCount);
    tvUnauditedUddoktaCount = convertView.findViewById(R.id.tvUnauditedUddoktaCount);

    ImageView imageSyncNow = convertView.findViewById(R.id.imageSyncNow);
    imageSyncNow.setOnClickListener(this);

    RecyclerView recyclerDailyAuditHistory = convertView.findViewById(R.id.recyclerDailyAuditHistory);
    adapter = new DailyAuditHistoryAdapter(bodies, uddoktas);
    recyclerDailyAuditHistory.setAdapter(adapter);

    showDialog("উদ্যোক্তা অডিট লগ লোড করা হচ্ছে...");
    // Any earlier loader is cancelled so that only the newest one updates the views.
    if (getterTask != null) {
      getterTask.cancel(true);
    }
    getterTask = new GetServerBodiesFromDatabase();
    getterTask.execute();
  }

  public void showDialog(String msg) {
    // Dismissing first keeps a single dialog on screen. The new dialog is indeterminate and the
    // user cannot cancel it, so it stays until dismissDialog runs.
    dismissDialog();
    progressDialog = ProgressDialog.show(getContext(), "", msg, true, false);
  }

  public void dismissDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  // Manually sends the audits that are not synced yet
  @Override
  public void onClick(View v) {

    // A running sync is cancelled so its onPostExecute is skipped, and its dialog is closed. Its
    // background loop does not check for cancellation.
    if (syncTask != null) {
      syncTask.cancel(true);
      dismissDialog();
    }

    showDialog("উদ্যোক্তা অডিট সার্ভারে পাঠানো হচ্ছে...");
    // Every body gets the current JWT token, including bodies that are already synced, although
    // only unsynced bodies are sent.
    for (ServerBody body : bodies) {
      body.setUserToken(prefManager.getJwtToken());
    }

    syncTask = new SyncAuditData();
    syncTask.execute(bodies);
  }

  /**
   * Posts each unsynced audit in turn with blocking calls on a background thread, then refreshes
   * the list and the counts on the main thread.
   */
  private class SyncAuditData extends AsyncTask<List<ServerBody>, Void, Void> {

    @Override
    protected Void doInBackground(List<ServerBody>... lists) {
      if (lists[0] != null) {
        for (ServerBody body : lists[0]) {
          // Only bodies with sync flag 0 are posted, so a body marked 1 by an earlier success is
          // skipped on a later tap.
          if (body.getIsSynced() == 0) {
            sendData(getContext(), body);
          }
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
      // All three must exist; if any of them is null, the refresh is skipped.
      if (adapter != null && bodies != null && uddoktas != null) {
        adapter.updateList(bodies, uddoktas);

        try {
          tvTaggedUddoktaCount.setText(String.valueOf(uddoktas.size()));
          tvAuditedUddoktaCount.setText(String.valueOf(presentDaySyncedBodyCount));
          // Unaudited is tagged minus synced today: 10 tagged uddoktas with 3 audits synced today
          // show 3 audited and 7 unaudited.
          tvUnauditedUddoktaCount.setText(String.valueOf(uddoktas.size() - presentDaySyncedBodyCount));
        } catch (Exception e) {
          Timber.e(e);
        }
        dismissDialog();
      }
    }

    private void sendData(Context context, @NonNull ServerBody body) {
      try {
        // execute() blocks until the response arrives, which is why this runs only inside
        // doInBackground.
        Response<ShopVisitResponse> submitDataResponse = AppConfigSave.getInstance()
            .sendUddoktaFormData(body)
            .execute();
        if (submitDataResponse.isSuccessful() && submitDataResponse.body() != null) {
          ShopVisitResponse response = submitDataResponse.body();
          // The status string chooses the branch. A status that is not listed leaves the body
          // unsynced, so a later tap retries it.
          switch (response.getStatus()) {
            case "success":
              // The response carries a token that replaces the stored one, on success and on error
              // alike.
              prefManager.setJwtToken(response.getJwtToken());
              body.setIsSynced(1);

              // The database row is updated so that the next load also sees this audit as synced.
              TMODatabase.getInstance(context).getDatasDao().updateServerBody(body);
              // Only audits created today raise the audited count, by comparing today's formatted
              // date with the stored creation date string. An older audit synced now leaves the
              // count unchanged.
              if (Operation.getFormattedDate(Calendar.getInstance().getTime()).equals(body.getCreate_date()))
                presentDaySyncedBodyCount++;
              break;

            case "error":
              prefManager.setJwtToken(response.getJwtToken());
              break;

            case "invalid_user_token":
              if (!prefManager.getUserToken().equals("") && !prefManager.getUserToken().equals("abcd")) {
                String newToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                switch (newToken) {
                  case "error":
                    break;
                  case "invalid":
                    break;
                }
              }
              break;
          }
        }
      } catch (Exception e) {
        // A failed request or database write is logged, and the loop moves on to the next body.
        Timber.e(e);
      }
    }
  }

  /**
   * Reads today's uddokta audits and the assigned uddoktas, then rebuilds bodies, uddoktas and the
   * synced count for the views.
   */
  private class GetServerBodiesFromDatabase extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
      {
        Map<String, String> assignedUddoktaNumbersWithName = new HashMap<>();
        try {
          List<ServerBody> assignedUddoktaBodies = TMODatabase.getInstance(getContext()).getDatasDao().getAllAuditDataByTypeForDate(
              Operation.getFormattedDate(Calendar.getInstance().getTime()), AuditType.UDDOKTA_DSO.value()
          );
          presentDaySyncedBodyCount = 0;
          for (ServerBody body : assignedUddoktaBodies) {
            if (body.getIsSynced() == 1) {
              presentDaySyncedBodyCount++;
            }
          }
          // Today's unsynced audits are already in the list: only earlier days' are added.
          for (ServerBody unsynced : TMODatabase.getInstance(getContext()).getDatasDao().getAllUnsyncedAuditDataByTypeTillToday(
                  Operation.getFormattedDate(Calendar.getInstance().getTime()),
                  AuditType.UDDOKTA_DSO.value()
              )) {
            if (!Operation.getFormattedDate(Calendar.getInstance().getTime()).equals(unsynced.getCreate_date()))
              assignedUddoktaBodies.add(unsynced);
          }
          // Reversing puts the earlier-day unsynced audits, which were appended last, at the top:
          // today's A and B followed by an older C become C, B, A.
          Collections.reverse(assignedUddoktaBodies);
          // The field is replaced only while it is non-null. The list is not copied, so the
          // adapter later shares it.
          if (bodies != null) {
            if (assignedUddoktaBodies == null) {
              bodies = new ArrayList<>();
            } else {
              bodies = assignedUddoktaBodies;
            }
          }
          //loading assigned uddoktas from cache
          CacheManager<AssignedUddokta> cacheManager = new CacheManager<>("assigned-uddokta");
          // The cached list of assigned uddoktas is restored from the app preferences for the
          // "assigned-uddokta" cache before it is read.
          cacheManager.restore(MyApplication.getPref(), new TypeToken<List<AssignedUddokta>>() {
                              }
                                  .getType()
          );
          List<AssignedUddokta> assignedUddoktas = cacheManager.fetch(0, 0);
          //create number-uddokta name pair
          for (AssignedUddokta assignedUddokta : assignedUddoktas) {
            // Uddoktas without a mobile number are left out. When a number repeats, the later
            // entry's name wins.
            if (assignedUddokta.getAgentMobileNo() != null) {
              assignedUddoktaNumbersWithName.put(
                  assignedUddokta.getAgentMobileNo(),
                  assignedUddokta.getUddoktaInfo().getName()
              );
            }
          }
          if (uddoktas != null) {
            uddoktas = assignedUddoktaNumbersWithName;
          }
        } catch (Exception e) {
          // Any failure is logged and leaves each field not yet reassigned at its previous value.
          Timber.e(e);
        }

        return null;
      }
    }

    @Override
    protected void onPostExecute(Void unused) {
      if (adapter != null && bodies != null && uddoktas != null) {
        // An empty result hides the list container and shows the no-data text instead.
        if (bodies.size() == 0) {
          layoutContainer.setVisibility(View.GONE);
          textNoData.setVisibility(View.VISIBLE);
        }
        adapter.updateList(bodies, uddoktas);
        try {
          tvTaggedUddoktaCount.setText(String.valueOf(uddoktas.size()));
          tvAuditedUddoktaCount.setText(String.valueOf(presentDaySyncedBodyCount));
          tvUnauditedUddoktaCount.setText(String.valueOf(uddoktas.size() - presentDaySyncedBodyCount));
        } catch (Exception e) {
          Timber.e(e);
        }

        dismissDialog();
      }
    }
  }
}
