/*
 * Wires the three views of a Sku1Adapter row into its holder fields by resource id, and clears
 * them again on unbind; each lookup throws at bind time if the layout lacks the id or holds
 * another view type.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class Sku1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Sku1Adapter.ViewHolder target;

  public Sku1Adapter$ViewHolder_ViewBinding(Sku1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Sku1Adapter.ViewHolder target = this.target;
    // A second unbind call is rejected, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.item = null;
  }
}
