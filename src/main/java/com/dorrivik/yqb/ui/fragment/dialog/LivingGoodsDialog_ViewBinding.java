/*
 * Fills the rv, ivClose and tvAddGoods fields of LivingGoodsDialog from the inflated layout and
 * sets them back to null on unbind. LivingGoodsDialog drives it through ButterKnife.bind in
 * onCreateView and unbind in onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

public class LivingGoodsDialog_ViewBinding implements Unbinder {
  private LivingGoodsDialog target;

  public LivingGoodsDialog_ViewBinding(LivingGoodsDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MaxHeightRecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvAddGoods = Utils.findRequiredViewAsType(source, R.id.tvAddGoods, "field 'tvAddGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingGoodsDialog target = this.target;
    // Throws on a second unbind, so each binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivClose = null;
    target.tvAddGoods = null;
  }
}
