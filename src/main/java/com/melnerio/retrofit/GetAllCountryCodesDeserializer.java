/*
 * Extracts the "country_codes_list" array from a response, has Gson map each entry to
 * CountryCodeClass, and returns them wrapped in ResultGetAllCountryCodes.
 */
package com.melnerio.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.ResultGetAllCountryCodes;

import java.lang.reflect.Type;

public class GetAllCountryCodesDeserializer implements JsonDeserializer<ResultGetAllCountryCodes> {

    @Override
    public ResultGetAllCountryCodes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // If the key is absent, the result holds a null array rather than an empty one.
        JsonElement element = json.getAsJsonObject().get("country_codes_list");
        CountryCodeClass[] cccs = context.deserialize(element, CountryCodeClass[].class);
        return new ResultGetAllCountryCodes(cccs);
    }
}
