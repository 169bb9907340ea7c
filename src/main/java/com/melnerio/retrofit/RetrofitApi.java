/*
 * Builds InterfaceAPI instances from three layers: a Gson with custom response deserializers, an
 * OkHttp client with timeouts, logging and a header interceptor, and Retrofit on top of them. The
 * base URL is read from the "api_preferences" shared preferences on each build. It is the
 * production host by default, the sandbox host when "sandbox" is true, and "api_url" whenever that
 * is set. The one-argument getApiInterface caches an instance per Context, while the other
 * overloads build a new client on each call.
 */
package com.melnerio.retrofit;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.ResultCustomMessages;
import com.melnerio.model.ResultCustomerSubscriptions;
import com.melnerio.model.ResultGetAllCountryCodes;
import com.melnerio.model.ResultGetRatesForNumbers;
import com.melnerio.tools.WriteLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    private static final String BASE_URL = "https://mobileapi.voip.example";
    private static final String SANDBOX_URL = "https://sandbox.voip.example";
    /**
     * Milliseconds, applied separately to connect, write and read, so each phase may take up to 12
     * seconds.
     */
    private static final int DEFAULT_TIMEOUT = 12000;

    /**
     * 24 × 60 × 60 × 1000 × 24 = 2,073,600,000 ms, which is 24 days.
     */
    public static final long STALE_COUNTRY_PREFIX = 24 * 60 * 60 * 1000L * 24;
    /**
     * 1000 × 30 × 60 = 1,800,000 ms, or 30 minutes.
     */
    public static final int STALE_WELCOME_BUTTONS = 1000 * 30 * 60;
    /**
     * 1000 × 60 × 60 × 12 = 43,200,000 ms, or 12 hours.
     */
    public static final int STALE_CURRENCIES = 1000 * 60 * 60 * 12;


    /**
     * Keyed by Context, so each distinct Context object gets and keeps its own InterfaceAPI built
     * with the default timeout and retries on.
     */
    private static final ArrayMap<Context, InterfaceAPI> apiMap = new ArrayMap<>();

    /**
     * The first call for a Context builds and stores the instance, and later calls return the
     * stored one. A change to "sandbox" or "api_url" therefore reaches only a Context not yet in
     * the map.
     */
    public InterfaceAPI getApiInterface(Context context) {
        if (!apiMap.containsKey(context)) {
            apiMap.put(context, getApiInterfaceCreateNew(DEFAULT_TIMEOUT, true, context));
        }
        return apiMap.get(context);
    }

    /**
     * Not cached: every call builds a new Gson, client and Retrofit with the given timeout and
     * connection retries on.
     */
    InterfaceAPI getApiInterface(int timeout, Context context) {
        return getApiInterfaceCreateNew(timeout, true, context);
    }

    InterfaceAPI getApiInterface(int timeout, boolean retryEnableFlag, Context context) {
        return getApiInterfaceCreateNew(timeout, retryEnableFlag, context);
    }

    private static InterfaceAPI getApiInterfaceCreateNew(int timeout, boolean retryEnableFlag, Context context) {
        FirebaseCrashlytics.getInstance();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AuthenticationInfo.class, new AuthenticateDeserializer());
        gsonBuilder.registerTypeAdapter(ResultCustomMessages.class, new CustomMessagesDeserializer());
        gsonBuilder.registerTypeAdapter(ResultCustomerSubscriptions.class, new CustomerSubscriptionsDeserializer());
        gsonBuilder.registerTypeAdapter(ResultGetAllCountryCodes.class, new GetAllCountryCodesDeserializer());
        gsonBuilder.registerTypeAdapter(ResultGetRatesForNumbers.class, new GetRatesForNumberDeserializer());
        gsonBuilder.registerTypeAdapterFactory(new ItemTypeAdapterFactory());
        Gson gson = gsonBuilder
                .create();

        // Full request and response bodies are logged only when WriteLog.debug is true.
        final HttpLoggingInterceptor.Level logLevel = (WriteLog.debug) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(logLevel);

        // Application interceptors run in the order added, so the logger records each request
        // before InterceptorForHeaders receives it.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new InterceptorForHeaders(context))
                .retryOnConnectionFailure(retryEnableFlag)
                .build();

        String url = BASE_URL;
        boolean isSandbox = context.getSharedPreferences("api_preferences", Context.MODE_PRIVATE).getBoolean(
                "sandbox", false);
        if (Boolean.valueOf(isSandbox)) {
            url = SANDBOX_URL;
        }
        // "api_url" in "api_preferences", when set, replaces the host, e.g. with the stub in stubs/.
        url = context.getSharedPreferences("api_preferences", Context.MODE_PRIVATE).getString("api_url", url);

        // baseUrl throws IllegalArgumentException if the chosen string is not a valid http or
        // https URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(InterfaceAPI.class);
    }
}
