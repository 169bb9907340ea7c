/*
 * Holds one contact: a default number, an optional list of its numbers, and display data such as
 * company, email and default country. Numbers are merged as they arrive: duplicates are detected
 * by their cleaned form, and the default number is switched to a new one unless the current
 * default is international. Cleaning, the international check and display formatting go through
 * the ManageNumbers and ManageCountries fields, which stay null until injectDependencies runs.
 * That call must therefore come before addInNumbersList on a contact with a default number, and
 * before getFormatedNumber. Gson maps only contactId, name and defNumber; the other fields come
 * from constructors and setters.
 */
package com.melnerio.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContactClass {
    @SerializedName("contactId")
    private long contactId;
    @SerializedName("name")
    private String name;
    @SerializedName("defNumber")
    private String defNumber;
    private String defType;
    private ArrayList<ContactNumberClass> numbersList;
    private String company;
    private String email;
    private CountryCodeClass defCountry;
    private boolean isInternationalNumber = false;
    private String defFormatedNumber;

    /**
     * Package-visible so the members injector in this package can assign it; null until
     * injectDependencies is called.
     */
    @Inject
    ManageCountries countriesManager;

    @Inject
    ManageNumbers numbersManager;

    /**
     * Leaves every field at its Java default: null references, contactId 0 and
     * isInternationalNumber false.
     */
    public ContactClass() {

    }

    public ContactClass(long contactId, String name, String defNumber, CountryCodeClass defCountry) {
        this.contactId = contactId;
        this.name = name;
        this.defNumber = defNumber;
        this.defCountry = defCountry;
    }

    public ContactClass(String name, String defNumber) {
        setName(name);
        setDefNumber(defNumber);
    }

    public ContactClass(String name, long contactId) {
        setName(name);
        setContactId(contactId);
        setNumbersList(numbersList);
    }

    public ContactClass(String name, String defNumber, CountryCodeClass defCountryCode, boolean isInternationalNumber) {
        setName(name);
        setDefNumber(defNumber);
        setDefCountry(defCountryCode);
        setInternationalNumber(isInternationalNumber);
    }

    public ContactClass(String name, long contactId, String company, String email) {
        setName(name);
        setContactId(contactId);
        setCompany(company);
        setEmail(email);
        setNumbersList(numbersList);
    }

    public ContactClass(String name, String defNumber, String defType) {
        setName(name);
        setDefNumber(defNumber);
        setDefType(defType);
    }

    public String  getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String  getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String  getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ContactNumberClass> getNumbersList() {
        return numbersList;
    }

    private void setNumbersList(ArrayList<ContactNumberClass> list) {
        this.numbersList = list;
    }

    /**
     * Lazily creates the list on first use, so a contact built without numbers returns null from
     * getNumbersList until a number is added.
     */
    public void addInNumbersList(ContactNumberClass contactNumberClass) {
        // Runs before the duplicate check, so even a number rejected as a duplicate still becomes
        // the default, in its raw uncleaned form. When defNumber is null the check short-circuits
        // and numbersManager is not touched.
        if (defNumber == null || !numbersManager.isInternationalNumber(defNumber)) setDefNumber(contactNumberClass.getNumber());
        if (this.numbersList == null) {
            this.numbersList = new ArrayList<>();
            numbersList.add(contactNumberClass);
        }
        else {
            for (ContactNumberClass number : numbersList) {
                // Compares cleaned forms, so two spellings that clean to the same string count as
                // one number and the entry added first is kept.
                if (numbersManager.cleanNumber(number.getNumber()).equals(numbersManager.cleanNumber(contactNumberClass.getNumber()))) {
                    return;
                }
            }
            numbersList.add(contactNumberClass);
        }
    }

    public String  getDefNumber() {
        return defNumber;
    }

    private void setDefNumber(String defNumber) {
        this.defNumber = defNumber;
    }

    public String  getDefType() {
        return defType;
    }

    private void setDefType(String defType) {
        this.defType = defType;
    }

    /**
     * Two contacts are equal only when name, id, default number, type and the whole numbers list,
     * compared element by element, all match. defCountry, company and email are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactClass that = (ContactClass) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (contactId != that.contactId) return false;
        if (defNumber != null ? !defNumber.equals(that.defNumber) : that.defNumber != null)
            return false;
        if (defType != null ? !defType.equals(that.defType) : that.defType != null) return false;
        return numbersList != null ? numbersList.equals(that.numbersList) : that.numbersList == null;

    }

    /**
     * Covers four of the five fields equals compares, so equal contacts always hash alike.
     * contactId is folded by XOR-ing its high and low halves: 4294967297 (2^32+1) gives (2^32+1) ^
     * 1 = 2^32, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (int) (contactId ^ (contactId >>> 32));
        result = 31 * result + (defNumber != null ? defNumber.hashCode() : 0);
        result = 31 * result + (defType != null ? defType.hashCode() : 0);
        return result;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public CountryCodeClass getDefCountry() {
        return defCountry;
    }

    public void setDefCountry(CountryCodeClass defCountryCode) {
        this.defCountry = defCountryCode;
    }

    public void setInternationalNumber(boolean internationalNumber) {
        isInternationalNumber = internationalNumber;
    }

    public boolean isInternationalNumber() {
        return isInternationalNumber;
    }

    public void setDefFormatedNumber(String formatedNumber) {
        this.defFormatedNumber = formatedNumber;
    }

    /**
     * With a null context, no default country or an international default, the raw default number
     * is formatted as is.
     * Otherwise the default country prefix is added: prefix "44" and national "7700900" give
     * "+447700900" before formatting.
     */
    public String getFormatedNumber(Context context) {
        String number = getDefNumber();
        // The country lookup is skipped for a null context or an international contact, so
        // countriesManager is only needed when both conditions fail.
        CountryCodeClass defaultCountry = context != null && !isInternationalNumber() ? countriesManager.getDefaultCountry(context) : null;
        if (defaultCountry != null) {
            String prefix = "+" + defaultCountry.getPrefix();
            number = prefix + numbersManager.getNationalNumber(number, context);
        }
        // Runs on every path, so numbersManager must be injected even when the context is null.
        number = numbersManager.formatNumber(number);
        return number;
    }

    /**
     * Returns only what setDefFormatedNumber stored; getFormatedNumber neither reads nor updates
     * this value.
     */
    public String getDefFormatedNumber() {
        return defFormatedNumber;
    }

    /**
     * Fetches the app's Dagger component for this context and fills both manager fields. Calling
     * it again replaces them with whatever the providers return.
     */
    public void injectDependencies(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }
}
