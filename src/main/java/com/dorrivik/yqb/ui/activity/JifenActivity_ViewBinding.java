/*
 * Fills JifenActivity's six bound view fields from the window's views by id, each one required and
 * type-checked, and clears them on unbind.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JifenActivity_ViewBinding implements Unbinder {
  private JifenActivity target;

  public JifenActivity_ViewBinding(JifenActivity target) {
    // The lookups search the decor view, so setContentView must already have run, as it does in
    // JifenActivity before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(JifenActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The field name and the layout id differ here. The view found under xRecyclerView must be a
    // RecyclerView, or the type check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JifenActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ivBack = null;
    target.tvPoint = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.recyclerView = null;
  }
}
