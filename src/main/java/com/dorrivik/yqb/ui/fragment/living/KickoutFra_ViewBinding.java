/*
 * Finds the avatar, nickname and home-button views of the kicked-out page by id and stores them in
 * the target fragment's fields. unbind() clears those fields and drops the target, and a second
 * call throws.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KickoutFra_ViewBinding implements Unbinder {
  private KickoutFra target;

  public KickoutFra_ViewBinding(KickoutFra target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvToHome = Utils.findRequiredViewAsType(source, R.id.tvToHome, "field 'tvToHome'", TextView.class);
  }

  @Override
  public void unbind() {
    KickoutFra target = this.target;
    // Guards against a second unbind(), since the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNickName = null;
    target.tvToHome = null;
  }
}
