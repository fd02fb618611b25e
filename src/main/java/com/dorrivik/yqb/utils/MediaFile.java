package com.dorrivik.yqb.utils;

import java.util.Arrays;
import java.util.List;

public class MediaFile {
    private static final List<String> VIDEO_TYPES = Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "webm", "mkv", "mov", "avi", "wmv", "flv", "ts", "mpg", "mpeg", "rmvb");

    /**
     * Whether the path or URL ends in a video file extension (any case, query string ignored).
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase());
    }
}
