/*
 * Binds twenty-two views of YanXuanFra's inflated layout into the fragment: a ViewPager with an
 * IndicatorLayout, a RecyclerView inside a SmartRefreshLayout, a BGABanner, a MarqueeView, a tab
 * RecyclerView, search and message frames, and several images and texts. unbind nulls every one of
 * them after dropping its target. Any missing or wrongly typed id throws during construction, so
 * the layout and this class must change together. A second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.ymex.widget.banner.IndicatorLayout;
import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class YanXuanFra_ViewBinding implements Unbinder {
  private YanXuanFra target;

  @UiThread
  public YanXuanFra_ViewBinding(YanXuanFra target, View source) {
    this.target = target;

    // This field is viewpager in lower case, unlike viewPager in the other fragments; the id must
    // match it.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // indexBar is an IndicatorLayout from the cn.ymex banner library, while banner below is a
    // BGABanner, so two banner libraries are in use.
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndicatorLayout.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.llMall, "field 'llMall'", LinearLayout.class);
    // Two RecyclerViews are bound, recyclerView and ryTab, each from its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivZysc = Utils.findRequiredViewAsType(source, R.id.ivZysc, "field 'ivZysc'", ImageView.class);
    target.ivZnzq = Utils.findRequiredViewAsType(source, R.id.ivZnzq, "field 'ivZnzq'", ImageView.class);
    target.ivFjdp = Utils.findRequiredViewAsType(source, R.id.ivFjdp, "field 'ivFjdp'", ImageView.class);
    target.ivZkzq = Utils.findRequiredViewAsType(source, R.id.ivZkzq, "field 'ivZkzq'", ImageView.class);
    target.tvMoreKb = Utils.findRequiredViewAsType(source, R.id.tvMoreKb, "field 'tvMoreKb'", TextView.class);
    target.ivPtzq = Utils.findRequiredViewAsType(source, R.id.ivPtzq, "field 'ivPtzq'", ImageView.class);
    target.ivFxlq = Utils.findRequiredViewAsType(source, R.id.ivFxlq, "field 'ivFxlq'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ryTab = Utils.findRequiredViewAsType(source, R.id.ryTab, "field 'ryTab'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // vitool and isNewView use the untyped lookup and receive plain Views.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ivRyyd = Utils.findRequiredViewAsType(source, R.id.ivRyyd, "field 'ivRyyd'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", FrameLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.isNewView = Utils.findRequiredView(source, R.id.isNewView, "field 'isNewView'");
  }

  /**
   * The null assignments here mirror the constructor one to one; a field added above needs its
   * line here too.
   */
  @Override
  public void unbind() {
    YanXuanFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indexBar = null;
    target.llMall = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivZysc = null;
    target.ivZnzq = null;
    target.ivFjdp = null;
    target.ivZkzq = null;
    target.tvMoreKb = null;
    target.ivPtzq = null;
    target.ivFxlq = null;
    target.banner = null;
    target.marqueeView = null;
    target.ivBack = null;
    target.ryTab = null;
    target.tvSearch = null;
    target.vitool = null;
    target.ivRyyd = null;
    target.flMessage = null;
    target.flSearch = null;
    target.isNewView = null;
  }
}
