package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The getOrderStatus reply. status is "failed", "successful" or, while the order is still being
 * processed, anything else.
 */
public class ResultGetOrderStatus {
    @SerializedName("status")
    private String status;
    @SerializedName("error_message")
    private String error_message;
    @SerializedName("amount")
    private String amount;
    @SerializedName("product_name")
    private String product_name;
    @SerializedName("invoice_url")
    private String invoice_url;

    public String getStatus() {
        return status;
    }

    public String getError_message() {
        return error_message;
    }

    public String getAmount() {
        return amount;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getInvoice_url() {
        return invoice_url;
    }
}
