/*
 * Binds BankDetailFra's list and query text views by id and clears them on unbind, which the
 * fragment calls from onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BankDetailFra_ViewBinding implements Unbinder {
  private BankDetailFra target;

  public BankDetailFra_ViewBinding(BankDetailFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvChaXun = Utils.findRequiredViewAsType(source, R.id.tvChaXun, "field 'tvChaXun'", TextView.class);
  }

  @Override
  public void unbind() {
    BankDetailFra target = this.target;
    // A second unbind throws; after the first, the fragment's view fields are null, which its
    // network callback checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChaXun = null;
  }
}
