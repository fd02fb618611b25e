/*
 * Fills the view fields of a LookLiveAct from its layout and clears them on unbind, the same way
 * the live screen binding does, but for a partly different set of views. It has ivGift and
 * ivCloseBottom, lacks ivOff, ivShare, ivMY, tvRoomId, ivChange and ivFuDai, and reads playView
 * from a different id. Construction does every lookup and throws on the first missing or mistyped
 * view. unbind may be called only once per instance.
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

public class LookLiveAct_ViewBinding implements Unbinder {
  /**
   * This is the activity receiving the views. It stays referenced until unbind replaces it with
   * null, which also serves as the marker that the binding was already released.
   */
  private LookLiveAct target;

  /**
   * Uses the window decor view as the search root, so the activity must have set its content view
   * first. Otherwise the required lookups fail and throw.
   */
  public LookLiveAct_ViewBinding(LookLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call below finds the view by id under source, checks it against the stated class and
   * assigns it. If the view is absent or of the wrong type, it throws IllegalStateException with
   * the quoted description, and fields assigned before the failure remain set.
   */
  public LookLiveAct_ViewBinding(LookLiveAct target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.ivHead1, "field 'ivHead1'", CircleImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.ivHead2, "field 'ivHead2'", CircleImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.ivHead3, "field 'ivHead3'", CircleImageView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", MaxHeightRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.ivCloseBottom = Utils.findRequiredViewAsType(source, R.id.ivCloseBottom, "field 'ivCloseBottom'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    // Unlike LiveAct, playView here is taken from R.id.preview rather than play_view, so this
    // activity's layout must provide a TextureView under that id.
    target.playView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'playView'", TextureView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tvSl, "field 'tvSl'", TextView.class);
    target.ivUserIconGift = Utils.findRequiredViewAsType(source, R.id.ivUserIconGift, "field 'ivUserIconGift'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    target.ivUserGift = Utils.findRequiredViewAsType(source, R.id.ivUserGift, "field 'ivUserGift'", GifImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView.class);
    target.flFuDai = Utils.findRequiredViewAsType(source, R.id.flFuDai, "field 'flFuDai'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LookLiveAct target = this.target;
    // Reads the target into a local and then nulls the field. This makes a repeated unbind throw
    // instead of nulling fields on an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field. Any field bound above but left out here would keep
    // its view reachable from the activity after unbind.
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvAtten = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.tvPeopleNum = null;
    target.ivClose = null;
    target.rvComment = null;
    target.etContent = null;
    target.ivCar = null;
    target.ivGift = null;
    target.ivCloseBottom = null;
    target.parentLayout = null;
    target.playView = null;
    target.tvSl = null;
    target.ivUserIconGift = null;
    target.tvUserName = null;
    target.tvGiftName = null;
    target.llGift = null;
    target.llBottom = null;
    target.ivNum = null;
    target.tvSend = null;
    target.llPeople = null;
    target.ivUserGift = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llGoods = null;
    target.countDownTimerView = null;
    target.flFuDai = null;
  }
}
