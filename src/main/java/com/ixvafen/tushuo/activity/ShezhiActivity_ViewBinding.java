/*
 * Binds ShezhiActivity's four rows and routes each click to onViewClicked(View), passing the
 * clicked row so the switch on its id can pick the action. Each found view is kept in its own
 * field. unbind nulls the target's four fields, then removes and drops each kept listener, and
 * throws if called a second time.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tushuo.R;

public class ShezhiActivity_ViewBinding implements Unbinder {
    private ShezhiActivity target;

    private View view7f0a0317;

    private View view7f0a0315;

    private View view7f0a0312;

    private View view7f0a031e;

    @UiThread
    public ShezhiActivity_ViewBinding(ShezhiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShezhiActivity_ViewBinding(final ShezhiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
        target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
        view7f0a0317 = view;
        // The debouncing listener ignores repeat taps until the main thread has run a posted
        // reset, so a quick double tap on a row triggers its action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked row, and its id is what onViewClicked switches on.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mima, "field 'rlMima' and method 'onViewClicked'");
        target.rlMima = Utils.castView(view, R.id.rl_mima, "field 'rlMima'", RelativeLayout.class);
        view7f0a0315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huancun, "field 'rlHuancun' and method 'onViewClicked'");
        target.rlHuancun = Utils.castView(view, R.id.rl_huancun, "field 'rlHuancun'", RelativeLayout.class);
        view7f0a0312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tuichu, "field 'rlTuichu' and method 'onViewClicked'");
        target.rlTuichu = Utils.castView(view, R.id.rl_tuichu, "field 'rlTuichu'", RelativeLayout.class);
        view7f0a031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShezhiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind reaches the check above and throws instead of
        // clearing again.
        this.target = null;

        target.rlPerson = null;
        target.rlMima = null;
        target.rlHuancun = null;
        target.rlTuichu = null;

        // Each listener holds the activity as target, so removing it from the kept view drops that
        // reference along with the binding.
        view7f0a0317.setOnClickListener(null);
        view7f0a0317 = null;
        view7f0a0315.setOnClickListener(null);
        view7f0a0315 = null;
        view7f0a0312.setOnClickListener(null);
        view7f0a0312 = null;
        view7f0a031e.setOnClickListener(null);
        view7f0a031e = null;
    }
}
