/*
 * Connects each view field of UserHomeAct to the view with the matching id in its layout, and
 * later clears those fields. The single-argument constructor searches from the activity window's
 * decor view, so it can only be used after the content view is set. Each lookup is required and
 * casts to the field's declared type, so a missing view or a view of another type fails during
 * binding instead of leaving a null field. The unbind method may run only once.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeAct_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind. A null value means the bindings were already cleared.
   */
  private UserHomeAct target;

  public UserHomeAct_ViewBinding(UserHomeAct target) {
    // The whole window is the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are filled in a fixed order. Each id and type must match act_user_home, or binding
   * stops at that lookup.
   */
  public UserHomeAct_ViewBinding(UserHomeAct target, View source) {
    this.target = target;

    target.ivAnchorBj = Utils.findRequiredViewAsType(source, R.id.ivAnchorBj, "field 'ivAnchorBj'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvfans = Utils.findRequiredViewAsType(source, R.id.tvfans, "field 'tvfans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.llFans, "field 'llFans'", LinearLayout.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tvGz, "field 'tvGz'", TextView.class);
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tvHz, "field 'tvHz'", TextView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.tvsex = Utils.findRequiredViewAsType(source, R.id.tvsex, "field 'tvsex'", TextView.class);
    target.tvage = Utils.findRequiredViewAsType(source, R.id.tvage, "field 'tvage'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tvZp, "field 'tvZp'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    UserHomeAct target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so even this call marks the binder as used.
    this.target = null;

    // Every field that was bound is set back to null, so the activity no longer holds its views
    // after unbinding.
    target.ivAnchorBj = null;
    target.ivIcon = null;
    target.tvfans = null;
    target.llFans = null;
    target.tvGz = null;
    target.tvHz = null;
    target.tvnickname = null;
    target.tvId = null;
    target.tvAtten = null;
    target.tvcontent = null;
    target.tvsex = null;
    target.tvage = null;
    target.tvaddress = null;
    target.toolbar = null;
    target.collapsing = null;
    target.tvZp = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.activityMain = null;
  }
}
