/*
 * Links FankuiActivity's view fields to its layout and sends clicks on the submit button and the
 * QQ text to onViewClicked. The constructor finds each view under the root and stores it in the
 * activity. It also keeps the two clickable views for later cleanup. unbind() clears the fields,
 * detaches both listeners, and throws if called twice.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  private View tvTijiaoClickable;
  private View tvQqClickable;

  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // Uses the decor view as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Throws if tv_tijiao is missing or is not an XUIAlphaTextView.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", XUIAlphaTextView.class);
    tvTijiaoClickable = view;
    // The forwarded view's id decides in onViewClicked whether to submit or copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
  }

  @Override
  public void unbind() {
    FankuiActivity target = this.target;
    // Null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvTijiao = null;
    target.tvQq = null;
    target.etContent = null;
    target.etTel = null;

    // Listeners are removed through the kept views, since the target's fields were just cleared.
    tvTijiaoClickable.setOnClickListener(null);
    tvTijiaoClickable = null;
    tvQqClickable.setOnClickListener(null);
    tvQqClickable = null;
  }
}
