/*
 * Connects UserSyFra's annotated view fields to the inflated layout by looking up each id in the
 * source view, and clears them again on unbind. The constructor must run before UserSyFra touches
 * any view, which is why UserSyFra binds in onCreateView before initView.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;

public class UserSyFra_ViewBinding implements Unbinder {
  private UserSyFra target;

  public UserSyFra_ViewBinding(UserSyFra target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so a mismatch appears at bind time.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tvYesterdayMoney, "field 'tvYesterdayMoney'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tvTodayMoney, "field 'tvTodayMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tvCz, "field 'tvCz'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSyfx = Utils.findRequiredViewAsType(source, R.id.tvSyfx, "field 'tvSyfx'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSyFra target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets UserSyFra's callback see tvTotalMoney as null and skip
    // updating the views.
    target.tvTotalMoney = null;
    target.tvYesterdayMoney = null;
    target.tvTodayMoney = null;
    target.tvBalance = null;
    target.tvCz = null;
    target.tvTx = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSyfx = null;
  }
}
