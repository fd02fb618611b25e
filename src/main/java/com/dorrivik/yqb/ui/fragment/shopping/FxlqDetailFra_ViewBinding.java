/*
 * Connects the icon grid, the share button and the rules text of FxlqDetailFra to their views in
 * the inflated layout, and clears them again on unbind. Any missing view fails the bind, and a
 * second unbind throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FxlqDetailFra_ViewBinding implements Unbinder {
  private FxlqDetailFra target;

  public FxlqDetailFra_ViewBinding(FxlqDetailFra target, View source) {
    this.target = target;

    target.ryIcon = Utils.findRequiredViewAsType(source, R.id.ryIcon, "field 'ryIcon'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tvGuize, "field 'tvGuize'", TextView.class);
  }

  @Override
  public void unbind() {
    FxlqDetailFra target = this.target;
    // The target is cleared before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryIcon = null;
    target.tvShare = null;
    target.tvGuize = null;
  }
}
