/*
 * Mutable holder filled field by field through its setters; name, code and destination stay null
 * and price 0.0 until they are set, so a partly parsed item keeps those values.
 */
package com.melnerio.model;

/**
 * One product line of an Order.
 */
public class OrderItem {
    private String name;
    private String code;
    private String destination;
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
