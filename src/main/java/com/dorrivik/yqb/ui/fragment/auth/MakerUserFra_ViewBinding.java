/*
 * Connects MakerUserFra to its inflated layout. The constructor looks up each of the fragment's
 * nineteen bound views by id and casts it to the field's type. unbind later sets those same fields
 * back to null, so the fragment no longer refers to the view tree.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class MakerUserFra_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the bindings as
     * cleared.
     */
    private MakerUserFra target;

    public MakerUserFra_ViewBinding(MakerUserFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view has another type, so the layout must contain every one of these ids.
        target.cbFufei = Utils.findRequiredViewAsType(source, R.id.cbFufei, "field 'cbFufei'", CheckBox.class);
        target.cbMianfei = Utils.findRequiredViewAsType(source, R.id.cbMianfei, "field 'cbMianfei'", CheckBox.class);
        target.ryShichang = Utils.findRequiredViewAsType(source, R.id.ryShichang, "field 'ryShichang'", RecyclerView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
        target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
        target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tvQuanyi, "field 'tvQuanyi'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.imZheng = Utils.findRequiredViewAsType(source, R.id.imZheng, "field 'imZheng'", ImageView.class);
        target.rlZhengHint = Utils.findRequiredViewAsType(source, R.id.rlZhengHint, "field 'rlZhengHint'", RelativeLayout.class);
        target.rlZheng = Utils.findRequiredViewAsType(source, R.id.rlZheng, "field 'rlZheng'", RelativeLayout.class);
        target.imFan = Utils.findRequiredViewAsType(source, R.id.imFan, "field 'imFan'", ImageView.class);
        target.rlFanHint = Utils.findRequiredViewAsType(source, R.id.rlFanHint, "field 'rlFanHint'", RelativeLayout.class);
        target.rlFan = Utils.findRequiredViewAsType(source, R.id.rlFan, "field 'rlFan'", RelativeLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.ryTiaojian = Utils.findRequiredViewAsType(source, R.id.ryTiaojian, "field 'ryTiaojian'", RecyclerView.class);
        target.llShichang = Utils.findRequiredViewAsType(source, R.id.llShichang, "field 'llShichang'", LinearLayout.class);
        target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.llTiaojian, "field 'llTiaojian'", LinearLayout.class);
        target.imTop = Utils.findRequiredViewAsType(source, R.id.imTop, "field 'imTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        MakerUserFra target = this.target;
        // A second unbind throws rather than repeating, because the first call already dropped the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor assigned, in the same order.
        target.cbFufei = null;
        target.cbMianfei = null;
        target.ryShichang = null;
        target.cbAgree = null;
        target.tvXy = null;
        target.tvQuanyi = null;
        target.etName = null;
        target.etPhone = null;
        target.imZheng = null;
        target.rlZhengHint = null;
        target.rlZheng = null;
        target.imFan = null;
        target.rlFanHint = null;
        target.rlFan = null;
        target.tvSubmit = null;
        target.ryTiaojian = null;
        target.llShichang = null;
        target.llTiaojian = null;
        target.imTop = null;
    }
}
