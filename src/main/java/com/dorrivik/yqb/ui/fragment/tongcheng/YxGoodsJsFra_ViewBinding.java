/*
 * Links YxGoodsJsFra's detailLayout field to the required FrameLayout with that id, and sets it to
 * null on unbind.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class YxGoodsJsFra_ViewBinding implements Unbinder {
  private YxGoodsJsFra target;

  public YxGoodsJsFra_ViewBinding(YxGoodsJsFra target, View source) {
    this.target = target;

    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YxGoodsJsFra target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailLayout = null;
  }
}
