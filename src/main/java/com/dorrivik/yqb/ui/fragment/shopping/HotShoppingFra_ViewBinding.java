/*
 * Binds the views of a layout to the view fields of HotShoppingFra and later clears them.
 * ButterKnife.bind finds this class by its _ViewBinding name suffix and calls the constructor
 * once, giving it the fragment and the root view that was inflated for it. The constructor fills
 * nineteen fields by id. unbind sets all of them back to null and may run only once per instance.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HotShoppingFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value marks this binding as already
   * cleared.
   */
  private HotShoppingFra target;

  /**
   * Each lookup searches below source for the id and casts the view to the given class. The quoted
   * text names the field in the exception that ButterKnife raises when the id is missing or the
   * view has another type, so the layout must contain all nineteen ids.
   */
  public HotShoppingFra_ViewBinding(HotShoppingFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvMoreKb = Utils.findRequiredViewAsType(source, R.id.tvMoreKb, "field 'tvMoreKb'", TextView.class);
    // The screen pairs image fields with list fields by prefix: ivPt with rvPt, ivMs with rvMs,
    // ivZk with rvZk, ivTj with rvTj and ivFjdp with rvFjdp.
    target.ivPt = Utils.findRequiredViewAsType(source, R.id.ivPt, "field 'ivPt'", RoundedImageView.class);
    target.rvPt = Utils.findRequiredViewAsType(source, R.id.rvPt, "field 'rvPt'", RecyclerView.class);
    target.ivMs = Utils.findRequiredViewAsType(source, R.id.ivMs, "field 'ivMs'", RoundedImageView.class);
    target.rvMs = Utils.findRequiredViewAsType(source, R.id.rvMs, "field 'rvMs'", RecyclerView.class);
    target.ivZk = Utils.findRequiredViewAsType(source, R.id.ivZk, "field 'ivZk'", RoundedImageView.class);
    target.rvZk = Utils.findRequiredViewAsType(source, R.id.rvZk, "field 'rvZk'", RecyclerView.class);
    target.ivTj = Utils.findRequiredViewAsType(source, R.id.ivTj, "field 'ivTj'", RoundedImageView.class);
    target.rvTj = Utils.findRequiredViewAsType(source, R.id.rvTj, "field 'rvTj'", RecyclerView.class);
    target.ivFjdp = Utils.findRequiredViewAsType(source, R.id.ivFjdp, "field 'ivFjdp'", RoundedImageView.class);
    target.rvFjdp = Utils.findRequiredViewAsType(source, R.id.rvFjdp, "field 'rvFjdp'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llMs = Utils.findRequiredViewAsType(source, R.id.llMs, "field 'llMs'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", RoundedImageView.class);
    // The field name and the id both use the spelling flVedio, so a rename must change both.
    target.flVedio = Utils.findRequiredViewAsType(source, R.id.flVedio, "field 'flVedio'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled. A
    // second call then finds null and throws, rather than clearing the fields again.
    HotShoppingFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree. Fragment code
    // that reads these fields after unbind gets null.
    target.banner = null;
    target.marqueeView = null;
    target.tvMoreKb = null;
    target.ivPt = null;
    target.rvPt = null;
    target.ivMs = null;
    target.rvMs = null;
    target.ivZk = null;
    target.rvZk = null;
    target.ivTj = null;
    target.rvTj = null;
    target.ivFjdp = null;
    target.rvFjdp = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llMs = null;
    target.rvImage = null;
    target.ivVideo = null;
    target.flVedio = null;
  }
}
