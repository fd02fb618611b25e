/*
 * Looks up the seven views of a WdlbFra layout by id and stores them in the fragment's fields,
 * then clears those fields on unbind. The constructor does every lookup at once, so a missing or
 * mistyped view fails at bind time rather than at first use.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WdlbFra_ViewBinding implements Unbinder {
  private WdlbFra target;

  public WdlbFra_ViewBinding(WdlbFra target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field recyclerView is filled from the view with id xRecyclerView, so the layout id and
    // the field name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvGifeNum = Utils.findRequiredViewAsType(source, R.id.tvGifeNum, "field 'tvGifeNum'", TextView.class);
    target.tvWdqy = Utils.findRequiredViewAsType(source, R.id.tvWdqy, "field 'tvWdqy'", TextView.class);
  }

  @Override
  public void unbind() {
    WdlbFra target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvGifeNum = null;
    target.tvWdqy = null;
  }
}
