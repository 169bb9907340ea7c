/*
 * Carries the server's reply to an authentication request. Gson fills the fields from the JSON
 * keys named in @SerializedName, and the class is Parcelable, so Android can pass an instance
 * between components. Each constructor fills a different subset of fields: full session data,
 * store data with a pending order and buttons, an error status with a message, or a status with an
 * alias list. Fields a constructor does not set stay null. writeToParcel and the Parcel
 * constructor must list the same fields in the same order.
 */
package com.melnerio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AuthenticationInfo  implements Parcelable {

    /**
     * Android finds this static field by name when rebuilding an instance. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AuthenticationInfo> CREATOR = new Creator<AuthenticationInfo>() {
        @Override
        public AuthenticationInfo createFromParcel(Parcel in) {
            return new AuthenticationInfo(in);
        }

        @Override
        public AuthenticationInfo[] newArray(int size) {
            return new AuthenticationInfo[size];
        }
    };
    @SerializedName("status")
    private String status;
    @SerializedName("sessionToken")
    private String sessionToken;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("provisioningInfo")
    private ProvisioningInfo provisioningInfo;
    @SerializedName("speedDialList")
    private SpeedDialClass[] speedDialList;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("pendingOrder")
    private String pendingOrder;
    @SerializedName("buttons")
    private CustomButton[] buttons;
    @SerializedName("existing_numbers")
    private String[] existing_numbers;
    @SerializedName("number_aliases")
    private ArrayList<NumberAlias> number_aliases;
    @SerializedName("store_id")
    private String store_id;
    @SerializedName("customer_id")
    private String customer_id;

    /**
     * Assigns fields directly rather than through setters. Parameter id becomes store_id and
     * customerId becomes customer_id, while errorMessage, pendingOrder, buttons, existing_numbers
     * and number_aliases stay null.
     */
    public AuthenticationInfo(String status, String sessionToken, String storeName, ProvisioningInfo provisioningInfo, SpeedDialClass[] speedDialList, String id, String customerId) {
        this.status = status;
        this.sessionToken = sessionToken;
        this.storeName = storeName;
        this.provisioningInfo = provisioningInfo;
        this.speedDialList = speedDialList;
        this.store_id = id;
        this.customer_id = customerId;
    }

    /**
     * Store form: sets status, token, store name, pending order and buttons, and leaves
     * provisioning, speed dials, ids and aliases null.
     */
    public AuthenticationInfo(String status, String sessionToken, String storeName, String pendingOrder, CustomButton[] buttons) {
        setStatus(status);
        setSessionToken(sessionToken);
        setStoreName(storeName);
        setPendingOrder(pendingOrder);
        setButtons(buttons);
    }

    /**
     * Failure form: only status and errorMessage are set, so callers reading other getters get
     * null.
     */
    public AuthenticationInfo(String status, String errorMessage) {
        setStatus(status);
        setErrorMessage(errorMessage);
    }

    /**
     * Alias form: keeps the caller's list reference, so later changes to that list show through
     * getNumber_aliases.
     */
    public AuthenticationInfo(String status, ArrayList<NumberAlias> aliases) {
        setStatus(status);
        setNumber_aliases(aliases);
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, a string array, a typed list,
     * then two strings. Adding, removing or reordering a field on one side without the other
     * shifts every later value into the wrong field. A null array or list written on the other
     * side reads back as null here.
     */
    protected AuthenticationInfo(Parcel in) {
        status = in.readString();
        sessionToken = in.readString();
        storeName = in.readString();
        errorMessage = in.readString();
        pendingOrder = in.readString();
        existing_numbers = in.createStringArray();
        number_aliases = in.createTypedArrayList(NumberAlias.CREATOR);
        store_id = in.readString();
        customer_id = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStoreName() {
        return storeName;
    }

    public ProvisioningInfo getProvisioningInfo() {
        return provisioningInfo;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller alter this
     * object.
     */
    public SpeedDialClass[] getSpeedDialList() {
        return speedDialList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setProvisioningInfo(ProvisioningInfo provisioningInfo) {
        this.provisioningInfo = provisioningInfo;
    }

    public void setSpeedDialList(SpeedDialClass[] speedDialList) {
        this.speedDialList = speedDialList;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(String pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public CustomButton[] getButtons() {
        return buttons;
    }

    public void setButtons(CustomButton[] buttons) {
        this.buttons = buttons;
    }

    public void setExisting_numbers(String[] existing_numbers) {
        this.existing_numbers = existing_numbers;
    }

    public String[] getExisting_numbers() {
        return existing_numbers;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public ArrayList<NumberAlias> getNumber_aliases() {
        return number_aliases;
    }

    public void setNumber_aliases(ArrayList<NumberAlias> number_aliases) {
        this.number_aliases = number_aliases;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract read back by the Parcel constructor; number_aliases relies on
     * NumberAlias.writeToParcel for each element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(sessionToken);
        dest.writeString(storeName);
        dest.writeString(errorMessage);
        dest.writeString(pendingOrder);
        dest.writeStringArray(existing_numbers);
        dest.writeTypedList(number_aliases);
        dest.writeString(store_id);
        dest.writeString(customer_id);
    }
}
