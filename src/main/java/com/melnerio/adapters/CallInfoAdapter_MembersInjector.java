/*
 * Sets the three manager fields of a CallInfoAdapter from providers. The constructor or create
 * stores the providers once. Each injectMembers call then asks every provider for a value and
 * passes it to the matching static setter, which writes the adapter's package-private field
 * directly. The static setters can also be called alone to set a single field.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageNumbers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallInfoAdapter_MembersInjector implements MembersInjector<CallInfoAdapter> {
  /**
   * One provider per injected field of the adapter, kept for every later injection.
   */
  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageDates> datesManagerProvider;

  public CallInfoAdapter_MembersInjector(
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageDates> datesManagerProvider) {
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.datesManagerProvider = datesManagerProvider;
  }

  public static MembersInjector<CallInfoAdapter> create(
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageDates> datesManagerProvider) {
    return new CallInfoAdapter_MembersInjector(
        callLogsManagerProvider, numbersManagerProvider, datesManagerProvider);
  }

  @Override
  public void injectMembers(CallInfoAdapter instance) {
    // get() runs again for every adapter injected, so whether adapters share a manager instance
    // depends on how each provider is scoped.
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectDatesManager(instance, datesManagerProvider.get());
  }

  public static void injectCallLogsManager(
      CallInfoAdapter instance, ManageCallLogs callLogsManager) {
    // A direct field write, which works only because the adapter's field is not private and sits
    // in the same package.
    instance.callLogsManager = callLogsManager;
  }

  public static void injectNumbersManager(CallInfoAdapter instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectDatesManager(CallInfoAdapter instance, ManageDates datesManager) {
    instance.datesManager = datesManager;
  }
}
