/*
 * Binds the four view fields of MakeUserPayOkFra by id in the constructor and sets them to null in
 * unbind.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class MakeUserPayOkFra_ViewBinding implements Unbinder {
  private MakeUserPayOkFra target;

  public MakeUserPayOkFra_ViewBinding(MakeUserPayOkFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tvXufei, "field 'tvXufei'", TextView.class);
    target.tvZhibo = Utils.findRequiredViewAsType(source, R.id.tvZhibo, "field 'tvZhibo'", TextView.class);
    target.tvDaihuo = Utils.findRequiredViewAsType(source, R.id.tvDaihuo, "field 'tvDaihuo'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeUserPayOkFra target = this.target;
    // Unbinding twice throws; the first call drops the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndDate = null;
    target.tvXufei = null;
    target.tvZhibo = null;
    target.tvDaihuo = null;
  }
}
