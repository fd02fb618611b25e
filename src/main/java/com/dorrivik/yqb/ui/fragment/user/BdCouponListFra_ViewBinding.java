/*
 * Binds BdCouponListFra's refreshable coupon list and its empty-state views (container, image and
 * text) to the fragment's fields, and clears all five on unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BdCouponListFra_ViewBinding implements Unbinder {
  private BdCouponListFra target;

  @UiThread
  public BdCouponListFra_ViewBinding(BdCouponListFra target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if an id is missing or the view has another
    // type, so the layout must provide all five ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw the IllegalStateException below.
    BdCouponListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.xRecyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
  }
}
