/*
 * Binds ChongZhiFra's amount input, its two pay-channel checkboxes and its confirm view from the
 * inflated layout, and nulls those four fields on unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ChongZhiFra_ViewBinding implements Unbinder {

    private ChongZhiFra target;

    public ChongZhiFra_ViewBinding(ChongZhiFra target, View source) {
        this.target = target;

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        // Field names differ from the ids here: cb_Alipay fills cbAlipay and cb_WeChat fills
        // cbWeChat. A missing id or wrong type throws with the quoted field name.
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Alipay, "field 'cbAlipay'", CheckBox.class);
        target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_WeChat, "field 'cbWeChat'", CheckBox.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws.
        ChongZhiFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;
        target.cbAlipay = null;
        target.cbWeChat = null;
        target.tvConfirm = null;
    }
}
