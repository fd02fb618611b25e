/*
 * Connects the comment dialog's layout to its @BindView fields. The constructor finds each view by
 * id under source, checks its type and writes it into the target, and unbind() nulls those fields
 * again. ButterKnife.bind in the dialog creates this object and returns it as the Unbinder.
 * Calling unbind() a second time throws.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentDialogFra_ViewBinding implements Unbinder {
  private VideoCommentDialogFra target;

  @UiThread
  public VideoCommentDialogFra_ViewBinding(VideoCommentDialogFra target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated layout or the view has a different
    // class.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind() is caught by the check
    // above.
    this.target = null;

    target.tvCommentNum = null;
    target.ivClose = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.xRecyclerView = null;
    target.refreshLayout = null;
    target.etComment = null;
    target.tvComment = null;
  }
}
