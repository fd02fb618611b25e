/*
 * Fills a MessageFra instance's view fields from an inflated layout and later clears them. The
 * constructor looks up each id under source and writes the view, cast to the field's type,
 * straight into the fragment's package-visible fields. A missing id or a wrong view type makes the
 * ButterKnife lookup throw, so binding fails as a whole. unbind() nulls those same fields so the
 * fragment no longer holds the views.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFra_ViewBinding implements Unbinder {
    private MessageFra target;

    public MessageFra_ViewBinding(MessageFra target, View source) {
        this.target = target;

        // The string names the field only for the exception message. The id and the class must
        // agree with the layout, or this lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.isNewMessage = Utils.findRequiredViewAsType(source, R.id.isNewMessage, "field 'isNewMessage'", TextView.class);
        target.llRongMsg = Utils.findRequiredViewAsType(source, R.id.llRongMsg, "field 'llRongMsg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageFra target = this.target;
        // target is nulled before the fields, so a second unbind() reaches this check and throws
        // rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.isNewMessage = null;
        target.llRongMsg = null;
    }
}
