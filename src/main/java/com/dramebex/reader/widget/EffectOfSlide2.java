/*
 * Vertical slide page-turn effect. Touch events pick a direction and ask mPageChangedCallback to
 * load the previous or next page; on success the loaded page is drawn into the next-page bitmap
 * through mPageDrawingCallback. mMoveVector is the one vertical offset shared by dragging, the
 * Scroller animation and drawing. onDraw shifts the current bitmap by that offset and places the
 * next bitmap one effect height below or above it. A gesture must begin with ACTION_DOWN, which
 * resets the state and stops any running animation.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dramebex.reader.TurnStatus;
import com.dramebex.reader.util.DLog;

/**
 * 翻页效果类
 */
public class EffectOfSlide2 extends Effect {

    /**
     * Animation length in milliseconds for every startScroll call.
     */
    private static final int ANIM_DURATION = 800;
    //当前翻页状态
    private TurnStatus mTurnStatus = TurnStatus.IDLE;
    //当前在Y轴的位移参数
    private float mMoveVector;
    //点击处的y轴
    private float mDownY;
    //点击的时刻
    private long mDownTime;
    //开始翻页时的y轴
    private float mStartMoveY;

    public EffectOfSlide2(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch events are consumed (returns true) but never act.
        if (event.getPointerCount() > 1) return true;//多天手指操作，不予理会

        float y = event.getY();
        // Each event goes into the tracker, so the release velocity reflects the whole gesture.
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTurnStatus = TurnStatus.IDLE; //首先将翻页效果设为默认状态
                mDownY = y; //***** 1.记录点击处的y轴
                mDownTime = System.currentTimeMillis(); //***** 2.记录点击的时刻
                // Stops a running slide and keeps its current offset, so the page stays where the
                // finger caught it.
                abortAnimation();
                mPageDrawingCallback.drawCurrPage();    //***** 3.准备当前页面内容
                mPageDrawingCallback.invalidate();      //***** 4.通知用户界面重绘
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive offset means the finger moved down, which asks for the previous page.
                float offsetY = y - mDownY;
                if (Math.abs(offsetY) >= mTouchSlop //是为了防止误拖动
                        && mTurnStatus == TurnStatus.IDLE) { //***** 1.只要在空闲的情况下拖动，阅读器将都将尝试翻页

                    // Later moves are measured from here, not from mDownY, so the slide starts at
                    // offset 0. Example: down at 500, first move past slop at 480 gives
                    // toNextPage; at 400 mMoveVector is -80.
                    mStartMoveY = y; // 记录手指移动时的Y轴位置

                    // 如果Y轴位置大于点击的Y轴，则代表要移动上一页面
                    if (offsetY > 0.0f) {
                        mTurnStatus = mPageChangedCallback.toPrevPage();
                    } else {
                        mTurnStatus = mPageChangedCallback.toNextPage();
                    }
                    //如果翻页成功，则添加下一页的绘图到画布
                    if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                        DLog.d(getClass().getSimpleName(), "drawNextPage -- ");
                        mPageDrawingCallback.drawNextPage();
                    }
                }

                // Runs on every move after a successful turn, not only the first.
                if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                    float moveY = y - mStartMoveY;
                    //如果手指是在滑动的过程中回滚的，则超过mDownY时停止滑动
                    if ((mStartMoveY - mDownY) * moveY < 0) {
                        break;
                    }
                    //***** 2.记录手指移动的距离
                    mMoveVector = moveY;
                    //***** 3.重绘界面
                    mPageDrawingCallback.invalidate();
                }
                return false;
            // Handles every other action, including ACTION_UP and ACTION_CANCEL.
            default:
                long eventTime = System.currentTimeMillis();
                //如果尚未翻页成功时点击事件
                if (mTurnStatus == TurnStatus.IDLE
                        && (eventTime - mDownTime) <= mLongClickTime) {
                    // The lower half slides the current page up by a full height; the upper half
                    // slides it down.
                    if (y > mEffectHeight / 2) { // *****1. 如果是点击下半部分则翻到下一页面
                        if (mPageChangedCallback.toNextPage() == TurnStatus.LOAD_SUCCESS) {
                            DLog.d(getClass().getSimpleName(), "start scroll to next page!");
                            mPageDrawingCallback.drawNextPage(); //2.绘制切换后的页面
                            //***** 3.开始页面移动动画
                            mScroller.startScroll(0, 0, 0, -mEffectHeight, ANIM_DURATION);
                            mPageDrawingCallback.invalidate();   //重绘界面
                        }
                    } else if (mPageChangedCallback.toPrevPage() == TurnStatus.LOAD_SUCCESS) {
                        //1. 如果是点击上半部分则翻到上一页面
                        mPageDrawingCallback.drawNextPage(); //2.绘制切换后的页面
                        //***** 3.开始页面移动动画
                        mScroller.startScroll(0, 0, 0, mEffectHeight, ANIM_DURATION);
                        mPageDrawingCallback.invalidate();   //重绘界面
                    }
                } else if (mTurnStatus == TurnStatus.LOAD_SUCCESS) {
                    // Units of 1000 give velocity in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);//1s

                    DLog.d(getClass().getSimpleName(), "yVelocity == " + mVelocityTracker.getYVelocity());
                    // A drag upward (offset at most 0) is undone by a downward fling of at least
                    // 500 px/s. The slide returns to 0 and toPrevPage steps back. Otherwise it
                    // finishes at -mEffectHeight: offset -300 at height 1600 gives dy -1300. The
                    // int casts truncate.
                    if (mMoveVector <= 0.0f) {
                        if (mVelocityTracker.getYVelocity() >= 500.0f) {
                            // 可以向下滑动，所以执行非完整页面的滑动动画
                            mScroller.startScroll(0, (int) mMoveVector,
                                    0, (int) -mMoveVector, ANIM_DURATION);
                            mPageChangedCallback.toPrevPage();
                        } else {//开启完整页面的滑动动画
                            mScroller.startScroll(0, (int) mMoveVector, 0, (int) (-mEffectHeight - mMoveVector), ANIM_DURATION);
                        }
                        mPageDrawingCallback.invalidate();
                    } else {
                        // Mirror case for a drag downward: an upward fling reverts with
                        // toNextPage, otherwise the slide ends at +mEffectHeight.
                        if (mVelocityTracker.getYVelocity() <= -500.0f) {
                            // 可以向上滑动，所以执行非完整页面的滑动动画
                            mScroller.startScroll(0, (int) mMoveVector, 0, (int) (-mMoveVector), ANIM_DURATION);//向上滑动
                            mPageChangedCallback.toNextPage(); // 进行下一页的切换操作
                        } else {
                            //开启完整页面的滑动动画
                            mScroller.startScroll(0, (int) mMoveVector, 0, (int) (mEffectHeight - mMoveVector), ANIM_DURATION);//向下滑动
                        }
                        mPageDrawingCallback.invalidate();
                    }
                }
                break;
        }

        return false;
    }

    @Override
    public void abortAnimation() {
        // Only acts while animating; the aborted position becomes the offset.
        if (!mScroller.isFinished()) { // 中断动画，并且将当前y轴位置作为位移参数
            mScroller.abortAnimation();
            mMoveVector = mScroller.getCurrY();
        }
    }

    @Override
    public void computeScroll() {
        // 当Scroller的动画还未结束时
        if (mScroller.computeScrollOffset()) {
            // Keeps mMoveVector in step with the animation and requests another redraw while it
            // runs.
            mMoveVector = mScroller.getCurrY();
            // 重绘界面
            mPageDrawingCallback.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both bitmaps use the same mMoveVector, so they move together as one strip.
        drawCurrPage(canvas); // 绘制当前页面内容
        drawNextPage(canvas); // 绘制下一页面的内容
    }

    /**
     * 绘制当前页面内容
     *
     * @param canvas 画布
     */
    private void drawCurrPage(Canvas canvas) {
        canvas.save();
        //1.默认状态：mMoveVector为零
        //2. 要显示出下一页，则在Y轴上进行移动
        //******************************************
        if (mMoveVector <= 0.0f) {
            // Both branches translate by the same amount.
            canvas.translate(0, mMoveVector);
        } else {
            canvas.translate(0, mMoveVector);
        }
        //******************************************
        canvas.drawBitmap(mCurrPageBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * 绘制下一页面内容
     *
     * @param canvas 画布
     */
    private void drawNextPage(Canvas canvas) {
        //******************************************
        canvas.save();
        // With height 1600 and offset -400, the current page spans -400 to 1200 and the next page
        // starts at 1200, directly below it.
        if (mMoveVector <= 0) {
            canvas.translate(0, mMoveVector + mEffectHeight);
        } else {
            canvas.translate(0, mMoveVector - mEffectHeight);
        }
        canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
        canvas.restore();
        //******************************************
    }

}
