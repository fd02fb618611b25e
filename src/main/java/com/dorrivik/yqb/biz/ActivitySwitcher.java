/*
 * Static helpers that build Intents and start them. A plain activity is started directly by its
 * class. A fragment screen is started as FrgHostAct, with the fragment's class name and argument
 * bundle in extras. Every path builds its Intent through intent(), which adds
 * FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity.
 */
package com.dorrivik.yqb.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivik.yqb.ui.activity.FrgHostAct;

/**
 * Opens activities, and screens (fragments) inside FrgHostAct.
 */
public class ActivitySwitcher {

    public static void start(Context ctx, Class<? extends Activity> cls) {
        start(ctx, cls, null);
    }

    /**
     * The bundle becomes the Intent's extras.
     */
    public static void start(Context ctx, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = intent(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ctx.startActivity(intent);
    }

    public static void startFragment(Context ctx, Class<? extends Fragment> cls) {
        startFragment(ctx, cls, null);
    }

    /**
     * The bundle becomes the fragment's arguments.
     */
    public static void startFragment(Context ctx, Class<? extends Fragment> cls, Bundle bundle) {
        ctx.startActivity(frgIntent(ctx, cls, bundle));
    }

    /**
     * Takes an Activity rather than a Context because only an Activity receives the result, in its
     * onActivityResult with this requestCode.
     */
    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(act, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, Bundle bundle, int requestCode) {
        act.startActivityForResult(frgIntent(act, cls, bundle), requestCode);
    }

    private static Intent frgIntent(Context ctx, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = intent(ctx, FrgHostAct.class);
        // Only the fully qualified class name travels in the extra, not the Class object.
        intent.putExtra(FrgHostAct.EXTRA_FRG, cls.getName());
        // Put even when bundle is null, so the EXTRA_ARGS key is then present with a null value.
        intent.putExtra(FrgHostAct.EXTRA_ARGS, bundle);
        return intent;
    }

    private static Intent intent(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        // On Android, starting an activity from a non-Activity context such as an Application or
        // Service without FLAG_ACTIVITY_NEW_TASK throws. An Activity context starts the new screen
        // in its own task.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
