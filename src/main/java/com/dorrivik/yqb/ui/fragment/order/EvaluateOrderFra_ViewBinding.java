/*
 * Binds the two views of EvaluateOrderFra by id and clears them again on unbind, serving as the
 * fragment's Unbinder.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class EvaluateOrderFra_ViewBinding implements Unbinder {
  private EvaluateOrderFra target;

  public EvaluateOrderFra_ViewBinding(EvaluateOrderFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderFra target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitTv = null;
  }
}
