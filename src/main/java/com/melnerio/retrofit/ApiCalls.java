/*
 * Sends each remote request the app makes to its backend through Retrofit observables and passes
 * the results on to the local managers and to the screens that wait for them. Most methods first
 * get a session token through useful.validateToken and return null without any request when it
 * comes back null. They then pick the live or sandbox API path from a stored preference and build
 * a RequestGeneral, which is a method name plus positional parameters. Many methods subscribe on
 * the io scheduler themselves; their observers store the result, post a Message to a screen's
 * static handler when that handler is not null, update shared static state such as
 * MainActivity.balanceState, and write a log line. Other methods only build the Observable and
 * leave subscribing to the caller.
 */
package com.melnerio.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.protobuf.Api;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CurrencyClass;
import com.melnerio.model.MoreMenuClass;
import com.melnerio.model.NotificationData;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.RequestAddPinlessNumber;
import com.melnerio.model.RequestGeneral;
import com.melnerio.model.RequestGetRatesForNumbers;
import com.melnerio.model.ResultAddPinlessNumber;
import com.melnerio.model.ResultCreateAccount;
import com.melnerio.model.ResultCustomMessages;
import com.melnerio.model.ResultCustomerSubscriptions;
import com.melnerio.model.ResultForgotPassword;
import com.melnerio.model.ResultGenerateOneTimePassword;
import com.melnerio.model.ResultGetAllCountryCodes;
import com.melnerio.model.ResultGetOfflineCallingCountries;
import com.melnerio.model.ResultGetOrderStatus;
import com.melnerio.model.ResultGetPinlessNumbers;
import com.melnerio.model.ResultGetRatesForNumbers;
import com.melnerio.model.ResultGetSubscriptions;
import com.melnerio.model.ResultNotificationToken;
import com.melnerio.model.ResultSendSms;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.AddNewPinless;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.CurrenciesList;
import com.melnerio.ui.ForgotPassword;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MoreMenu;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.SendOneTimePasswordScreen;
import com.melnerio.ui.SplashScreen;
import com.pingo.ui.R;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Holds the injected managers and helpers that every call shares. Dagger fills the fields in the
 * constructor, so an instance can only be used after that injection has run. Observers post their
 * results through static Handler fields on screen classes and never receive a screen reference
 * directly.
 */
public class ApiCalls {
    public static final String LOG_TAG = "ApiCalls";
    /**
     * Path segment returned by getApiPath when the "sandbox" preference is false or has never been
     * set.
     */
    public static final String MOBILE_API = "mobile_api";
    /**
     * Path segment returned by getApiPath when the "sandbox" preference in "api_preferences" is
     * true.
     */
    public static final String SANDBOX_API = "mobile_api_sandbox";
    public String ACTUAL_API ="";
    @Inject
    RetrofitApi retrofitApi;
    @Inject
    Useful useful;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageCurrencies currenciesManager;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageSubscriptions subscriptionsManager;
    @Inject
    ManageMoreMenu moreMenuManager;
    @Inject
    ManageRates ratesManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    /**
     * Lazy, so ManageSms is created only at the first smsManager.get() call, which happens inside
     * the SMS observers.
     */
    @Inject
    Lazy<ManageSms> smsManager;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageNotifications notificationsManager;
    @Inject
    WriteLog writeLog;
    @Inject
    BaseClass baseClass;

    public ApiCalls(Context context, Lazy<ManageSms> smsManager) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
        this.smsManager = smsManager;
    }

    //get the path to the used api method: mobile_api or mobile_api_sandbox
    private String getApiPath(Context context) {
        // Read on every call rather than cached, so flipping the "sandbox" flag takes effect from
        // the next request. A missing key defaults to false, which gives MOBILE_API.
        SharedPreferences prefs = context.getSharedPreferences("api_preferences", Context.MODE_PRIVATE);
        boolean sandbox = prefs.getBoolean("sandbox", false);
        return sandbox ? SANDBOX_API : MOBILE_API;
    }

    /**
     * Fetches the provisioning info and reports the outcome to the splash or main screen handler.
     * @param timeOut Custom timeout for the call; 0 uses the default one.
     */
    public Observable<ProvisioningInfo> getProvisioning(
            final String token, final int timeOut, final Context context) {
        // Results go to SplashScreen's handler only when the caller is the splash screen; from any
        // other context they go to MainActivity's handler. Either static field may be null, and
        // then no message is posted.
        Handler handler = context instanceof SplashScreen ? SplashScreen.handler : MainActivity.handler;
        String apiPath = getApiPath(context);
        Observable<ProvisioningInfo> observable;
        // A non-zero timeOut picks the interface variant that takes a custom timeout, and the same
        // value later decides whether a failure is reported in onError.
        if (timeOut != 0) {
            observable = retrofitApi.getApiInterface(timeOut, context)
                    .getProvisioning(useful.getApiPath(context), apiPath, token);
        } else {
            observable = retrofitApi.getApiInterface(context)
                    .getProvisioning(useful.getApiPath(context), apiPath, token);
        }
        // Subscribes here on an io thread and also returns the unscheduled source Observable. A
        // caller that subscribes to the returned value starts its own subscription, separate from
        // this one.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ProvisioningInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProvisioningInfo resultProvisioning) {
                        // Stores the provisioning info in BaseClass before telling the screen, so
                        // a handler that reads it on receiving UPDATE_PROVISIONING finds the new
                        // value.
                        baseClass.setProvisioningInfo(resultProvisioning);
                        if (handler != null) {
                            // The obj is the string "successful"; onError sends "session_expired"
                            // or "unsuccessful" under the same what code, so the receiver tells
                            // the outcomes apart by that string.
                            Message.obtain(handler, MainActivity.UPDATE_PROVISIONING, "successful").sendToTarget();
                        }
                        writeLog.printLogWithResult(context, "Method call " + "getProvisioning" +
                                        " successful",
                                ApiCalls.class, resultProvisioning);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String status;
                        // An HTTP 500 reply is reported as an expired session, not as a failure,
                        // and it is not sent to Crashlytics.
                        if (e instanceof HttpException && ((HttpException) e).code() == 500) {
                            // For example, a 500 reply gives "session_expired", while a 404 or a
                            // network exception with timeOut 0 gives "unsuccessful" plus a
                            // Crashlytics and GTM report.
                            status = "session_expired";
                        } else {
                            status = "unsuccessful";
                            // Failures are reported only for default-timeout calls. With timeOut
                            // 5000, a network error still sends "unsuccessful" to the handler but
                            // records nothing in Crashlytics or GTM.
                            if (timeOut == 0) {
                                logOnFailureRequests("getProvisioning", e.getMessage(), context);
                            }
                        }
                        if (handler != null) {
                            Message.obtain(handler, MainActivity.UPDATE_PROVISIONING, status).sendToTarget();
                        }
                        writeLog.printLog(context, "OnError called for method " + "getProvisioning"
                                +
                                ",with error " + e.getMessage(), ApiCalls.class);

                    }

                    @Override
                    public void onComplete() {

                    }

                });
        return observable;
    }


    public Observable<ResultCustomerSubscriptions> getCustomerSubscriptions(String token,
                                                                            final Activity activity) {
        // validateToken may return a different token than the one passed in, so the reassigned
        // value is what goes into the request.
        token = useful.validateToken(token, activity);
        if (token == null) {
            return null;
        }

        // balanceState moves to LOADING just before the request, then to DONE in onNext or to NONE
        // in onError. Other code can read it to see whether a balance fetch is in flight.
        MainActivity.balanceState = MainActivity.VAR_STATE_LOADING;
        String apiPath = getApiPath(activity);
        Observable<ResultCustomerSubscriptions> observable =
                retrofitApi.getApiInterface(activity)
                        .getCustomerSubscriptions(useful.getApiPath(activity), apiPath, token);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultCustomerSubscriptions>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultCustomerSubscriptions resultCustomerSubscriptions) {
                        // Subscriptions are saved before MoreMenu is told with what code 8 (empty
                        // obj), so the menu reads the new list when it reacts.
                        subscriptionsManager.saveSubscriptions(resultCustomerSubscriptions.getSubscriptions(), activity);

                        Handler handler = MoreMenu.handler;
                        if (handler != null) {
                            Message.obtain(handler, 8, "").sendToTarget();
                        }

                        // DONE is set only after the save and the MoreMenu message, so anything
                        // polling balanceState sees DONE only once the data is stored.
                        MainActivity.balanceState = MainActivity.VAR_STATE_DONE;
                        writeLog.printLogWithResult(activity, "GetCustomerSubscriptions called succesful.", ApiCalls.class, resultCustomerSubscriptions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainActivity.balanceState = MainActivity.VAR_STATE_NONE;
                        writeLog.printLog(activity, "OnError called for method " + "getCustomerSubscriptions" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return observable;
    }

    public Observable<ResultGetAllCountryCodes> updateCountryPrefixes(final Context context) {
        String apiPath = getApiPath(context);
        // Needs no session token, so it can run before login; the countries are formatted and
        // stored by countriesManager in onNext.
        Observable<ResultGetAllCountryCodes> observable =
                retrofitApi.getApiInterface(context).getAllCountryCodes(apiPath, useful.getApiPath(context));
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetAllCountryCodes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGetAllCountryCodes result) {
                        // On error nothing is stored and only a log line is written, so the
                        // previously formatted country list stays in place.
                        countriesManager.formatCountries(result.getCountryCodes(), context);
                        writeLog.printLog(context, "Api method called " + "getAllCountryCodes" + " ", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(context, "OnError called for method " + "getAllCountryCodes"
                                + ",with error " + e.getMessage(), ApiCalls.class);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    /**
     * Only builds the request and does not subscribe. The caller must subscribe and handle the
     * messages, and must cope with a null return when validateToken gives null.
     */
    public Observable<ResultCustomMessages> showMessages(String token, final Activity activity) {
        token = useful.validateToken(token, activity);
        if (token == null) {
            return null;
        }
        InterfaceAPI apiInterface = retrofitApi.getApiInterface(activity);
        String apiPath = getApiPath(activity);
        return apiInterface.getCustomMessages(apiPath, useful.getApiPath(activity), token);
    }

    public Observable<MoreMenuClass[]> getMorePages(final String token, final Activity activity) {
        // morePagesState moves to LOADING here, then to DONE in onNext or NONE in onError. The
        // LOADING assignment comes before token validation.
        MainActivity.morePagesState = MainActivity.VAR_STATE_LOADING;
        // The validated token goes into a new local so the final parameter keeps the caller's
        // original value.
        String newToken = useful.validateToken(token, activity);
        if (newToken == null) {
            return null;
        }

        String apiPath = getApiPath(activity);
        Observable<MoreMenuClass[]> observable =
                retrofitApi.getApiInterface(activity).getMorePages(useful.getApiPath(activity), apiPath, newToken);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<MoreMenuClass[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MoreMenuClass[] result) {
                        // DONE is set before saving and notifying, unlike
                        // getCustomerSubscriptions, which sets its state last.
                        MainActivity.morePagesState = MainActivity.VAR_STATE_DONE;
                        moreMenuManager.saveMoreMenu(result, activity);
                        Handler handler = MoreMenu.handler;
                        if (handler != null) {
                            // After saving, MoreMenu receives UPDATE_MORE_MENU with an empty obj
                            // and reads the menu from moreMenuManager.
                            Message.obtain(handler, ManageMoreMenu.UPDATE_MORE_MENU, "").sendToTarget();
                        }
                        writeLog.printLog(activity, "Api method called " + "getMorePages" + ".", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainActivity.morePagesState = MainActivity.VAR_STATE_NONE;
                        writeLog.printLog(activity, "OnError called for method " + "getMorePages" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<Boolean> setSpeedDial(SpeedDialClass sd, final Activity activity) {
        // The token comes from BaseClass instead of a parameter, and the same holds for every
        // later method that calls baseClass.getToken().
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        String apiPath = getApiPath(activity);
        // The static speed_dial_updated flag is cleared before the request is built, so it reads
        // false from here until other code sets it again.
        ManageSpeedDials.speed_dial_updated = false;

        InterfaceAPI apiInterface = retrofitApi.getApiInterface(activity);
        // The server reads these parameters by position: token, digit, number, name. Reordering
        // the adds changes what the server receives. The Observable is returned unsubscribed, so
        // nothing is sent until the caller subscribes.
        ArrayList<Object> params = new ArrayList<>();
        params.add(token);
        params.add(sd.getDigit());
        params.add(sd.getNumber());
        params.add(sd.getName());
        return apiInterface.setSpeedDial(apiPath, new RequestGeneral("setSpeedDial", params));
    }

    public void addPinlessNumber(String number, final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        InterfaceAPI apiInterface = retrofitApi.getApiInterface(activity);
        // The request wraps a RequestAddPinlessNumber object instead of a positional list.
        RequestAddPinlessNumber request = new RequestAddPinlessNumber(token, number);
        RequestGeneral requestPinless = new RequestGeneral("addPinlessNumber", request);
        apiInterface.addPinlessNumber(getApiPath(activity), requestPinless)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultAddPinlessNumber>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultAddPinlessNumber result) {
                        Handler pinlessHandler = AddNewPinless.handler;
                        if (pinlessHandler != null) {
                            // AddNewPinless gets the server result on success and null on error,
                            // both under ADD_PINLESS, so a null obj is how it learns that the call
                            // failed.
                            Message.obtain(pinlessHandler, ManageOfflineCalls.ADD_PINLESS, result).sendToTarget();
                        }
                        writeLog.printLogWithResult(activity, "Api method called addPinlessNumber.", ApiCalls.class, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Handler pinlessHandler = AddNewPinless.handler;
                        if (pinlessHandler != null) {
                            Message.obtain(pinlessHandler, ManageOfflineCalls.ADD_PINLESS, null).sendToTarget();
                        }
                        writeLog.printLog(activity, "OnError called for method " + "addPinlessNumber" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<SpeedDialClass[]> updateSpeedDial(final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }
        String apiPath = getApiPath(activity);

        InterfaceAPI apiInterface = retrofitApi.getApiInterface(activity);
        // Returns the request without subscribing; the caller subscribes and stores the speed
        // dials.
        return apiInterface.getSpeedDial(apiPath, token);
    }

    public Observable<ResultAddPinlessNumber> deletePinlessNumber(String number, final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        // Positional parameters: session token, then the number to delete.
        ArrayList<String> params = new ArrayList<>();
        params.add(token);
        params.add(number);

        RequestGeneral request = new RequestGeneral("deletePinlessNumber", params);
        String apiPath = getApiPath(activity);

        Observable<ResultAddPinlessNumber> observable = retrofitApi.getApiInterface(activity)
                .deletePinlessNumber(apiPath, request);
        // observeOn the main thread is placed before subscribeOn io: the request runs on an io
        // thread and the observer callbacks run on the main thread, so updatePinlessList is called
        // there.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultAddPinlessNumber>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultAddPinlessNumber result) {
                        // The same updatePinlessList call handles both outcomes: the server result
                        // here and null in onError.
                        offlineCallsManager.updatePinlessList(result, activity);
                        writeLog.printLog(activity, "Api method called " + "deletePinlessNumber" + ".", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        offlineCallsManager.updatePinlessList(null, activity);
                        // A delete failure also goes to logOnFailureRequests, so it is recorded in
                        // Crashlytics and counted as a GTM login-failed event.
                        logOnFailureRequests("deletePinlessNumber", e.getMessage(), activity);
                        writeLog.printLog(activity, "OnError called for method " + "deletePinlessNumber" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultGetPinlessNumbers> getPinlessNumbers(final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        String apiPath = getApiPath(activity);
        Observable<ResultGetPinlessNumbers> observable = retrofitApi.getApiInterface(activity)
                .getPinlessNumbers(apiPath, token);
        // As in deletePinlessNumber, the network work runs on io and the callbacks run on the main
        // thread.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetPinlessNumbers>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGetPinlessNumbers result) {
                        // Wraps the fetched list in a ResultAddPinlessNumber so it goes through
                        // the same updatePinlessList path as the result of a delete.
                        ResultAddPinlessNumber list = new ResultAddPinlessNumber(result.getPinlessNumbers());
                        offlineCallsManager.updatePinlessList(list, activity);
                        writeLog.printLog(activity, "Api method called " + "getPinlessNumbers" + " .", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(activity, "OnError called for method " + "getPinlessNumbers" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultGetOfflineCallingCountries> getOfflineCallingCountries(final Activity activity, Context context) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        // The token and interface come from activity, but the API path and the place countries are
        // saved use the separate context argument.
        String apiPath = getApiPath(context);
        Observable<ResultGetOfflineCallingCountries> observable = retrofitApi.getApiInterface(activity)
                .getOfflineCallingCountriesWithSpeedial(apiPath, token);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetOfflineCallingCountries>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGetOfflineCallingCountries result) {
                        offlineCallsManager.saveAvailableCountries(result.getCountries(), context);
                        writeLog.printLog(context, "Api method called " + "getOfflineCallingCountriesWithSpeedial" + ".", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(context, "OnError called for method " + "getOfflineCallingCountriesWithSpeedial" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public void setAccessNumberForward(String accessNumber, String number, final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return;
        }

        // Positional parameters: session token, the access number, then the number it forwards to.
        ArrayList<String> params = new ArrayList<>();
        params.add(token);
        params.add(accessNumber);
        params.add(number);
        RequestGeneral requestGeneral = new RequestGeneral("setAccessNumberForward", params);
        String apiPath = getApiPath(activity);

        InterfaceAPI apiInterface = retrofitApi.getApiInterface(activity);
        apiInterface.setAccessNumberForward(apiPath, requestGeneral)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultAddPinlessNumber>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultAddPinlessNumber result) {
                        Handler handler = OfflineCallingConfirmation.handler;
                        if (handler != null) {
                            // OfflineCallingConfirmation gets the result on success and null on
                            // error under SET_FORWARD.
                            Message.obtain(handler, ManageOfflineCalls.SET_FORWARD, result).sendToTarget();
                        }
                        writeLog.printLogWithResult(activity, "Api method called setAccessNumberForward .", ApiCalls.class, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Handler handler = OfflineCallingConfirmation.handler;
                        if (handler != null) {
                            Message.obtain(handler, ManageOfflineCalls.SET_FORWARD, null).sendToTarget();
                        }
                        writeLog.printLog(activity, "OnError called for method " + "setAccessNumberForward" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<ResultSendSms> sendSms(String dstNumber, String message, long smsId, final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        // Positional parameters: token, destination, text. smsId is not sent; it is kept only to
        // update the local SMS record in the callbacks.
        ArrayList<Object> params = new ArrayList<>();
        params.add(token);
        params.add(dstNumber);
        params.add(message);
        RequestGeneral requestGeneral = new RequestGeneral("sendSms", params);
        String apiPath = getApiPath(activity);

        Observable<ResultSendSms> observable = retrofitApi.getApiInterface(activity)
                .sendSms(useful.getApiPath(activity), apiPath, requestGeneral);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultSendSms>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultSendSms resultSendSms) {
                        // Only the exact status "successful" updates the stored SMS. Any other
                        // status leaves the record unchanged and is only logged.
                        if (resultSendSms.getStatus().equals("successful")) {
                            Log.d("SMS_LOG", "values for update are: " +
                                    "smsId= " + smsId + " resultSendSmsId= " + resultSendSms.getId());
                            // Example: local smsId 42 and server id 9001 make record 42 "pending"
                            // with server id 9001, which checkSmsStatus can later look up.
                            smsManager.get().updateSmsByID(smsId, "pending",
                                    "", resultSendSms.getId());
                        }
                        writeLog.printLog(activity, "Api method called " + "sendSms", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or HTTP error the record becomes "failed" with the
                        // localized send-error text and server id 0.
                        smsManager.get().updateSmsByID(smsId, "failed",
                                activity.getString(R.string.sms_send_error), 0L);
                        writeLog.printLog(activity, "OnError called for method " + "sendSms" +
                                        ",with error " + e.getMessage(),
                                ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultSendSms[]> checkSmsStatus(List<Long> smsIDs, final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        ArrayList<Object> params = new ArrayList<>();
        params.add(token);
        // The whole id list is sent as the second parameter, next to the token, in a single
        // request.
        params.add(smsIDs);
        RequestGeneral requestGeneral = new RequestGeneral("checkSmsStatus", params);
        String apiPath = getApiPath(activity);

        Observable<ResultSendSms[]> observable = retrofitApi.getApiInterface(activity)
                .checkSmsStatus(apiPath, useful.getApiPath(activity), requestGeneral);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultSendSms[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultSendSms[] resultSendSms) {
                        // The array of statuses goes to updatePendingSms, which matches entries to
                        // stored messages; an empty array still reaches that call.
                        smsManager.get().updatePendingSms(resultSendSms);
                        Log.d(LOG_TAG, "Result for check SMS is " + Arrays.toString(resultSendSms));
                        writeLog.printLog(activity, "Api method called " + "checkSmsStatus", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(activity, "OnError called for method " + "checkSmsStatus" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<CurrencyClass[]> getCurrencies(final Context context) {
        String apiPath = getApiPath(context);
        // No session token is needed; the currency list is requested per store id.
        Observable<CurrencyClass[]> observable = retrofitApi.getApiInterface(context).getCurrencies(apiPath,
                useful.getStoreId(context));
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<CurrencyClass[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CurrencyClass[] result) {
                        // The list is saved before either handler is told, so both screens read
                        // the new currencies when the message arrives.
                        currenciesManager.saveCurrenciesList(result, context);
                        // Success tells the create-account screen with what=1 and no obj, and the
                        // currencies list with obj true. Failure tells the currencies list with obj
                        // false.
                        Handler handler = CreateAccount.handler;
                        if (handler != null) {
                            Message.obtain(handler, ManageCurrencies.CURRENCIES_LIST_UPDATED).sendToTarget();
                        }
                        if (CurrenciesList.handler != null) {
                            Message.obtain(CurrenciesList.handler, ManageCurrencies.CURRENCIES_LIST_UPDATED, true).sendToTarget();
                        }
                        writeLog.printLog(context, "Api method called " + "getCurrencies",
                                ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(context, "OnError called for method " + "getCurrencies"
                                        + ",with error " + e.getMessage(),
                                ApiCalls.class);
                        Handler handler = CurrenciesList.handler;
                        if (handler != null) {
                            // Only CurrenciesList learns about a failure; CreateAccount gets no
                            // message in that case.
                            Message.obtain(handler, ManageCurrencies.CURRENCIES_LIST_UPDATED, false).sendToTarget();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }


    public void resetPassword(String email, final Context context) {
        String apiPath = getApiPath(context);
        // The language from useful.getLanguage() is converted to its string form for the request,
        // next to the store id and email.
        Observable<ResultForgotPassword> observable = retrofitApi.getApiInterface(context).resetPassword(apiPath,
                useful.getStoreId(context), email, String.valueOf(useful.getLanguage()));
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultForgotPassword>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultForgotPassword result) {
                        if (ForgotPassword.handler != null) {
                            // The server's message is passed through as is, so a refused reset
                            // still reaches onNext and ForgotPassword shows the server's text.
                            Message.obtain(ForgotPassword.handler, ForgotPassword.RESET_PASSWORD, result.getMessage()).sendToTarget();
                        }
                        writeLog.printLog(context, "Api method called " + "resetPassword" + " ", ApiCalls.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(context, "OnError called for method " + "resetPassword" +
                                        ",with error " + e.getMessage(),
                                ApiCalls.class);
                        if (ForgotPassword.handler != null) {
                            // On an error ForgotPassword gets the localized internal-error text
                            // under the same RESET_PASSWORD code, so it shows both outcomes the
                            // same way.
                            Message.obtain(ForgotPassword.handler, ForgotPassword.RESET_PASSWORD, context.getString(R.string.internal_error)).sendToTarget();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<ResultGetRatesForNumbers> getRatesForNumbers(final ArrayList<ContactNumberClass> numbers, List<String> phoneNumbers,
                                                                   final Activity activity) {
        String token = useful.validateToken(baseClass.getToken(), activity);
        if (token == null) {
            return null;
        }

        ArrayList<Object> params = new ArrayList<>();
        params.add(token);
        params.add(phoneNumbers);
        RequestGeneral requestGeneral =
                new RequestGeneral("getRateForNumbers", new RequestGetRatesForNumbers(token, phoneNumbers));
        String apiPath = getApiPath(activity);

        Observable<ResultGetRatesForNumbers> observable = retrofitApi.getApiInterface(activity)
                .getRatesForNumbers(apiPath, useful.getApiPath(activity), requestGeneral);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetRatesForNumbers>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGetRatesForNumbers result) {
                        // Rates are saved first and then attached to the passed contact numbers,
                        // so addRatesToNumbers works with the rates just stored.
                        ratesManager.saveRates(result.getRatesList(), activity);
                        ratesManager.addRatesToNumbers(numbers, false, activity);
                        writeLog.printLogWithResult(activity, "Api method called " + "getRateForNumbers", ApiCalls.class,
                                result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(activity, "OnError called for method " + "getRateForNumbers" +
                                        ",with error " + e.getMessage(),
                                ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultNotificationToken> saveNotificationToken(String savedNotificationToken, final Context context) {
        // The app name sent with the token comes from the def_store_name string resource.
        String appName = context.getString(R.string.def_store_name);
        String notificationToken;
        if (savedNotificationToken == null) {
            // A null argument means no token is known yet, so one is looked up through
            // notificationsManager. If that also yields null, the method returns null and sends
            // nothing.
            notificationToken = notificationsManager.getNotificationToken(true, context);
        } else {
            notificationToken = savedNotificationToken;
        }
        if (notificationToken == null) return null;

        String apiPath = getApiPath(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Missing session tokens are sent as empty strings instead of being left out, so the
        // parameter positions do not change.
        String sessionToken = sharedPreferences.getString("session_token", "");
        String oldSessionToken = sharedPreferences.getString("old_session_token", "");
        String storeID = useful.getStoreId(context);
        String timeZone = useful.getDeviceTimeZone();

        // The server reads six parameters by position: store id, notification token, session
        // token, old session token, time zone, app name.
        ArrayList<Object> params = new ArrayList<>();
        params.add(storeID);
        params.add(notificationToken);
        params.add(sessionToken);
        params.add(oldSessionToken);
        params.add(timeZone);
        params.add(appName);
        RequestGeneral requestGeneral = new RequestGeneral("saveNotificationToken", params);
        // session tokens are masked so they never end up in the log
        writeLog.printLog(context, "Params for " + "saveNotificationToken" + ": " +
                "storeId" + "-" + storeID + " " +
                "notificationToken" + "-" + notificationToken + " " +
                "sessionToken" + "-" + "***" + " oldSessionToken" + "-" + "***" + " " +
                "deviceTimeZone-" + timeZone + " appName-" + appName + " " + "methodName" + "- " +
                "saveNotificationToken", ApiCalls.class);
        Observable<ResultNotificationToken> observable =
                retrofitApi.getApiInterface(context).saveNotificationToken(apiPath, useful.getApiPath(context), requestGeneral);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultNotificationToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNotificationToken result) {
                        // Only after the server accepts the token does
                        // useful.saveNotificationToken record it locally.
                        useful.saveNotificationToken(context);
                        new Gson().toJson(result);
                        writeLog.printLogWithResult(context, "Api method called " + "saveNotificationToken", ApiCalls.class,
                                result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed registration switches the "notifications_enabled" setting off;
                        // apply writes it to storage asynchronously.
                        SharedPreferences.Editor edit = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("notifications_enabled", false);
                        edit.apply();
                        writeLog.printLog(context, "OnError called for method " + "saveNotificationToken" +
                                        ",with error " + e.getMessage(),
                                ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }


    public Observable<ResultNotificationToken> refreshNotificationToken(String newNotificationToken,
                                                                        final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String sessionToken = sharedPreferences.getString("session_token", "");
        // The old notification token is read before the new one is written to "notification_token"
        // on the next line.
        String oldNotificationToken = notificationsManager.getNotificationToken(false, context);
        sharedPreferences.edit().putString("notification_token", newNotificationToken).apply();
        String apiPath = getApiPath(context);

        // With no previous token (null or ""), the new token is registered through
        // saveNotificationToken instead. This method then returns null even though a request was
        // started.
        if (oldNotificationToken == null || oldNotificationToken.equals("")) {
            saveNotificationToken(newNotificationToken, context);
            return null;
        }
        String appName = context.getString(R.string.def_store_name);
        String storeId = useful.getStoreId(context);

        // Five positional parameters: store id, new token, old token, session token, app name.
        ArrayList<Object> params = new ArrayList<>();
        params.add(storeId);
        params.add(newNotificationToken);
        params.add(oldNotificationToken);
        params.add(sessionToken);
        params.add(appName);
        RequestGeneral requestGeneral = new RequestGeneral("refreshNotificationToken", params);
        // the session token is masked so it never ends up in the log
        writeLog.printLog(context, "Params for " + "saveNotificationToken" + ": " +
                "storeId" + "-" + storeId + " newNotificationToken" + "-" + newNotificationToken + " " +
                "sessionToken" + "-" + "***" + " oldNotificationToken" + "-" + oldNotificationToken + " " +
                "appName-" + appName + " methodName-" + " " + "refreshNotificationToken", ApiCalls.class);

        Observable<ResultNotificationToken> observable = retrofitApi.getApiInterface(context)
                .refreshNotificationToken(apiPath, useful.getApiPath(context), requestGeneral);
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultNotificationToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNotificationToken result) {
                        // The result is passed to useful.refreshNotificationToken; on error only a
                        // log line is written.
                        useful.refreshNotificationToken(context, result);
                        writeLog.printLogWithResult(context, "Api method called " + "refreshNotificationToken",
                                ApiCalls.class, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.printLog(context, "OnError called for method " + "refreshNotificationToken" +
                                        ",with error " + e.getMessage(),
                                ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultNotificationToken> unsubscribeNotificationToken(boolean resubscribe,
                                                                            final Context context) {
        String notificationToken =
                notificationsManager.getNotificationToken(true, context);
        if (notificationToken == null) return null;
        String methodName;
        // The flag only chooses the method name; both choices use the same endpoint and the same
        // three parameters.
        if (resubscribe) {
            methodName = "resubscribeNotificationToken";
        } else {
            methodName = "unsubscribeNotificationToken";
        }

        String apiPath = getApiPath(context);
        String sessionToken = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("session_token", "");

        ArrayList<Object> params = new ArrayList<>();
        params.add(useful.getStoreId(context));
        params.add(notificationToken);
        params.add(sessionToken);
        RequestGeneral requestGeneral = new RequestGeneral(methodName, params);

        // Returned unsubscribed, so the caller decides when the request runs and handles its
        // result.
        return retrofitApi.getApiInterface(context)
                .unsubscribeNotificationToken(apiPath, useful.getApiPath(context), requestGeneral);
    }

    public void logNotificationEvent(NotificationData notificationData, Context context) {
        String notificationToken =
                notificationsManager.getNotificationToken(true, context);
        // Without a notification token, nothing happens at all; neither the GTM event nor the
        // server log is sent.
        if (notificationToken == null) return;

        // The GTM event is pushed before the request and does not depend on whether the server
        // call succeeds.
        gtmUtils.pushNotificationEvent(notificationData, context);

        String apiPath = getApiPath(context);
        String sessionToken = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("session_token", "");

        ArrayList<Object> params = new ArrayList<>();
        // The notification data goes first, followed by store id, notification token and session
        // token.
        params.add(notificationData);
        params.add(useful.getStoreId(context));
        params.add(notificationToken);
        params.add(sessionToken);
        RequestGeneral requestGeneral = new RequestGeneral("logNotificationEvent", params);

        retrofitApi.getApiInterface(context).logNotificationEvent(
                apiPath, useful.getApiPath(context), requestGeneral
        ).subscribeOn(Schedulers.io()).subscribe(new Observer<ResultNotificationToken>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultNotificationToken result) {
                // Only a "failed" status is reported. A null status or any other value returns
                // here because the literal is the receiver of equals.
                if (!"failed".equals(result.getStatus())) return;
                // A failure whose message is exactly "Invalid session token" is ignored. Example:
                // status "failed" with message "db error" is logged and recorded in Crashlytics,
                // while status "failed" with "Invalid session token" is not.
                if (result.getMessage() != null && result.getMessage().equals("Invalid session token"))
                    return;
                writeLog.printLog(context, "Api method called " + "logNotificationEvent" + "Message: " +
                        result.getMessage(), ApiCalls.class);
                FirebaseCrashlytics.getInstance().recordException(
                        new Exception("logNotificationEvent couldn't be saved"));
            }

            @Override
            public void onError(Throwable e) {
                writeLog.printLog(context, "OnError called for method " + "logNotificationEvent" +
                        ",with error " + e.getMessage(), ApiCalls.class);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public Observable<ResultGenerateOneTimePassword> generateOneTimePassword(String storeId, String phoneNumber, Context context, ViewGroup progressPopupLayout, Activity mActivity) {
        InterfaceAPI apiInterface = retrofitApi.getApiInterface(context);
        String apiPath = getApiPath(mActivity);

        // Parameters are sent as a plain String array: store id, then phone number.
        String[] params = {storeId, phoneNumber};
        RequestGeneral requestOTP = new RequestGeneral("generateOneTimePassword", params);

        Observable<ResultGenerateOneTimePassword> observable =
                apiInterface.generateOneTimePassword(apiPath, useful.getApiPath(context), requestOTP);

        // The callbacks run on the main thread because they show popups on mActivity; the request
        // itself runs on io.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGenerateOneTimePassword>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGenerateOneTimePassword result) {
                        if (result.getStatus().equals("successful")) {
                            if (SendOneTimePasswordScreen.handler != null) {
                                // On success the screen gets OtpRequestSuccessful first, and then
                                // the server message is shown in a popup.
                                Message.obtain(SendOneTimePasswordScreen.handler, SendOneTimePasswordScreen.OtpRequestSuccessful).sendToTarget();
                            }
                            useful.showCustomPopUp(mActivity, progressPopupLayout, true, R.drawable.full_logo, "", result.getMessage(), "ok", "1", context);
                        } else {
                            // For any status other than "successful" the server's message is shown
                            // when there is one; otherwise the generic social-login error text is
                            // shown.
                            if (result.getMessage() != null) {
                                writeLog.printLog(context, "Result from generate one time password not null: " + result.getMessage(), ApiCalls.class);
                                useful.showCustomErrorPopUp(mActivity, progressPopupLayout, true, R.drawable.error_general, "", result.getMessage(), mActivity.getString(R.string.ok), "cancel");
                            } else {
                                writeLog.printLog(context, "Result from generate one time password is null.", Api.class);
                                useful.showCustomErrorPopUp(mActivity, progressPopupLayout, true, R.drawable.error_general, "Error", mActivity.getResources().getString(R.string.social_login_error), mActivity.getString(R.string.ok), "cancel");
                            }
                            // Both non-success branches hide the spinner. The success branch sends
                            // OtpRequestSuccessful instead of HideSpinner.
                            if (SendOneTimePasswordScreen.handler != null) {
                                Message.obtain(SendOneTimePasswordScreen.handler, SendOneTimePasswordScreen.HideSpinner).sendToTarget();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP errors show the generic social-login error as the popup
                        // title with an empty body, then hide the spinner.
                        useful.showCustomErrorPopUp(mActivity, progressPopupLayout, true, R.drawable.error_general, mActivity.getResources().getString(R.string.social_login_error), "", mActivity.getString(R.string.ok), "cancel");
                        if (SendOneTimePasswordScreen.handler != null) {
                            Message.obtain(SendOneTimePasswordScreen.handler, SendOneTimePasswordScreen.HideSpinner).sendToTarget();
                        }
                        writeLog.printLog(context, "OnError called for method " + "generateOneTimePassword" +
                                ",with error " + e.getMessage(), ApiCalls.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    public Observable<ResultGetSubscriptions> getSubscriptionsAndOrders(Context context, String finalToken) {
        // A plain pass-through: the caller supplies the token and subscribes, and nothing is
        // validated or stored here.
        return retrofitApi.getApiInterface(context).getSubscriptionsAndOrders(getApiPath(context), finalToken);
    }

    public Observable<ResultGetOrderStatus> getOrderStatus(Context context, String finalToken, String pendingOrder) {
        // Like getSubscriptionsAndOrders, it only forwards the token and the pending order value
        // to the interface.
        return retrofitApi.getApiInterface(context).getOrderStatus(getApiPath(context), finalToken, pendingOrder);
    }

    public Observable<ResultCreateAccount> createAccountRequest(int timeOut, RequestGeneral requestGeneral, Context context) {
        // Uses the interface variant that takes a timeout and a boolean. The caller builds the
        // RequestGeneral and subscribes.
        return retrofitApi.getApiInterface(timeOut, false, context).createAccount(getApiPath(context), useful.getApiPath(context), requestGeneral);
    }

    public Observable<AuthenticationInfo> authenticate(String apiPath, RequestGeneral request, Context context) {
        // Unlike the other calls, the API path comes from the caller rather than from getApiPath.
        return retrofitApi.getApiInterface(context).authenticate(apiPath, useful.getApiPath(context), request);
    }

    /**
     * Records a non-fatal exception and a GTM login-failed event for whatever request failed.
     * Example: "getProvisioning" with "timeout" becomes "getProvisioning request failed: timeout".
     * getProvisioning and deletePinlessNumber both call it, so both kinds of failure count as
     * login-failed events.
     */
    public void logOnFailureRequests(String requestName, String errorMessage, Context context) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestName + " request failed: " + errorMessage));
        gtmUtils.loginFailedEvent(context);
    }
}
