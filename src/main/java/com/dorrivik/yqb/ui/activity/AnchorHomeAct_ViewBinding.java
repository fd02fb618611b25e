/*
 * ButterKnife binding for AnchorHomeAct. The constructor finds the five views by id under the
 * given root and assigns them to the activity's fields; unbind clears those fields and drops the
 * activity.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class AnchorHomeAct_ViewBinding implements Unbinder {
  private AnchorHomeAct target;

  public AnchorHomeAct_ViewBinding(AnchorHomeAct target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorHomeAct_ViewBinding(AnchorHomeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorHomeAct target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops holding the activity even while the fields
    // are being nulled.
    this.target = null;

    target.titleTv = null;
    target.ivBack = null;
    target.ivIcon = null;
    target.tvNickName = null;
    target.tvFans = null;
  }
}
