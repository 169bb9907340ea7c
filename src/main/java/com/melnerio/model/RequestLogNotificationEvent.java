/*
 * Request body that logs a notification event. The caller supplies store id, token and session
 * token, and the constructor copies type, data, uuid, schedule id and message id out of a
 * NotificationData. Of the copied values only data has a public setter, so type, uuid, schedule id
 * and message id are fixed once the object is built. Fields without @SerializedName go out under
 * their own names, such as def_store_id and event_type.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestLogNotificationEvent {
    private String def_store_id;
    @SerializedName("token")
    private String token;
    @SerializedName("session_token")
    private String session_token;
    private String event_type;
    @SerializedName("data")
    private String data;
    private String uuid;
    @SerializedName("schedule_id")
    private String schedule_id;
    @SerializedName("message_id")
    private String message_id;

    /**
     * notificationData must be non-null, since five of its getters are called here; its values are
     * read once, so later changes to it do not reach this request.
     */
    public RequestLogNotificationEvent(NotificationData notificationData, String def_store_id, String token, String session_token) {
        this.setDef_store_id(def_store_id);
        this.setToken(token);
        this.setSession_token(session_token);
        this.setEvent_type(notificationData.getType());
        this.setData(notificationData.getData());
        this.setUuid(notificationData.getUuid());
        this.setSchedule_id(notificationData.getScheduleId());
        this.setMessage_id(notificationData.getMessageId());
    }

    public String getDef_store_id() {
        return def_store_id;
    }

    public void setDef_store_id(String def_store_id) {
        this.def_store_id = def_store_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getEvent_type() {
        return event_type;
    }

    /**
     * Private: the event type is set only from NotificationData.getType() in the constructor.
     */
    private void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }

    private void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    private void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    private void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
