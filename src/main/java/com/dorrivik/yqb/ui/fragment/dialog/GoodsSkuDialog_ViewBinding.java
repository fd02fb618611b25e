/*
 * Looks up each view of the SKU dialog by resource id inside a given root view and stores it in
 * the matching package-visible field of a GoodsSkuDialog. unbind later sets those same fields back
 * to null. The constructor must run after the root view is inflated, and unbind works only once
 * per instance. The target reference is the only state shared between the two.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSkuDialog_ViewBinding implements Unbinder {
  private GoodsSkuDialog target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or if the view found
   * is not of the requested class. The quoted field name goes into that error, so a layout edit
   * that drops or retypes one of these views fails here when binding, not later.
   */
  public GoodsSkuDialog_ViewBinding(GoodsSkuDialog target, View source) {
    this.target = target;

    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSkuStock = Utils.findRequiredViewAsType(source, R.id.tvSkuStock, "field 'tvSkuStock'", TextView.class);
    target.tvSkuName1 = Utils.findRequiredViewAsType(source, R.id.tvSkuName1, "field 'tvSkuName1'", TextView.class);
    target.tvSkuName2 = Utils.findRequiredViewAsType(source, R.id.tvSkuName2, "field 'tvSkuName2'", TextView.class);
    target.rvFirstClassify = Utils.findRequiredViewAsType(source, R.id.rvFirstClassify, "field 'rvFirstClassify'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tvAddShopCar, "field 'tvAddShopCar'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvBuyCommon = Utils.findRequiredViewAsType(source, R.id.tvBuyCommon, "field 'tvBuyCommon'", TextView.class);
    target.llCommonBuy = Utils.findRequiredViewAsType(source, R.id.llCommonBuy, "field 'llCommonBuy'", LinearLayout.class);
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.gvMoq = Utils.findRequiredViewAsType(source, R.id.gvMoq, "field 'gvMoq'", GridView.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    target.tvChooseShow = Utils.findRequiredViewAsType(source, R.id.tvChooseShow, "field 'tvChooseShow'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // The field name llNum and the id ll_num differ, so renaming either side must keep this
    // pairing.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSkuDialog target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeat call hits the guard above; the local copy
    // keeps access to the dialog for the nulling that follows.
    this.target = null;

    // Nulling every bound field lets the views be reclaimed while the dialog object lives on; code
    // in GoodsSkuDialog that reads these fields after unbind sees null.
    target.tvSkuPrice = null;
    target.ivClose = null;
    target.tvSkuStock = null;
    target.tvSkuName1 = null;
    target.tvSkuName2 = null;
    target.rvFirstClassify = null;
    target.rvClassify = null;
    target.tvTotalPrice = null;
    target.tvAddShopCar = null;
    target.tvBuy = null;
    target.tvBuyCommon = null;
    target.llCommonBuy = null;
    target.ivSkuImage = null;
    target.gvMoq = null;
    target.flowLayout1 = null;
    target.flowLayout2 = null;
    target.tvChooseShow = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.llNum = null;
    target.tvBottom = null;
  }
}
