/*
 * ButterKnife binding for LsqbFra: the constructor finds the six views by id in the inflated root
 * and assigns them to the fragment's fields, and unbind sets the same fields back to null. The
 * target reference is cleared first, so a second unbind throws IllegalStateException instead of
 * running again.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LsqbFra_ViewBinding implements Unbinder {
  private LsqbFra target;

  public LsqbFra_ViewBinding(LsqbFra target, View source) {
    this.target = target;

    // Each lookup is required, so the layout LsqbFra inflates must contain all six ids with these
    // view types, or binding fails.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvJljxz = Utils.findRequiredViewAsType(source, R.id.tvJljxz, "field 'tvJljxz'", TextView.class);
    target.recyclerViewTc = Utils.findRequiredViewAsType(source, R.id.recyclerViewTc, "field 'recyclerViewTc'", RecyclerView.class);
    target.recyclerViewMx = Utils.findRequiredViewAsType(source, R.id.recyclerViewMx, "field 'recyclerViewMx'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LsqbFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvBonus = null;
    target.tvJljxz = null;
    target.recyclerViewTc = null;
    target.recyclerViewMx = null;
    target.refreshLayout = null;
  }
}
