/*
 * Connects ten views from the confirm-order layout to the matching fields of ConfirmOrderFra, and
 * later disconnects them. The constructor finds each view by id under the given root and stores it
 * in its field. unbind sets those fields back to null and clears the stored target, so one binding
 * object can be unbound only once, after construction.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ConfirmOrderFra_ViewBinding implements Unbinder {
    private ConfirmOrderFra target;

    /**
     * Each lookup fails with an exception if the id is missing from source or the view is of
     * another class; the quoted text names the field in that message.
     */
    public ConfirmOrderFra_ViewBinding(ConfirmOrderFra target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tvTotalGoods, "field 'tvTotalGoods'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.llFp = Utils.findRequiredViewAsType(source, R.id.llFp, "field 'llFp'", LinearLayout.class);
        target.tvFpName = Utils.findRequiredViewAsType(source, R.id.tvFpName, "field 'tvFpName'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderFra target = this.target;
        // A second unbind finds target already null and throws, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so even an unbind interrupted
        // partway counts as done.
        this.target = null;

        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.recyclerView = null;
        target.tvTotalGoods = null;
        target.tvOrderPrice = null;
        target.tvSubmit = null;
        target.llFp = null;
        target.tvFpName = null;
    }
}
