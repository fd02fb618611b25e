/*
 * Connects CountryActivity's annotated fields to views found by id under a root view and later
 * clears them. Each lookup fails with an exception naming the field if the id is missing or the
 * view has the wrong type. unbind nulls every field and may be called only once per instance.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.yqb.R;

public class CountryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private CountryActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set.
   */
  public CountryActivity_ViewBinding(CountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryActivity_ViewBinding(CountryActivity target, View source) {
    this.target = target;

    // vitool is fetched as a plain View with no type check, while every other field is cast to its
    // declared type. The quoted text is used in the error message when a lookup fails.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.imDj = Utils.findRequiredViewAsType(source, R.id.imDj, "field 'imDj'", ImageView.class);
    target.imNmcp = Utils.findRequiredViewAsType(source, R.id.imNmcp, "field 'imNmcp'", ImageView.class);
    target.imXczx = Utils.findRequiredViewAsType(source, R.id.imXczx, "field 'imXczx'", ImageView.class);
    target.imJklm = Utils.findRequiredViewAsType(source, R.id.imJklm, "field 'imJklm'", ImageView.class);
    target.imCgzs = Utils.findRequiredViewAsType(source, R.id.imCgzs, "field 'imCgzs'", ImageView.class);
    target.imJlzx = Utils.findRequiredViewAsType(source, R.id.imJlzx, "field 'imJlzx'", ImageView.class);
    target.imZbjl = Utils.findRequiredViewAsType(source, R.id.imZbjl, "field 'imZbjl'", ImageView.class);
    target.imYzld = Utils.findRequiredViewAsType(source, R.id.imYzld, "field 'imYzld'", ImageView.class);
    target.imZxzx = Utils.findRequiredViewAsType(source, R.id.imZxzx, "field 'imZxzx'", ImageView.class);
    target.imPzzx = Utils.findRequiredViewAsType(source, R.id.imPzzx, "field 'imPzzx'", ImageView.class);
    target.imHqyj = Utils.findRequiredViewAsType(source, R.id.imHqyj, "field 'imHqyj'", ImageView.class);
    target.imGyld = Utils.findRequiredViewAsType(source, R.id.imGyld, "field 'imGyld'", ImageView.class);
    target.llRencai = Utils.findRequiredViewAsType(source, R.id.llRencai, "field 'llRencai'", LinearLayout.class);
    target.llBaixing = Utils.findRequiredViewAsType(source, R.id.llBaixing, "field 'llBaixing'", LinearLayout.class);
    target.llXiangcun = Utils.findRequiredViewAsType(source, R.id.llXiangcun, "field 'llXiangcun'", LinearLayout.class);
    target.llWannian = Utils.findRequiredViewAsType(source, R.id.llWannian, "field 'llWannian'", LinearLayout.class);
    target.llJieqi = Utils.findRequiredViewAsType(source, R.id.llJieqi, "field 'llJieqi'", LinearLayout.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rlShop, "field 'rlShop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Dropping the view references lets them be released; any activity code that touches these
    // fields after unbind gets a NullPointerException.
    target.vitool = null;
    target.imFinish = null;
    target.banner = null;
    target.imDj = null;
    target.imNmcp = null;
    target.imXczx = null;
    target.imJklm = null;
    target.imCgzs = null;
    target.imJlzx = null;
    target.imZbjl = null;
    target.imYzld = null;
    target.imZxzx = null;
    target.imPzzx = null;
    target.imHqyj = null;
    target.imGyld = null;
    target.llRencai = null;
    target.llBaixing = null;
    target.llXiangcun = null;
    target.llWannian = null;
    target.llJieqi = null;
    target.rlShop = null;
  }
}
