package com.dorrivik.yqb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.dorrivik.yqb.ui.activity.GuideActivity;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.utils.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Robolectric creates HcbApp from the manifest; each test gets the backend stand-in on 127.0.0.1 (Url's setting). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    /** Each test is a fresh start of the app: earlier tests' screens, never destroyed, must not get its events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("yqb.server", "http://127.0.0.1:" + server.port());
        }
    }

    /** Replies still on their way when a test ends are handled in that test, not in the next one. */
    @After
    public void drainReplies() {
        settle();
    }

    /** Runs the main looper until the stand-in's replies have arrived and been handled. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** The activity the app started last from the given one, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app from its launcher, as a user starts it: GuideActivity, "skip", then MainActivity with its tabs. */
    protected static MainActivity startApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tvNext).performClick();
        return next(guide);
    }

    /** Switches MainActivity to the tab ("home", "auth", "shop", "tg", "mine") and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag(tag);
        settle();
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the view as a user does, then creates and shows the activity that the tap started. */
    protected static <T extends Activity> T tapTo(Activity from, View v) {
        v.performClick();
        settle();
        return next(from);
    }

    /** The screen that a FrgHostAct shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T screen(Activity host) {
        return (T) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.frgHostContainer);
    }

    /** What a signed-in user has saved: the app reads "uid" (and AppConsts.userId) on each screen. */
    protected static void signIn(String uid) {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        AppConsts.userId = uid;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the activity's screen, top to bottom. */
    protected static List<String> visibleTexts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
