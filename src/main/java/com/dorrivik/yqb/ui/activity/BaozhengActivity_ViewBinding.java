/*
 * Binds BaozhengActivity's eight view fields by id from a root view and clears them again on
 * unbind. ButterKnife.bind in the activity reaches this class.
 */
package com.dorrivik.yqb.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BaozhengActivity_ViewBinding implements Unbinder {
  private BaozhengActivity target;

  public BaozhengActivity_ViewBinding(BaozhengActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BaozhengActivity_ViewBinding(BaozhengActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, naming the field in the
    // message. The typed variant also casts the view to the given class.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.ryMoney = Utils.findRequiredViewAsType(source, R.id.ryMoney, "field 'ryMoney'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvTuihuan = Utils.findRequiredViewAsType(source, R.id.tvTuihuan, "field 'tvTuihuan'", TextView.class);
    target.tvJilu = Utils.findRequiredViewAsType(source, R.id.tvJilu, "field 'tvJilu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaozhengActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.vitool = null;
    target.imFinish = null;
    target.ryMoney = null;
    target.tvSubmit = null;
    target.tvTuihuan = null;
    target.tvJilu = null;
    target.tvMoney = null;
    target.webView = null;
  }
}
