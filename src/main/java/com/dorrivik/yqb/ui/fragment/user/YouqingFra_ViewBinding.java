/*
 * Wires YouqingFra's recyclerView field to the RecyclerView with id xRecyclerView in the given
 * root, and clears it on unbind. A second unbind throws IllegalStateException because target is
 * nulled the first time.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class YouqingFra_ViewBinding implements Unbinder {
  private YouqingFra target;

  public YouqingFra_ViewBinding(YouqingFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YouqingFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
