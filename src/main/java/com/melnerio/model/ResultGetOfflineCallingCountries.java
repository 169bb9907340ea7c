/*
 * Gson model that reads the reply's countries array. The array stays null when the reply has no
 * countries key.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The getOfflineCallingCountriesWithSpeedial reply.
 */
public class ResultGetOfflineCallingCountries {
    @SerializedName("countries")
    private OfflineCallingCountry[] countries;

    public OfflineCallingCountry[] getCountries() {
        return countries;
    }
}
