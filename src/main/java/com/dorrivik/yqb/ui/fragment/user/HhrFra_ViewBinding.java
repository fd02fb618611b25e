/*
 * Connects HhrFra's nine view fields to the views of an inflated layout, and clears them on
 * unbind. The constructor resolves each id against source and stores the typed view in the
 * matching field of target. unbind drops the target reference and then nulls those fields. A
 * second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class HhrFra_ViewBinding implements Unbinder {
  private HhrFra target;

  @UiThread
  public HhrFra_ViewBinding(HhrFra target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tvZc, "field 'tvZc'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvBysy = Utils.findRequiredViewAsType(source, R.id.tvBysy, "field 'tvBysy'", TextView.class);
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tvLjsy, "field 'tvLjsy'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvSqqyfzr = Utils.findRequiredViewAsType(source, R.id.tvSqqyfzr, "field 'tvSqqyfzr'", TextView.class);
    target.ivLyg = Utils.findRequiredViewAsType(source, R.id.ivLyg, "field 'ivLyg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HhrFra target = this.target;
    // A cleared target means unbind has already run, and throwing here makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to views of a layout that is gone.
    target.tvName = null;
    target.tvZc = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvBysy = null;
    target.tvLjsy = null;
    target.tvDetail = null;
    target.tvSqqyfzr = null;
    target.ivLyg = null;
  }
}
