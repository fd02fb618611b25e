/*
 * Binds the three SuccessFra TextViews to their fields by id; unbind nulls them and the target and
 * throws if called a second time.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SuccessFra_ViewBinding implements Unbinder {

    private SuccessFra target;

    /**
     * Views are found in source and must each exist with the expected type.
     */
    public SuccessFra_ViewBinding(SuccessFra target, View source) {
        this.target = target;

        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    }

    @Override
    public void unbind() {
        SuccessFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
    }
}
