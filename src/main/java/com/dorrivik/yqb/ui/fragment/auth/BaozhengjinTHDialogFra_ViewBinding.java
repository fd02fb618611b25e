/*
 * Links BaozhengjinTHDialogFra's seven BindView fields to views in the dialog layout and clears
 * them again. The constructor finds each view by id in the source view and assigns it to the
 * target field of the same name. unbind nulls all seven fields and drops its reference to the
 * target, so calling unbind again throws an IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BaozhengjinTHDialogFra_ViewBinding implements Unbinder {
  private BaozhengjinTHDialogFra target;

  public BaozhengjinTHDialogFra_ViewBinding(BaozhengjinTHDialogFra target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing from the layout or the view has a different
    // type, so the layout must contain all seven ids.
    target.imDissmiss = Utils.findRequiredViewAsType(source, R.id.imDissmiss, "field 'imDissmiss'", ImageView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tvJine, "field 'tvJine'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.etBankCode, "field 'etBankCode'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BaozhengjinTHDialogFra target = this.target;
    // Protects against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDissmiss = null;
    target.tvJine = null;
    target.etName = null;
    target.etBankCode = null;
    target.etBankName = null;
    target.llBank = null;
    target.btSubmit = null;
  }
}
