/*
 * Fills FrgHostAct's five bound view fields from the window's views by id and clears them again on
 * unbind.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FrgHostAct_ViewBinding implements Unbinder {
  private FrgHostAct target;

  public FrgHostAct_ViewBinding(FrgHostAct target) {
    // The lookups search the decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FrgHostAct_ViewBinding(FrgHostAct target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    // rootView and naviBar are plain Views, so these two are only checked for presence and not for
    // a widget type.
    target.rootView = Utils.findRequiredView(source, R.id.frgHostRoot, "field 'rootView'");
    target.naviBar = Utils.findRequiredView(source, R.id.frgHostNaviBar, "field 'naviBar'");
    target.frgHostBack = Utils.findRequiredViewAsType(source, R.id.frgHostBack, "field 'frgHostBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FrgHostAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.right = null;
    target.rootView = null;
    target.naviBar = null;
    target.frgHostBack = null;
  }
}
