/*
 * Assigns ShopDetailFra's header views and article list from its inflated layout, failing fast
 * through findRequiredViewAsType if any id is missing or of another type. unbind clears the same
 * five fields and the stored target, so the fragment no longer references its views. A second call
 * throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class ShopDetailFra_ViewBinding implements Unbinder {
  private ShopDetailFra target;

  public ShopDetailFra_ViewBinding(ShopDetailFra target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tvJj, "field 'tvJj'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvFans = null;
    target.tvJj = null;
    target.recyclerView = null;
  }
}
