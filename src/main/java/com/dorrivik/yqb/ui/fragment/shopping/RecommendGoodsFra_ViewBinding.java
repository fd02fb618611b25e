/*
 * Links RecommendGoodsFra's twelve view fields to views found by id under a root view, and clears
 * them again. The constructor fills every field at once, so it must run before the fragment
 * touches any of them. unbind drops the target and nulls the same fields, and it can run only once
 * per binding.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendGoodsFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the marker that the binding has
   * been released.
   */
  private RecommendGoodsFra target;

  public RecommendGoodsFra_ViewBinding(RecommendGoodsFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field recyclerView is filled from the id xRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tvZh, "field 'tvZh'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.llXl = Utils.findRequiredViewAsType(source, R.id.llXl, "field 'llXl'", LinearLayout.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tvJg, "field 'tvJg'", TextView.class);
    target.ivJg = Utils.findRequiredViewAsType(source, R.id.ivJg, "field 'ivJg'", ImageView.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.llJg, "field 'llJg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsFra target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    // Once these are null, callbacks in the fragment that test refreshLayout for null return
    // early.
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvZh = null;
    target.tvXl = null;
    target.ivXl = null;
    target.llXl = null;
    target.tvJg = null;
    target.ivJg = null;
    target.llJg = null;
  }
}
