/*
 * Binds a TxbdFra to its layout: the constructor finds five views by id and stores them in the
 * fragment's fields, and unbind sets them back to null. A second unbind is refused.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class TxbdFra_ViewBinding implements Unbinder {
  private TxbdFra target;

  public TxbdFra_ViewBinding(TxbdFra target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    // etNum and etCode are looked up as EditText, which the form needs for input, so those layout
    // nodes must be editable fields.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TxbdFra target = this.target;
    // A null target shows the bindings were already cleared, and the exception reports the
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvProduct = null;
    target.etNum = null;
    target.etCode = null;
    target.tvSubmit = null;
  }
}
