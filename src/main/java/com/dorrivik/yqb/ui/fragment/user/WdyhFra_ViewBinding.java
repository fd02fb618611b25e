/*
 * Binds the seven WdyhFra views, including the tab strip, the pager and the pie chart view, into
 * the fragment's fields when constructed, and sets them back to null on unbind. Every lookup is
 * required, so the layout must contain each id with a view of the given class, or binding fails at
 * once.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.PieChart02View;

public class WdyhFra_ViewBinding implements Unbinder {
  private WdyhFra target;

  public WdyhFra_ViewBinding(WdyhFra target, View source) {
    this.target = target;

    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tvTodayNum, "field 'tvTodayNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field activityMain is filled from the view with id activity_main.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", PieChart02View.class);
  }

  @Override
  public void unbind() {
    WdyhFra target = this.target;
    // This guard lets unbind run only once. The target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, WdyhFra's null check on tvTodayNum sees that its views are gone.
    target.tvTodayNum = null;
    target.tvTotalNum = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.activityMain = null;
    target.chartView = null;
  }
}
