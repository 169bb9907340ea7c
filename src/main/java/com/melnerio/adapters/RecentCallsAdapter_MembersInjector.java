/*
 * Fills the three injectable fields of a RecentCallsAdapter from Dagger providers. The constructor
 * or create stores one provider per dependency. injectMembers then asks each provider for an
 * instance and passes it to the matching static setter, which writes it straight into the
 * adapter's field. Because the setters are public and static, a single field can also be set on
 * its own.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageDates;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCallsAdapter_MembersInjector implements MembersInjector<RecentCallsAdapter> {
  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageDates> datesManagerProvider;

  private final Provider<Useful> usefulProvider;

  public RecentCallsAdapter_MembersInjector(Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageDates> datesManagerProvider, Provider<Useful> usefulProvider) {
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.datesManagerProvider = datesManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<RecentCallsAdapter> create(
      Provider<ManageCallLogs> callLogsManagerProvider, Provider<ManageDates> datesManagerProvider,
      Provider<Useful> usefulProvider) {
    return new RecentCallsAdapter_MembersInjector(callLogsManagerProvider, datesManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(RecentCallsAdapter instance) {
    // Providers are asked only at injection time, so each injectMembers call gets whatever the
    // provider returns at that moment.
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectDatesManager(instance, datesManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectCallLogsManager(RecentCallsAdapter instance,
      ManageCallLogs callLogsManager) {
    // This is a plain field assignment, so the adapter's field must be visible to this class,
    // meaning it cannot be private.
    instance.callLogsManager = callLogsManager;
  }

  public static void injectDatesManager(RecentCallsAdapter instance, ManageDates datesManager) {
    instance.datesManager = datesManager;
  }

  public static void injectUseful(RecentCallsAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
