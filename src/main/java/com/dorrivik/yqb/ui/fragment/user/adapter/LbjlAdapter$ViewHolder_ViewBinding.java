/*
 * Connects the four text fields of LbjlAdapter.ViewHolder to views inside an inflated row, and
 * drops them again on unbind. The constructor looks up each view by id in source and assigns it.
 * unbind clears the references and can succeed only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class LbjlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LbjlAdapter.ViewHolder target;

  public LbjlAdapter$ViewHolder_ViewBinding(LbjlAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    LbjlAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. target is cleared before the fields so
    // that repeated calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdTime = null;
    target.tvPrice = null;
    target.tvEvaluate = null;
  }
}
