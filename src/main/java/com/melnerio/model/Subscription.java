package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A balance or plan of the account, from the "subscriptions" array. type "credit" is a postpaid
 * balance; a total of 0 means unlimited. remaining is a number sent as text.
 */
public class Subscription {
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;
    @SerializedName("remaining")
    private String remaining;
    @SerializedName("type")
    private String type = "";
    @SerializedName("total")
    private int total;
    @SerializedName("low_balance")
    private boolean low_balance;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLow_balance() {
        return low_balance;
    }
}
