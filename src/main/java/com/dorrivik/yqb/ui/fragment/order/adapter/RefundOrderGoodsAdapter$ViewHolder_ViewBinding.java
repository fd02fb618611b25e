/*
 * Connects the five views of a refund goods row to the fields of
 * RefundOrderGoodsAdapter.ViewHolder when constructed, and nulls them again in unbind, which may
 * run only once.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundOrderGoodsAdapter.ViewHolder target;

  public RefundOrderGoodsAdapter$ViewHolder_ViewBinding(RefundOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw with the quoted field
    // name, so the layout and the holder fields must match.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.ivGoodsImage, "field 'ivGoodsImage'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    // The layout id ll_item feeds the field llItem.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderGoodsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any further unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.llItem = null;
  }
}
