/*
 * Connects HomeOldFra's @BindView fields to views in its inflated layout and later releases them.
 * The constructor looks up each id in source and casts the view to the field's type. Butter
 * Knife's required lookups throw if a view is missing or has the wrong type. unbind clears every
 * field and the held target, so the fragment must not use these views afterwards.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;

public class HomeOldFra_ViewBinding implements Unbinder {
  private HomeOldFra target;

  public HomeOldFra_ViewBinding(HomeOldFra target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.ivLiving, "field 'ivLiving'", ImageView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.ivPush, "field 'ivPush'", ImageView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    // vitool is declared as a plain View, so the lookup needs no type cast.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ryTab = Utils.findRequiredViewAsType(source, R.id.ryTab, "field 'ryTab'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeOldFra target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.ivLiving = null;
    target.ivPush = null;
    target.tvPush = null;
    target.vitool = null;
    target.ryTab = null;
    target.ivSearch = null;
    target.llSeach = null;
  }
}
