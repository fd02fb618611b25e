/*
 * Fills VideoListFra's thirteen view fields from the views under source, each found by the id that
 * matches the field's name, and clears them again in unbind. Each lookup throws if its view is
 * missing or has another type, so the layout must contain all of them. Bind once per view
 * hierarchy and unbind once after it.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFra_ViewBinding implements Unbinder {
  private VideoListFra target;

  /**
   * Marked for the main thread, the only thread on which these views may be touched.
   */
  @UiThread
  public VideoListFra_ViewBinding(VideoListFra target, View source) {
    this.target = target;

    target.tvMr = Utils.findRequiredViewAsType(source, R.id.tvMr, "field 'tvMr'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tvZx, "field 'tvZx'", TextView.class);
    target.ivJg = Utils.findRequiredViewAsType(source, R.id.ivJg, "field 'ivJg'", ImageView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tvJg, "field 'tvJg'", TextView.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.llJg, "field 'llJg'", LinearLayout.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
    target.llXl = Utils.findRequiredViewAsType(source, R.id.llXl, "field 'llXl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind finds null and
    // throws rather than clearing twice.
    VideoListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views that have been destroyed.
    target.tvMr = null;
    target.tvZx = null;
    target.ivJg = null;
    target.tvJg = null;
    target.llJg = null;
    target.ivXl = null;
    target.tvXl = null;
    target.llXl = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
