/*
 * Finds each form view by id in the inflated root and assigns it to the matching package-private
 * field of AddressEditFra. ButterKnife.bind in the fragment creates this object, and the
 * fragment's onDestroyView calls unbind, which nulls the same fields again.
 */
package com.dorrivik.yqb.ui.fragment.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

/**
 * Binds the address form's fields, the default box and the save button onto AddressEditFra.
 */
public class AddressEditFra_ViewBinding implements Unbinder {

    /**
     * Held only so that unbind can clear its fields. It is null once unbind has run.
     */
    private AddressEditFra target;

    public AddressEditFra_ViewBinding(AddressEditFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted text names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etProvince = Utils.findRequiredViewAsType(source, R.id.etProvince, "field 'etProvince'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressEditFra target = this.target;
        // A second unbind throws rather than doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etProvince = null;
        target.etCity = null;
        target.etDistrict = null;
        target.etContent = null;
        target.cbDefault = null;
        target.tvSave = null;
    }
}
