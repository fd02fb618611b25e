/*
 * Binds the seven views of a ShopTuiguangPayFra layout, the item grid, both pay checkboxes and
 * their rows, the submit button and the media image, onto that fragment's fields, and clears them
 * on unbind. Each lookup goes by id and is checked against the expected class, so a missing or
 * wrongly typed view fails when binding rather than later in the fragment. Unbind may be called
 * once; the fragment calls it from onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ShopTuiguangPayFra_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private ShopTuiguangPayFra target;

  @UiThread
  public ShopTuiguangPayFra_ViewBinding(ShopTuiguangPayFra target, View source) {
    this.target = target;
    target.ryShichang = Utils.findRequiredViewAsType(source, R.id.ryShichang, "field 'ryShichang'", RecyclerView.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cbWeChat, "field 'cbWeChat'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.imImage = Utils.findRequiredViewAsType(source, R.id.imImage, "field 'imImage'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTuiguangPayFra target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryShichang = null;
    target.cbWeChat = null;
    target.cbAlipay = null;
    target.tvSubmit = null;
    target.imImage = null;
    target.llWechat = null;
    target.llAlipay = null;
  }
}
