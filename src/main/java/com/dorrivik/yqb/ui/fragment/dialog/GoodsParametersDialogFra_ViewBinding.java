/*
 * Fills GoodsParametersDialogFra's two view fields from a root view and clears them on unbind,
 * which may run only once.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

public class GoodsParametersDialogFra_ViewBinding implements Unbinder {
  private GoodsParametersDialogFra target;

  public GoodsParametersDialogFra_ViewBinding(GoodsParametersDialogFra target, View source) {
    this.target = target;

    // The field name rv differs from the layout id recyclerView; the lookup throws if that view is
    // missing or is not a MaxHeightRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", MaxHeightRecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsParametersDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivClose = null;
  }
}
