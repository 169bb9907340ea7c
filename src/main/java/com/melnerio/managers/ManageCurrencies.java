/*
 * Caches the currency list as a JSON string in the "currencies" preferences, together with an
 * expiry 12 hours after saving. Reads parse that JSON back into a list, and the default currency
 * is the first entry flagged as default.
 */
package com.melnerio.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.model.CurrencyClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class ManageCurrencies {

	public static final int CURRENCIES_LIST_UPDATED = 1;

	public void saveCurrenciesList(CurrencyClass[] currenciesArray, Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("currencies", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		Gson gson = new Gson();
		editor.putString("currencies_list", gson.toJson(currenciesArray));
		// The stored time lies in the future, so it is an expiry time rather than the time the
		// list was saved.
		editor.putLong("currencies_date", System.currentTimeMillis()  + DateUtils.HOUR_IN_MILLIS * 12);
		editor.apply();
	}

	public ArrayList<CurrencyClass> getAllCurrencies(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("currencies", Context.MODE_PRIVATE);
		String currenciesList = sharedPref.getString("currencies_list", "");
		Type type = new TypeToken<CurrencyClass[]>(){}.getType();
		// When nothing is stored, the empty string parses to null, so callers get an empty list
		// and never null.
		CurrencyClass[] currencies = new Gson().fromJson(currenciesList, type);
		if (currencies == null) {
			return new ArrayList<>();
		}
		return new ArrayList<>(Arrays.asList(currencies));
	}

	/**
	 * Returns the first currency flagged as default, or null when none is flagged or no list is
	 * stored.
	 */
	public CurrencyClass getDefaultCurrency(Context context) {
		for (CurrencyClass currency : getAllCurrencies(context)) {
			if (currency.getIsDefault()) {
				return currency;
			}
		}

		return null;
	}

}
