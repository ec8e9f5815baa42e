package com.ixvafen.tushuo.beans;

/**
 * Posted on the EventBus when a payment succeeds. type is the purchase kind the payer stored
 * before the order was made (1 coins/VIP, 2 a picture set).
 */
public class PayEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
