/*
 * Fills the twenty view fields of the ApplyLsShopFra shop-application form from an inflated
 * layout, and unbind later nulls the same twenty fields. The constructor is marked to run on the
 * UI thread and must finish before the fragment touches any of those fields. One binding object
 * serves one target and cannot be reused after unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.FeedBackGridView;

public class ApplyLsShopFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind, which marks the binding as
   * spent.
   */
  private ApplyLsShopFra target;

  @UiThread
  public ApplyLsShopFra_ViewBinding(ApplyLsShopFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error. A layout change that drops or retypes one of
    // these ids therefore fails at bind time.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCardZ = Utils.findRequiredViewAsType(source, R.id.ivCardZ, "field 'ivCardZ'", ImageView.class);
    target.ivCardF = Utils.findRequiredViewAsType(source, R.id.ivCardF, "field 'ivCardF'", ImageView.class);
    target.ivCardSc = Utils.findRequiredViewAsType(source, R.id.ivCardSc, "field 'ivCardSc'", ImageView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.ivLicense, "field 'ivLicense'", ImageView.class);
    // gvImage must be a FeedBackGridView or a subclass of it for this typed lookup to succeed.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target before nulling the fields means a
    // repeated unbind hits the null check and throws.
    ApplyLsShopFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line in this list.
    target.cb = null;
    target.ivLogo = null;
    target.etTitle = null;
    target.tvCategory = null;
    target.etUserName = null;
    target.tvCity = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etInviteCode = null;
    target.tvName = null;
    target.ivCardZ = null;
    target.ivCardF = null;
    target.ivCardSc = null;
    target.ivLicense = null;
    target.gvImage = null;
    target.tvAgreement = null;
    target.tvSubmit = null;
    target.tvType = null;
    target.llType = null;
    target.tvPrice = null;
  }
}
