/*
 * Sets up each title-bar screen in a fixed order inside onCreate: content view, title, back arrow
 * and right-hand button, then view binding, presenter, and finally the subclass hook. By the time
 * initAllMembersView runs, the views are bound and the presenter is attached.
 */
package com.ixvafen.tushuo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvafen.tushuo.R;

import butterknife.ButterKnife;

/**
 * Base of the screens with the common title bar (ui_toolbar): sets the layout, the title, the back
 * arrow and the right-hand button, binds the views, attaches the presenter, then calls
 * initAllMembersView.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        TextView head = findViewById(R.id.tv_head);
        // Each toolbar part is optional: a layout without tv_head, iv_back or tv_edit simply skips
        // that step.
        if (head != null) head.setText(provideTitle());
        View back = findViewById(R.id.iv_back);
        if (back != null) back.setOnClickListener(v -> finishActivity());
        TextView edit = findViewById(R.id.tv_edit);
        // A null provideButton leaves tv_edit with whatever visibility the layout gives it.
        if (edit != null && provideButton() != null) {
            edit.setVisibility(View.VISIBLE);
            edit.setText(provideButton());
        }
        // Binding runs after the toolbar setup, so a binding that sets its own listener on iv_back
        // replaces the finish-on-back one.
        ButterKnife.bind(this);
        presenter = createPresenter();
        // createPresenter may return null; then no view is attached and presenter stays null for
        // the subclass.
        if (presenter != null) presenter.view = this;
        initAllMembersView();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    protected void initAllMembersView() {
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
    }
}
