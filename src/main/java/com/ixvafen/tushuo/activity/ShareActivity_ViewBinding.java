/*
 * Binds ShareActivity's upload button and its click on top of the bindings that
 * MyRecycleViewActivity_ViewBinding makes in the super call. The found view is kept in
 * view7f0a0451 so that unbind can remove its listener before handing off to super.unbind().
 */
package com.ixvafen.tushuo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.MyRecycleViewActivity_ViewBinding;

public class ShareActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private ShareActivity target;

    private View view7f0a0451;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", XUIAlphaTextView.class);
        view7f0a0451 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
        // reset, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpload = null;

        view7f0a0451.setOnClickListener(null);
        view7f0a0451 = null;

        // Called last so the base binding clears its own list fields after this subclass has
        // cleared its field and listener.
        super.unbind();
    }
}
