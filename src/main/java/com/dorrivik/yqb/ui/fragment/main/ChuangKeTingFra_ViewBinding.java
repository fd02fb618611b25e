/*
 * Binds the five view fields of ChuangKeTingFra to views found by id under the given source view,
 * and unbind sets them back to null. Each lookup throws if the id is not found, and the typed
 * lookups also throw when the view has a different class. Unbind may run only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.yqb.R;

public class ChuangKeTingFra_ViewBinding implements Unbinder {
  private ChuangKeTingFra target;

  public ChuangKeTingFra_ViewBinding(ChuangKeTingFra target, View source) {
    this.target = target;

    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tvGuize, "field 'tvGuize'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ryAuth = Utils.findRequiredViewAsType(source, R.id.ryAuth, "field 'ryAuth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChuangKeTingFra target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vitool = null;
    target.ivBack = null;
    target.tvGuize = null;
    target.banner = null;
    target.ryAuth = null;
  }
}
