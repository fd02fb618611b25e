/*
 * Links BaozhengjinJiluFra's fields to views in its inflated layout and later clears those links.
 * The constructor finds five views by id in the source view and stores them on the target. unbind
 * sets the same fields to null and forgets the target, so a second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaozhengjinJiluFra_ViewBinding implements Unbinder {
  private BaozhengjinJiluFra target;

  public BaozhengjinJiluFra_ViewBinding(BaozhengjinJiluFra target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is of
    // another type; the string names the field in that error.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaozhengjinJiluFra target = this.target;
    // Bindings can be cleared only once; target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.xRecyclerView = null;
    target.refreshLayout = null;
  }
}
