/*
 * Shows a full-screen, three-page intro whose pages are inflated from pics and paged by a
 * ViewPager, with dot images in llDot marking the current page. Page changes and dot clicks both
 * go through setCurrentDots, which keeps currentIndex on the one enabled dot, and dot clicks also
 * move the pager. A touch on the pager that ends without a horizontal swipe opens MainActivity and
 * finishes this activity.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.GuideMyPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private static final int[] pics = {R.layout.ui_guide01, R.layout.ui_guide02, R.layout.ui_guide03};
    private List<View> views;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    private ImageView[] dots;
    private int currentIndex;
    private float mLastX = -1;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_guide);
        // Binding must come after setContentView, because viewPage and llDot are looked up in the
        // inflated layout.
        ButterKnife.bind(this);



        views = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            View view = LayoutInflater.from(this).inflate(pics[i], null);
            views.add(view);
        }
        // Dots are set up before the adapter and listener are attached, so dots is non-null when
        // onPageSelected first reads it.
        initDots();
        viewPage.setAdapter(new GuideMyPageAdapter(views));
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // isLastPage is true only while the last page is showing.
                isLastPage = position == dots.length - 1;
                setCurrentDots(position);
            }
        });
        viewPage.setOnTouchListener(this);
    }

    /**
     * Takes the first pics.length children of llDot as the dots, so the layout must hold at least
     * that many ImageView children; a missing child comes back null and setEnabled then fails.
     * Each dot's tag is its Integer index, which onClick reads back, and only dot 0 starts
     * enabled.
     */
    public void initDots() {
        dots = new ImageView[pics.length];
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) llDot.getChildAt(i);
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    public void setCurrentView(int position) {
        if (position < 0 || position > pics.length)
            return;
        viewPage.setCurrentItem(position);
    }

    /**
     * Moves the enabled state from the old dot to the new one: with currentIndex 0 and position 2,
     * dots[2] is enabled, dots[0] is disabled and 2 is stored. A position equal to currentIndex
     * returns early, so the only enabled dot is never switched off.
     */
    public void setCurrentDots(int position) {
        if (position < 0 || position > pics.length || currentIndex == position) {
            return;
        }
        dots[position].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = position;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        setCurrentView(position);
        setCurrentDots(position);
    }

    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            x2 = event.getX();
            y2 = event.getY();
            // A tap without a horizontal swipe leaves the guide
            if (!(x1 - x2 > 50) && !(x2 - x1 > 50) && (x2 - x1 < 50 || x1 - x2 < 50)) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
        return super.onTouchEvent(event);
    }

}
