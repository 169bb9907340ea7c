package com.melnerio.model;

/**
 * A parsed notification data message. data holds the keys that have no field of their own. type
 * is the event logged for it: "display" until the click or dismiss paths set "click" or
 * "closed". The whole object is sent as the first param of logNotificationEvent.
 */
public class NotificationData {
    private String title = "";
    private String body = "";
    private String uuid = "";
    private String status = "";
    private String scheduleId = "";
    private String messageId = "";
    private String url = "";
    private String data = "";
    private String type = "display";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
