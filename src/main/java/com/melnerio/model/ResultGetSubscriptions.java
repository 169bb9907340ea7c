package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The getSubscriptionsAndOrders reply. status is "has_pin", "pending_order" (with the order id in
 * pending_order) or another value, in which case the welcome buttons are shown.
 */
public class ResultGetSubscriptions {
    @SerializedName("status")
    private String status = "";
    @SerializedName("pending_order")
    private String pending_order;
    @SerializedName("buttons")
    private CustomButton[] buttons;

    public String getStatus() {
        return status;
    }

    public String getPending_order() {
        return pending_order;
    }

    public CustomButton[] getButtons() {
        return buttons;
    }
}
