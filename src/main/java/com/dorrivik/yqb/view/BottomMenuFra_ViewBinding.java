/*
 * Binds BottomMenuFra's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.dorrivik.yqb.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BottomMenuFra_ViewBinding implements Unbinder {
  private BottomMenuFra target;

  public BottomMenuFra_ViewBinding(BottomMenuFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type, so a layout
    // mismatch surfaces as soon as the menu is created.
    target.llItems = Utils.findRequiredViewAsType(source, R.id.llItems, "field 'llItems'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomMenuFra target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItems = null;
    target.tvCancel = null;
  }
}
