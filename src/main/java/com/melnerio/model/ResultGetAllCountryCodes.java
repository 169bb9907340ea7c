/*
 * Wraps an array of CountryCodeClass under the JSON key "countryCodes"; it has only the
 * one-argument constructor, which stores the array reference it is given.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultGetAllCountryCodes {
    @SerializedName("countryCodes")
    private CountryCodeClass[] countryCodes;

    public ResultGetAllCountryCodes(CountryCodeClass[] countryCodes) {
        this.setCountryCodes(countryCodes);
    }

    public CountryCodeClass[] getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(CountryCodeClass[] countryCodes) {
        this.countryCodes = countryCodes;
    }
}
