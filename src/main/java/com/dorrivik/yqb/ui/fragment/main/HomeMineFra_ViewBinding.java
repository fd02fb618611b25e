/*
 * Connects a HomeMineFra instance to its inflated layout: the constructor finds each required view
 * by id in the given root view and writes it into the matching fragment field, and unbind writes
 * null back into each of those fields. The two must be paired: one constructor call, then at most
 * one unbind, since a second unbind throws. Each id must exist in the root view, and each typed
 * lookup must match the stated class, or the ButterKnife lookup throws while binding.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding state for one fragment and one view tree; once unbound it cannot be reused, so
 * a new view tree needs a new instance.
 */
public class HomeMineFra_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared by unbind, so null means the bindings
   * were already released.
   */
  private HomeMineFra target;

  /**
   * Fills the view fields of target from source in a fixed sequence; if an id is absent the lookup
   * throws, and the fields assigned before it stay set.
   */
  public HomeMineFra_ViewBinding(HomeMineFra target, View source) {
    this.target = target;

    // vitool and isNewView are stored as plain View, so no cast is checked for them; the other
    // fields are cast to the stated widget class.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    // ivIcon must be a CircleImageView in the layout, otherwise the typed lookup fails rather than
    // returning a view of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.isNewView = Utils.findRequiredView(source, R.id.isNewView, "field 'isNewView'");
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", FrameLayout.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.tvAttendNum = Utils.findRequiredViewAsType(source, R.id.tvAttendNum, "field 'tvAttendNum'", TextView.class);
    target.llAttend = Utils.findRequiredViewAsType(source, R.id.llAttend, "field 'llAttend'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.llFans, "field 'llFans'", LinearLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
    target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tvDfk, "field 'tvDfk'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tvDfh, "field 'tvDfh'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tvCount4, "field 'tvCount4'", TextView.class);
    target.tvDpj = Utils.findRequiredViewAsType(source, R.id.tvDpj, "field 'tvDpj'", TextView.class);
    target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tvCount5, "field 'tvCount5'", TextView.class);
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tvSh, "field 'tvSh'", TextView.class);
    // rvBottom is the only list widget bound here and must be a RecyclerView.
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rvBottom, "field 'rvBottom'", RecyclerView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.llYhq, "field 'llYhq'", LinearLayout.class);
    target.llTgsy = Utils.findRequiredViewAsType(source, R.id.llTgsy, "field 'llTgsy'", LinearLayout.class);
    target.llWdjf = Utils.findRequiredViewAsType(source, R.id.llWdjf, "field 'llWdjf'", LinearLayout.class);
    target.llFxpt = Utils.findRequiredViewAsType(source, R.id.llFxpt, "field 'llFxpt'", LinearLayout.class);
    target.tvCkt = Utils.findRequiredViewAsType(source, R.id.tvCkt, "field 'tvCkt'", TextView.class);
    target.tvAllOrderBd = Utils.findRequiredViewAsType(source, R.id.tvAllOrderBd, "field 'tvAllOrderBd'", TextView.class);
    target.tvDhx = Utils.findRequiredViewAsType(source, R.id.tvDhx, "field 'tvDhx'", TextView.class);
    target.tvYhx = Utils.findRequiredViewAsType(source, R.id.tvYhx, "field 'tvYhx'", TextView.class);
  }

  /**
   * Releases the view references held by the fragment; call it once per binding.
   */
  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call hit the null check and
    // throw instead of clearing twice.
    HomeMineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null here, so after unbinding the fragment
    // holds no reference to the old view tree, and any access before rebinding sees null.
    target.vitool = null;
    target.ivIcon = null;
    target.tvNickName = null;
    target.llUserInfo = null;
    target.tvUserType = null;
    target.isNewView = null;
    target.flMessage = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvAttendNum = null;
    target.llAttend = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvVideoNum = null;
    target.llVideo = null;
    target.tvAllOrder = null;
    target.tvCount1 = null;
    target.tvDfk = null;
    target.tvCount2 = null;
    target.tvDfh = null;
    target.tvCount3 = null;
    target.tvDsh = null;
    target.tvCount4 = null;
    target.tvDpj = null;
    target.tvCount5 = null;
    target.tvSh = null;
    target.rvBottom = null;
    target.llYhq = null;
    target.llTgsy = null;
    target.llWdjf = null;
    target.llFxpt = null;
    target.tvCkt = null;
    target.tvAllOrderBd = null;
    target.tvDhx = null;
    target.tvYhx = null;
  }
}
