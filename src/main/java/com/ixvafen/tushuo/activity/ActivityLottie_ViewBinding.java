/*
 * Binds ActivityLottie's animation view and two text buttons from a source view and routes both
 * buttons' clicks to onViewClicked. The single-argument constructor searches the activity's decor
 * view. The two clickable views are kept in fields so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvafen.tushuo.R;

public class ActivityLottie_ViewBinding implements Unbinder {
    private ActivityLottie target;
    private View view7f0a040c;
    private View view7f0a0459;

    public ActivityLottie_ViewBinding(ActivityLottie target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityLottie_ViewBinding(final ActivityLottie target, View source) {
        this.target = target;

        View view;
        // animationView is only assigned and gets no listener; a missing or wrongly typed view
        // throws here.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_hongxin, "field 'tvHongxin' and method 'onViewClicked'");
        target.tvHongxin = Utils.castView(view, R.id.tv_hongxin, "field 'tvHongxin'", TextView.class);
        view7f0a040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuan, "field 'tvZhuan' and method 'onViewClicked'");
        target.tvZhuan = Utils.castView(view, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
        view7f0a0459 = view;
        // Both listeners pass the clicked view along, and onViewClicked tells the buttons apart by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityLottie target = this.target;
        // A null target means unbind already ran, so a second call throws rather than touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animationView = null;
        target.tvHongxin = null;
        target.tvZhuan = null;

        view7f0a040c.setOnClickListener(null);
        view7f0a040c = null;
        view7f0a0459.setOnClickListener(null);
        view7f0a0459 = null;
    }
}
