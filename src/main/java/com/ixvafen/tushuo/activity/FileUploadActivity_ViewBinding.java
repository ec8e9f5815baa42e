/*
 * Connects FileUploadActivity's view fields and click handler to its layout, and undoes that
 * wiring on unbind. The constructor finds each required view under the source root, casts it to
 * the field's type and stores it on the activity. The four clickable views (cover, TXT picker,
 * upload and category) are also kept in private fields so unbind can detach their listeners. Every
 * listener forwards to the single onViewClicked, which switches on the view id.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class FileUploadActivity_ViewBinding implements Unbinder {
  private FileUploadActivity target;

  private View view7f0a01e4;

  private View view7f0a0203;

  private View view7f0a0451;

  private View view7f0a03fe;

  public FileUploadActivity_ViewBinding(FileUploadActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FileUploadActivity_ViewBinding(final FileUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has the wrong type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view7f0a01e4 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not start two
    // pickers or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txt, "field 'ivTxt' and method 'onViewClicked'");
    target.ivTxt = Utils.castView(view, R.id.iv_txt, "field 'ivTxt'", ImageView.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", XUIAlphaTextView.class);
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only and get no click listener.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etLianxifangshi = Utils.findRequiredViewAsType(source, R.id.et_lianxifangshi, "field 'etLianxifangshi'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view7f0a03fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileUploadActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivTxt = null;
    target.tvUpload = null;
    target.tvFileName = null;
    target.etTitle = null;
    target.etLianxifangshi = null;
    target.etDesc = null;
    target.tvFenlei = null;

    // Removing the listeners from the kept views stops them from holding a reference to the
    // activity.
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
    view7f0a03fe.setOnClickListener(null);
    view7f0a03fe = null;
  }
}
