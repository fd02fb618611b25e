package com.dorrivik.yqb.utils.cache;

import android.content.Context;

import com.dorrivik.yqb.HcbApp;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the first part of each video of a swipe feed through the app's cache proxy, so the
 * next page starts at once. Tasks are keyed by URL and remember their page position; while the
 * pager scrolls they are stopped, and once it settles the ones ahead in the scroll direction run
 * again.
 */
public class PreloadManager {
    /**
     * Bytes read ahead per video.
     */
    private static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    public void addPreloadTask(String url, int position) {
        if (url == null || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        tasks.put(url, task);
        if (!paused) {
            task.start();
        }
    }

    public void removePreloadTask(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public void removeAllPreloadTask() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    /**
     * Stops the unfinished tasks while the pager moves away from position.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
    }

    /**
     * Runs again the unfinished tasks past position in the scroll direction: lower positions
     * when scrolling back, higher ones otherwise.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (PreloadTask task : tasks.values()) {
            if (isReverseScroll ? task.position < position : task.position > position) {
                task.start();
            }
        }
    }

    /**
     * The URL the player should open: the cache proxy's address for the video.
     */
    public String getPlayUrl(String url) {
        return HcbApp.getProxy(context).getProxyUrl(url);
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        private Future<?> future;
        private volatile boolean done;
        private volatile boolean cancelled;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (done || (future != null && !future.isDone())) {
                return;
            }
            cancelled = false;
            future = executor.submit(this);
        }

        void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            try (InputStream in = new URL(getPlayUrl(url)).openStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int len;
                while (!cancelled && total < PRELOAD_LENGTH && (len = in.read(buffer)) != -1) {
                    total += len;
                }
                done = !cancelled;
            } catch (Exception e) {
                // A failed preload only means the player fetches the start itself.
            }
        }
    }
}
