/*
 * Request body for creating an account, carrying twelve string values: store, e-mail and password,
 * first and last name, currency, newsletter, language, a login type with client id and token, and
 * a referral. Gson reads the fields directly, so each JSON key is the @SerializedName value or
 * else the field name, and the getters play no part in the output. Nothing is checked or defaulted
 * here; a null argument stays null.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class  RequestCreateAccount {
    @SerializedName("store_id")
    private String store_id;
    /**
     * With no annotation the JSON key comes from the field name, so renaming this field, or
     * first_name and last_name below, changes the key sent.
     */
    private String email;
    @SerializedName("password")
    private String password;
    private String first_name;
    private String last_name;
    @SerializedName("currency_id")
    private String currency_id;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller passes is sent as is.
     */
    private String newsletter;
    @SerializedName("language")
    private String language;
    @SerializedName("login_type")
    private String login_type;
    @SerializedName("login_client_id")
    private String login_client_id;
    @SerializedName("login_token")
    private String login_token;
    @SerializedName("referral")
    private String referral;

    /**
     * All twelve parameters are Strings, so arguments in the wrong order still compile; call sites
     * must keep this order: store, email, password, first name, last name, currency, newsletter,
     * language, login type, client id, token, referral.
     */
    public RequestCreateAccount(String store_id, String email, String password, String first_name, String last_name, String currency_id,
    String newsletter, String language, String login_type, String login_client_id, String login_token, String referral) {
        this.setStore_id(store_id);
        this.setEmail(email);
        this.setPassword(password);
        this.setFirst_name(first_name);
        this.setLast_name(last_name);
        this.setCurrency_id(currency_id);
        this.setNewsletter(newsletter);
        this.setLanguage(language);
        this.setLogin_type(login_type);
        this.setLogin_client_id(login_client_id);
        this.setLogin_token(login_token);
        this.setReferral(referral);
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    /**
     * Returns the newsletter text despite the is prefix; Gson does not use this method when
     * writing JSON.
     */
    public String isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getLogin_client_id() {
        return login_client_id;
    }

    public void setLogin_client_id(String login_client_id) {
        this.login_client_id = login_client_id;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }
}
