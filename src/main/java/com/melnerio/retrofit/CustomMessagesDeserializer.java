/*
 * Unwraps the "messages" array of a response into CustomMessageClass objects through Gson's
 * context and wraps them in ResultCustomMessages; other top-level keys are ignored.
 */
package com.melnerio.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melnerio.model.CustomMessageClass;
import com.melnerio.model.ResultCustomMessages;

import java.lang.reflect.Type;

public class CustomMessagesDeserializer implements JsonDeserializer<ResultCustomMessages> {

    @Override
    public ResultCustomMessages deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Without a messages key the element is null, and the array passed on is null, not empty.
        JsonElement element = json.getAsJsonObject().get("messages");
        CustomMessageClass[] cmcs = context.deserialize(element, CustomMessageClass[].class);
        return new ResultCustomMessages(cmcs);
    }
}
