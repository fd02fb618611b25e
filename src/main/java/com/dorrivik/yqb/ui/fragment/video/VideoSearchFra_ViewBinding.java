/*
 * Assigns VideoSearchFra's etSearch and tvSearch from the views in source that have the same ids,
 * and throws if either view is missing or of another type. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class VideoSearchFra_ViewBinding implements Unbinder {
  private VideoSearchFra target;

  public VideoSearchFra_ViewBinding(VideoSearchFra target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSearchFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
  }
}
