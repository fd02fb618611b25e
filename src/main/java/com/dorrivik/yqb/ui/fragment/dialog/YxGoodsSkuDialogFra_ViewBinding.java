/*
 * Links the ten annotated view fields of YxGoodsSkuDialogFra to their views in the inflated sku
 * layout and clears them again later. The constructor looks up each id in source and casts it to
 * the field's declared type, such as RoundedImageView for ivImage. unbind drops the target first
 * and then nulls every field, so a second call is refused.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class YxGoodsSkuDialogFra_ViewBinding implements Unbinder {
  private YxGoodsSkuDialogFra target;

  @UiThread
  public YxGoodsSkuDialogFra_ViewBinding(YxGoodsSkuDialogFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YxGoodsSkuDialogFra target = this.target;
    // Throws IllegalStateException when bindings are cleared twice, for example if onDestroyView
    // runs again on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSkuPrice = null;
    target.tvUnit = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.llNum = null;
    target.tvBottom = null;
    target.ivClose = null;
  }
}
