package com.dorrivik.yqb.event;

/**
 * The user followed an anchor.
 */
public class AttentAnchorEvent {
}
