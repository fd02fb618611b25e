/*
 * Binds the views of a password-recovery layout into a FindBackPswFra instance and later detaches
 * them. The constructor looks up eight views by id under the given root and stores them in the
 * fragment's fields. unbind nulls those fields, and a second call on the same binding throws.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FindBackPswFra_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. A null value marks a binding that is already cleared,
   * which is what the check in unbind relies on.
   */
  private FindBackPswFra target;

  public FindBackPswFra_ViewBinding(FindBackPswFra target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // is not of the given class, so a layout lacking any of these ids cannot be bound.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.etPswAgain, "field 'etPswAgain'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.imEye1 = Utils.findRequiredViewAsType(source, R.id.imEye1, "field 'imEye1'", ImageView.class);
    target.imEye2 = Utils.findRequiredViewAsType(source, R.id.imEye2, "field 'imEye2'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindBackPswFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    // Dropping these references lets the view tree be collected while the fragment object stays
    // alive.
    target.etAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsw = null;
    target.etPswAgain = null;
    target.tvConfirm = null;
    target.imEye1 = null;
    target.imEye2 = null;
  }
}
