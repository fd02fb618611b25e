/*
 * Binds the seven views of a product review row to the holder's fields and clears them again:
 * avatar, nickname, rating bar, date, content, picture grid and the row container. The constructor
 * resolves each view by id under the source view and checks its class. unbind nulls the same
 * fields and the stored target, so a repeated unbind throws IllegalStateException instead of
 * clearing twice.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsEvaluateAdapter.ViewHolder target;

  public GoodsEvaluateAdapter$ViewHolder_ViewBinding(GoodsEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", MaterialRatingBar.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    // The container is looked up under the id ll_item, unlike the camel-case ids of the other
    // views, so the layout must define it with exactly that name.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNickName = null;
    target.star = null;
    target.tvCreateDate = null;
    target.tvContent = null;
    target.gvPic = null;
    target.llItem = null;
  }
}
