/*
 * Binds GiftDialog's single grid field to R.id.gvGift under the root view, throwing if that view
 * is missing or is not a GridView, and sets the field to null on unbind.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    target.gvGift = Utils.findRequiredViewAsType(source, R.id.gvGift, "field 'gvGift'", GridView.class);
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGift = null;
  }
}
