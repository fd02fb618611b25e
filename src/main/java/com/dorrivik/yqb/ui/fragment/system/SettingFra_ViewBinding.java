/*
 * Assigns SettingFra's ten @BindView fields from the inflated settings layout and nulls them on
 * unbind. ButterKnife.bind(this, rootView) in SettingFra reaches this class by its name. The
 * constructor runs during onCreateView, before initView dereferences the fields.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SettingFra_ViewBinding implements Unbinder {
    private SettingFra target;

    public SettingFra_ViewBinding(SettingFra target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. That stops
        // onCreateView before any listener is set.
        target.tvChangeLoginPsw = Utils.findRequiredViewAsType(source, R.id.tvChangeLoginPsw, "field 'tvChangeLoginPsw'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
        target.tvXyzx = Utils.findRequiredViewAsType(source, R.id.tvXyzx, "field 'tvXyzx'", TextView.class);
        target.tvVersionCheck = Utils.findRequiredViewAsType(source, R.id.tvVersionCheck, "field 'tvVersionCheck'", TextView.class);
        target.tvCacheData = Utils.findRequiredViewAsType(source, R.id.tvCacheData, "field 'tvCacheData'", TextView.class);
        target.llClearCache = Utils.findRequiredViewAsType(source, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
        target.tvZxzz = Utils.findRequiredViewAsType(source, R.id.tvZxzz, "field 'tvZxzz'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
        target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tvQuestions, "field 'tvQuestions'", TextView.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingFra target = this.target;
        // A second unbind() throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same ten fields that were set in the constructor, so the fragment releases
        // every view it was given.
        target.tvChangeLoginPsw = null;
        target.tvFeedback = null;
        target.tvXyzx = null;
        target.tvVersionCheck = null;
        target.tvCacheData = null;
        target.llClearCache = null;
        target.tvZxzz = null;
        target.tvLogout = null;
        target.tvQuestions = null;
        target.switchBtn = null;
    }
}
