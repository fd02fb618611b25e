/*
 * Looks up CancelOrderFra's recycler view and confirm button by id and assigns them, then clears
 * them again on unbind.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class CancelOrderFra_ViewBinding implements Unbinder {
  private CancelOrderFra target;

  public CancelOrderFra_ViewBinding(CancelOrderFra target, View source) {
    this.target = target;

    // Throws if either view is missing from source or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderFra target = this.target;
    // Nulling target first makes a second unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
