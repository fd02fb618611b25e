/*
 * Attaches the six views of a related-user row to the holder's fields and detaches them on unbind:
 * avatar, name, time, content text, picture and container. The lookups run in the constructor
 * against the source view. unbind nulls the fields and the stored target, so it works once and a
 * repeated call throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsWorkAdapter.ViewHolder target;

  public GoodsWorkAdapter$ViewHolder_ViewBinding(GoodsWorkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // ivImage is looked up as a RoundedImageView while ivUserIcon is a CircleImageView, so each id
    // must have that view class in the layout.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAdTime = null;
    target.tvContent = null;
    target.ivImage = null;
    target.llItem = null;
  }
}
