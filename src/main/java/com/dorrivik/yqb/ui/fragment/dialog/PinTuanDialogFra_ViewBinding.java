/*
 * Connects the six bound view fields of PinTuanDialogFra to views in its inflated layout, and
 * clears them again. ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 * The constructor looks up each id under source, requires it to exist with the expected type, and
 * assigns it to the fragment. unbind nulls those fields and its own target reference, so a second
 * call throws.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PinTuanDialogFra_ViewBinding implements Unbinder {
  private PinTuanDialogFra target;

  @UiThread
  public PinTuanDialogFra_ViewBinding(PinTuanDialogFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imDismiss = Utils.findRequiredViewAsType(source, R.id.imDismiss, "field 'imDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanDialogFra target = this.target;
    // The target reference doubles as the unbound flag: unbinding twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's late network callbacks see refreshLayout == null and
    // skip the UI work.
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.xRecyclerView = null;
    target.refreshLayout = null;
    target.imDismiss = null;
  }
}
