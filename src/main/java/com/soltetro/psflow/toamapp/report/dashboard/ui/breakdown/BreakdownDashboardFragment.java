/*
 * Shows the dashboard list with a role-level selector and the PD/MTD/LTD and target-only controls.
 * The role stored in app preferences is resolved in onViewCreated, before initView reads it. That
 * role decides how many level buttons are disabled and which level is preselected. The filter
 * radio group and the target switch forward each change to the shared DashboardAdapter, which is
 * built once in initView over the dashboardItems list.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui.breakdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElement;
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTail;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;
import com.soltetro.psflow.toamapp.report.dashboard.ui.DashboardAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The fragment is itself the listener for the refresh image, the radio groups and the target
 * switch. The two onCheckedChanged overloads are told apart only by their parameter type,
 * RadioGroup versus CompoundButton.
 */
public class BreakdownDashboardFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    private TextView textBanner, textLastSynced;
    private RadioGroup radioGroupRole, radioGroupFilterType;
    private RecyclerView recyclerDashboard;
    private SwitchCompat switchTarget;
    private ImageView imageRefresh;

    private Role role;
    private List<DashboardItem> dashboardItems = new ArrayList<>();
    private DashboardAdapter adapter;
    private PSDialogMsg psDialogMsg;
    /**
     * Starts at PD and decides both the preselected radio button and the adapter's initial filter.
     * Later radio changes go straight to the adapter, and this field is not reassigned.
     */
    private DashboardData.DashboardFilter filter = DashboardData.DashboardFilter.PD;
    private List<QueryTail> filterStackState = new ArrayList<>();
    private List<FilterElement> filterUIState = new ArrayList<>();

    public static BreakdownDashboardFragment newInstance() {
        return new BreakdownDashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        psDialogMsg = new PSDialogMsg(requireActivity());
        return inflater.inflate(R.layout.fragment_breakdown_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Role.valueOf throws when the stored string matches no constant. The catch then
            // leaves role null, so initView skips both the button disabling and the level
            // preselection.
            role = Role.valueOf(MyApplication.getPref().getRole());
        } catch (Exception e) {
            role = null;
            Timber.e(e);
        }
        initView(view);
    }

    private void initView(View convertView) {
        textBanner = convertView.findViewById(R.id.textBanner);
        switchTarget = convertView.findViewById(R.id.switchTarget);
        radioGroupRole = convertView.findViewById(R.id.radioGroupRole);
        radioGroupFilterType = convertView.findViewById(R.id.radioGroupFilterType);
        imageRefresh = convertView.findViewById(R.id.imageRefresh);
        recyclerDashboard = convertView.findViewById(R.id.recyclerDashboard);
        textLastSynced = convertView.findViewById(R.id.textLastSynced);

        // The switch is checked before its listener is attached, so this initial state raises no
        // callback, and the adapter is then built with target-only set to true.
        switchTarget.setChecked(true);
        switchTarget.setOnCheckedChangeListener(this);

        if (role != null) {
            disableButtonsByRole(role);
        }
        // Roles without a mapping give 0, which leaves the role group unchecked and without a
        // listener. For example, RSM preselects radioAM, while HQ preselects radioCH.
        int roleId = role == null ? 0 : getRadioButtonIdByRole(role);
        if (roleId != 0) {
            radioGroupRole.check(roleId);
            radioGroupRole.setOnCheckedChangeListener(this);
        }

        // The group is checked before its listener is registered. A callback here would call
        // adapter.updateFilter while adapter is still null, because the adapter is only created
        // below.
        radioGroupFilterType.check(getRadioButtonId(filter));
        radioGroupFilterType.setOnCheckedChangeListener(this);

        adapter = new DashboardAdapter(dashboardItems, filter, switchTarget.isChecked());
        recyclerDashboard.setAdapter(adapter);

        imageRefresh.setOnClickListener(this);

        // Only HQ gets the "National" banner; any other role keeps the layout's own text.
        if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
            textBanner.setText("National");
        }

    }

    /**
     * Disables role-group children by position, starting from index 0, and the count grows with
     * the role. HQ disables none, CH one, RSM two, AM three, TO/TM/PRO four and DH five. Any other
     * role falls to default and disables six children.
     */
    private void disableButtonsByRole(Role role) {
        switch (role) {
            case HQ: {
                //nothing to do
            }
            break;
            case CH: {
                disableRadioButton(radioGroupRole.getChildAt(0));
            }
            break;
            case RSM: {
                disableRadioButton(radioGroupRole.getChildAt(0));
                disableRadioButton(radioGroupRole.getChildAt(1));
            }
            break;
            case AM: {
                disableRadioButton(radioGroupRole.getChildAt(0));
                disableRadioButton(radioGroupRole.getChildAt(1));
                disableRadioButton(radioGroupRole.getChildAt(2));
            }
            break;
            case TO:
            case TM:
            case PRO: {
                disableRadioButton(radioGroupRole.getChildAt(0));
                disableRadioButton(radioGroupRole.getChildAt(1));
                disableRadioButton(radioGroupRole.getChildAt(2));
                disableRadioButton(radioGroupRole.getChildAt(3));
            }
            break;
            case DH: {
                disableRadioButton(radioGroupRole.getChildAt(0));
                disableRadioButton(radioGroupRole.getChildAt(1));
                disableRadioButton(radioGroupRole.getChildAt(2));
                disableRadioButton(radioGroupRole.getChildAt(3));
                disableRadioButton(radioGroupRole.getChildAt(4));
            }
            break;
            default: {
                disableRadioButton(radioGroupRole.getChildAt(0));
                disableRadioButton(radioGroupRole.getChildAt(1));
                disableRadioButton(radioGroupRole.getChildAt(2));
                disableRadioButton(radioGroupRole.getChildAt(3));
                disableRadioButton(radioGroupRole.getChildAt(4));
                disableRadioButton(radioGroupRole.getChildAt(5));
            }
            break;
        }
    }

    /**
     * Besides disabling the button, this swaps in the disabled drawable so the button is also
     * redrawn with the disabled shape.
     */
    private void disableRadioButton(View radio) {
        radio.setEnabled(false);
        radio.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.radio_flat_shape_disabled, null));
    }

    /**
     * Only the listed roles get a button id. Any other role keeps 0, which initView treats as no
     * selection.
     */
    private int getRadioButtonIdByRole(Role role) {
        int id = 0;

        switch (role) {
            case HQ: {
                id = R.id.radioCH;
            }
            break;
            case CH: {
                id = R.id.radioRSM;
            }
            break;
            case RSM: {
                id = R.id.radioAM;
            }
            break;
            case AM: {
                id = R.id.radioTOTM;
            }
            break;
            case TO:
            case TM:
            case PRO: {
                id = R.id.radioDH;
            }
            break;
            case DH: {
                id = R.id.radioDSO;
            }
            break;
        }

        return id;
    }

    private int getRadioButtonId(DashboardData.DashboardFilter filter) {
        // Placing default ahead of PD makes any unlisted filter value select radioPD.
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
     * Inverse of getRadioButtonId. Any id other than MTD or LTD, including -1 from a cleared
     * group, maps to PD.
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

    @Override
    public void onClick(View view) {
        // A refresh click here only resets the banner: "National" for HQ and empty text for every
        // other role.
        if (MyApplication.getPref().getRole().equals(Role.HQ.name())) {
            textBanner.setText("National");
        } else {
            textBanner.setText("");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.updateIsTargetOnly(isChecked);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the filter-type group is acted on; a check change in the role group is ignored.
        if (radioGroup.getId() == radioGroupFilterType.getId()) {
            adapter.updateFilter(getFilterEnum(i));
        }
    }

}
