/*
 * Declares the REST calls the app makes to its mobile API as a Retrofit interface, each returning
 * an RxJava Observable of the parsed response. Every URL starts with a {api_path} segment. Most
 * calls either hit mobile_api.php with a fixed method query or take a second {path} segment chosen
 * by the caller. GET calls carry their inputs as query parameters, usually a session token, while
 * POST calls send a RequestGeneral object as a JSON body. RetrofitApi builds the instances: its
 * Gson converter parses the bodies and its client adds logging and the header interceptor.
 */
package com.melnerio.retrofit;

import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.CurrencyClass;
import com.melnerio.model.MoreMenuClass;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.RequestGeneral;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InterfaceAPI {

    /**
     * Needs no token; store_id, email and language go in the query string, and Retrofit leaves out
     * any query parameter whose argument is null.
     */
    @GET("/{api_path}/mobile_api.php?method=resetPassword")
    Observable<ResultForgotPassword> resetPassword(
            @Path("api_path") String apiPath,
            @Query("store_id") String storeId,
            @Query("email") String email,
            @Query("language") String language);





    /**
     * token and order_id are appended after the fixed method query, giving
     * mobile_api.php?method=getOrderStatus&token=...&order_id=...
     */
    @GET("/{api_path}/mobile_api.php?method=getOrderStatus")
    Observable<ResultGetOrderStatus> getOrderStatus(
            @Path("api_path") String apiPath,
            @Query("token") String token,
            @Query("order_id") String orderId
    );

    /**
     * The response must be a JSON array, parsed element by element into CurrencyClass.
     */
    @GET("/{api_path}/mobile_api.php?method=getCurrencies")
    Observable<CurrencyClass[]> getCurrencies(@Path("api_path") String apiPath, @Query("store_id") String storeId);



    /**
     * Expects a JSON array back and sends only the session token.
     */
    @GET("/{api_path}/mobile_api.php?method=getSpeedDial")
    Observable<SpeedDialClass[]> getSpeedDial (
            @Path("api_path") String apiPath,
            @Query("token") String token);

    /**
     * This call, deletePinlessNumber and addPinlessNumber post to the same mobile_api.php URL and
     * expect the same ResultAddPinlessNumber type, so the RequestGeneral body is the only thing
     * that tells them apart on the wire.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/mobile_api.php")
    Observable<ResultAddPinlessNumber> setAccessNumberForward (@Path("api_path") String apiPath, @Body RequestGeneral requestRegisterBody);

    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/mobile_api.php")
    Observable<ResultAddPinlessNumber> deletePinlessNumber (@Path("api_path") String apiPath, @Body RequestGeneral requestRegisterBody);



    @GET("/{api_path}/mobile_api.php?method=getPinlessNumbers")
    Observable<ResultGetPinlessNumbers> getPinlessNumbers (
            @Path("api_path") String apiPath,
            @Query("token") String token);



    @GET("/{api_path}/mobile_api.php?method=getOfflineCallingCountriesWithSpeedial")
    Observable<ResultGetOfflineCallingCountries> getOfflineCallingCountriesWithSpeedial (
            @Path("api_path") String apiPath,
            @Query("token") String token);




    /**
     * The first argument fills {path} and the second {api_path}, the reverse of
     * getAllCountryCodes; the response must be a JSON array.
     */
    @GET("/{api_path}/{path}?method=getMorePage")
    Observable<MoreMenuClass[]> getMorePages (
            @Path("path") String path,
            @Path("api_path") String apiPath,
            @Query("token") String token
    );





    /**
     * The only GET here with no query argument besides the fixed method.
     */
    @GET("/{api_path}/{path}?method=getAllCountryCodes")
    Observable<ResultGetAllCountryCodes> getAllCountryCodes (
            @Path("api_path") String apiPath,
            @Path("path") String path
    );




    /**
     * Posts the body to the caller's {path}; RetrofitApi registers its own deserializer for
     * ResultGetRatesForNumbers.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultGetRatesForNumbers> getRatesForNumbers (
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);




    @GET("/{api_path}/mobile_api.php?method=getSubscriptionsAndOrders")
    Observable<ResultGetSubscriptions> getSubscriptionsAndOrders (
            @Path("api_path") String apiPath,
            @Query("token") String token
    );

    /**
     * Same token-only query as getSubscriptionsAndOrders, but the file segment comes from the
     * first argument, which fills {path}.
     */
    @GET("/{api_path}/{path}?method=getCustomerSubscriptions")
    Observable<ResultCustomerSubscriptions> getCustomerSubscriptions (
            @Path("path") String path,
            @Path("api_path") String apiPath,
            @Query("token") String token
    );

    /**
     * Here api_path comes first and path second, unlike getCustomerSubscriptions just above.
     */
    @GET("/{api_path}/{path}?method=getCustomMessages")
    Observable<ResultCustomMessages> getCustomMessages (
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Query("token") String token
    );

    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/mobile_api.php")
    Observable<ResultAddPinlessNumber> addPinlessNumber (@Path("api_path") String apiPath, @Body RequestGeneral requestGeneral);



    /**
     * Posted like sendSms but expects a JSON array of ResultSendSms rather than a single object.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultSendSms[]> checkSmsStatus (
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestRegisterBody);




    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultCreateAccount> createAccount(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestRegisterBody);



    /**
     * The response body must be a bare JSON true or false, which Gson reads into Boolean.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/mobile_api.php")
    Observable<Boolean> setSpeedDial (@Path("api_path") String apiPath, @Body RequestGeneral requestRegisterBody);

    /**
     * saveNotificationToken, refreshNotificationToken, logNotificationEvent and
     * unsubscribeNotificationToken share one URL template, body type and ResultNotificationToken
     * result; they differ only in the path and body the caller supplies.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultNotificationToken> saveNotificationToken(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);

    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultNotificationToken> refreshNotificationToken(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);



    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultNotificationToken> logNotificationEvent(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);

    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultNotificationToken> unsubscribeNotificationToken(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);

    /**
     * Argument order is path then api_path, so passing (apiPath, path) as the neighbouring methods
     * take them would swap the two segments.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultSendSms> sendSms(
            @Path("path") String path,
            @Path("api_path") String apiPath,
            @Body RequestGeneral requestGeneral);



    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<ResultGenerateOneTimePassword> generateOneTimePassword(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestRegisterBody);

    /**
     * authenticate and authenticateSession both return AuthenticationInfo, for which RetrofitApi
     * registers its own deserializer.
     */
    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<AuthenticationInfo> authenticate(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestGeneral);

    /**
     * path precedes api_path here too; the token goes in the query string.
     */
    @GET("/{api_path}/{path}?method=getProvisioning")
    Observable<ProvisioningInfo> getProvisioning(
            @Path("path") String path,
            @Path("api_path") String apiPath,
            @Query("token") String token);

    @Headers({
            "Content-type: application/json",
            "Accept: */*",
    })
    @POST("/{api_path}/{path}")
    Observable<AuthenticationInfo> authenticateSession(
            @Path("api_path") String apiPath,
            @Path("path") String path,
            @Body RequestGeneral requestRegisterBody);
}
