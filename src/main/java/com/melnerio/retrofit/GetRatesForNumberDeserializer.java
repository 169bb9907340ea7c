/*
 * Pulls the "numbers_rates_list" array out of a response, lets Gson turn each entry into a
 * RatesClass, and wraps the array in ResultGetRatesForNumbers.
 */
package com.melnerio.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melnerio.model.RatesClass;
import com.melnerio.model.ResultGetRatesForNumbers;

import java.lang.reflect.Type;

public class GetRatesForNumberDeserializer implements JsonDeserializer<ResultGetRatesForNumbers> {

    @Override
    public ResultGetRatesForNumbers deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A response without this key yields a result whose array is null.
        JsonElement element = json.getAsJsonObject().get("numbers_rates_list");
        RatesClass[] rcs = context.deserialize(element, RatesClass[].class);
        return new ResultGetRatesForNumbers(rcs);
    }
}
