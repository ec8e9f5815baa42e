/*
 * Turns touches into a horizontal turn offset for subclasses to draw. A drag past the touch slop,
 * or a short tap, asks PageChangedCallback for one turn; on success the new page is painted into
 * the next bitmap while the current bitmap keeps the old one. Dragging sets the offset directly.
 * On release, Scroller animates it to the end, or back to 0 after a reverse fling, and
 * computeScroll copies it into mMoveVector.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.dramebex.reader.TurnStatus;

/**
 * 左右翻页效果共用的触摸处理：点击右半边翻下一页、左半边翻上一页；
 * 向左拖翻下一页、向右拖翻上一页，松手后滑完，反向快速甩动则退回原页。
 * mMoveVector 是翻页进度：0 只见翻页前的页面，-mEffectWidth（下一页）或 mEffectWidth（上一页）只见翻页后的页面。
 */
abstract class HorizontalEffect extends Effect {

    private static final int ANIM_DURATION = 400;
    private static final float FLING_VELOCITY = 500.0f;

    private TurnStatus mTurnStatus = TurnStatus.IDLE;
    private float mDownX;
    private long mDownTime;
    //是否翻向下一页
    private boolean mToNext;
    protected float mMoveVector;
    protected float mTouchY;

    HorizontalEffect(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events with more than one finger are consumed without changing the turn.
        if (event.getPointerCount() > 1) return true;

        float x = event.getX();
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTurnStatus = TurnStatus.IDLE;
                mDownX = x;
                mTouchY = event.getY();
                mDownTime = event.getEventTime();
                // Aborting before the reset makes a running turn jump to its end, so the manager's
                // page is already the new one when drawCurrPage takes its snapshot.
                abortAnimation();
                mMoveVector = 0;
                mPageDrawingCallback.drawCurrPage();
                mPageDrawingCallback.invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so the offset follows the finger one to one.
                float offsetX = x - mDownX;
                if (mTurnStatus == TurnStatus.IDLE && Math.abs(offsetX) >= mTouchSlop) {
                    mToNext = offsetX < 0;
                    // The direction is fixed once per gesture, and the status stops being IDLE, so
                    // later moves do not turn again.
                    mTurnStatus = mToNext ? mPageChangedCallback.toNextPage() : mPageChangedCallback.toPrevPage();
                    if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                        mPageDrawingCallback.drawNextPage();
                    }
                }
                if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                    // Clamped to the chosen direction: with width 1000 turning forward, an offsetX
                    // of -1200 gives -1000 and +50 gives 0.
                    mMoveVector = mToNext ? Math.max(-mEffectWidth, Math.min(0, offsetX))
                            : Math.min(mEffectWidth, Math.max(0, offsetX));
                    mTouchY = event.getY();
                    mPageDrawingCallback.invalidate();
                }
                return false;
            default:
                // A release with no turn started, within the long-press timeout, counts as a tap.
                // A drag that got DOWNLOADING or no chapter only resets the status.
                if (mTurnStatus == TurnStatus.IDLE
                        && event.getEventTime() - mDownTime <= mLongClickTime) {
                    mToNext = x > mEffectWidth / 2;
                    TurnStatus status = mToNext ? mPageChangedCallback.toNextPage() : mPageChangedCallback.toPrevPage();
                    if (status == TurnStatus.LOAD_SUCCESS) {
                        mPageDrawingCallback.drawNextPage();
                        mScroller.startScroll(0, 0, mToNext ? -mEffectWidth : mEffectWidth, 0, ANIM_DURATION);
                        mPageDrawingCallback.invalidate();
                    }
                } else if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                    // Units of 1000 give pixels per second, which is what FLING_VELOCITY is
                    // compared against.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int end = mToNext ? -mEffectWidth : mEffectWidth;
                    // 反向甩动：退回原页
                    if (mToNext ? velocity >= FLING_VELOCITY : velocity <= -FLING_VELOCITY) {
                        end = 0;
                        if (mToNext) {
                            mPageChangedCallback.toPrevPage();
                        } else {
                            mPageChangedCallback.toNextPage();
                        }
                    }
                    // Scrolls from the current offset: at -300 when turning forward, dx is -700
                    // over ANIM_DURATION ms.
                    mScroller.startScroll((int) mMoveVector, 0, (int) (end - mMoveVector), 0, ANIM_DURATION);
                    mPageDrawingCallback.invalidate();
                }
                mTurnStatus = TurnStatus.IDLE;
                break;
        }
        return false;
    }

    @Override
    public void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            // Jumps the offset to the animation's end instead of leaving it mid-turn.
            mMoveVector = mScroller.getFinalX();
        }
    }

    @Override
    public void computeScroll() {
        // Runs from ReaderView.computeScroll on every draw; invalidating keeps frames coming until
        // the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mMoveVector = mScroller.getCurrX();
            mPageDrawingCallback.invalidate();
        }
    }
}
