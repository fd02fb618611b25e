/*
 * Connects MonthSyAdapter.ViewHolder's five TextViews (month, sum, tcMoney, btMoney, jlMoney) to
 * views found by id in a row. unbind nulls them all once the row is no longer needed. target
 * doubles as the "still bound" flag.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class MonthSyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthSyAdapter.ViewHolder target;

  public MonthSyAdapter$ViewHolder_ViewBinding(MonthSyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or is not a
    // TextView.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvTcMoney = Utils.findRequiredViewAsType(source, R.id.tvTcMoney, "field 'tvTcMoney'", TextView.class);
    target.tvBtMoney = Utils.findRequiredViewAsType(source, R.id.tvBtMoney, "field 'tvBtMoney'", TextView.class);
    target.tvJlMoney = Utils.findRequiredViewAsType(source, R.id.tvJlMoney, "field 'tvJlMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthSyAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvSum = null;
    target.tvTcMoney = null;
    target.tvBtMoney = null;
    target.tvJlMoney = null;
  }
}
