/*
 * Turns an authentication response into an AuthenticationInfo by branching on its status string.
 * "successful" yields SIP provisioning data, speed dials and store and customer ids, "no_pin" a
 * pending order and custom buttons, "multiple_numbers" a list of number aliases, and any other
 * status an error message. Nested arrays are handed back to Gson through the context.
 */
package com.melnerio.retrofit;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.CustomButton;
import com.melnerio.model.NumberAlias;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.SpeedDialClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticateDeserializer implements JsonDeserializer<AuthenticationInfo> {

    @Override
    public AuthenticationInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ProvisioningInfo pi;
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing status makes get() return null and getAsString throw, so every response must
        // carry one.
        String status = jsonObject.get("status").getAsString();
        if (status.equals("successful")) {
            String session_token = jsonObject.get("session_token").getAsString();
            String store_name = jsonObject.get("store_name").getAsString();

            // Each credential below is mandatory; one missing key fails the whole parse instead of
            // giving a partial result.
            JsonObject object = jsonObject.get("sip_crendetials").getAsJsonObject();

            String domain = object.get("domain").getAsString();
            String proxy_ip = object.get("proxy").getAsString();
            String number = object.get("username").getAsString();
            String password = object.get("password").getAsString();
            String transport = object.get("transport").getAsString();
            int debug_level = object.get("debug_level").getAsInt();

            pi = new ProvisioningInfo(domain, proxy_ip, transport, number, password, debug_level);

            JsonElement element = jsonObject.get("speed_dial");
            // If speed_dial is absent, Gson's context returns null here, so sd can be null rather
            // than an empty array.
            SpeedDialClass[] sd = context.deserialize(element, SpeedDialClass[].class);
            // Both ids must be present to be used: with store_id present but customer_id absent,
            // both are stored as "-1".
            if (jsonObject.has("customer_id") && jsonObject.has("store_id")) {
                String customer_id = jsonObject.get("customer_id").getAsString();
                String store_id = jsonObject.get("store_id").getAsString();

                return new AuthenticationInfo(status, session_token, store_name, pi, sd, store_id, customer_id);
            } else {
                return new AuthenticationInfo(status, session_token, store_name, pi, sd, "-1", "-1");
            }
        } else if (status.equals("no_pin")) {
            String session_token = jsonObject.get("session_token").getAsString();
            String store_name = jsonObject.get("store_name").getAsString();
            JsonElement po;
            String pending_order;
            po = jsonObject.get("pending_order");

            // A JSON null pending_order becomes an empty string, since getAsString on JsonNull
            // throws. A missing key gives a Java null, which fails this instanceof test and then
            // throws.
            if (po instanceof JsonNull)
                pending_order = "";
            else pending_order = po.getAsString();

            CustomButton[] cbs = context.deserialize(jsonObject.get("buttons"), CustomButton[].class);

            return new AuthenticationInfo(status, session_token, store_name, pending_order, cbs);
        } else if (status.equals("multiple_numbers")) {
            ArrayList<NumberAlias> numberAliasList = new ArrayList<>();
            // The alias object is turned back into text and reparsed with org.json so its keys can
            // be walked; {"a":"b"} would yield one NumberAlias with key a and value b.
            String number_aliases = jsonObject.getAsJsonObject("number_aliases").toString();
            try {
                JSONObject jsonObject1 = new JSONObject(number_aliases);
                Iterator<String> iterator = jsonObject1.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String data = jsonObject1.getString(key);
                    numberAliasList.add(new NumberAlias(key, data));
                    Log.d("NUMBER ALIAS", "Alias is " + data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new AuthenticationInfo(status, numberAliasList);
        } else {
            // Any unrecognised status lands here, not only an explicit error, and it requires
            // error_message.
            String error_message = jsonObject.get("error_message").getAsString();
            return new AuthenticationInfo(status, error_message);
        }
    }
}
