/*
 * Binds CaiGouClassifyFra's annotated view fields to views found by id in the given source view,
 * and clears them again on unbind. The constructor's lookups are required: a missing id or a view
 * of another type makes binding fail instead of leaving a null field. unbind nulls every field and
 * its own target, so the fragment must not touch these views afterwards.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class CaiGouClassifyFra_ViewBinding implements Unbinder {
  private CaiGouClassifyFra target;

  public CaiGouClassifyFra_ViewBinding(CaiGouClassifyFra target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.ivMs = Utils.findRequiredViewAsType(source, R.id.ivMs, "field 'ivMs'", ImageView.class);
    target.ivQc = Utils.findRequiredViewAsType(source, R.id.ivQc, "field 'ivQc'", ImageView.class);
    target.ivZk = Utils.findRequiredViewAsType(source, R.id.ivZk, "field 'ivZk'", ImageView.class);
    target.ivDhsp = Utils.findRequiredViewAsType(source, R.id.ivDhsp, "field 'ivDhsp'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoreKb = Utils.findRequiredViewAsType(source, R.id.tvMoreKb, "field 'tvMoreKb'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaiGouClassifyFra target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, which is what the check above relies on.
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.marqueeView = null;
    target.rvClassify = null;
    target.ivMs = null;
    target.ivQc = null;
    target.ivZk = null;
    target.ivDhsp = null;
    target.recyclerView = null;
    target.tvMoreKb = null;
    target.rvImage = null;
  }
}
