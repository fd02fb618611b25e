/*
 * Connects GongfuYFra's thirteen view fields to the views with matching ids under the given root,
 * and releases them on unbind. Each lookup uses findRequiredViewAsType, which throws when the id
 * is absent or the view has a different type, so the layout must contain all thirteen. unbind
 * nulls target first and then each field; GongfuYFra calls it once from onDestroyView and then
 * nulls its own unbinder, which lets the partner-detail callback see that the views have been
 * released.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GongfuYFra_ViewBinding implements Unbinder {
  private GongfuYFra target;

  public GongfuYFra_ViewBinding(GongfuYFra target, View source) {
    this.target = target;

    target.imTop = Utils.findRequiredViewAsType(source, R.id.imTop, "field 'imTop'", ImageView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tvQuanyi, "field 'tvQuanyi'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tvDaoqiTime, "field 'tvDaoqiTime'", TextView.class);
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tvXufei, "field 'tvXufei'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tvZhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tvShoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvBenyue = Utils.findRequiredViewAsType(source, R.id.tvBenyue, "field 'tvBenyue'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tvLeiji, "field 'tvLeiji'", TextView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tvQuyu, "field 'tvQuyu'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // riBottom must be a RoundedImageView in the layout; a plain ImageView there would make this
    // lookup throw.
    target.riBottom = Utils.findRequiredViewAsType(source, R.id.riBottom, "field 'riBottom'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    GongfuYFra target = this.target;
    // target is cleared by the first call, so any repeated unbind throws IllegalStateException
    // before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTop = null;
    target.tvQuanyi = null;
    target.tvDaoqiTime = null;
    target.tvXufei = null;
    target.tvName = null;
    target.tvZhicheng = null;
    target.tvShoujihao = null;
    target.tvSite = null;
    target.tvBenyue = null;
    target.tvLeiji = null;
    target.tvQuyu = null;
    target.tvDetail = null;
    target.riBottom = null;
  }
}
