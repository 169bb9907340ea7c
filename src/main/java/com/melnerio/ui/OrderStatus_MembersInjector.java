/*
 * Fills the five @Inject fields of an OrderStatus instance from Providers given at construction.
 * create wraps the constructor, injectMembers pulls one value from each provider and hands it to a
 * static setter, and each setter assigns the package-private field directly. OrderStatus.onCreate
 * runs this injection after binding its views.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatus_MembersInjector implements MembersInjector<OrderStatus> {
  /**
   * Providers are stored, not values, so each injectMembers call asks them afresh.
   */
  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public OrderStatus_MembersInjector(Provider<RetrofitApi> retrofitApiProvider,
      Provider<ApiCalls> apiCallsProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.retrofitApiProvider = retrofitApiProvider;
    this.apiCallsProvider = apiCallsProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor.
   */
  public static MembersInjector<OrderStatus> create(Provider<RetrofitApi> retrofitApiProvider,
      Provider<ApiCalls> apiCallsProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    return new OrderStatus_MembersInjector(retrofitApiProvider, apiCallsProvider, gtmUtilsProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(OrderStatus instance) {
    // Fields are set in declaration order; each get() happens right before its assignment.
    injectRetrofitApi(instance, retrofitApiProvider.get());
    injectApiCalls(instance, apiCallsProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectRetrofitApi(OrderStatus instance, RetrofitApi retrofitApi) {
    // Direct field writes work because the injector sits in the same package as OrderStatus.
    instance.retrofitApi = retrofitApi;
  }

  public static void injectApiCalls(OrderStatus instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectGtmUtils(OrderStatus instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUseful(OrderStatus instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(OrderStatus instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
