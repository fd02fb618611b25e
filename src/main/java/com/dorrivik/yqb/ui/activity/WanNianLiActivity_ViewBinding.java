/*
 * Binds the thirteen views WanNianLiActivity uses, looking each up by id in a root view and
 * assigning it into the activity's field, and clears them all again on unbind.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class WanNianLiActivity_ViewBinding implements Unbinder {
  private WanNianLiActivity target;

  /**
   * With no root given, views are searched under the window's decor view, so the content view must
   * already be set.
   */
  public WanNianLiActivity_ViewBinding(WanNianLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class for the typed lookups,
   * fails here with the quoted field name in the message, so the layout and the field types must
   * stay in step.
   */
  public WanNianLiActivity_ViewBinding(WanNianLiActivity target, View source) {
    this.target = target;

    // vitool is looked up untyped because its field is a plain View.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.llNian = Utils.findRequiredViewAsType(source, R.id.llNian, "field 'llNian'", LinearLayout.class);
    target.llYue = Utils.findRequiredViewAsType(source, R.id.llYue, "field 'llYue'", LinearLayout.class);
    target.llRi = Utils.findRequiredViewAsType(source, R.id.llRi, "field 'llRi'", LinearLayout.class);
    target.tvNian = Utils.findRequiredViewAsType(source, R.id.tvNian, "field 'tvNian'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tvRi, "field 'tvRi'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tvYi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tvJi, "field 'tvJi'", TextView.class);
  }

  @Override
  public void unbind() {
    WanNianLiActivity target = this.target;
    // Guards against a second unbind: target is nulled first so any later call hits this check,
    // and then every bound field is set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vitool = null;
    target.imFinish = null;
    target.group = null;
    target.llNian = null;
    target.llYue = null;
    target.llRi = null;
    target.tvNian = null;
    target.tvYue = null;
    target.tvRi = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvYi = null;
    target.tvJi = null;
  }
}
