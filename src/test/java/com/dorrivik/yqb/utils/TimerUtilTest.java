package com.dorrivik.yqb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The SMS code button: disabled while it counts 60 seconds down, then offers to send again. */
@RunWith(RobolectricTestRunner.class)
public class TimerUtilTest {

    @Test
    public void countsDownSixtySecondsThenReenables() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        new TimerUtil(tv).timers();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tv.isEnabled());
        assertEquals("60s后重新获取", tv.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(tv.isEnabled());
        assertEquals("1s后重新获取", tv.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tv.isEnabled());
        assertEquals("重新获取", tv.getText().toString());
    }
}
