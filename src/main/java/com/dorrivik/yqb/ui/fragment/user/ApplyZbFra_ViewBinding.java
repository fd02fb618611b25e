/*
 * ButterKnife-style binding for ApplyZbFra: the constructor finds each of the eight views in
 * source by id and assigns it to the matching field, and findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind clears those fields and the target reference so the
 * fragment no longer holds the views.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ApplyZbFra_ViewBinding implements Unbinder {
  private ApplyZbFra target;

  public ApplyZbFra_ViewBinding(ApplyZbFra target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivZheng = Utils.findRequiredViewAsType(source, R.id.ivZheng, "field 'ivZheng'", ImageView.class);
    target.ivFan = Utils.findRequiredViewAsType(source, R.id.ivFan, "field 'ivFan'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyZbFra target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.cbAgree = null;
    target.tvXy = null;
  }
}
