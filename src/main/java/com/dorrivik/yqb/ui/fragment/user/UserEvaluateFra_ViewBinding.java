/*
 * Binds UserEvaluateFra's empty-data text and container, its list and its refresh container from
 * the inflated view, and nulls them all in unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserEvaluateFra_ViewBinding implements Unbinder {
  private UserEvaluateFra target;

  public UserEvaluateFra_ViewBinding(UserEvaluateFra target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The recyclerView field comes from id xRecyclerView. Any absent or wrongly typed view makes
    // this constructor throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserEvaluateFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.llNoData = null;
    // The callbacks in UserEvaluateFra test for this null refreshLayout to skip work after the
    // view is destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
