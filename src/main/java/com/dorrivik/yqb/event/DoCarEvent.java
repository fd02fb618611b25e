package com.dorrivik.yqb.event;

/**
 * A change to a cart line: type 1 is a new quantity.
 */
public class DoCarEvent {
    private int type;
    private String cartId;
    private String qty;

    public DoCarEvent(int type, String cartId, String qty) {
        this.type = type;
        this.cartId = cartId;
        this.qty = qty;
    }

    public int getType() {
        return type;
    }

    public String getCartId() {
        return cartId;
    }

    public String getQty() {
        return qty;
    }
}
