/*
 * Connects the eleven views of the order-rating layout to the matching fields of
 * EvaluateBdOrderFra, and later disconnects them. The constructor finds each view by id under the
 * given root and stores it in its field. unbind nulls every one of those fields and clears the
 * target, so one binding object can be unbound only once, after construction.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateBdOrderFra_ViewBinding implements Unbinder {
    private EvaluateBdOrderFra target;

    /**
     * Each lookup fails with an exception if the id is missing from source or the view is not of
     * the requested class, such as MaterialRatingBar. The quoted text names the field in that
     * error.
     */
    public EvaluateBdOrderFra_ViewBinding(EvaluateBdOrderFra target, View source) {
        this.target = target;

        target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.ivShopImage, "field 'ivShopImage'", RoundedImageView.class);
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
        target.shopScore = Utils.findRequiredViewAsType(source, R.id.shopScore, "field 'shopScore'", MaterialRatingBar.class);
        target.etContentSj = Utils.findRequiredViewAsType(source, R.id.etContentSj, "field 'etContentSj'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.productScore = Utils.findRequiredViewAsType(source, R.id.productScore, "field 'productScore'", MaterialRatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", FeedBackGridView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluateBdOrderFra target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binding counts as released
        // from this point on.
        this.target = null;

        target.ivShopImage = null;
        target.tvShopTitle = null;
        target.shopScore = null;
        target.etContentSj = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvGoodsNum = null;
        target.productScore = null;
        target.etContent = null;
        target.gvPic = null;
        target.submitTv = null;
    }
}
