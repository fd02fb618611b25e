/*
 * Binds the six text views of FfjqDetailFra from its inflated layout and clears them again on
 * unbind.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class FfjqDetailFra_ViewBinding implements Unbinder {
  private FfjqDetailFra target;

  /**
   * Each lookup requires a view with that id and type inside source; the quoted field name goes
   * into the error raised when it is absent.
   */
  public FfjqDetailFra_ViewBinding(FfjqDetailFra target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tvSc, "field 'tvSc'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  /**
   * Can run once: target is nulled first, so a second call throws. Nulling the fields stops the
   * fragment from holding on to the views.
   */
  @Override
  public void unbind() {
    FfjqDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.tvInfo = null;
    target.tvSc = null;
    target.tvBuy = null;
  }
}
