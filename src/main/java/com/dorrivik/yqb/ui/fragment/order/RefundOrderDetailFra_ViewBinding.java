/*
 * Connects RefundOrderDetailFra's annotated view fields to the views of an inflated layout and
 * later disconnects them. The constructor looks up each view by id in source and casts it to the
 * field's type, while unbind nulls the target reference and every field. ButterKnife.bind in the
 * fragment creates this object and returns it as the Unbinder the fragment keeps.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; its null value is what marks the
   * bindings as cleared.
   */
  private RefundOrderDetailFra target;

  public RefundOrderDetailFra_ViewBinding(RefundOrderDetailFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message, so a layout missing any of these thirteen views fails at
    // bind time.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", GridView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSqJr = Utils.findRequiredViewAsType(source, R.id.tvSqJr, "field 'tvSqJr'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeated call fail at once instead of
    // clearing the fields twice.
    RefundOrderDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's late network callbacks see that the view is gone, as
    // orderDetail does with tvTitle.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSkuName = null;
    target.tvPrice = null;
    target.tvQty = null;
    target.tvReason = null;
    target.tvContent = null;
    target.gvImages = null;
    target.tvCreateDate = null;
    target.submitTv = null;
    target.tvState = null;
    target.tvSqJr = null;
    target.tvAmount = null;
  }
}
