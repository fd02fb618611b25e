/*
 * Connects ClassifyFra's two RecyclerView fields to the views with ids rvFirstClassify and
 * rvClassify in source, both looked up as required views of that type. unbind drops the stored
 * target before nulling both fields, so a second call throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.classify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ClassifyFra_ViewBinding implements Unbinder {
  private ClassifyFra target;

  @UiThread
  public ClassifyFra_ViewBinding(ClassifyFra target, View source) {
    this.target = target;

    target.rvFirstClassify = Utils.findRequiredViewAsType(source, R.id.rvFirstClassify, "field 'rvFirstClassify'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFirstClassify = null;
    target.rvClassify = null;
  }
}
