/*
 * Fills ChangePswFra's two password inputs and its confirm view from the inflated layout and nulls
 * them on unbind; because target is cleared first, a second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ChangePswFra_ViewBinding implements Unbinder {
  private ChangePswFra target;

  public ChangePswFra_ViewBinding(ChangePswFra target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw with the quoted field name, so the
    // layout must define all three.
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePswFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPsw = null;
    target.etPsw = null;
    target.tvConfirm = null;
  }
}
