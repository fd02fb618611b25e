/*
 * Fills five fields of UserOrderActivity with views found by id under a root view, which defaults
 * to the window's decor view, and sets them to null on unbind. Four lookups check the view's
 * class. vitool is taken as a plain View.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class UserOrderActivity_ViewBinding implements Unbinder {
  private UserOrderActivity target;

  @UiThread
  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // Needs setContentView to have run already, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
    this.target = target;

    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    // findRequiredView checks no class, so vitool gets whatever view carries that id; only an
    // absent id throws.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.tvBdOrder = Utils.findRequiredViewAsType(source, R.id.tvBdOrder, "field 'tvBdOrder'", TextView.class);
    target.tvScOrder = Utils.findRequiredViewAsType(source, R.id.tvScOrder, "field 'tvScOrder'", TextView.class);
    // Throws if the view with this id is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserOrderActivity target = this.target;
    // Each binding unbinds once; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFinish = null;
    target.vitool = null;
    target.tvBdOrder = null;
    target.tvScOrder = null;
    target.viewPager = null;
  }
}
