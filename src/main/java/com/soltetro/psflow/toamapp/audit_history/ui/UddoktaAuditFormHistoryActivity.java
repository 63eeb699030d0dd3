/*
 * Shows the audit history as two swipeable pages, a daily list and an MTD list, with a tab strip
 * kept in step with the pager. onCreate sets the layout first, then the toolbar, then sets the
 * pager adapter and attaches the tab mediator.
 */
package com.soltetro.psflow.toamapp.audit_history.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.audit_history.ui.daily_history.DailyAuditHistoryFragment;
import com.soltetro.psflow.toamapp.audit_history.ui.mtd_history.MTDAuditHistoryFragment;
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity;

import java.util.Arrays;
import java.util.List;

public class UddoktaAuditFormHistoryActivity extends AbstractToolbarActivity {

  /**
   * Page order matters: index 0 is the daily fragment and index 1 is the MTD fragment, which
   * matches the tab labels set below by position.
   */
  List<Fragment> fragments = Arrays.asList(DailyAuditHistoryFragment.newInstance(), MTDAuditHistoryFragment.newInstance());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_uddokta_audit_form_history);

    initToolbar();
    initUI();
  }

  private void initToolbar() {
    super.hideToolbarButtons(false, false, true);
    super.initToolbar(this, null, getResources().getString(R.string.uddokta_audit_history));
  }

  private void initUI() {
    AuditHistoryPagerAdapter adapter = new AuditHistoryPagerAdapter(this, fragments);

    //ViewPager of Fragments
    ViewPager2 viewPager2 = findViewById(R.id.pagerUddoktaAuditHistory);
    viewPager2.setAdapter(adapter);

    TabLayout tabLayout = findViewById(R.id.tabsUddoktaAuditHistory);
    // The adapter must already be set on the pager at this point, because attach() throws if the
    // ViewPager2 has no adapter.
    new TabLayoutMediator(
        tabLayout,
        viewPager2,
        (tab, position) -> {
          if (position == 0) {
            tab.setText("পি.ডি.");
          } else if (position == 1) {
            tab.setText("এম.টি.ডি.");
          }
        })
        .attach();
  }
}
