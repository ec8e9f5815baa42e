package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J34: the Lottie screen plays its animation when 红心 is tapped. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLottieTest {
    @Test
    public void tapPlaysTheAnimation() {
        ActivityLottie activity = Robolectric.buildActivity(ActivityLottie.class).setup().get();
        LottieAnimationView animation = activity.findViewById(R.id.animation_view);
        assertFalse(animation.isAnimating());
        activity.findViewById(R.id.tv_hongxin).performClick();
        assertTrue(animation.isAnimating());
        // The placeholder animation in res/raw loads and has frames.
        TestServer.await(() -> animation.getComposition() != null);
        assertTrue(animation.getComposition().getDurationFrames() > 0);
    }
}
