/*
 * Sets the two @Inject fields of a RecentCalls fragment from the Providers passed to its
 * constructor or to create. injectMembers pulls one value from each provider and passes it to a
 * static setter that writes the package-private field.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCalls_MembersInjector implements MembersInjector<RecentCalls> {
  /**
   * A fresh get() is made on each injectMembers call.
   */
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  public RecentCalls_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
  }

  public static MembersInjector<RecentCalls> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider) {
    return new RecentCalls_MembersInjector(gtmUtilsProvider, callLogsManagerProvider);
  }

  @Override
  public void injectMembers(RecentCalls instance) {
    // gtmUtils is set first, then callLogsManager.
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
  }

  public static void injectGtmUtils(RecentCalls instance, GtmUtils gtmUtils) {
    // Assigned directly since the fragment's fields are package-private in this package.
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCallLogsManager(RecentCalls instance,
      ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }
}
