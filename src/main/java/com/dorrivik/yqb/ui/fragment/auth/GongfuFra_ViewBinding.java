/*
 * Binds each view field of GongfuFra to the view with the matching id under a given root view, and
 * later clears those same fields. The constructor looks up all twenty-one ids at once, so the
 * layout passed in must contain every one of them with the expected widget type. unbind then drops
 * the fragment reference and nulls each field, and it may run only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class GongfuFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. It is null afterwards, which is how unbind detects a
   * second call.
   */
  private GongfuFra target;

  /**
   * Every lookup is required. A missing id, or a view of another type, stops binding with an
   * exception naming the quoted field. Fields assigned before that point stay set, and later ones
   * stay unset.
   */
  public GongfuFra_ViewBinding(GongfuFra target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when a lookup fails.
    target.cbFufei = Utils.findRequiredViewAsType(source, R.id.cbFufei, "field 'cbFufei'", CheckBox.class);
    target.cbMianfei = Utils.findRequiredViewAsType(source, R.id.cbMianfei, "field 'cbMianfei'", CheckBox.class);
    target.ryShichang = Utils.findRequiredViewAsType(source, R.id.ryShichang, "field 'ryShichang'", RecyclerView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tvQuanyi, "field 'tvQuanyi'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.imZheng = Utils.findRequiredViewAsType(source, R.id.imZheng, "field 'imZheng'", ImageView.class);
    target.rlZhengHint = Utils.findRequiredViewAsType(source, R.id.rlZhengHint, "field 'rlZhengHint'", RelativeLayout.class);
    target.rlZheng = Utils.findRequiredViewAsType(source, R.id.rlZheng, "field 'rlZheng'", RelativeLayout.class);
    target.imFan = Utils.findRequiredViewAsType(source, R.id.imFan, "field 'imFan'", ImageView.class);
    target.rlFanHint = Utils.findRequiredViewAsType(source, R.id.rlFanHint, "field 'rlFanHint'", RelativeLayout.class);
    target.rlFan = Utils.findRequiredViewAsType(source, R.id.rlFan, "field 'rlFan'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ryTiaojian = Utils.findRequiredViewAsType(source, R.id.ryTiaojian, "field 'ryTiaojian'", RecyclerView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.llShichang = Utils.findRequiredViewAsType(source, R.id.llShichang, "field 'llShichang'", LinearLayout.class);
    target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.llTiaojian, "field 'llTiaojian'", LinearLayout.class);
    target.imTop = Utils.findRequiredViewAsType(source, R.id.imTop, "field 'imTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    GongfuFra target = this.target;
    // A second call finds the reference already null and throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding keeps no hold on the fragment
    // once unbind returns.
    this.target = null;

    // Nulling every view lets the view tree be released while the fragment object lives on. Code
    // that reads these fields after unbind sees null.
    target.cbFufei = null;
    target.cbMianfei = null;
    target.ryShichang = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvQuanyi = null;
    target.etName = null;
    target.etPhone = null;
    target.imZheng = null;
    target.rlZhengHint = null;
    target.rlZheng = null;
    target.imFan = null;
    target.rlFanHint = null;
    target.rlFan = null;
    target.tvSubmit = null;
    target.ryTiaojian = null;
    target.tvSite = null;
    target.llSite = null;
    target.llShichang = null;
    target.llTiaojian = null;
    target.imTop = null;
  }
}
