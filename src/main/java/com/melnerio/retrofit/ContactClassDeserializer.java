/*
 * Builds a ContactClass from a JSON object, taking the name from "name" and the number from
 * "defNumber"; the constructor receives the name first.
 */
package com.melnerio.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melnerio.model.ContactClass;

import java.lang.reflect.Type;

public class ContactClassDeserializer implements JsonDeserializer<ContactClass> {

    @Override
    public ContactClass deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // Both keys are required: a missing one makes get() return null and getAsString throw.
        String number = jsonObject.get("defNumber").getAsString();
        String name = jsonObject.get("name").getAsString();
        return new ContactClass(name, number);
    }
}
