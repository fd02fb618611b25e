/*
 * Attaches a TxDetailFra to its layout by looking up nine views by id and storing each in the
 * fragment's field of the same name: bank name, card number, amounts, fee, check time, reason,
 * state image and a done button. unbind reverses this. It drops its own reference first, so
 * repeating the call throws, and then nulls every field so the fragment no longer holds the views.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class TxDetailFra_ViewBinding implements Unbinder {
  private TxDetailFra target;

  @UiThread
  public TxDetailFra_ViewBinding(TxDetailFra target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent from the layout or the view is not of
    // the stated class, so the layout must keep all nine ids.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tvActualMoney, "field 'tvActualMoney'", TextView.class);
    target.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tvHandlingFee, "field 'tvHandlingFee'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    TxDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCardNum = null;
    target.tvMoney = null;
    target.tvActualMoney = null;
    target.tvHandlingFee = null;
    target.tvCheckTime = null;
    target.tvReason = null;
    target.ivState = null;
    target.tvDone = null;
  }
}
