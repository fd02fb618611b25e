/*
 * Binds PriceFra's single recyclerView field to the view with id recyclerView and releases it in
 * unbind. Unbind may run only once, because it clears its own target before anything else.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PriceFra_ViewBinding implements Unbinder {
  private PriceFra target;

  @UiThread
  public PriceFra_ViewBinding(PriceFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
