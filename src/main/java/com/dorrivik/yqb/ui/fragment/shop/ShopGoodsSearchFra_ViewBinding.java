/*
 * Extends PtzqGoodsFra's binding: the superclass constructor binds the inherited views first, then
 * the search box and button are added. unbind clears the two search fields before handing off to
 * the superclass, and its own null check makes a second call throw.
 */
package com.dorrivik.yqb.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.shopping.PtzqGoodsFra_ViewBinding;

public class ShopGoodsSearchFra_ViewBinding extends PtzqGoodsFra_ViewBinding {
  private ShopGoodsSearchFra target;

  public ShopGoodsSearchFra_ViewBinding(ShopGoodsSearchFra target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsSearchFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;

    super.unbind();
  }
}
