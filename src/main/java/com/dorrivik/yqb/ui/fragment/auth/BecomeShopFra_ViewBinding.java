/*
 * Binds the views of BecomeShopFra's layout into the fragment's fields and later releases them.
 * The constructor looks each view up in source by its id and casts it to the field's type, so a
 * layout without one of these ids, or with a view of another class, fails when binding rather than
 * later when the view is used. unbind drops the fragment reference and nulls every field it set,
 * and it can run only once.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BecomeShopFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private BecomeShopFra target;

  public BecomeShopFra_ViewBinding(BecomeShopFra target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id on its own, so their order does not
    // matter; the quoted text only names the field in the exception message when a lookup fails.
    target.imZheng = Utils.findRequiredViewAsType(source, R.id.imZheng, "field 'imZheng'", ImageView.class);
    target.rlZhengHint = Utils.findRequiredViewAsType(source, R.id.rlZhengHint, "field 'rlZhengHint'", RelativeLayout.class);
    target.rlZheng = Utils.findRequiredViewAsType(source, R.id.rlZheng, "field 'rlZheng'", RelativeLayout.class);
    target.imFan = Utils.findRequiredViewAsType(source, R.id.imFan, "field 'imFan'", ImageView.class);
    target.rlFanHint = Utils.findRequiredViewAsType(source, R.id.rlFanHint, "field 'rlFanHint'", RelativeLayout.class);
    target.rlFan = Utils.findRequiredViewAsType(source, R.id.rlFan, "field 'rlFan'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.riLogo = Utils.findRequiredViewAsType(source, R.id.riLogo, "field 'riLogo'", RoundedImageView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.imSite = Utils.findRequiredViewAsType(source, R.id.imSite, "field 'imSite'", ImageView.class);
    target.imYingye = Utils.findRequiredViewAsType(source, R.id.imYingye, "field 'imYingye'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.tvLeimu = Utils.findRequiredViewAsType(source, R.id.tvLeimu, "field 'tvLeimu'", TextView.class);
    target.llLeimu = Utils.findRequiredViewAsType(source, R.id.llLeimu, "field 'llLeimu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BecomeShopFra target = this.target;
    // A second call to unbind finds target already cleared by the first and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, from here on, the binding holds no reference to the
    // fragment.
    this.target = null;

    // Nulling all 23 fields lets the old view tree be collected when the fragment outlives its
    // view; any use of these fields after unbind sees null.
    target.imZheng = null;
    target.rlZhengHint = null;
    target.rlZheng = null;
    target.imFan = null;
    target.rlFanHint = null;
    target.rlFan = null;
    target.tvSubmit = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.riLogo = null;
    target.etShopName = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSite = null;
    target.llSite = null;
    target.etDetail = null;
    target.imSite = null;
    target.imYingye = null;
    target.tvPrice = null;
    target.tvType = null;
    target.llType = null;
    target.tvLeimu = null;
    target.llLeimu = null;
  }
}
