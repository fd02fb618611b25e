/*
 * Connects the eight bound view fields of SendFuDaiDialog to views in its inflated layout, and
 * clears them again. ButterKnife.bind in onCreateView creates it, and the dialog's onDestroyView
 * calls unbind. The constructor looks up each id under source with a type check and assigns it to
 * the dialog. unbind nulls those fields and its own target reference, so calling it twice throws
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SendFuDaiDialog_ViewBinding implements Unbinder {
  private SendFuDaiDialog target;

  @UiThread
  public SendFuDaiDialog_ViewBinding(SendFuDaiDialog target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has another view type; the quoted text names
    // the field in the error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.llMin = Utils.findRequiredViewAsType(source, R.id.llMin, "field 'llMin'", LinearLayout.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFuDaiDialog target = this.target;
    // A null target means unbind already ran, and that is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these views, such as setImage touching ivImg, would hit null fields.
    target.ivClose = null;
    target.etName = null;
    target.ivImg = null;
    target.tvMin = null;
    target.llMin = null;
    target.tvGiftName = null;
    target.llGift = null;
    target.tvConfirm = null;
  }
}
