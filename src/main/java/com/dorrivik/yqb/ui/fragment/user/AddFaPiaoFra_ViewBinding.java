/*
 * ButterKnife binder for AddFaPiaoFra. The constructor resolves every @BindView field by id in the
 * inflated layout, casts it to the declared widget type and assigns it directly to the fragment.
 * Because of this direct access, those fields cannot be private. unbind clears them. Renaming a
 * field, changing its type or changing a layout id requires this class to change in step.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class AddFaPiaoFra_ViewBinding implements Unbinder {
  private AddFaPiaoFra target;

  /**
   * source is the root view handed to ButterKnife.bind, and each lookup searches its hierarchy.
   */
  public AddFaPiaoFra_ViewBinding(AddFaPiaoFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type. A layout lacking any of these eighteen views therefore cannot be
    // bound.
    target.rbPtfp = Utils.findRequiredViewAsType(source, R.id.rbPtfp, "field 'rbPtfp'", RadioButton.class);
    target.rbZyfp = Utils.findRequiredViewAsType(source, R.id.rbZyfp, "field 'rbZyfp'", RadioButton.class);
    target.rgFpType = Utils.findRequiredViewAsType(source, R.id.rgFpType, "field 'rgFpType'", RadioGroup.class);
    target.rbGr = Utils.findRequiredViewAsType(source, R.id.rbGr, "field 'rbGr'", RadioButton.class);
    target.rbDw = Utils.findRequiredViewAsType(source, R.id.rbDw, "field 'rbDw'", RadioButton.class);
    target.rgTtType = Utils.findRequiredViewAsType(source, R.id.rgTtType, "field 'rgTtType'", RadioGroup.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.llZp = Utils.findRequiredViewAsType(source, R.id.llZp, "field 'llZp'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.etEmile = Utils.findRequiredViewAsType(source, R.id.etEmile, "field 'etEmile'", EditText.class);
    target.etSpdz = Utils.findRequiredViewAsType(source, R.id.etSpdz, "field 'etSpdz'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFaPiaoFra target = this.target;
    // target is cleared first so that a second call throws. The fields are then nulled so the
    // fragment holds no views from a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPtfp = null;
    target.rbZyfp = null;
    target.rgFpType = null;
    target.rbGr = null;
    target.rbDw = null;
    target.rgTtType = null;
    target.llType = null;
    target.etTitle = null;
    target.etNum = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etAccount = null;
    target.llZp = null;
    target.tvSubmit = null;
    target.tvDelete = null;
    target.etEmile = null;
    target.etSpdz = null;
  }
}
