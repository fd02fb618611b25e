/*
 * Sets GgxqFra's ivQrcode from the ImageView with id ivQrcode in the given root, failing at once
 * if that view is missing or of another type. unbind nulls the field, and a second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class GgxqFra_ViewBinding implements Unbinder {
  private GgxqFra target;

  public GgxqFra_ViewBinding(GgxqFra target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    GgxqFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
  }
}
