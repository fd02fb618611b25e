package com.dorrivik.yqb.event;

/**
 * A change to a video in the feeds; type "0", "1" or "3".
 */
public class VideoEvent {
    public String type;
    public String videoId;

    public VideoEvent(String type, String videoId) {
        this.type = type;
        this.videoId = videoId;
    }
}
