/*
 * blurBitmap copies the pixels into an array and runs three rounds of a horizontal then vertical
 * box blur. Each round writes rows from pixels into temp and then columns from temp back into
 * pixels, so the result ends up in pixels. boxBlur keeps running channel sums over a window of 2r
 * + 1 samples, so each pass costs the same whatever the radius.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur in plain Java (three box-blur passes approximate a Gaussian), so it needs no RenderScript.
 */
public class ImageFilter {

    /**
     * Returns a blurred copy of the bitmap; radius is in pixels of the bitmap.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {
        int w = image.getWidth();
        int h = image.getHeight();
        // Radii below 1 become 1, so the window is always at least three samples wide.
        int r = Math.max(1, (int) radius);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, r, true);
            boxBlur(temp, pixels, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One sliding-window average along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // Samples past the border repeat the edge pixel; with r = 1, the first output of a
                // line averages p0, p0 and p1.
                int p = src[start + clamp(i, len) * step];
                a += p >>> 24;
                rr += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[start + i * step] = ((a / div) << 24) | ((rr / div) << 16) | ((g / div) << 8) | (b / div);
                // Slides the window by one: the sample leaving at i - r is subtracted and the one
                // entering at i + r + 1 is added.
                int out = src[start + clamp(i - r, len) * step];
                int in = src[start + clamp(i + r + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                rr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
