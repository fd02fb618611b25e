/*
 * Links each annotated view field of VideoMoreDialogFra to its view in the inflated layout and
 * clears those fields again. The constructor finds each view by id and casts it to the field's
 * type. unbind drops the target and nulls every field, and it can run only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class VideoMoreDialogFra_ViewBinding implements Unbinder {
  private VideoMoreDialogFra target;

  @UiThread
  public VideoMoreDialogFra_ViewBinding(VideoMoreDialogFra target, View source) {
    this.target = target;

    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.llPyq, "field 'llPyq'", LinearLayout.class);
    target.imDismiss = Utils.findRequiredViewAsType(source, R.id.imDismiss, "field 'imDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreDialogFra target = this.target;
    // A second unbind call fails here because target has already been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.llSave = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.llShare = null;
    target.tvCancel = null;
    target.llWechat = null;
    target.llPyq = null;
    target.imDismiss = null;
  }
}
