/*
 * Binds ChengxinAuthFra's tvAuth and imBg by id, failing when binding if either is missing or of
 * another class, and nulls both on unbind, which throws if called a second time.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ChengxinAuthFra_ViewBinding implements Unbinder {
  private ChengxinAuthFra target;

  public ChengxinAuthFra_ViewBinding(ChengxinAuthFra target, View source) {
    this.target = target;

    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.imBg, "field 'imBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChengxinAuthFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuth = null;
    target.imBg = null;
  }
}
