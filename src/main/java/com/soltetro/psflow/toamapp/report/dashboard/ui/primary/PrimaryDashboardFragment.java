/*
 * Loads dashboard figures from the report API on background AsyncTasks and shows them in a list
 * filtered by PD/MTD/LTD and a target switch. initView starts two tasks: one fetches the last-sync
 * time, and one loads items for the stored role, with no number for HQ and the contact number
 * otherwise. The refresh image reloads the user's own figures. The filter image opens
 * ReportFilterDialog under request code 1012, and onActivityResult reloads for the chosen contact
 * and keeps the dialog's state for its next opening. A loader dialog stays up from each load's
 * start until onPostExecute, and onDestroyView cancels the tasks and the dialog.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui.primary;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElement;
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElementList;
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTail;
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTailList;
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem;
import com.soltetro.psflow.toamapp.filter.ui.ReportFilterDialog;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.model.LastUpdateDate;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;
import com.soltetro.psflow.toamapp.report.dashboard.ui.DashboardAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import timber.log.Timber;

public class PrimaryDashboardFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private TextView textBanner, textLastSynced, textNoData;
    private RadioGroup radioGroupFilterType;
    private RecyclerView recyclerDashboard;
    private SwitchCompat switchTarget;
    private ImageView imageRefresh, imageFilter;

    private List<DashboardItem> dashboardItems = new ArrayList<>();
    private DashboardAdapter adapter;
    private PSDialogMsg psDialogMsg;
    private DashboardData.DashboardFilter filter = DashboardData.DashboardFilter.PD;
    private List<QueryTail> filterStackState = new ArrayList<>();
    private List<FilterElement> filterUIState = new ArrayList<>();
    private boolean switchActive;

    /**
     * Always holds the latest items load. It is cancelled before being replaced, and a cancelled
     * AsyncTask skips onPostExecute, so an older reply cannot overwrite a newer one.
     */
    private GetDashboardItemsAsyncTask getDashboardItemsTack;
    private GetLastSyncedAsyncTask getLastSyncedTask;

    public static PrimaryDashboardFragment newInstance() {
        return new PrimaryDashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        psDialogMsg = new PSDialogMsg(requireActivity());
        return inflater.inflate(R.layout.fragment_primary_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onPostExecute from touching views that no longer exist.
        if (getDashboardItemsTack != null) getDashboardItemsTack.cancel(true);
        if (getLastSyncedTask != null) getLastSyncedTask.cancel(true);
        if (psDialogMsg != null && psDialogMsg.isShowing()) psDialogMsg.cancel();
        super.onDestroyView();
    }

    private void initView(View convertView) {
        textBanner = convertView.findViewById(R.id.textBanner);
        textNoData = convertView.findViewById(R.id.textNoData);
        switchTarget = convertView.findViewById(R.id.switchTarget);
        radioGroupFilterType = convertView.findViewById(R.id.radioGroupFilterType);
        imageRefresh = convertView.findViewById(R.id.imageRefresh);
        imageFilter = convertView.findViewById(R.id.imageFilter);
        recyclerDashboard = convertView.findViewById(R.id.recyclerDashboard);
        textLastSynced = convertView.findViewById(R.id.textLastSynced);

        // The switch is checked before its listener is attached, so no callback fires before the
        // adapter exists.
        switchTarget.setChecked(true);
        switchTarget.setOnCheckedChangeListener(this);

        radioGroupFilterType.check(getRadioButtonId(filter));
        radioGroupFilterType.setOnCheckedChangeListener(this);

        adapter = new DashboardAdapter(dashboardItems, filter, switchTarget.isChecked());
        recyclerDashboard.setAdapter(adapter);

        // DSO users never get the filter dialog, since the image is hidden and given no listener.
        if(MyApplication.getPref().getRole().equals(Role.DSO.name())){
            imageFilter.setVisibility(View.GONE);
        } else {
            imageFilter.setOnClickListener(this);
        }
        imageRefresh.setOnClickListener(this);

        if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
            textBanner.setText("National");
        }

        // The last-sync fetch runs separately from the loader dialog, which only tracks the items
        // load.
        getLastSyncedTask = new GetLastSyncedAsyncTask();
        getLastSyncedTask.execute();

        enterLoaderState();
        getDashboardItemsTack = new GetDashboardItemsAsyncTask();
        // HQ sends an empty number, which makes doInBackground use the default paged query instead
        // of a per-number wallet query.
        if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
            getDashboardItemsTack.execute(MyApplication.getPref().getRole(), "");
        } else {
            getDashboardItemsTack.execute(MyApplication.getPref().getRole(), MyApplication.getPref().getContactNumber());
        }

    }

    private int getRadioButtonId(DashboardData.DashboardFilter filter) {
        switch (filter) {
            default:
            case PD:
                return R.id.radioPD;
            case MTD:
                return R.id.radioMTD;
            case LTD:
                return R.id.radioLTD;
        }
    }

    /**
     * Any id other than MTD or LTD maps to PD.
     */
    private DashboardData.DashboardFilter getFilterEnum(int radioId) {
        if (radioId == R.id.radioMTD) {
            return DashboardData.DashboardFilter.MTD;
        } else if (radioId == R.id.radioLTD) {
            return DashboardData.DashboardFilter.LTD;
        } else {
            return DashboardData.DashboardFilter.PD;
        }
    }

    private void enterLoaderState() {
        if (psDialogMsg != null) {
            // An open dialog is closed before the message is shown again, so repeated loads do not
            // stack dialogs. Nothing happens before onCreateView has created psDialogMsg.
            if (psDialogMsg.isShowing()) psDialogMsg.cancel();
            psDialogMsg.showInfoDialog("অপেক্ষা করুন, তথ্য নিয়ে আসা হচ্ছে...", "", false);
            psDialogMsg.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are dropped, and only request 1012, set when the filter dialog opens, is
        // handled.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1012: {
                if (data == null) break;

                SearchableItem selContact = data.getParcelableExtra("message");
                QueryTailList parcel1 = data.getParcelableExtra("stack");
                FilterElementList parcel2 = data.getParcelableExtra("ui");
                switchActive = data.getBooleanExtra("all_active", false);

                // These states are handed back to ReportFilterDialog.newInstance on the next open,
                // so the dialog reopens with the earlier choices. A missing parcel keeps the
                // previous state.
                if (parcel1 != null) filterStackState = parcel1.getQueryTails();
                if (parcel2 != null) filterUIState = parcel2.getFilterElements();

                if (selContact != null) {
                    enterLoaderState();
                    textBanner.setText(selContact.getName());
                    // The running load is cancelled so that only the selected contact's figures
                    // reach the list.
                    if (getDashboardItemsTack != null) getDashboardItemsTack.cancel(true);
                    getDashboardItemsTack = new GetDashboardItemsAsyncTask();
                    getDashboardItemsTack.execute(selContact.getRole().name(), selContact.getNumber());
                } else {
                    // A cleared filter goes back to the user's own figures, as refresh does.
                    onClick(imageRefresh);
                }

            }
            break;

        }
    }

    /**
     * Returns "Last synced: " plus the reformatted server time, or "" when the call fails, is
     * unsuccessful or has no date. onPostExecute ignores "", so the layout's text stays in place.
     */
    private class GetLastSyncedAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String lastSynced = "";

            try {
                Response<LastUpdateDate> response = AppConfigPrismReport.getInstance().getLastSync().execute();
                if (response.isSuccessful()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy hh.mm.ss.SSSSSS a", Locale.US);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);

                    // SimpleDateFormat reads S as a millisecond count, so a six-digit fraction
                    // would shift the time. The regex keeps three digits, so ".123456" becomes
                    // ".123" before the string is parsed and printed as "dd-MMM-yyyy hh:mm a".
                    if (response.body().getLAST_UPDATE_DATE() != null)
                        lastSynced = "Last synced: " + sdf2.format(sdf.parse(response.body().getLAST_UPDATE_DATE().replaceFirst("(\\.\\d{3})\\d+", "$1")));
                }
            } catch (Exception e) {
                Timber.e(e);
            }

            return lastSynced;
        }

        @Override
        protected void onPostExecute(String lastSync) {
            if (lastSync != null && !lastSync.isEmpty()) textLastSynced.setText(lastSync);
        }
    }

    /**
     * Takes the role name and the contact number and never returns null. An empty role, an unknown
     * role name, a failed call or an unsuccessful response all give an empty list.
     */
    private class GetDashboardItemsAsyncTask extends AsyncTask<String, Void, List<DashboardItem>> {

        @Override
        protected List<DashboardItem> doInBackground(String... strings) {
            try {
                if (strings[0] != null && !strings[0].isEmpty()) {
                    // A non-empty number uses the role's wallet query. Otherwise the task uses a
                    // TOTMSearchQuery page of 50 items in ascending order.
                    SearchQuery searchQueryBuilder = (strings[1] != null && !strings[1].isEmpty())
                            ? Role.valueOf(strings[0]).generateDashboardQueryForWallet(strings[1])
                            : Pagination.createQuery(TOTMSearchQuery.class, 50, SortOrder.ASC);

                    Response<List<DashboardItem>> response = AppConfigPrismReport.getInstance().dashboardItem(strings[0], searchQueryBuilder).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        return response.body();
                    } else if (response.body() != null) {
                        Timber.e(response.body().toString());
                    } else {
                        Timber.e("Unknown error from server");
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }

            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<DashboardItem> dashboardResponse) {
            dashboardItems = dashboardResponse;

            // An empty result hides the list and the filter image and shows the no-data text. A
            // non-empty result shows the list and brings the filter image back for any role but
            // DSO.
            if (dashboardItems.isEmpty()) {
                recyclerDashboard.setVisibility(View.INVISIBLE);
                imageFilter.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerDashboard.setVisibility(View.VISIBLE);
                textNoData.setVisibility(View.GONE);
                if(MyApplication.getPref().getRole().equals(Role.DSO.name())){
                    // nothing to do
                } else {
                    imageFilter.setVisibility(View.VISIBLE);
                    imageFilter.setOnClickListener(PrimaryDashboardFragment.this);
                }

            }

            // The adapter is only fed non-empty lists, so after an empty reply it keeps its old
            // rows behind the invisible RecyclerView.
            if (dashboardItems != null && !dashboardItems.isEmpty())
                adapter.updateDashboardItems(dashboardItems);

            if (psDialogMsg != null && psDialogMsg.isShowing()) psDialogMsg.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Refresh shows the loader, resets the banner the same way initView sets it, and reloads
        // the stored role's figures.
        if (view.getId() == R.id.imageRefresh) {
            enterLoaderState();
            if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
                textBanner.setText("National");
            } else {
                textBanner.setText("");
            }
            if (getDashboardItemsTack != null) {
                if (getDashboardItemsTack.getStatus() != AsyncTask.Status.PENDING || getDashboardItemsTack.getStatus() != AsyncTask.Status.RUNNING) {
                    getDashboardItemsTack.cancel(true);
                    // A new task instance is made each time because an AsyncTask can only be
                    // executed once.
                    getDashboardItemsTack = new GetDashboardItemsAsyncTask();
                    if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
                        getDashboardItemsTack.execute(MyApplication.getPref().getRole(), "");
                    } else {
                        getDashboardItemsTack.execute(MyApplication.getPref().getRole(), MyApplication.getPref().getContactNumber());
                    }
                }

            } else {
                getDashboardItemsTack = new GetDashboardItemsAsyncTask();
                if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
                    getDashboardItemsTack.execute(MyApplication.getPref().getRole(), "");
                } else {
                    getDashboardItemsTack.execute(MyApplication.getPref().getRole(), MyApplication.getPref().getContactNumber());
                }
            }
        } else {
            // The only other view with this listener is imageFilter. The 1012 target request code
            // sends the dialog's result back to onActivityResult above.
            ReportFilterDialog reportFilterDialog = ReportFilterDialog.newInstance(filterStackState, filterUIState);
            reportFilterDialog.setTargetFragment(this, 1012);
            reportFilterDialog.show(getParentFragmentManager(), reportFilterDialog.getTag());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // No group id check is needed here, because the filter-type group is the only RadioGroup
        // registered in this fragment.
        adapter.updateFilter(getFilterEnum(i));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.updateIsTargetOnly(isChecked);
    }

}
