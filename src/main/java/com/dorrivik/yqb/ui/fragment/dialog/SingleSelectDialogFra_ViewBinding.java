/*
 * Looks up the four views of SingleSelectDialogFra by id in the inflated layout;
 * findRequiredViewAsType fails if any view is missing or of another type. unbind clears the target
 * reference first, so a second call throws IllegalStateException. It then sets each view field to
 * null, so the fragment no longer holds views from a destroyed layout.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

public class SingleSelectDialogFra_ViewBinding implements Unbinder {
  private SingleSelectDialogFra target;

  public SingleSelectDialogFra_ViewBinding(SingleSelectDialogFra target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", MaxHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleSelectDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.ivClose = null;
    target.tvConfirm = null;
    target.rvItem = null;
  }
}
