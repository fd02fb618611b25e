/*
 * Binds fifteen required views into PushVideoFra's fields when constructed and nulls the same
 * fifteen in unbind. It shares most ids with IssueVideoFra's binding, but it has tvSelectVideo and
 * llHot where that one has rlVideo, llDaihuo, llHotName, cbAgree and tvYhxy. So the two layouts
 * cannot be swapped.
 */
package com.dorrivik.yqb.ui.fragment.push;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PushVideoFra_ViewBinding implements Unbinder {
  private PushVideoFra target;

  @UiThread
  public PushVideoFra_ViewBinding(PushVideoFra target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSelectVideo = Utils.findRequiredViewAsType(source, R.id.tvSelectVideo, "field 'tvSelectVideo'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    // ivVedio, flVedio and ivDeleteVedio map to the snake-case ids iv_vedio, fl_vedio and
    // iv_delete_vedio. The quoted field names appear only in the exception text if a lookup fails.
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
    target.flVedio = Utils.findRequiredViewAsType(source, R.id.fl_vedio, "field 'flVedio'", FrameLayout.class);
    target.ivDeleteVedio = Utils.findRequiredViewAsType(source, R.id.iv_delete_vedio, "field 'ivDeleteVedio'", ImageView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.ivMoreLocation = Utils.findRequiredViewAsType(source, R.id.ivMoreLocation, "field 'ivMoreLocation'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tvHotName, "field 'tvHotName'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    PushVideoFra target = this.target;
    // Guards against a second call: target is read, checked and cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so the fragment stops referencing its old view
    // tree.
    target.etTitle = null;
    target.etContent = null;
    target.tvSelectVideo = null;
    target.tvPush = null;
    target.ivVedio = null;
    target.flVedio = null;
    target.ivDeleteVedio = null;
    target.llLocation = null;
    target.ivMoreLocation = null;
    target.ivDelete = null;
    target.tvLocation = null;
    target.tvHot = null;
    target.tvHotName = null;
    target.llHot = null;
    target.tvProduct = null;
  }
}
