/*
 * Finds ten views in the invite layout by resource id and assigns each to the field of the same
 * name on a UserInviteInfoFra, then sets them back to null when unbind is called. The constructor
 * must run on the inflated root view before any bound field is read, and unbind is allowed only
 * once.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInviteInfoFra_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards signals that the bindings were already cleared.
   */
  private UserInviteInfoFra target;

  /**
   * Every lookup is required: a missing id, or a view of a different class, throws an exception
   * naming the field from the description string. The fields are written directly, so
   * UserInviteInfoFra must not declare them private.
   */
  public UserInviteInfoFra_ViewBinding(UserInviteInfoFra target, View source) {
    this.target = target;

    target.tvYqgz = Utils.findRequiredViewAsType(source, R.id.tvYqgz, "field 'tvYqgz'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.tvLjyq = Utils.findRequiredViewAsType(source, R.id.tvLjyq, "field 'tvLjyq'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEwm = Utils.findRequiredViewAsType(source, R.id.tvEwm, "field 'tvEwm'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so this.target can be nulled first, which makes any later
    // call fail at the check below.
    UserInviteInfoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the fragment from holding the old views, including the
    // recycler and refresh layout, once its view is gone.
    target.tvYqgz = null;
    target.tvInviteCode = null;
    target.tvLjyq = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEwm = null;
    target.tvNumber = null;
  }
}
