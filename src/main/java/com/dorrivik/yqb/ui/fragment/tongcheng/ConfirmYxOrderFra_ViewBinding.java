/*
 * Connects ConfirmYxOrderFra's seventeen view fields to the views with the same ids in its layout,
 * and clears all of them on unbind.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConfirmYxOrderFra_ViewBinding implements Unbinder {
  private ConfirmYxOrderFra target;

  /**
   * Marked for the UI thread, because it reads the view tree.
   */
  @UiThread
  public ConfirmYxOrderFra_ViewBinding(ConfirmYxOrderFra target, View source) {
    this.target = target;

    // Each lookup requires its view. A missing id or a mismatched type stops binding with an
    // exception that names the field, so the layout and the field types must agree.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Typed as RoundedImageView, so the layout must use that view class for ivImage.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llYj = Utils.findRequiredViewAsType(source, R.id.llYj, "field 'llYj'", LinearLayout.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tvYajin, "field 'tvYajin'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // The four inputs (name, phone, card number and note) must be EditTexts in the layout.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tvTotalGoods, "field 'tvTotalGoods'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    ConfirmYxOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added there needs a matching
    // line here.
    target.tvNum = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivImage = null;
    target.llYj = null;
    target.tvYajin = null;
    target.tvShopName = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.etCardNo = null;
    target.etBeizhu = null;
    target.tvTotalGoods = null;
    target.tvTotalPrice = null;
    target.llCoupon = null;
    target.tvCouponPrice = null;
    target.tvOrderPrice = null;
  }
}
