/*
 * Binds the views of ClassifyShopListFra. The constructor looks up each of the fragment's thirteen
 * annotated fields by id in the inflated layout and assigns it, and unbind later nulls the same
 * thirteen fields. ButterKnife.bind in the fragment creates this object and returns it as the
 * Unbinder that onDestroyView calls.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyShopListFra_ViewBinding implements Unbinder {
  private ClassifyShopListFra target;

  public ClassifyShopListFra_ViewBinding(ClassifyShopListFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all of these ids.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field recyclerView is bound to the id xRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMr = Utils.findRequiredViewAsType(source, R.id.tvMr, "field 'tvMr'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tvZx, "field 'tvZx'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tvJg, "field 'tvJg'", TextView.class);
    target.ivJg = Utils.findRequiredViewAsType(source, R.id.ivJg, "field 'ivJg'", ImageView.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.llJg, "field 'llJg'", LinearLayout.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.llXl = Utils.findRequiredViewAsType(source, R.id.llXl, "field 'llXl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyShopListFra target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvMr = null;
    target.tvZx = null;
    target.tvJg = null;
    target.ivJg = null;
    target.llJg = null;
    target.tvXl = null;
    target.ivXl = null;
    target.llXl = null;
  }
}
