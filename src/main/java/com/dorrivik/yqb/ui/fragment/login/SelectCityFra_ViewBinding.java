/*
 * Assigns SelectCityFra's listView from the inflated layout and nulls it on unbind. Because unbind
 * drops its target on the first call, a second call throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class SelectCityFra_ViewBinding implements Unbinder {
  private SelectCityFra target;

  public SelectCityFra_ViewBinding(SelectCityFra target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectCityFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
