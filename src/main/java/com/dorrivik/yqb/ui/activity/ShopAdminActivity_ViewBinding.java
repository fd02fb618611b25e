/*
 * Assigns each @BindView field of ShopAdminActivity by looking up its id in a view tree, and
 * clears those fields again on unbind. ButterKnife.bind(activity) reaches the one-argument
 * constructor, which searches the activity window's decor view, so setContentView has to run
 * first. Each lookup throws if the id is missing, with the field named in the message. After
 * unbind the instance holds no target, and a second unbind throws.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ShopAdminActivity target;

  public ShopAdminActivity_ViewBinding(ShopAdminActivity target) {
    // Searches the whole window content, so every id in the layout set by setContentView can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAdminActivity_ViewBinding(ShopAdminActivity target, View source) {
    // Fields are written directly, which is why the bound fields in the activity are
    // package-private. Each lookup is independent, so the order of these lines does not matter.
    this.target = target;

    // vitool is bound as a plain View without a type check. The activity later casts its layout
    // params to LinearLayout.LayoutParams.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    // findRequiredViewAsType also casts the view it finds. Changing a view's class in the layout
    // without changing the field type makes this throw.
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.llBaozheng = Utils.findRequiredViewAsType(source, R.id.llBaozheng, "field 'llBaozheng'", LinearLayout.class);
    target.llPingtai = Utils.findRequiredViewAsType(source, R.id.llPingtai, "field 'llPingtai'", LinearLayout.class);
    target.llChengxin = Utils.findRequiredViewAsType(source, R.id.llChengxin, "field 'llChengxin'", LinearLayout.class);
    target.llShidi = Utils.findRequiredViewAsType(source, R.id.llShidi, "field 'llShidi'", LinearLayout.class);
    target.riTuiguang = Utils.findRequiredViewAsType(source, R.id.riTuiguang, "field 'riTuiguang'", RoundedImageView.class);
    target.riIcon = Utils.findRequiredViewAsType(source, R.id.riIcon, "field 'riIcon'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvHaoping = Utils.findRequiredViewAsType(source, R.id.tvHaoping, "field 'tvHaoping'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tvFensi, "field 'tvFensi'", TextView.class);
    target.tvJrdd = Utils.findRequiredViewAsType(source, R.id.tvJrdd, "field 'tvJrdd'", TextView.class);
    target.tvBydd = Utils.findRequiredViewAsType(source, R.id.tvBydd, "field 'tvBydd'", TextView.class);
    target.tvBndd = Utils.findRequiredViewAsType(source, R.id.tvBndd, "field 'tvBndd'", TextView.class);
    target.tvZdd = Utils.findRequiredViewAsType(source, R.id.tvZdd, "field 'tvZdd'", TextView.class);
    target.tvJrsr = Utils.findRequiredViewAsType(source, R.id.tvJrsr, "field 'tvJrsr'", TextView.class);
    target.tvBysr = Utils.findRequiredViewAsType(source, R.id.tvBysr, "field 'tvBysr'", TextView.class);
    target.tvBnsr = Utils.findRequiredViewAsType(source, R.id.tvBnsr, "field 'tvBnsr'", TextView.class);
    target.tvQbye = Utils.findRequiredViewAsType(source, R.id.tvQbye, "field 'tvQbye'", TextView.class);
    target.tvBzjState = Utils.findRequiredViewAsType(source, R.id.tvBzjState, "field 'tvBzjState'", TextView.class);
    target.tvBzjTime = Utils.findRequiredViewAsType(source, R.id.tvBzjTime, "field 'tvBzjTime'", TextView.class);
    target.tvPtState = Utils.findRequiredViewAsType(source, R.id.tvPtState, "field 'tvPtState'", TextView.class);
    target.tvPtTime = Utils.findRequiredViewAsType(source, R.id.tvPtTime, "field 'tvPtTime'", TextView.class);
    target.tvPtDaoqi = Utils.findRequiredViewAsType(source, R.id.tvPtDaoqi, "field 'tvPtDaoqi'", TextView.class);
    target.tvCxState = Utils.findRequiredViewAsType(source, R.id.tvCxState, "field 'tvCxState'", TextView.class);
    target.tvCxTime = Utils.findRequiredViewAsType(source, R.id.tvCxTime, "field 'tvCxTime'", TextView.class);
    target.tvCxDaoqi = Utils.findRequiredViewAsType(source, R.id.tvCxDaoqi, "field 'tvCxDaoqi'", TextView.class);
    target.tvSdState = Utils.findRequiredViewAsType(source, R.id.tvSdState, "field 'tvSdState'", TextView.class);
    target.tvSdTime = Utils.findRequiredViewAsType(source, R.id.tvSdTime, "field 'tvSdTime'", TextView.class);
    target.tvSdDaoqi = Utils.findRequiredViewAsType(source, R.id.tvSdDaoqi, "field 'tvSdDaoqi'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAdminActivity target = this.target;
    // target is set to null just below, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Any callback that writes to them afterwards
    // would throw a NullPointerException.
    target.vitool = null;
    target.imFinish = null;
    target.llBaozheng = null;
    target.llPingtai = null;
    target.llChengxin = null;
    target.llShidi = null;
    target.riTuiguang = null;
    target.riIcon = null;
    target.tvShopName = null;
    target.tvHaoping = null;
    target.tvFensi = null;
    target.tvJrdd = null;
    target.tvBydd = null;
    target.tvBndd = null;
    target.tvZdd = null;
    target.tvJrsr = null;
    target.tvBysr = null;
    target.tvBnsr = null;
    target.tvQbye = null;
    target.tvBzjState = null;
    target.tvBzjTime = null;
    target.tvPtState = null;
    target.tvPtTime = null;
    target.tvPtDaoqi = null;
    target.tvCxState = null;
    target.tvCxTime = null;
    target.tvCxDaoqi = null;
    target.tvSdState = null;
    target.tvSdTime = null;
    target.tvSdDaoqi = null;
  }
}
