/*
 * Reads only the "subscriptions" array of a response, converts each entry to a Subscription
 * through Gson's context, and wraps the array in ResultCustomerSubscriptions.
 */
package com.melnerio.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melnerio.model.ResultCustomerSubscriptions;
import com.melnerio.model.Subscription;

import java.lang.reflect.Type;

public class CustomerSubscriptionsDeserializer implements JsonDeserializer<ResultCustomerSubscriptions> {

    @Override
    public ResultCustomerSubscriptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A missing subscriptions key gives a null element and so a null array inside the result.
        JsonElement element = json.getAsJsonObject().get("subscriptions");
        Subscription[] subscriptions = context.deserialize(element, Subscription[].class);
        return new ResultCustomerSubscriptions(subscriptions);
    }
}
