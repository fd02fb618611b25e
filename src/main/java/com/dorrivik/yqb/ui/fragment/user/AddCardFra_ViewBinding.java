/*
 * ButterKnife binder for AddCardFra. The constructor finds the four views by id in the inflated
 * layout and assigns them straight to the fragment's fields. unbind nulls them again so the
 * fragment keeps no view references once its view is gone.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class AddCardFra_ViewBinding implements Unbinder {
  private AddCardFra target;

  public AddCardFra_ViewBinding(AddCardFra target, View source) {
    this.target = target;

    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCardFra target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankName = null;
    target.etName = null;
    target.etCardNum = null;
    target.tvAdd = null;
  }
}
