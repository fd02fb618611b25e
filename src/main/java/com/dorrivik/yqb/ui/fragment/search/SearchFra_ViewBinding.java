/*
 * Looks up the search box, the search button and the keyword FlowLayout in the given root view and
 * stores them in the fields of a SearchFra. unbind later clears those fields and can run only once
 * per binding.
 */
package com.dorrivik.yqb.ui.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds the search box, its button and the keyword flow onto SearchFra.
 */
public class SearchFra_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected and
     * rejected.
     */
    private SearchFra target;

    public SearchFra_ViewBinding(SearchFra target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.flKeywords = Utils.findRequiredViewAsType(source, R.id.flKeywords, "field 'flKeywords'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.flKeywords = null;
    }
}
