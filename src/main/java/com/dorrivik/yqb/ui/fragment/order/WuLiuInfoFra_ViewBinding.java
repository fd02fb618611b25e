/*
 * Assigns WuLiuInfoFra's recyclerView, tvExpressName and tvExpressNo from the matching ids under
 * the given root view, checking each against its expected type, and nulls them on unbind.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class WuLiuInfoFra_ViewBinding implements Unbinder {
  private WuLiuInfoFra target;

  public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when its view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tvExpressNo, "field 'tvExpressNo'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuInfoFra target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvExpressName = null;
    target.tvExpressNo = null;
  }
}
