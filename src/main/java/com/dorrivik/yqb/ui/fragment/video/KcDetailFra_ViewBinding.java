/*
 * Binds KcDetailFra's annotated view fields: the constructor looks up each id in the inflated
 * source view and casts it to the field's type, and unbind sets every one of those fields back to
 * null. ButterKnife.bind in KcDetailFra.onCreateView creates it, and the returned Unbinder is kept
 * in that fragment's unbinder field.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.JzvdStdSpeed;
import com.makeramen.roundedimageview.RoundedImageView;

public class KcDetailFra_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run, which marks the bindings as cleared.
   */
  private KcDetailFra target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
   * type, so the layout must contain all of these ids.
   */
  public KcDetailFra_ViewBinding(KcDetailFra target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.ivShopIcon, "field 'ivShopIcon'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.llXx = Utils.findRequiredViewAsType(source, R.id.llXx, "field 'llXx'", LinearLayout.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.ivKcSelect = Utils.findRequiredViewAsType(source, R.id.ivKcSelect, "field 'ivKcSelect'", ImageView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tvKc, "field 'tvKc'", TextView.class);
    target.flKc = Utils.findRequiredViewAsType(source, R.id.flKc, "field 'flKc'", FrameLayout.class);
    target.ivMlSelect = Utils.findRequiredViewAsType(source, R.id.ivMlSelect, "field 'ivMlSelect'", ImageView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tvMl, "field 'tvMl'", TextView.class);
    target.flMl = Utils.findRequiredViewAsType(source, R.id.flMl, "field 'flMl'", FrameLayout.class);
    target.ivJsSelect = Utils.findRequiredViewAsType(source, R.id.ivJsSelect, "field 'ivJsSelect'", ImageView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tvJs, "field 'tvJs'", TextView.class);
    target.flJs = Utils.findRequiredViewAsType(source, R.id.flJs, "field 'flJs'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStdSpeed.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
    // clickView is a plain View field, so no type cast is needed.
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
  }

  @Override
  public void unbind() {
    KcDetailFra target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; state such as id, videoBean or detailBean is left as it is.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSee = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvInfo = null;
    target.llXx = null;
    target.collapsing = null;
    target.ivKcSelect = null;
    target.tvKc = null;
    target.flKc = null;
    target.ivMlSelect = null;
    target.tvMl = null;
    target.flMl = null;
    target.ivJsSelect = null;
    target.tvJs = null;
    target.flJs = null;
    target.viewPager = null;
    target.videoPlayer = null;
    target.videoImg = null;
    target.clickView = null;
  }
}
