/*
 * Binds JbspFra's list to the layout id recyclerView and its confirm button to tvConfirm,
 * requiring both with those types. unbind nulls both fields, and a second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class JbspFra_ViewBinding implements Unbinder {
  private JbspFra target;

  public JbspFra_ViewBinding(JbspFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    JbspFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
