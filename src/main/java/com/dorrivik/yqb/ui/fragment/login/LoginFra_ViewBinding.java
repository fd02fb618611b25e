/*
 * Binds a LoginFra to its layout: the constructor finds nineteen views by id in the source view
 * and assigns them to the fragment's fields, and unbind nulls the same nineteen fields. Views of
 * the account field, the password and code inputs, their switch rows and hints, the agreement
 * checkbox and the code button are all covered. The fragment can only use these fields between
 * construction and unbind, and unbind can run once.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class LoginFra_ViewBinding implements Unbinder {
  private LoginFra target;

  /**
   * The constructor is marked to run on the main thread, since it reads views from the hierarchy.
   */
  @UiThread
  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    // Every lookup here is required: if the layout lacks an id or the view has another type,
    // binding fails at once with the field named in the message.
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tvForgetPsw, "field 'tvForgetPsw'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.imEye = Utils.findRequiredViewAsType(source, R.id.imEye, "field 'imEye'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    // viCode and viPassword are looked up without a type, so their fields are plain View and any
    // view class in the layout fits.
    target.viCode = Utils.findRequiredView(source, R.id.viCode, "field 'viCode'");
    target.viPassword = Utils.findRequiredView(source, R.id.viPassword, "field 'viPassword'");
    target.llEditCode = Utils.findRequiredViewAsType(source, R.id.llEditCode, "field 'llEditCode'", LinearLayout.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tvCodeHint, "field 'tvCodeHint'", TextView.class);
    target.llEditPassword = Utils.findRequiredViewAsType(source, R.id.llEditPassword, "field 'llEditPassword'", LinearLayout.class);
    // cbAgree must be a CheckBox in the layout, because the lookup casts it to that type.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    // rbCode and rbPsw are looked up as LinearLayout, so the layout nodes with these ids must be
    // LinearLayouts or subclasses, or binding fails.
    target.rbCode = Utils.findRequiredViewAsType(source, R.id.rbCode, "field 'rbCode'", LinearLayout.class);
    target.rbPsw = Utils.findRequiredViewAsType(source, R.id.rbPsw, "field 'rbPsw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginFra target = this.target;
    // A null target means this binding was cleared before, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call hits the check above.
    this.target = null;

    // The fields are nulled in the order they were bound, and no step depends on that order.
    target.tvForgetPsw = null;
    target.etAccount = null;
    target.etPsw = null;
    target.imEye = null;
    target.tvLogin = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.tvCode = null;
    target.tvPassword = null;
    target.viCode = null;
    target.viPassword = null;
    target.llEditCode = null;
    target.tvCodeHint = null;
    target.llEditPassword = null;
    target.cbAgree = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rbCode = null;
    target.rbPsw = null;
  }
}
