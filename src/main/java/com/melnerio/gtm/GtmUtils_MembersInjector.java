/*
 * Dagger members injector for GtmUtils. It holds providers for Connectivity and WriteLog, and
 * injectMembers takes one value from each and assigns it to the matching field, connectivity
 * first. The static inject methods let component code set a single field directly.
 */
package com.melnerio.gtm;

import com.melnerio.tools.Connectivity;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GtmUtils_MembersInjector implements MembersInjector<GtmUtils> {
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<WriteLog> writeLogProvider;

  public GtmUtils_MembersInjector(Provider<Connectivity> connectivityProvider,
      Provider<WriteLog> writeLogProvider) {
    this.connectivityProvider = connectivityProvider;
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<GtmUtils> create(Provider<Connectivity> connectivityProvider,
      Provider<WriteLog> writeLogProvider) {
    return new GtmUtils_MembersInjector(connectivityProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(GtmUtils instance) {
    // Each provider is asked once per injection; whether that yields a shared object or a new one
    // depends on the provider.
    injectConnectivity(instance, connectivityProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectConnectivity(GtmUtils instance, Connectivity connectivity) {
    // Assigning the field directly requires it to stay non-private and in com.melnerio.gtm.
    instance.connectivity = connectivity;
  }

  /**
   * Assigns directly, just like injectConnectivity, so writeLog must also stay non-private.
   */
  public static void injectWriteLog(GtmUtils instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
