/*
 * Binds FeedBackFra's etContent and tvSubmit to the views with those ids, which must exist with
 * those types. unbind nulls both fields and throws if called a second time.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FeedBackFra_ViewBinding implements Unbinder {
  private FeedBackFra target;

  public FeedBackFra_ViewBinding(FeedBackFra target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSubmit = null;
  }
}
