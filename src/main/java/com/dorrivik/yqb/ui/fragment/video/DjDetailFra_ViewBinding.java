/*
 * Connects DjDetailFra's view fields to the inflated layout and later disconnects them. The
 * constructor finds each field's view by id and casts it to the field's type, failing with the
 * field name in the message if the view is missing or of the wrong type. unbind sets the same
 * fields back to null and can succeed only once.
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

public class DjDetailFra_ViewBinding implements Unbinder {
  private DjDetailFra target;

  /**
   * source is the root view that is searched for each id; target is kept so that unbind can clear
   * the fragment's fields later.
   */
  public DjDetailFra_ViewBinding(DjDetailFra target, View source) {
    this.target = target;

    target.llXx = Utils.findRequiredViewAsType(source, R.id.llXx, "field 'llXx'", LinearLayout.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.ivKcSelect = Utils.findRequiredViewAsType(source, R.id.ivKcSelect, "field 'ivKcSelect'", ImageView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tvKc, "field 'tvKc'", TextView.class);
    target.flKc = Utils.findRequiredViewAsType(source, R.id.flKc, "field 'flKc'", FrameLayout.class);
    target.ivMlSelect = Utils.findRequiredViewAsType(source, R.id.ivMlSelect, "field 'ivMlSelect'", ImageView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tvMl, "field 'tvMl'", TextView.class);
    target.flMl = Utils.findRequiredViewAsType(source, R.id.flMl, "field 'flMl'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.ivShopIcon, "field 'ivShopIcon'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStdSpeed.class);
    // Looked up without a cast, because the field is declared as a plain View.
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DjDetailFra target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the fragment.
    this.target = null;

    target.llXx = null;
    target.collapsing = null;
    target.ivKcSelect = null;
    target.tvKc = null;
    target.flKc = null;
    target.ivMlSelect = null;
    target.tvMl = null;
    target.flMl = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSee = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvInfo = null;
    target.videoPlayer = null;
    target.clickView = null;
    target.videoImg = null;
  }
}
