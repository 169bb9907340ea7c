/*
 * Result of adding pinless numbers: a status, an error message, the numbers and a validity in
 * hours, each under an explicit JSON key.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultAddPinlessNumber {
    @SerializedName("status")
    private String status;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("pinless_numbers")
    private String[] pinlessNumbers;
    /**
     * An int, so it reads 0 whenever it has not been set.
     */
    @SerializedName("validity_hours")
    private int validityHours;

    /**
     * Builds a success result: status becomes "successful" while errorMessage stays null and
     * validityHours stays 0 until set.
     */
    public ResultAddPinlessNumber(String[] pinlessNumbers) {
        this.setStatus("successful");
        this.setPinlessNumbers(pinlessNumbers);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored array itself, so changes to it alter this result.
     */
    public String[] getPinlessNumbers() {
        return pinlessNumbers;
    }

    public void setPinlessNumbers(String[] pinlessNumbers) {
        this.pinlessNumbers = pinlessNumbers;
    }

    public int getValidityHours() {
        return validityHours;
    }

    public void setValidityHours(int validityHours) {
        this.validityHours = validityHours;
    }
}
