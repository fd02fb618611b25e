/*
 * Binds the selection marker view and the rounded image of an image-row holder to their layout
 * views by id. The constructor throws if a view is missing or of the wrong type, and unbind clears
 * both fields.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TgImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TgImageAdapter.ViewHolder target;

  @UiThread
  public TgImageAdapter$ViewHolder_ViewBinding(TgImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.selectView = Utils.findRequiredView(source, R.id.selectView, "field 'selectView'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TgImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call throw at the check above.
    this.target = null;

    target.selectView = null;
    target.ivImage = null;
  }
}
