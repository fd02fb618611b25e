/*
 * Binds the password dialog's back icon, code box and done button from an inflated root view into
 * the fields of InputPswDialogFra, and nulls them on unbind. Each lookup throws, naming its field,
 * when the id is absent or the view has another type.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.ActivationCodeBox;

public class InputPswDialogFra_ViewBinding implements Unbinder {
  private InputPswDialogFra target;

  public InputPswDialogFra_ViewBinding(InputPswDialogFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.activationCode = Utils.findRequiredViewAsType(source, R.id.activationCode, "field 'activationCode'", ActivationCodeBox.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    InputPswDialogFra target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.activationCode = null;
    target.tvDone = null;
  }
}
