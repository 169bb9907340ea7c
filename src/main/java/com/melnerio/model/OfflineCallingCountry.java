/*
 * A country available for offline calling, filled by Gson from the JSON keys name, code,
 * access_number and speed_dial_numbers. The constructor sets only name and code.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class OfflineCallingCountry {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("access_number")
    private String access_number;
    /**
     * Keyed by string, each value describing one speed-dial entry; stays null unless Gson or
     * setSpeed_dial_numbers fills it.
     */
    @SerializedName("speed_dial_numbers")
    private Map<String, OfflineCallingCountrySpeedDialNumber> speed_dial_numbers;

    /**
     * Explicitly stores null as the access number, so a country built in code has none until
     * setAccess_number is called.
     */
    public OfflineCallingCountry(String name, String code) {
        setName(name);
        setCode(code);
        setAccess_number(null);
    }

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

    public String getAccess_number() {
        return access_number;
    }

    public void setAccess_number(String access_number) {
        this.access_number = access_number;
    }

    public Map<String, OfflineCallingCountrySpeedDialNumber> getSpeed_dial_numbers() {
        return speed_dial_numbers;
    }

    public void setSpeed_dial_numbers(Map<String, OfflineCallingCountrySpeedDialNumber> speed_dial_numbers) {
        this.speed_dial_numbers = speed_dial_numbers;
    }
}
