/*
 * Binds the six WdqbFra views by id into its fields when constructed, and nulls them on unbind.
 * Every lookup is required, so a layout lacking any of these ids fails as soon as the fragment
 * binds.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class WdqbFra_ViewBinding implements Unbinder {
  private WdqbFra target;

  /**
   * Created through ButterKnife.bind in WdqbFra.onCreateView, with the inflated root as source.
   */
  public WdqbFra_ViewBinding(WdqbFra target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvDhjl = Utils.findRequiredViewAsType(source, R.id.tvDhjl, "field 'tvDhjl'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    WdqbFra target = this.target;
    // Unbind works only once: the target reference is cleared first, so a repeated call throws
    // rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvDhjl = null;
    target.tvFee = null;
    target.tvTx = null;
    target.recyclerView = null;
    target.tvAll = null;
  }
}
