/*
 * Checks two things the application sets up at start, run under Robolectric. One is the
 * role-to-feature map it stores in its config under the update key. The other is the ViewModel
 * factory in its DI container. The first test compares the stored text with the bundled asset. The
 * second test takes the factory from the application's direct DI view and builds each screen's
 * ViewModel through it.
 */
package com.soltetro.psflow.toamapp.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soltetro.psflow.toamapp.filter.ui.ReportFilterViewModel;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.leave.ui.form.LeaveFormViewModel;
import com.soltetro.psflow.toamapp.leave.ui.history.RequestedLeaveHistoryViewModel;
import com.soltetro.psflow.toamapp.leave.ui.requested.RequestedLeaveViewModel;
import com.soltetro.psflow.toamapp.leave.ui.submitted.SubmittedLeaveViewModel;
import com.soltetro.psflow.toamapp.report.kpi.ui.report.KPIViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.DIAware;
import org.kodein.di.DIAwareKt;
import org.kodein.di.DirectDI;
import org.kodein.type.TypeTokensJVMKt;
import org.robolectric.RobolectricTestRunner;

/** The application's start: its preferences, feature defaults and DI container. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theStartLoadsTheRoleFeatureDefaults() {
        String features = MyApplication.getConfig().getString(MyApplication.getUPDATE_KEY());
        assertTrue(features.contains("\"TMO\""));
        // Exact equality with the bundled asset means the stored text is the file's contents,
        // character for character.
        assertEquals(Operation.readJsonFileFromAsset(Host.app(), "roles/role-feature-map.json"), features);
    }

    @Test
    public void theContainerBuildsEveryViewModelTheScreensAskFor() {
        DirectDI direct = DIAwareKt.getDirect((DIAware) Host.app());
        // The factory is looked up by its erased class with no tag (the null argument), so the
        // container must bind it untagged.
        ViewModelProvider.Factory factory = direct.Instance(
                TypeTokensJVMKt.erased(ViewModelProvider.Factory.class), null);

        Class<?>[] screens = {ReportFilterViewModel.class, KPIViewModel.class, SubmittedLeaveViewModel.class,
                RequestedLeaveViewModel.class, RequestedLeaveHistoryViewModel.class, LeaveFormViewModel.class};
        // Each class is handed to the same factory, and the assertion message names the class that
        // failed.
        for (Class<?> type : screens) {
            @SuppressWarnings("unchecked")
            ViewModel model = factory.create((Class<ViewModel>) type);
            assertTrue(type.getSimpleName(), type.isInstance(model));
        }
    }
}
