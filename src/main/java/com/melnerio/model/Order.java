package com.melnerio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase reported by the web store page, sent to the analytics events.
 */
public class Order {
    private String storeName;
    private String orderId;
    private double amount;
    private String currency;
    private boolean newCustomer;
    private String coupon;
    /**
     * Never null, so an order whose JSON could not be parsed still has an empty item list.
     */
    private final List<OrderItem> items = new ArrayList<>();

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean getNewCustomer() {
        return newCustomer;
    }

    public void setNewCustomer(boolean newCustomer) {
        this.newCustomer = newCustomer;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void addItems(OrderItem item) {
        items.add(item);
    }
}
