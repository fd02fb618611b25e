/*
 * Binds WebFra's myWebView field to the MyWebView found under id webView, and nulls it again on
 * unbind().
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.MyWebView;

public class WebFra_ViewBinding implements Unbinder {
    private WebFra target;

    public WebFra_ViewBinding(WebFra target, View source) {
        this.target = target;

        // The field name differs from the layout id; only the id matters for the lookup.
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        WebFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myWebView = null;
    }
}
