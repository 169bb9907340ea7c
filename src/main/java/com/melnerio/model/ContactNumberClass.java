/*
 * Describes one number of a contact: raw and formatted forms, type label, prefix, country, call
 * and SMS rates, local form, name and an international flag. Both constructors set the flag to
 * false. Only the four-argument constructor fills the formatted number and country and starts the
 * rates as empty strings; the two-argument form leaves those null.
 */
package com.melnerio.model;

public class ContactNumberClass {
    private String number;
    private String formattedNumber;
    private String prefix;
    /**
     * Starts empty, but both constructors overwrite it with the caller's value, which may be null.
     */
    private String type = "";
    private String call_rate;
    private String sms_rate;
    private CountryCodeClass country;
    private String localNumber;
    private boolean isInternational;
    private String name;

    public ContactNumberClass(String number, String type) {
        setNumber(number);
        setType(type);
        setInternational(false);
    }

    public ContactNumberClass(String number, String formattedNumber, String type, CountryCodeClass country) {
        setNumber(number);
        setFormattedNumber(formattedNumber);
        setType(type);
        setCountry(country);
        // In this form the rates start as empty strings, not null; the two-argument constructor
        // leaves them null.
        setCall_rate("");
        setSms_rate("");
        setInternational(false);
    }

    /**
     * Raw number as given; ContactClass cleans this value before comparing it to detect
     * duplicates.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFormattedNumber() {
        return formattedNumber;
    }

    public void setFormattedNumber(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Maps both null and "" to "-", so callers get a non-empty label even when no type was
     * supplied.
     */
    public String getType() {
        if (type == null) return "-";
        if (type.isEmpty()) return "-";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCall_rate() {
        return call_rate;
    }

    public void setCall_rate(String call_rate) {
        this.call_rate = call_rate;
    }

    public String getSms_rate() {
        return sms_rate;
    }

    public void setSms_rate(String sms_rate) {
        this.sms_rate = sms_rate;
    }

    public CountryCodeClass getCountry() {
        return country;
    }

    public void setCountry(CountryCodeClass country) {
        this.country = country;
    }

    public String getLocalNumber() {
        return localNumber;
    }

    public void setLocalNumber(String localNumber) {
        this.localNumber = localNumber;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }
}
