/*
 * Connects BindPhoneFra's seven view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in source and casts the result to the field's type,
 * failing if a view is missing or of another type. unbind drops the stored fragment and sets every
 * field back to null.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BindPhoneFra_ViewBinding implements Unbinder {
  private BindPhoneFra target;

  public BindPhoneFra_ViewBinding(BindPhoneFra target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneFra target = this.target;
    // A second call throws, because the first call cleared target. unbind must therefore run
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etInviteCode = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvConfirm = null;
  }
}
