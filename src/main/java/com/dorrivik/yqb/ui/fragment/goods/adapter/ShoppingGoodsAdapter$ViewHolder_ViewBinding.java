/*
 * Connects the five views of a shopping-goods cell to the holder's fields and disconnects them in
 * unbind: icon, name, sales, praise and container. Each lookup in the constructor searches the
 * source view by id and checks the view class. unbind clears the fields and the target reference,
 * so calling it twice throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ShoppingGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingGoodsAdapter.ViewHolder target;

  public ShoppingGoodsAdapter$ViewHolder_ViewBinding(ShoppingGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    // Unlike the other goods rows, this container is looked up under the id llItem rather than
    // ll_item.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSales = null;
    target.tvPraise = null;
    target.llItem = null;
  }
}
