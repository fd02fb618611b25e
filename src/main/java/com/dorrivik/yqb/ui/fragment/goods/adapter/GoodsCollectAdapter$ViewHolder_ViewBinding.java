/*
 * Binds the three views of a collected-goods row holder and releases them again. The constructor
 * looks up each view by id under the source view and stores it in the holder's fields. unbind
 * clears those fields and forgets the target, so a second unbind call finds no target and throws
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCollectAdapter.ViewHolder target;

  public GoodsCollectAdapter$ViewHolder_ViewBinding(GoodsCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another class. The quoted text names
    // the field in that error.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.ivGoodsImage, "field 'ivGoodsImage'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCollectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.llItem = null;
  }
}
