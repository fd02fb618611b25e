/*
 * Fills RcpjFra's refresh layout, empty-state view and list from the root, and clears them in
 * unbind, which throws if called twice. The null refreshLayout left by unbind is what RcpjFra's
 * callbacks check to skip view updates.
 */
package com.dorrivik.yqb.ui.fragment.country;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RcpjFra_ViewBinding implements Unbinder {
  private RcpjFra target;

  public RcpjFra_ViewBinding(RcpjFra target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The lookup uses the xRecyclerView id, which the shared layout_recyclerview layout must
    // contain.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RcpjFra target = this.target;
    // A repeat call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llNoData = null;
    target.recyclerView = null;
  }
}
