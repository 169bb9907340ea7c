/*
 * Pairs a phone number with a display alias and makes the pair Parcelable. AuthenticationInfo uses
 * CREATOR to rebuild its alias list, and writeToParcel writes one element of that list at a time.
 */
package com.melnerio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberAlias implements Parcelable {
    private String phoneNumber;
    private String alias;

    public NumberAlias(String phoneNumber, String alias) {
        this.phoneNumber = phoneNumber;
        this.alias = alias;
    }

    /**
     * Reads phoneNumber then alias, the same order writeToParcel writes them; swapping either side
     * swaps the two values on arrival.
     */
    protected NumberAlias(Parcel in) {
        phoneNumber = in.readString();
        alias = in.readString();
    }

    /**
     * Passed to createTypedArrayList by AuthenticationInfo to rebuild each alias.
     */
    public static final Creator<NumberAlias> CREATOR = new Creator<NumberAlias>() {
        @Override
        public NumberAlias createFromParcel(Parcel in) {
            return new NumberAlias(in);
        }

        @Override
        public NumberAlias[] newArray(int size) {
            return new NumberAlias[size];
        }
    };

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(alias);
    }
}
