package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * An account currency from the getCurrencies reply, also cached as JSON by ManageCurrencies. Ids
 * start at 1, and the currency list uses id - 1 as the row index.
 */
public class CurrencyClass {
    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("isDefault")
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean getIsDefault() {
        return isDefault;
    }
}
