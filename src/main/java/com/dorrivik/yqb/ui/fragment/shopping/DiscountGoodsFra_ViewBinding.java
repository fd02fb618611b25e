/*
 * Connects each annotated view field of DiscountGoodsFra to its view in the inflated layout, and
 * clears those fields again on unbind. The fields are filled in the constructor, so the fragment
 * has to be bound before initView reads them. unbind may be called only once; a second call
 * throws.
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

public class DiscountGoodsFra_ViewBinding implements Unbinder {
  private DiscountGoodsFra target;

  public DiscountGoodsFra_ViewBinding(DiscountGoodsFra target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type; recyclerView is bound from the id xRecyclerView.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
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
    DiscountGoodsFra target = this.target;
    // The target reference is cleared first, which is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so later callbacks that touch these views would fail.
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
