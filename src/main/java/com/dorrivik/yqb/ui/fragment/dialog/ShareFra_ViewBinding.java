/*
 * Connects four view fields of ShareFra (llWx, llPyq, llQQ and tvCancel) to views under the given
 * source view, and clears them again. The constructor requires each id to exist with the expected
 * type. unbind nulls the fields and its target reference, so a second call throws.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ShareFra_ViewBinding implements Unbinder {
  private ShareFra target;

  @UiThread
  public ShareFra_ViewBinding(ShareFra target, View source) {
    this.target = target;

    // A missing id or a different view type throws, naming the field in the message.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.llPyq, "field 'llPyq'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFra target = this.target;
    // The nulled target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llPyq = null;
    target.llQQ = null;
    target.tvCancel = null;
  }
}
