/*
 * Connects AnchorInfoDialog's six view fields to the views with matching ids inside a given root
 * view, and clears them again on unbind.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorInfoDialog_ViewBinding implements Unbinder {
  private AnchorInfoDialog target;

  public AnchorInfoDialog_ViewBinding(AnchorInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is what appears in that error.
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.tvUserHome = Utils.findRequiredViewAsType(source, R.id.tvUserHome, "field 'tvUserHome'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tvAnchorName, "field 'tvAnchorName'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tvFanNum, "field 'tvFanNum'", TextView.class);
    target.tvSlNum = Utils.findRequiredViewAsType(source, R.id.tvSlNum, "field 'tvSlNum'", TextView.class);
    target.ivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.ivAnchorIcon, "field 'ivAnchorIcon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    AnchorInfoDialog target = this.target;
    // A second unbind fails loudly; target is cleared first, so every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAtten = null;
    target.tvUserHome = null;
    target.tvAnchorName = null;
    target.tvFanNum = null;
    target.tvSlNum = null;
    target.ivAnchorIcon = null;
  }
}
