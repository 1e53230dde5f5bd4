/*
 * Wraps one int code; the eight constants give names to the codes 1 to 8.
 */
package com.fenvoza.railway.app.model.entity;

public class Event {
    public static final int MSG_REFRESH = 1;
    public static final int UPDATE_AVATAR = 2;
    public static final int UPDATE_USER_INFO = 3;
    public static final int USER_LOGOUT = 4;
    public static final int UPDATE_SEARCHE_KEYWORDS = 5;
    public static final int UPDATE_POINT = 6;
    public static final int LIST_DATA_REFRESH = 7;
    public static final int SPEAK_FINISH = 8;

    private int eventCode;

    /**
     * No check is made here, so any int is accepted and kept, including one outside 1 to 8.
     */
    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
