/*
 * Connects ShopDetailAct's view fields to the views of its layout. A constructor looks up each
 * view by id under a root view and assigns it to the matching field, failing if a view is missing
 * or has another type. unbind reverses this by nulling every field and the stored target, and it
 * may be called only once per binding.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailAct_ViewBinding implements Unbinder {
  private ShopDetailAct target;

  public ShopDetailAct_ViewBinding(ShopDetailAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names its field in the message used when the id is absent; the id xRecyclerView is
   * bound to the field recyclerViewGoods.
   */
  public ShopDetailAct_ViewBinding(ShopDetailAct target, View source) {
    this.target = target;

    // vitool is looked up without a type check because the field is a plain View.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.ivShopType, "field 'ivShopType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tvJj, "field 'tvJj'", TextView.class);
    target.imIcon1 = Utils.findRequiredViewAsType(source, R.id.imIcon1, "field 'imIcon1'", ImageView.class);
    target.imIcon2 = Utils.findRequiredViewAsType(source, R.id.imIcon2, "field 'imIcon2'", ImageView.class);
    target.imIcon3 = Utils.findRequiredViewAsType(source, R.id.imIcon3, "field 'imIcon3'", ImageView.class);
    target.tvBz4 = Utils.findRequiredViewAsType(source, R.id.tvBz4, "field 'tvBz4'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.imZonghe = Utils.findRequiredViewAsType(source, R.id.imZonghe, "field 'imZonghe'", ImageView.class);
    target.llZonghe = Utils.findRequiredViewAsType(source, R.id.llZonghe, "field 'llZonghe'", LinearLayout.class);
    target.imXiaolaing = Utils.findRequiredViewAsType(source, R.id.imXiaolaing, "field 'imXiaolaing'", ImageView.class);
    target.llXiaoliang = Utils.findRequiredViewAsType(source, R.id.llXiaoliang, "field 'llXiaoliang'", LinearLayout.class);
    target.imJiage = Utils.findRequiredViewAsType(source, R.id.imJiage, "field 'imJiage'", ImageView.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.llJiage, "field 'llJiage'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    ShopDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // them after this.
    target.vitool = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivMessage = null;
    target.ivLogo = null;
    target.ivShopType = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvFans = null;
    target.tvJj = null;
    target.imIcon1 = null;
    target.imIcon2 = null;
    target.imIcon3 = null;
    target.tvBz4 = null;
    target.tvCollect = null;
    target.imZonghe = null;
    target.llZonghe = null;
    target.imXiaolaing = null;
    target.llXiaoliang = null;
    target.imJiage = null;
    target.llJiage = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerViewGoods = null;
    target.refreshLayout = null;
  }
}
