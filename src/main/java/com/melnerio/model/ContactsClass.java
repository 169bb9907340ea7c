/*
 * Holds a contact as a name, a lookup key and either one phone with type and photo id or a list of
 * number strings. Constructors pick one shape: the phone constructors leave numbersList null, and
 * the list constructor leaves phone and type null. The list methods only ever append, and never
 * remove or skip duplicates.
 */
package com.melnerio.model;

import java.util.ArrayList;

public class ContactsClass {
    private String name;
    private String phone;
    private String key;
    private String type;
    private int photoId;
    private ArrayList<String> numbersList;

    public ContactsClass(String name, String phone, String key, String type, int photoId) {
        this.name = name;
        this.phone = phone;
        this.key = key;
        this.type = type;
        this.photoId = photoId;
    }

    /**
     * Leaves type null; the explicit 0 for photoId matches the int default.
     */
    public ContactsClass(String name, String phone, String key) {
        this.name = name;
        this.phone = phone;
        this.key = key;
        this.photoId = 0;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here and vice
     * versa.
     */
    public ContactsClass(String name, ArrayList<String> numbersList, String key) {
        this.name = name;
        this.numbersList = numbersList;
        this.key = key;
    }

    public ContactsClass() {

    }

    public String  getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String  getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photo) {
        this.photoId = photo;
    }

    public ArrayList<String> getNumbersList() {
        return numbersList;
    }

    /**
     * Appends every element after any numbers already present instead of replacing them. Setting
     * ["1","2"] on a list holding ["1"] gives ["1","1","2"]. A null argument throws in the
     * for-each.
     */
    public void setNumbersList(ArrayList<String> list) {
        if (this.numbersList == null) this.numbersList = new ArrayList<>();
        for (String number: list) {
            numbersList.add(number);
        }
    }

    /**
     * Creates the list on first use and adds the number even if it is already present.
     */
    public void addInNumbersList(String number) {
        if (numbersList == null) {
            numbersList = new ArrayList<>();
        }
        numbersList.add(number);
    }
}
