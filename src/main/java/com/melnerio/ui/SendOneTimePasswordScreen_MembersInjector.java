/*
 * Sets the three @Inject fields of a SendOneTimePasswordScreen from Providers held since
 * construction. create wraps the constructor, and injectMembers fetches one value per provider and
 * passes each to a static setter. Every setter writes the package-private field directly, as the
 * activity's onCreate expects after it binds its views.
 */
package com.melnerio.ui;

import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOneTimePasswordScreen_MembersInjector implements MembersInjector<SendOneTimePasswordScreen> {
  /**
   * Stored as Providers so every injectMembers call fetches new values.
   */
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public SendOneTimePasswordScreen_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<SendOneTimePasswordScreen> create(
      Provider<ApiCalls> apiCallsProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    // Argument order matches the constructor: apiCalls, useful, writeLog.
    return new SendOneTimePasswordScreen_MembersInjector(apiCallsProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(SendOneTimePasswordScreen instance) {
    // Fields are filled in the order apiCalls, useful, writeLog.
    injectApiCalls(instance, apiCallsProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectApiCalls(SendOneTimePasswordScreen instance, ApiCalls apiCalls) {
    // Direct assignment is possible because both classes share the package.
    instance.apiCalls = apiCalls;
  }

  public static void injectUseful(SendOneTimePasswordScreen instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(SendOneTimePasswordScreen instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
