package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultCustomerSubscriptions {
    @SerializedName("subscriptions")
    private Subscription[] subscriptions;

    /**
     * subscriptions stays null when the reply lacks that key.
     */
    public ResultCustomerSubscriptions(Subscription[] subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Subscription[] getSubscriptions() {
        return subscriptions;
    }
}
