/*
 * Binds SqtxFra's seven views (three EditText and four TextView) to the fragment's fields by id
 * and clears them on unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SqtxFra_ViewBinding implements Unbinder {

    private SqtxFra target;

    /**
     * Each lookup is required: a missing or wrongly typed view fails here, named by the field
     * string, rather than later as a null field.
     */
    public SqtxFra_ViewBinding(SqtxFra target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    }

    /**
     * target is cleared before the fields are nulled, so the fragment holds no view references
     * after its view is destroyed; a second call throws.
     */
    @Override
    public void unbind() {
        SqtxFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etUserName = null;
        target.etMoney = null;
        target.tvMoney = null;
        target.tvAllMoney = null;
        target.tvSubmit = null;
        target.tvHint = null;
    }
}
