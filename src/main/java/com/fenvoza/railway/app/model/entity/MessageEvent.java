package com.fenvoza.railway.app.model.entity;

/**
 * A code-and-value pair; both fields are set once in the constructor and, with no setters, only
 * read afterwards.
 */
public class MessageEvent {
    private int eventCode;
    private String eventValue;

    public MessageEvent(int eventCode, String eventValue) {
        this.eventCode = eventCode;
        this.eventValue = eventValue;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getEventValue() {
        return eventValue;
    }
}
