/*
 * Binds a DhDetailFra to its layout: the constructor finds five views by id in the source view and
 * assigns them to the fragment's fields, and unbind nulls them again. A second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.MyWebView;

public class DhDetailFra_ViewBinding implements Unbinder {
  private DhDetailFra target;

  /**
   * The binding constructor is marked to run on the main thread, where view lookups are allowed.
   */
  @UiThread
  public DhDetailFra_ViewBinding(DhDetailFra target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBd = Utils.findRequiredViewAsType(source, R.id.tvBd, "field 'tvBd'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tvKf, "field 'tvKf'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    // The field myWebView is filled from the view with id webView, so the id and the field name
    // differ here.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    DhDetailFra target = this.target;
    // A null target means this binding was already cleared, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvBd = null;
    target.tvKf = null;
    target.llItem = null;
    target.myWebView = null;
  }
}
