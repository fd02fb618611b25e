/*
 * Connects the seven views of a car row to the fields of SelectCarAdapter.ViewHolder when
 * constructed, and nulls them in unbind, which can run only once.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SelectCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdapter.ViewHolder target;

  public SelectCarAdapter$ViewHolder_ViewBinding(SelectCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class. ivImage is looked up as a plain ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    // Here the layout id is llItem, not the ll_item used by the order row bindings.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCarAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvname = null;
    target.tvInfo = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvSelect = null;
    target.llItem = null;
  }
}
