/*
 * Connects SyAdapter.ViewHolder's title, date, amount and fee TextViews and its llItem container
 * to views found by id in a row. unbind clears every reference. The first unbind call nulls
 * target, so any later call throws rather than repeating.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SyAdapter.ViewHolder target;

  public SyAdapter$ViewHolder_ViewBinding(SyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SyAdapter.ViewHolder target = this.target;
    // Guarding on target makes a double unbind an error instead of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCreateDate = null;
    target.tvAmount = null;
    target.tvFee = null;
    target.llItem = null;
  }
}
