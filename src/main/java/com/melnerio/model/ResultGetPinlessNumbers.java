/*
 * Wraps an array of pinless number strings under the JSON key "pinless_numbers", the same key
 * ResultAddPinlessNumber uses for its numbers.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultGetPinlessNumbers {
    @SerializedName("pinless_numbers")
    private String[] pinlessNumbers;

    public ResultGetPinlessNumbers(String[] pinlessNumbers) {
        this.setPinlessNumbers(pinlessNumbers);
    }

    public String[] getPinlessNumbers() {
        return pinlessNumbers;
    }

    public void setPinlessNumbers(String[] pinlessNumbers) {
        this.pinlessNumbers = pinlessNumbers;
    }
}
