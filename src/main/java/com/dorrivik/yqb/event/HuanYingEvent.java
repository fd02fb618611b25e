/*
 * Immutable value holder: the constructor sets all five string fields and the getters only read
 * them. None of them is checked for null here. Which of id, roomId and anchorId a receiver uses
 * depends on type.
 */
package com.dorrivik.yqb.event;

/**
 * What the recommend feed opens: type "1" a video, "2" or "3" a live room.
 */
public class HuanYingEvent {
    private String type;
    private String id;
    private String roomId;
    private String anchorId;
    private String title;

    public HuanYingEvent(String type, String id, String roomId, String anchorId, String title) {
        this.type = type;
        this.id = id;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getTitle() {
        return title;
    }
}
