package com.ixvafen.tushuo.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.ixvafen.tushuo.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tabs: inflates the layout, sets the title bar's title (a tab has no back arrow), binds
 * the views through the tab's _ViewBinding, attaches the presenter, then calls initAllMembersView.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment {
    public P presenter;
    public View rootView;
    public TextView tv_edit;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(provideContentViewId(), container, false);
        TextView head = rootView.findViewById(R.id.tv_head);
        if (head != null) head.setText(provideTitle());
        View back = rootView.findViewById(R.id.iv_back);
        if (back != null) back.setVisibility(View.GONE);
        tv_edit = rootView.findViewById(R.id.tv_edit);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) presenter.view = this;
        initAllMembersView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected void initAllMembersView(View view) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Opens the screen with the shared element (view under name) and the given enter and exit
     * animations.
     */
    public void startActivityByAnim(Intent intent, View view, String name, int enterAnim, int exitAnim) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, name);
        startActivity(intent, options.toBundle());
        requireActivity().overridePendingTransition(enterAnim, exitAnim);
    }
}
