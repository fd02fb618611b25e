package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.ymex.widget.banner.IndicatorLayout;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class ShoppingFra_ViewBinding implements Unbinder {
  private ShoppingFra target;

  public ShoppingFra_ViewBinding(ShoppingFra target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.isNewView = Utils.findRequiredView(source, R.id.isNewView, "field 'isNewView'");
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvMoreKb = Utils.findRequiredViewAsType(source, R.id.tvMoreKb, "field 'tvMoreKb'", TextView.class);
    target.ivZysc = Utils.findRequiredViewAsType(source, R.id.ivZysc, "field 'ivZysc'", ImageView.class);
    target.ivZnzq = Utils.findRequiredViewAsType(source, R.id.ivZnzq, "field 'ivZnzq'", ImageView.class);
    target.ivFjdp = Utils.findRequiredViewAsType(source, R.id.ivFjdp, "field 'ivFjdp'", ImageView.class);
    target.ivZkzq = Utils.findRequiredViewAsType(source, R.id.ivZkzq, "field 'ivZkzq'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ryTab = Utils.findRequiredViewAsType(source, R.id.ryTab, "field 'ryTab'", RecyclerView.class);
    target.ivRyyd = Utils.findRequiredViewAsType(source, R.id.ivRyyd, "field 'ivRyyd'", ImageView.class);
    target.ivPtzq = Utils.findRequiredViewAsType(source, R.id.ivPtzq, "field 'ivPtzq'", ImageView.class);
    target.ivFxlq = Utils.findRequiredViewAsType(source, R.id.ivFxlq, "field 'ivFxlq'", ImageView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.llMall, "field 'llMall'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndicatorLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.flSearch = null;
    target.isNewView = null;
    target.flMessage = null;
    target.banner = null;
    target.marqueeView = null;
    target.tvMoreKb = null;
    target.ivZysc = null;
    target.ivZnzq = null;
    target.ivFjdp = null;
    target.ivZkzq = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.vitool = null;
    target.ryTab = null;
    target.ivRyyd = null;
    target.ivPtzq = null;
    target.ivFxlq = null;
    target.llMall = null;
    target.viewpager = null;
    target.indexBar = null;
  }
}
