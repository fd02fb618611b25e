/*
 * Binds the SmrzFra layout's views to its fields and clears them again. The constructor looks up
 * four EditText views and one TextView in the given root by id and assigns them to the target.
 * unbind nulls those fields and drops the target, so each binding can be unbound only once.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SmrzFra_ViewBinding implements Unbinder {

    private SmrzFra target;

    public SmrzFra_ViewBinding(SmrzFra target, View source) {
        this.target = target;

        target.etun = Utils.findRequiredViewAsType(source, R.id.etun, "field 'etun'", EditText.class);
        target.etIdno = Utils.findRequiredViewAsType(source, R.id.etIdno, "field 'etIdno'", EditText.class);
        target.etno = Utils.findRequiredViewAsType(source, R.id.etno, "field 'etno'", EditText.class);
        target.etcmb = Utils.findRequiredViewAsType(source, R.id.etcmb, "field 'etcmb'", EditText.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        SmrzFra target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etun = null;
        target.etIdno = null;
        target.etno = null;
        target.etcmb = null;
        target.tvAdd = null;
    }
}
