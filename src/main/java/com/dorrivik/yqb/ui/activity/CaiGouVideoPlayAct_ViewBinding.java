/*
 * Binds CaiGouVideoPlayAct's pager and back button by id, casting each to its declared type, and
 * sets both to null on unbind. Unbinding twice throws.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.VerticalViewPager;

public class CaiGouVideoPlayAct_ViewBinding implements Unbinder {
  private CaiGouVideoPlayAct target;

  public CaiGouVideoPlayAct_ViewBinding(CaiGouVideoPlayAct target) {
    // Lookups start at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouVideoPlayAct_ViewBinding(CaiGouVideoPlayAct target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaiGouVideoPlayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivBack = null;
  }
}
