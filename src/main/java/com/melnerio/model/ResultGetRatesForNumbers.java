/*
 * Wraps an array of RatesClass under the JSON key "ratesList"; the constructor stores the array
 * reference it is given, with no copy or check.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultGetRatesForNumbers {
    @SerializedName("ratesList")
    private RatesClass[] ratesList;

    public ResultGetRatesForNumbers(RatesClass[] ratesList) {
        this.setRatesList(ratesList);
    }

    public RatesClass[] getRatesList() {
        return ratesList;
    }

    public void setRatesList(RatesClass[] ratesList) {
        this.ratesList = ratesList;
    }
}
