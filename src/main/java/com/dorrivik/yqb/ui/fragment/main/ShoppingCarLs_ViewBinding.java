/*
 * Connects the fields of a ShoppingCarLs to the views with matching ids under the given root view,
 * checking each view's type. unbind later nulls those fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCarLs_ViewBinding implements Unbinder {
  private ShoppingCarLs target;

  /**
   * Each lookup is a required one, so a layout without one of these ids fails here instead of
   * leaving a field null.
   */
  public ShoppingCarLs_ViewBinding(ShoppingCarLs target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.llSelectAll, "field 'llSelectAll'", LinearLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarLs target = this.target;
    // Clearing the target first makes a repeated unbind throw, because there is nothing left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotalMoney = null;
    target.tvGoPay = null;
    target.tvDelete = null;
    target.llSelectAll = null;
    target.ivSelectAll = null;
  }
}
