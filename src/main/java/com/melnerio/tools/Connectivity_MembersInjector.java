/*
 * Dagger members injector that sets Connectivity's package-private writeLog field from a Provider
 * of WriteLog.
 */
package com.melnerio.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Connectivity_MembersInjector implements MembersInjector<Connectivity> {
  private final Provider<WriteLog> writeLogProvider;

  public Connectivity_MembersInjector(Provider<WriteLog> writeLogProvider) {
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<Connectivity> create(Provider<WriteLog> writeLogProvider) {
    return new Connectivity_MembersInjector(writeLogProvider);
  }

  /**
   * Takes a value from the provider on every call, which is shared across instances only if the
   * provider is scoped.
   */
  @Override
  public void injectMembers(Connectivity instance) {
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectWriteLog(Connectivity instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
