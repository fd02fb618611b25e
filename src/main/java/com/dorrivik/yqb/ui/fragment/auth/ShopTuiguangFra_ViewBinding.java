/*
 * Binds the two views of a ShopTuiguangFra layout onto that fragment's fields, and clears them on
 * unbind. The constructor looks up each view by id and checks its type, so a missing or wrongly
 * typed view fails at bind time. Unbind works once: a second call finds the target already cleared
 * and throws.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ShopTuiguangFra_ViewBinding implements Unbinder {
  private ShopTuiguangFra target;

  @UiThread
  public ShopTuiguangFra_ViewBinding(ShopTuiguangFra target, View source) {
    this.target = target;
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.imBg, "field 'imBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTuiguangFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuth = null;
    target.imBg = null;
  }
}
