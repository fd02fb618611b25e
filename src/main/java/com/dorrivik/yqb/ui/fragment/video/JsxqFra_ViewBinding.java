/*
 * Assigns JsxqFra's avatar ImageView and its name and introduction TextViews from the given root
 * by id, each required and type-checked, and nulls all three on unbind.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class JsxqFra_ViewBinding implements Unbinder {
  private JsxqFra target;

  public JsxqFra_ViewBinding(JsxqFra target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    JsxqFra target = this.target;
    // Guards against a second unbind, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvInfo = null;
  }
}
