// Stand-in for SmartRefreshLayout 1.x: a layout around one content view. Pulling down while the
// content is at its top starts a refresh; pulling up while the content can't scroll further down
// starts a load-more. The content follows the finger by half the distance and springs back on release.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /** How far (px) the finger must pull before a release starts the refresh or load. */
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    /** Starts a pull when the finger has moved dy past the slop toward an edge the content is at. */
    private boolean startPull(float dy) {
        if (state != RefreshState.None || content() == null) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !content().canScrollVertically(-1)) {
            state = RefreshState.PullDownToRefresh;
            return true;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content().canScrollVertically(1)) {
            state = RefreshState.PullUpToLoad;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != RefreshState.PullDownToRefresh && state != RefreshState.PullUpToLoad) {
            // No child took the touch: keep the gesture, so a pull can still start from here.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && (enableRefresh || enableLoadMore)) {
                return true;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startPull(ev.getY() - downY)) {
                return super.onTouchEvent(ev);
            }
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(state.isHeader ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                break;
            case MotionEvent.ACTION_UP:
                content().setTranslationY(0);
                if (state.isHeader && dy >= triggerDistance) {
                    startRefresh();
                } else if (state.isFooter && -dy >= triggerDistance) {
                    state = RefreshState.Loading;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                } else {
                    state = RefreshState.None;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationY(0);
                state = RefreshState.None;
                break;
        }
        return true;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Starts a refresh as if the user had pulled down. It runs on the next pass of the main
     * thread, so a listener set right after this call still receives it.
     */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && state == RefreshState.None) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        finishAfter(delayed, RefreshState.Refreshing);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        finishAfter(delayed, RefreshState.Loading);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore(0);
    }

    /** Returns to None after delayed ms, if the layout is still in the given state then. */
    private void finishAfter(int delayed, final RefreshState running) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (state == running) {
                    state = RefreshState.None;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
