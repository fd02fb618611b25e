/*
 * Finds the recyclerView in SelectProvinceFra's inflated layout and stores it in that fragment;
 * unbind sets it back to null. The constructor is annotated for the UI thread. A missing or
 * wrongly typed view throws at construction, and unbind throws once the target is already cleared.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SelectProvinceFra_ViewBinding implements Unbinder {
  private SelectProvinceFra target;

  @UiThread
  public SelectProvinceFra_ViewBinding(SelectProvinceFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectProvinceFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
