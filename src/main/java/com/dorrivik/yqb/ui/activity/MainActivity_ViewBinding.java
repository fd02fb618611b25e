/*
 * Looks up eighteen views in MainActivity's layout by id and stores each one in a field of that
 * activity, then sets the same fields back to null on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any root it is
 * given. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent
 * or the view is of another type; the message names the field. A binding can be unbound only once,
 * and a second unbind throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window, content included, so setContentView must already have
    // run or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run in order, so if one view is missing the exception leaves this field and all
    // later fields unset.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.llAuth, "field 'llAuth'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.llMine, "field 'llMine'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
    target.imAuth = Utils.findRequiredViewAsType(source, R.id.imAuth, "field 'imAuth'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.imMine = Utils.findRequiredViewAsType(source, R.id.imMine, "field 'imMine'", ImageView.class);
    target.imCar = Utils.findRequiredViewAsType(source, R.id.imCar, "field 'imCar'", ImageView.class);
    target.imShop = Utils.findRequiredViewAsType(source, R.id.imShop, "field 'imShop'", ImageView.class);
    target.imHome = Utils.findRequiredViewAsType(source, R.id.imHome, "field 'imHome'", ImageView.class);
    target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nothing is cleared twice: after the first unbind, target is null and any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so none of these views
    // may be used after unbind.
    target.mTabHost = null;
    target.llHome = null;
    target.llAuth = null;
    target.llShop = null;
    target.llMine = null;
    target.llCar = null;
    target.imAuth = null;
    target.tvHome = null;
    target.tvAuth = null;
    target.tvMine = null;
    target.tvCar = null;
    target.llTab = null;
    target.tvShop = null;
    target.imMine = null;
    target.imCar = null;
    target.imShop = null;
    target.imHome = null;
    target.realtabcontent = null;
  }
}
