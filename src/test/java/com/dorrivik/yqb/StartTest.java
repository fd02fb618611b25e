package com.dorrivik.yqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.dorrivik.yqb.dialog.VersionDialog;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.GuideActivity;
import com.dorrivik.yqb.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 1: the app's start, as a phone does it (HcbApp from the manifest, then the launcher activity); then
 * its rules. The README's start command runs {@link #countdownOpensMainOnce}, which prints what the screen shows.
 */
public class StartTest extends AppTest {

    private static Intent waitForStart(ShadowActivity guide, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        while ((next = guide.peekNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return next;
    }

    @Test
    public void job01_launcherSkipsToTheFiveTabsWithTheirData() {
        MainActivity main = startApp();
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        // Each tab with a text that only the stand-in's data gives it (stubs/server/data.json).
        String[][] tabs = {{"auth", "零基础学泡茶"}, {"shop", "休闲娱乐"}, {"tg", "白瓷盖碗"}, {"mine", "全部订单"}, {"home", "竹编果篮"}};
        for (String[] t : tabs) {
            assertNotNull(t[0] + " shows no fragment", tab(main, t[0]));
            assertEquals(t[0], host.getCurrentTabTag());
            assertTrue(t[0] + " lacks " + t[1], visibleTexts(main).contains(t[1]));
        }
    }

    @Test
    public void countdownOpensMainOnce() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(guide).peekNextStartedActivity());

        Intent next = waitForStart(shadowOf(guide), 6000);
        assertNotNull("the countdown opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Thread.sleep(1500);
        shadowOf(guide).getNextStartedActivity();
        assertNull("MainActivity opened twice", shadowOf(guide).getNextStartedActivity());

        MainActivity main = launch(MainActivity.class, next);
        System.out.println("On screen: " + String.join(" | ", visibleTexts(main)));
        for (String path : new String[]{"versionUpdate", "getStartupImage", "userInfo"}) {
            assertNotNull(path + " not requested", server.lastBody(path));
        }
        assertEquals("home", ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void startupAdOfTheLastStartOpensItsGoodsAboveMain() {
        startApp(); // the startup-ad reply names goods 101 for the next start
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.ivAdImage).performClick();
        // Robolectric hands the started activities back newest first: the detail sits on top of MainActivity.
        Intent detail = shadowOf(guide).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("Id"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** A newer version on the server: the update dialog names its update button. */
    @Test
    public void newerVersionOffersItsUpdateButton() {
        String old = Url.versionUpdate;
        Url.versionUpdate = Url.IP + "/sideline/api/newVersion";
        try {
            startApp();
            Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionDialog).findFirst().get();
            assertEquals("立即更新", ((TextView) update.findViewById(R.id.tvRight)).getText().toString());
        } finally {
            Url.versionUpdate = old;
        }
    }
}
