package com.melnerio.model;

/**
 * The identity returned by a social login. type is "facebook", "google" or "apple", and "" for
 * a login with email and password.
 */
public class SocialAccountInfo {
    private String firstName;
    private String lastName;
    private String email;
    private String token = "";
    private String type = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
