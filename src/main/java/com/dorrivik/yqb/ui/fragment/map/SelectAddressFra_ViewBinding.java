/*
 * Assigns SelectAddressFra's four EditTexts and its confirm TextView from the inflated layout, and
 * on unbind nulls all five after clearing its target. SelectPositionFra extends that fragment, so
 * this binding covers its fields too. A missing or mistyped id throws during construction, and a
 * second unbind throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SelectAddressFra_ViewBinding implements Unbinder {
  private SelectAddressFra target;

  public SelectAddressFra_ViewBinding(SelectAddressFra target, View source) {
    this.target = target;

    target.etProvince = Utils.findRequiredViewAsType(source, R.id.etProvince, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // tvConfirm must be found here, because the fragment's initView sets its click listener right
    // after binding.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProvince = null;
    target.etCity = null;
    target.etDistrict = null;
    target.etAddress = null;
    target.tvConfirm = null;
  }
}
