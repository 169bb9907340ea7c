package com.melnerio.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.model.Subscription;

import java.lang.reflect.Type;

/**
 * Keeps the account's subscriptions as JSON in the "subscriptions" preferences.
 */
public class ManageSubscriptions {

	public void saveSubscriptions(Subscription[] subscriptions, Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		Gson gson = new Gson();
		// apply() updates the in-memory values at once, so a read right after this sees them.
		editor.putString("subscriptions_list", gson.toJson(subscriptions));
		editor.apply();
	}

	public Subscription[] getSubscriptions(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE);
		String subscriptionsList = sharedPref.getString("subscriptions_list", "");
		Type type = new TypeToken<Subscription[]>(){}.getType();
		// Returns null when nothing has been saved, or when null was saved.
		return new Gson().fromJson(subscriptionsList, type);
	}

	public void deleteSubscriptions(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.clear().apply();
	}
}
