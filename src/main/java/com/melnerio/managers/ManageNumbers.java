/*
 * Normalises and formats phone numbers with libphonenumber. cleanNumber strips non-digits and a
 * leading 00 or 011 dialling prefix, and getInternationalPrefix remembers which prefix the raw
 * input used. formatNumber combines the two into a spaced international form. getNationalNumber
 * instead parses against the default country, which it gets from ManageCountries on each call.
 */
package com.melnerio.managers;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.melnerio.Dagger.DaggerBuilder;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

public class ManageNumbers {

    @Inject
    Lazy<ManageCountries> countriesManager;

    public ManageNumbers(Context context, Lazy<ManageCountries> countriesManager) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
        this.countriesManager = countriesManager;
    }

    /**
     * Example: "0044 20 7946" becomes "44207946" and "011 44 20" becomes "4420"; a null input
     * gives an empty string.
     */
    public String cleanNumber(String numberToClean){
        if (numberToClean == null) {
            return "";
        }

        String cleanURL = numberToClean.replaceAll("[^\\d]", "");

        if(cleanURL.length() > 1 && cleanURL.substring(0,2).equals("00")){
            cleanURL = cleanURL.substring(2);
        }

        if(cleanURL.length() > 2 && cleanURL.substring(0,3).equals("011")){
            cleanURL = cleanURL.substring(3);
        }

        return cleanURL;
    }

    /**
     * Unlike cleanNumber this keeps '+'. When the result starts with 001, only the first two
     * characters are dropped, so "001 212" becomes "1212".
     */
    public String cleanIntNumber(String numberToClean){
        if (numberToClean == null) {
            return "";
        }

        String cleanURL = numberToClean.replaceAll("[^\\d+]", "");

        if(cleanURL.length() > 2 && cleanURL.substring(0,3).equals("001")){
            cleanURL = cleanURL.substring(2);
        }

        return cleanURL;
    }

    /**
     * The raw input is checked, so any character before the prefix hides it: "(00) 44" gives "+".
     * The returned prefix ends in a space so it reads apart from the formatted digits.
     */
    public String getInternationalPrefix(String numberToClean){

        if (numberToClean != null) {
            if(numberToClean.length() > 1 && numberToClean.substring(0, 2).equals("00")){
                return "00 ";
            }

            if(numberToClean.length() > 2 && numberToClean.substring(0,3).equals("011")){
                return "011 ";
            }
        }

        return "+";
    }

    /**
     * Example: "0044 20 7946 0958" gives the prefix "00 " and digits "442079460958". Those are
     * parsed as "+442079460958" with region "ZZ", where the leading + alone identifies the
     * country, formatted as "+44 20 7946 0958", and the + is stripped to give "00 44 20 7946
     * 0958". A parse failure returns the input unchanged, and input with no digits returns "".
     */
    public String formatNumber(String numberToFormat){
        String numberToFormatTemp = numberToFormat;
        String international_prefix = getInternationalPrefix(numberToFormat);
        numberToFormat = cleanNumber(numberToFormat);

        if(!numberToFormat.isEmpty()) {
            numberToFormat = "+" + numberToFormat;
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber numberProto = phoneUtil.parse(numberToFormat, "ZZ");
                numberToFormatTemp =international_prefix+ (phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)).replaceAll("[+]", "");
            } catch (NumberParseException e) {
            }
        }
        else {
            return numberToFormat;
        }

        return numberToFormatTemp;
    }

    //we consider a number international if it passes basic validation and starts with "+" or "00" or "011" or has 11 digits and starts with "1"
    public boolean isInternationalNumber(String number) {
        // Lengths count raw characters, including '+', spaces and dashes. "12125550100" passes as
        // 11 characters starting with 1, while "+44" fails as too short.
        if((number != null) && (number.length() >= 7) && (number.length() <= 18)) {
            if(number.charAt(0) == '1' && number.length() == 11) return true;

            return (number.charAt(0) == '+' || number.startsWith("00") || number.startsWith("011"));
        }

        return false;
    }

    //Returns the national part of the number, parsed against the default country
    public String getNationalNumber(String phoneNumber, Context context) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // The cleaned digits are the fallback when parsing fails.
        String cleanedNumber = cleanNumber(phoneNumber);
        String countryCode = countriesManager.get().getDefaultCountryCode(context);

        try {
            // libphonenumber expects upper-case region codes. If the default country code is null,
            // toUpperCase throws.
            // The "+" and the region's own international prefix are kept so a foreign country code is recognised.
            String numberToParse = phoneNumber == null ? "" : phoneNumber.replaceAll("[^\\d+]", "");
            // getNationalNumber is a long, so a leading zero that some regions keep in the
            // national number is not part of the returned string.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(numberToParse, countryCode.toUpperCase(Locale.ROOT));
            cleanedNumber = String.valueOf(numberProto.getNationalNumber());

        } catch (NumberParseException ignored) {} //on exception return cleaned number as is

        return cleanedNumber;
    }
}
