/*
 * Dagger members injector for ManageNotifications. It keeps one Provider for each injected field,
 * and injectMembers wraps each Provider in DoubleCheck.lazy before assigning it to the
 * package-visible field. The static inject methods let a component set a single field directly.
 */
package com.melnerio.managers;

import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageNotifications_MembersInjector implements MembersInjector<ManageNotifications> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public ManageNotifications_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<ManageNotifications> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    return new ManageNotifications_MembersInjector(apiCallsProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ManageNotifications instance) {
    // DoubleCheck.lazy builds the value on the first get() and returns that same instance on every
    // later call, even across threads; the three fields are independent, so their order does not
    // matter.
    injectApiCalls(instance, DoubleCheck.lazy(apiCallsProvider));
    injectUseful(instance, DoubleCheck.lazy(usefulProvider));
    injectWriteLog(instance, DoubleCheck.lazy(writeLogProvider));
  }

  public static void injectApiCalls(ManageNotifications instance, Lazy<ApiCalls> apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectUseful(ManageNotifications instance, Lazy<Useful> useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(ManageNotifications instance, Lazy<WriteLog> writeLog) {
    instance.writeLog = writeLog;
  }
}
