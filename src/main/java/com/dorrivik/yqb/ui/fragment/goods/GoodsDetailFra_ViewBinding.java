/*
 * Binds the views of a goods detail layout into fields of GoodsDetailFra and clears them again.
 * The constructor looks up each view by resource id inside the given source view and assigns it to
 * the matching field of the target. unbind then nulls the same fields. The two calls must come in
 * that order, and unbind may run only once: the target reference is dropped on the first call, so
 * a second call throws.
 */
package com.dorrivik.yqb.ui.fragment.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.MyScrollView;
import com.dorrivik.yqb.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public class GoodsDetailFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; after unbind it is null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsDetailFra target;

  /**
   * Each lookup is required: if an id is missing from source or the view has another type,
   * ButterKnife throws IllegalStateException naming the field from the quoted description, so a
   * layout change that drops or retypes a view fails here at bind time.
   */
  public GoodsDetailFra_ViewBinding(GoodsDetailFra target, View source) {
    this.target = target;

    // Every id below is looked up in the same source, so source must be a view hierarchy that
    // contains all of them; the order of the assignments has no effect.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.gvMoq = Utils.findRequiredViewAsType(source, R.id.gvMoq, "field 'gvMoq'", GridView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tvGg, "field 'tvGg'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.llCommonInfo = Utils.findRequiredViewAsType(source, R.id.llCommonInfo, "field 'llCommonInfo'", LinearLayout.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.tvMoreEval = Utils.findRequiredViewAsType(source, R.id.tvMoreEval, "field 'tvMoreEval'", TextView.class);
    // evaluateView is bound with findRequiredView and so is kept as a plain View with no type
    // check; every other field goes through findRequiredViewAsType with its class given last.
    target.evaluateView = Utils.findRequiredView(source, R.id.evaluateView, "field 'evaluateView'");
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", RoundedImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", FrameLayout.class);
    // webView and scrollView are typed as the app's own view subclasses, so the layout must
    // declare those exact classes or the type check throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tvAddShopCar, "field 'tvAddShopCar'", TextView.class);
    target.tvBuyCommon = Utils.findRequiredViewAsType(source, R.id.tvBuyCommon, "field 'tvBuyCommon'", TextView.class);
    target.llCommonBuy = Utils.findRequiredViewAsType(source, R.id.llCommonBuy, "field 'llCommonBuy'", LinearLayout.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.ivShopType, "field 'ivShopType'", ImageView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.llPrice2, "field 'llPrice2'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.imIcon1 = Utils.findRequiredViewAsType(source, R.id.imIcon1, "field 'imIcon1'", ImageView.class);
    target.imIcon2 = Utils.findRequiredViewAsType(source, R.id.imIcon2, "field 'imIcon2'", ImageView.class);
    target.imIcon3 = Utils.findRequiredViewAsType(source, R.id.imIcon3, "field 'imIcon3'", ImageView.class);
    target.tvBz4 = Utils.findRequiredViewAsType(source, R.id.tvBz4, "field 'tvBz4'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before the views are nulled;
    // a second unbind then sees null and throws instead of running again.
    GoodsDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected after the fragment's view is destroyed while
    // the fragment object lives on; code that reads these fields after unbind gets null.
    target.banner = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSales = null;
    target.tvTitle = null;
    target.gvMoq = null;
    target.tvGg = null;
    target.tvFreight = null;
    target.llCommonInfo = null;
    target.tvComments = null;
    target.tvMoreEval = null;
    target.evaluateView = null;
    target.llEvaluate = null;
    target.ivShopLogo = null;
    target.tvShopTitle = null;
    target.tvScore = null;
    target.tvFans = null;
    target.tvGoShop = null;
    target.detailLayout = null;
    target.webView = null;
    target.scrollView = null;
    target.tvShare = null;
    target.tvLxkf = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvBuy = null;
    target.tvAddShopCar = null;
    target.tvBuyCommon = null;
    target.llCommonBuy = null;
    target.ivShopType = null;
    target.tvPrice2 = null;
    target.llPrice2 = null;
    target.marqueeView = null;
    target.imIcon1 = null;
    target.imIcon2 = null;
    target.imIcon3 = null;
    target.tvBz4 = null;
  }
}
