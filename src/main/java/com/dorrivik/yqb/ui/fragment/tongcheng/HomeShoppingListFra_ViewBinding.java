/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and nulls them
 * again on unbind. Each lookup is required and typed, so the layout must contain every listed id
 * with a view of the matching class. unbind clears the same fields so the fragment holds no views
 * after its hierarchy is gone.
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

public class HomeShoppingListFra_ViewBinding implements Unbinder {
  private HomeShoppingListFra target;

  public HomeShoppingListFra_ViewBinding(HomeShoppingListFra target, View source) {
    this.target = target;

    // The id here is recyclerView, not the xRecyclerView id that FfjqListFra's binding uses.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeShoppingListFra target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
