/*
 * Connects OrderDetailBdActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in the given source view and stores the result in the
 * matching field; the quoted field name is used in the error when a required view is missing or of
 * the wrong type. unbind nulls every field and then forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailBdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled; it is set in the constructor and is null only
     * after unbind.
     */
    private OrderDetailBdActivity target;

    public OrderDetailBdActivity_ViewBinding(OrderDetailBdActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found from
        // it; the layout must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailBdActivity_ViewBinding(OrderDetailBdActivity target, View source) {
        this.target = target;

        // vitool is looked up without a type check because its field is a plain View, while every
        // other field is checked against its declared class.
        target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
        target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
        target.tvHeDate = Utils.findRequiredViewAsType(source, R.id.tvHeDate, "field 'tvHeDate'", TextView.class);
        target.llHeDate = Utils.findRequiredViewAsType(source, R.id.llHeDate, "field 'llHeDate'", LinearLayout.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
        target.llApplyDate = Utils.findRequiredViewAsType(source, R.id.llApplyDate, "field 'llApplyDate'", LinearLayout.class);
        target.tvCancelDate = Utils.findRequiredViewAsType(source, R.id.tvCancelDate, "field 'tvCancelDate'", TextView.class);
        target.llCancelDate = Utils.findRequiredViewAsType(source, R.id.llCancelDate, "field 'llCancelDate'", LinearLayout.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tvYajin, "field 'tvYajin'", TextView.class);
        target.llYaJin = Utils.findRequiredViewAsType(source, R.id.llYaJin, "field 'llYaJin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailBdActivity target = this.target;
        // Throws on a repeated call, because the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, using the local copy, so later calls fail at
        // the guard above.
        this.target = null;

        // Nulling each field drops the activity's references to its views; after this, any use of
        // these fields in the activity would throw NullPointerException.
        target.vitool = null;
        target.imFinish = null;
        target.right = null;
        target.tvStateTop = null;
        target.tvShopTitle = null;
        target.ivGoodsImg = null;
        target.tvTitle = null;
        target.tvGoodsPrice = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvAmount = null;
        target.tvOrderId = null;
        target.tvCreateDate = null;
        target.tvPayDate = null;
        target.llPayTime = null;
        target.tvHeDate = null;
        target.llHeDate = null;
        target.tvApplyDate = null;
        target.llApplyDate = null;
        target.tvCancelDate = null;
        target.llCancelDate = null;
        target.tvEndDate = null;
        target.llEndDate = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llBottom = null;
        target.tvYajin = null;
        target.llYaJin = null;
    }
}
