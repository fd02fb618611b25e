package com.dorrivik.yqb.event;

/**
 * The cart switched between edit and normal mode.
 */
public class ShoppingCarEvent {
    private boolean isEdit;

    public ShoppingCarEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
