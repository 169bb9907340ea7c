/*
 * Keeps the app's country list and the user's default country, reading from an older
 * Countries_DBHelper table while it still holds rows and otherwise from DatabaseRepository.
 * updateCountriesList runs only once the "country_prefix" cache has expired: it seeds the default
 * country, loads the bundled JSON list on the first run, then asks ApiCalls to fetch prefixes.
 * formatCountries takes a fetched list, clears the old table, hands the rows to the repository and
 * stamps the next expiry. transferTables moves any rows left in the old table to the repository on
 * a background thread. The default country code lives in the "settings" preferences, seeded from
 * the SIM, the network or the locale.
 */
package com.melnerio.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.melnerio.DBHelpers.Countries_DBHelper;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ManageCountries {
	@Inject
	Lazy<Useful> useful;

	@Inject
	DatabaseRepository mRepository;
	@Inject
	ManageNumbers numbersManager;
	/**
	 * Set by the constructor rather than injected.
	 */
	Lazy<ApiCalls> apiCalls;
	private static final String TAG = "ManageCountries";
	/**
	 * Static, so every instance shares one helper once it has been created.
	 */
	private static Countries_DBHelper countriesDBHelper;

	public ManageCountries(Context context, Lazy<ApiCalls> apiCalls, Lazy<Useful> useful) {
		// Injection runs first, so the useful passed in on the next lines replaces the injected
		// one.
		DaggerBuilder.getDaggerComponent(context).inject(this);
		this.apiCalls = apiCalls;
		this.useful = useful;
	}

	/**
	 * Builds the helper on the first call and returns that same helper on every later call.
	 */
	public synchronized Countries_DBHelper getCountries_DBHelper(Context context) {
		if (countriesDBHelper == null) {
			countriesDBHelper = new Countries_DBHelper(context);
		}
		return countriesDBHelper;
	}

	public void updateCountriesList(Context context) {
		if (!useful.get().checkIfCacheExpired("country_prefix", context)) {
			return;
		}

		initializeDefaultCountry(context);

		SharedPreferences sharedPref = context.getSharedPreferences("country_prefix", Context.MODE_PRIVATE);
		// A stored value of 0 means the list has never been cached, so the bundled list is loaded
		// before the network update.
		long lastCachedCountry = sharedPref.getLong("country_prefix_date", 0);
		if (lastCachedCountry == 0) {
			loadDefaultCountriesList(context);
		}
		apiCalls.get().updateCountryPrefixes(context);
	}


	public void formatCountries(CountryCodeClass[] countriesList, Context context) {
		ArrayList<CountryCodeClass> tempFormattedList = new ArrayList<>();
		CountryCodeClass tempCountry;
		PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
		int regionCountryPrefix;

		// Each country object is changed in place, so tempCountry is the same object as country
		// and the input array is changed as well.
		for (CountryCodeClass country : countriesList) {

			country.setName(useful.get().capitalizeFirstLetter(country.getName()));
			country.setPlatform_prefix(country.getPrefix());
			country.setFlag("x_" + country.getCode().toLowerCase(Locale.ROOT));
			// For example, code "de" is looked up as "DE"; libphonenumber returns 49, so the
			// prefix becomes "49" while platform_prefix keeps the value the country arrived with.
			// Unknown regions return 0, which selects the shortest_prefix branch.
			regionCountryPrefix = phoneNumberUtil.getCountryCodeForRegion(country.getCode().toUpperCase(Locale.ROOT));
			tempCountry = country;

			if (regionCountryPrefix == 0) {
				tempCountry.setPrefix(country.getShortest_prefix());
			} else {
				tempCountry.setPrefix(String.valueOf(regionCountryPrefix));
			}

			tempFormattedList.add(tempCountry);
		}

		// Empties the old table so that later reads fall through to the repository.
		getCountries_DBHelper(context).clearCountriesTable();

		mRepository.deleteAndInsertCountries(tempFormattedList);

		SharedPreferences sharedPref = context.getSharedPreferences("country_prefix", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// DAY_IN_MILLIS * 24 puts the stored time 24 days in the future.
		editor.putLong("country_prefix_date", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS * 24);
		editor.apply();
	}

	// Loads the countries list bundled with the app
	public void loadDefaultCountriesList(Context context) {
		String json = useful.get().readTextFromFile("default_countries.json", context);
		Type type = new TypeToken<CountryCodeClass[]>() {}.getType();
		// Gson returns null for an empty or blank file, which is why the next check returns early.
		CountryCodeClass[] countriesList = new Gson().fromJson(json, type);

		if(countriesList == null) {
		    return;
        }

		// countriesToSaveList is filled with the same objects, so the flag set in the loop below
		// reaches both insert paths.
		ArrayList<CountryCodeClass> mainCountriesList = new ArrayList<>(Arrays.asList(countriesList));
		ArrayList<CountryCodeClass> countriesToSaveList = new ArrayList<>();

		for(CountryCodeClass country : mainCountriesList) {
			country.setFlag("x_" + country.getCode().toLowerCase(Locale.ROOT));
			countriesToSaveList.add(country);
		}

		// An already filled repository table goes through deleteAndInsertCountries; an empty one
		// is filled one row at a time.
		int rows = mRepository.checkCountriesRows();
		if(rows > 0) {
			mRepository.deleteAndInsertCountries(countriesToSaveList);
		} else {
			for(CountryCodeClass country : mainCountriesList) {
				country.setCode(country.getCode());
				mRepository.insertCountry(country);
			}
		}
	}

	public boolean isCountryTableEmpty(Context context) {
		return getCountries_DBHelper(context).isTableEmpty();
	}

	public void transferTables(Context context) {
		// With nothing left in the old table there is nothing to move and no thread is started.
		if (isCountryTableEmpty(context)) {
			return;
		}
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(() -> {
			transferTableToNewDb(context);
		});
		// Stops the executor from taking new tasks; the queued transfer still runs to its end.
		executor.shutdown();
	}

	private void transferTableToNewDb(Context context) {
		// Getting countries from old db
		List<CountryCodeClass> countryCodeClassList = getCountries_DBHelper(context).getDistinctCountries();

		int rows = mRepository.checkCountriesRows();
		if(rows > 0) {
			mRepository.deleteAndInsertCountries(countryCodeClassList);
		} else {
			for(CountryCodeClass country : countryCodeClassList) {
				mRepository.insertCountry(country);
			}
		}

		// Delete countries from old db
		getCountries_DBHelper(context).clearCountriesTable();
	}

	/**
	 * Chooses the old table while it has rows; once it is empty, reads go to the repository.
	 */
	public List<CountryCodeClass> getDistinctCountries(Context context) {
		Countries_DBHelper countries_dbHelper = getCountries_DBHelper(context);
		if (!countries_dbHelper.isTableEmpty()) {
			return countries_dbHelper.getDistinctCountries();
		} else {
			return mRepository.getDistinctCountries();
		}
	}

	public CountryCodeClass getDefaultCountry(Context context) {
		Countries_DBHelper countries_dbHelper = getCountries_DBHelper(context);
		if (countries_dbHelper.isTableEmpty()) {
			// The stored code is lowercased by getDefaultCountryCode, so it is uppercased here for
			// the lookup; a stored "de" is looked up as "DE".
			return mRepository.getCountryByCode(getDefaultCountryCode(context).toUpperCase(Locale.ROOT));
		} else {
			return countries_dbHelper.getCountryDetailsByCode(getDefaultCountryCode(context).toUpperCase(Locale.ROOT));
		}
	}

	public CountryCodeClass getCountryByNumber(String to, Context context) {
		// The number is cleaned before either table is searched.
		to = numbersManager.cleanNumber(to);
		Countries_DBHelper countries_dbHelper = getCountries_DBHelper(context);
		if (countries_dbHelper.isTableEmpty()) {
			return mRepository.getCountryByNumber(to);
		} else {
			return countries_dbHelper.getCountryByNumber(to);
		}
	}

	public String getDefaultCountryCode(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Falls back to "us" when nothing is stored, and always returns lowercase.
		return sharedPref.getString("default_country", "us").toLowerCase(Locale.ROOT);
	}

	public void setDefaultCountry(String code, Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("default_country", code);
		editor.apply();
	}

	private void initializeDefaultCountry(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String currentCountry = sharedPref.getString("default_country", "");

		// A missing key reads as "", so the device country is stored only the first time.
		if (currentCountry.equals("")) {
			setDefaultCountry(getDeviceCountryCode(context), context);
		}
	}

	/**
	 * Tries, in order, the SIM country, then the CDMA home operator or the network country, then
	 * the first locale's country, then "us"; each candidate must be exactly two characters.
	 */
	public  String getDeviceCountryCode(Context context) {
		String countryCode = null;

		TelephonyManager telephonyManager =
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if (telephonyManager != null) {
			String iso = telephonyManager.getSimCountryIso();
			if (iso != null && iso.length() == 2) {
				return iso;
			}

			// On CDMA phones the network country is not read; the home operator property is used
			// in its place.
			if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				iso = getCDMACountryIso();
			} else {
				iso = telephonyManager.getNetworkCountryIso();
			}

			if (iso != null && iso.length() == 2) {
				return iso;
			}
		}

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
		} else {
			countryCode = context.getResources().getConfiguration().locale.getCountry();
		}
		// A locale with no country gives an empty string, which fails the length check.
		if (countryCode != null && countryCode.length() == 2) {
			return countryCode;
		}

		return "us";
	}

	private  String getCDMACountryIso() {
		String countryIso = null;
		try {
			// SystemProperties is reached by reflection; any of the caught exceptions leaves
			// countryIso null.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			// get is static, so the receiver passed to invoke is not used.
			String homeOperator = (String) get.invoke(c, "ro.cdma.home.operator.numeric");
			// the first three digits of the home operator are the mobile country code
			if (homeOperator != null && homeOperator.length() >= 3) {
				// For example, a home operator of "310004" gives 310 and so "US"; any code not
				// listed leaves null, and the caller then tries the locale.
				switch (Integer.parseInt(homeOperator.substring(0, 3))) {
					// United States
					case 310:
					case 311:
					case 312:
					case 316:
						countryIso = "US";
						break;
					// Korea, South
					case 450:
						countryIso = "KR";
						break;
					// China
					case 460:
						countryIso = "CN";
						break;
					// Austria
					case 232:
						countryIso = "AT";
						break;
					// Puerto Rico
					case 330:
						countryIso = "PR";
						break;
					// Armenia
					case 283:
						countryIso = "AM";
						break;
					// Macau
					case 455:
						countryIso = "MO";
						break;
					// Latvia
					case 247:
						countryIso = "LV";
						break;
					// Netherlands
					case 204:
						countryIso = "NL";
						break;
					// Myanmar
					case 414:
						countryIso = "MM";
						break;
					// Ukraine
					case 255:
						countryIso = "UA";
						break;
					// Uzbekistan
					case 434:
						countryIso = "UZ";
						break;
					// Germany
					case 262:
						countryIso = "DE";
						break;
					// Sudan
					case 634:
						countryIso = "SD";
						break;
					// Sierra Leone
					case 619:
						countryIso = "SL";
						break;
				}
			}
		} catch (ClassNotFoundException ignored) {
		} catch (NoSuchMethodException ignored) {
		} catch (IllegalAccessException ignored) {
		} catch (InvocationTargetException ignored) {
		} catch (NullPointerException ignored) {
		}
		return countryIso;
	}
}
