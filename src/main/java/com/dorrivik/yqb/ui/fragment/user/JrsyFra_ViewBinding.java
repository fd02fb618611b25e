/*
 * Assigns JrsyFra's four text view fields from the layout, and each lookup throws with the field's
 * name if the view is missing or of another type. unbind nulls the fields again and throws if it
 * is called a second time.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class JrsyFra_ViewBinding implements Unbinder {
  private JrsyFra target;

  public JrsyFra_ViewBinding(JrsyFra target, View source) {
    this.target = target;

    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tvTodayMoney, "field 'tvTodayMoney'", TextView.class);
    target.tvTcMoney = Utils.findRequiredViewAsType(source, R.id.tvTcMoney, "field 'tvTcMoney'", TextView.class);
    target.tvBtMoney = Utils.findRequiredViewAsType(source, R.id.tvBtMoney, "field 'tvBtMoney'", TextView.class);
    target.tvJlMoney = Utils.findRequiredViewAsType(source, R.id.tvJlMoney, "field 'tvJlMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    JrsyFra target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayMoney = null;
    target.tvTcMoney = null;
    target.tvBtMoney = null;
    target.tvJlMoney = null;
  }
}
