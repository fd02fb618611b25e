/*
 * Assigns PingtaiAuthFra's two view fields from its inflated root, and clears them again on
 * unbind.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PingtaiAuthFra_ViewBinding implements Unbinder {
  private PingtaiAuthFra target;

  @UiThread
  public PingtaiAuthFra_ViewBinding(PingtaiAuthFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here, at bind time.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.imBg, "field 'imBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PingtaiAuthFra target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuth = null;
    target.imBg = null;
  }
}
