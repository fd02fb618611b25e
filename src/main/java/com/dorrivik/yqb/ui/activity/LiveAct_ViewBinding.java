/*
 * Looks up each view of the live screen by resource id and stores it in the matching field of a
 * LiveAct, then clears those fields again on unbind so the activity no longer holds its views. All
 * lookups happen at once during construction. Any id missing from the source hierarchy, or any
 * view not of the requested class, makes the constructor throw, so the layout and the declared
 * types here must stay in step. unbind undoes the assignments and may succeed only once per
 * instance; after that the binding is spent.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.SnapUpCountDownTimerView;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class LiveAct_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which both marks the
   * binding as released and drops this object's reference to the activity.
   */
  private LiveAct target;

  /**
   * Binds against the activity window's decor view, so this must run after the content view is
   * set. Otherwise the lookups in the two-argument constructor find no views and throw.
   */
  public LiveAct_ViewBinding(LiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below searches the subtree of source for the id and casts the result to the given
   * class. On failure it throws an IllegalStateException whose message uses the quoted field
   * description. Because the assignments run in order, a failure partway leaves the earlier fields
   * already set on the activity.
   */
  public LiveAct_ViewBinding(LiveAct target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tvSl, "field 'tvSl'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.ivHead1, "field 'ivHead1'", CircleImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.ivHead2, "field 'ivHead2'", CircleImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.ivHead3, "field 'ivHead3'", CircleImageView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", MaxHeightRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivOff = Utils.findRequiredViewAsType(source, R.id.ivOff, "field 'ivOff'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    // The field name and the id differ here: playView is filled from play_view, and the quoted
    // description names the field, not the id.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", TextureView.class);
    target.ivUserIconGift = Utils.findRequiredViewAsType(source, R.id.ivUserIconGift, "field 'ivUserIconGift'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", FrameLayout.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
    target.ivMY = Utils.findRequiredViewAsType(source, R.id.ivMY, "field 'ivMY'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.ivUserGift = Utils.findRequiredViewAsType(source, R.id.ivUserGift, "field 'ivUserGift'", GifImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.ivChange, "field 'ivChange'", ImageView.class);
    target.ivFuDai = Utils.findRequiredViewAsType(source, R.id.ivFuDai, "field 'ivFuDai'", ImageView.class);
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView.class);
    target.flFuDai = Utils.findRequiredViewAsType(source, R.id.flFuDai, "field 'flFuDai'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears this.target before any field is nulled. A second call
    // therefore sees null and throws, instead of passing silently.
    LiveAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A new binding needs a matching line
    // in both places, or the activity keeps a reference to that view after unbind.
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvSl = null;
    target.tvAtten = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.tvPeopleNum = null;
    target.ivClose = null;
    target.rvComment = null;
    target.etContent = null;
    target.ivCar = null;
    target.ivOff = null;
    target.ivShare = null;
    target.parentLayout = null;
    target.playView = null;
    target.ivUserIconGift = null;
    target.tvUserName = null;
    target.tvGiftName = null;
    target.llGift = null;
    target.ivNum = null;
    target.ivMY = null;
    target.tvSend = null;
    target.llBottom = null;
    target.llPeople = null;
    target.tvRoomId = null;
    target.ivUserGift = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llGoods = null;
    target.ivChange = null;
    target.ivFuDai = null;
    target.countDownTimerView = null;
    target.flFuDai = null;
  }
}
