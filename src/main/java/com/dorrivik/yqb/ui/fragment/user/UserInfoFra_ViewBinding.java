/*
 * Finds eighteen views in the user-info layout by resource id and assigns each to the field of the
 * same name on a UserInfoFra, then sets those fields back to null when unbind is called. The
 * constructor must run on the inflated root view before the fragment touches any of these fields,
 * and unbind may run only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value here marks the bindings
   * as already cleared.
   */
  private UserInfoFra target;

  /**
   * Each lookup is required, so if the layout under source lacks one of these ids, or the view
   * there is not of the given class, ButterKnife throws an exception naming the field from the
   * description string. The fields are assigned directly, so they must not be private in
   * UserInfoFra.
   */
  public UserInfoFra_ViewBinding(UserInfoFra target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundedImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    // llFapiao and llAddress are bound as bare rows with no TextView paired with them, unlike most
    // rows above.
    target.llFapiao = Utils.findRequiredViewAsType(source, R.id.llFapiao, "field 'llFapiao'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are reset.
    UserInfoFra target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment instance itself stays alive.
    target.ivIcon = null;
    target.llHead = null;
    target.tvNickName = null;
    target.llName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvWx = null;
    target.llWechat = null;
    target.tvArea = null;
    target.llArea = null;
    target.llFapiao = null;
    target.llAddress = null;
    target.tvContent = null;
    target.llSign = null;
  }
}
