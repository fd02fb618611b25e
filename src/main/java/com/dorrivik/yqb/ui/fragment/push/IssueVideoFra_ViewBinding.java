/*
 * Connects eighteen views of IssueVideoFra's form to the fragment's fields in the constructor, and
 * sets the same eighteen back to null in unbind. Every lookup is required, so the layout must
 * contain each id with the listed widget type. Otherwise binding throws before the fragment can
 * use any of them.
 */
package com.dorrivik.yqb.ui.fragment.push;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class IssueVideoFra_ViewBinding implements Unbinder {
  private IssueVideoFra target;

  @UiThread
  public IssueVideoFra_ViewBinding(IssueVideoFra target, View source) {
    this.target = target;

    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.llDaihuo = Utils.findRequiredViewAsType(source, R.id.llDaihuo, "field 'llDaihuo'", LinearLayout.class);
    target.llHotName = Utils.findRequiredViewAsType(source, R.id.llHotName, "field 'llHotName'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tvHotName, "field 'tvHotName'", TextView.class);
    // The layout ids here use snake case (iv_vedio, iv_delete_vedio, fl_vedio) while the fields
    // are camel case. A rename must change both the id and the quoted field name, and that quoted
    // name only feeds the error message.
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
    target.ivDeleteVedio = Utils.findRequiredViewAsType(source, R.id.iv_delete_vedio, "field 'ivDeleteVedio'", ImageView.class);
    target.flVedio = Utils.findRequiredViewAsType(source, R.id.fl_vedio, "field 'flVedio'", FrameLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.ivMoreLocation = Utils.findRequiredViewAsType(source, R.id.ivMoreLocation, "field 'ivMoreLocation'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    IssueVideoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field nulls means a second unbind stops at the check above
    // instead of nulling the fields twice.
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list needs the same
    // line in the other, or the fragment keeps a stale view after its view tree is gone.
    target.rlVideo = null;
    target.llLocation = null;
    target.llDaihuo = null;
    target.llHotName = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvProduct = null;
    target.tvLocation = null;
    target.tvHotName = null;
    target.ivVedio = null;
    target.ivDeleteVedio = null;
    target.flVedio = null;
    target.tvPush = null;
    target.cbAgree = null;
    target.tvHot = null;
    target.tvYhxy = null;
    target.ivMoreLocation = null;
    target.ivDelete = null;
  }
}
