/*
 * Binds FxlqFra's empty-state container, its message text and the list (layout id xRecyclerView)
 * into the fragment's fields. findRequiredViewAsType throws if any of them is missing or of the
 * wrong type. unbind clears those fields and the stored target, and a second call fails with
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FxlqFra_ViewBinding implements Unbinder {
  private FxlqFra target;

  public FxlqFra_ViewBinding(FxlqFra target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FxlqFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
