package com.zaltabex.libbasecoreui.data.entity.eventbus;

/** An EventBus message: a code from EventBusConstants and the data that goes with it. */
public class EventEntity {
    private final int code;
    private final Object data;

    /**
     * Both fields are fixed at construction; data may be null.
     */
    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
