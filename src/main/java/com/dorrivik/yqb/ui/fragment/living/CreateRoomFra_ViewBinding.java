/*
 * Binds CreateRoomFra's annotated view fields to the views in its inflated layout and clears them
 * again. ButterKnife.bind in the fragment creates this object and returns it as the Unbinder. The
 * constructor fills every field, and unbind may be called only once.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class CreateRoomFra_ViewBinding implements Unbinder {
  private CreateRoomFra target;

  /**
   * Each lookup fails with a message naming the field when the id is missing from source or the
   * view has another type, so the layout must contain all twelve views.
   */
  public CreateRoomFra_ViewBinding(CreateRoomFra target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSelectImage = Utils.findRequiredViewAsType(source, R.id.tvSelectImage, "field 'tvSelectImage'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvCategoryId = Utils.findRequiredViewAsType(source, R.id.tvCategoryId, "field 'tvCategoryId'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
      target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
      target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
      target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tvHotName, "field 'tvHotName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateRoomFra target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again; the
    // fields are then set to null so the fragment no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSelectImage = null;
    target.ivImage = null;
    target.etTitle = null;
    target.tvCategoryId = null;
    target.etContent = null;
    target.switchBtn = null;
    target.tvCreate = null;
    target.tvXy = null;
      target.llHot = null;
      target.tvHot = null;
      target.tvHotName = null;
  }
}
