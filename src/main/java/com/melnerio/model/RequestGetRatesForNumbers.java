/*
 * Request body asking rates for a list of numbers, sent with a token; Gson writes the token as
 * "token" and the list under its field name, numbers.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetRatesForNumbers {
    @SerializedName("token")
    private String token;
    private List<String> numbers;

    public RequestGetRatesForNumbers(String token, List<String> numbers) {
        this.setToken(token);
        this.setNumbers(numbers);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }
}
