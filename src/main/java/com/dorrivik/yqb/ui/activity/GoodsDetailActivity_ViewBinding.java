/*
 * Wires the views of the goods detail screen into a GoodsDetailActivity and later releases them,
 * implementing ButterKnife's Unbinder. The constructor looks up each view id under a root view and
 * assigns the result straight to the matching field of the activity, so those fields must be
 * reachable from this package. unbind reverses that by nulling the same fields and forgetting the
 * activity. A binding is meant to be created once, after the activity's layout is set, and unbound
 * at most once, since a second unbind call throws.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.MyScrollView;
import com.dorrivik.yqb.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is held until unbind and set to null there, which is
   * how a repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the views can only be found once
   * setContentView has inflated the layout; called earlier, the first lookup throws.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields one by one from views found under source; a failing lookup throws and leaves
   * every field before it already assigned and the rest untouched.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is not found under source
    // or the view is not of the given class; the quoted field name only goes into that exception's
    // message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.llPrice2, "field 'llPrice2'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.gvMoq = Utils.findRequiredViewAsType(source, R.id.gvMoq, "field 'gvMoq'", GridView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tvGg, "field 'tvGg'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.llCommonInfo = Utils.findRequiredViewAsType(source, R.id.llCommonInfo, "field 'llCommonInfo'", LinearLayout.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.tvMoreEval = Utils.findRequiredViewAsType(source, R.id.tvMoreEval, "field 'tvMoreEval'", TextView.class);
    // evaluateView is typed as a plain View, so it is fetched without a cast and only its presence
    // is checked; the same holds for pintuanView below.
    target.evaluateView = Utils.findRequiredView(source, R.id.evaluateView, "field 'evaluateView'");
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", RoundedImageView.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.ivShopType, "field 'ivShopType'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.imIcon1 = Utils.findRequiredViewAsType(source, R.id.imIcon1, "field 'imIcon1'", ImageView.class);
    target.imIcon2 = Utils.findRequiredViewAsType(source, R.id.imIcon2, "field 'imIcon2'", ImageView.class);
    target.imIcon3 = Utils.findRequiredViewAsType(source, R.id.imIcon3, "field 'imIcon3'", ImageView.class);
    target.tvBz4 = Utils.findRequiredViewAsType(source, R.id.tvBz4, "field 'tvBz4'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", FrameLayout.class);
    // The layout's view with this id must be a NoScrollWebView or a subclass of it, otherwise the
    // type check throws here rather than failing later in the activity.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tvAddShopCar, "field 'tvAddShopCar'", TextView.class);
    target.tvBuyCommon = Utils.findRequiredViewAsType(source, R.id.tvBuyCommon, "field 'tvBuyCommon'", TextView.class);
    target.llCommonBuy = Utils.findRequiredViewAsType(source, R.id.llCommonBuy, "field 'llCommonBuy'", LinearLayout.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.llGuige, "field 'llGuige'", LinearLayout.class);
    target.tvPinTuanNum = Utils.findRequiredViewAsType(source, R.id.tvPinTuanNum, "field 'tvPinTuanNum'", TextView.class);
    target.tvMorePinTuan = Utils.findRequiredViewAsType(source, R.id.tvMorePinTuan, "field 'tvMorePinTuan'", TextView.class);
    target.pintuanView = Utils.findRequiredView(source, R.id.pintuanView, "field 'pintuanView'");
    target.ryPintuan = Utils.findRequiredViewAsType(source, R.id.ryPintuan, "field 'ryPintuan'", RecyclerView.class);
    target.llPintuan = Utils.findRequiredViewAsType(source, R.id.llPintuan, "field 'llPintuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the check and the clearing below keep working on the activity
    // after this.target is nulled.
    GoodsDetailActivity target = this.target;
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields marks the binding as spent.
    this.target = null;

    // Each field set in the constructor is nulled in the same order, so afterwards the activity
    // holds none of these views; a field added to the constructor needs a matching line here.
    target.banner = null;
    target.marqueeView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.llPrice2 = null;
    target.tvOldPrice = null;
    target.tvSales = null;
    target.gvMoq = null;
    target.tvGg = null;
    target.tvFreight = null;
    target.llCommonInfo = null;
    target.tvComments = null;
    target.tvMoreEval = null;
    target.evaluateView = null;
    target.llEvaluate = null;
    target.ivShopLogo = null;
    target.ivShopType = null;
    target.tvShopTitle = null;
    target.tvGoShop = null;
    target.tvScore = null;
    target.tvFans = null;
    target.imIcon1 = null;
    target.imIcon2 = null;
    target.imIcon3 = null;
    target.tvBz4 = null;
    target.detailLayout = null;
    target.webView = null;
    target.scrollView = null;
    target.imFinish = null;
    target.tvShare = null;
    target.tvLxkf = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvBuy = null;
    target.tvAddShopCar = null;
    target.tvBuyCommon = null;
    target.llCommonBuy = null;
    target.llGuige = null;
    target.tvPinTuanNum = null;
    target.tvMorePinTuan = null;
    target.pintuanView = null;
    target.ryPintuan = null;
    target.llPintuan = null;
  }
}
