package com.melnerio.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A country with its dialling prefix, read by Gson from the "country_codes_list" reply and from
 * default_countries.json, and stored in the country_codes table. flag is the drawable name
 * ("x_" plus the lower-case code) and platform_prefix the prefix the server sent; both are set
 * locally.
 */
@Entity(tableName = "country_codes")
public class CountryCodeClass {
    /**
     * Boxed, because KcDao.getSimpleCountries does not select _id and Room only lets a nullable
     * field be missing from a query. null also marks a row not inserted yet.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    @SerializedName("name")
    @ColumnInfo(name = "countryName")
    private String name = "";
    /**
     * ISO code, looked up upper-case.
     */
    @SerializedName("code")
    @ColumnInfo(name = "isoCode")
    private String code;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("flag")
    private String flag = "";
    @SerializedName("platform_prefix")
    private String platform_prefix;
    @SerializedName("shortest_prefix")
    private String shortest_prefix;

    public CountryCodeClass() {
    }

    @Ignore
    public CountryCodeClass(String name, String code, String prefix, String flag) {
        this.name = name;
        this.code = code;
        this.prefix = prefix;
        this.flag = flag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPlatform_prefix() {
        return platform_prefix;
    }

    public void setPlatform_prefix(String platform_prefix) {
        this.platform_prefix = platform_prefix;
    }

    public String getShortest_prefix() {
        return shortest_prefix;
    }

    public void setShortest_prefix(String shortest_prefix) {
        this.shortest_prefix = shortest_prefix;
    }
}
