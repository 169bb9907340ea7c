package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The access number to dial for one speed-dial position of an offline calling country.
 */
public class OfflineCallingCountrySpeedDialNumber {
    @SerializedName("access_number")
    private String access_number;

    public String getAccess_number() {
        return access_number;
    }
}
