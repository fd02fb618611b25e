/*
 * Binds the two views VideoPlayOnlyAct uses, looking each up by id in a root view and assigning it
 * straight into the activity's field, and clears them on unbind.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.VerticalViewPager;

public class VideoPlayOnlyAct_ViewBinding implements Unbinder {
  private VideoPlayOnlyAct target;

  public VideoPlayOnlyAct_ViewBinding(VideoPlayOnlyAct target) {
    // With no root given, lookup runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayOnlyAct_ViewBinding(VideoPlayOnlyAct target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayOnlyAct target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivBack = null;
  }
}
