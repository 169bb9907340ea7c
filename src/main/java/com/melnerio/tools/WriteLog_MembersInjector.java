/*
 * Sets WriteLog's datesManager field: injectMembers gets a ManageDates from the stored provider
 * and hands it to the static setter, which callers may also use directly with a ready value.
 */
package com.melnerio.tools;

import com.melnerio.managers.ManageDates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteLog_MembersInjector implements MembersInjector<WriteLog> {
  private final Provider<ManageDates> datesManagerProvider;

  public WriteLog_MembersInjector(Provider<ManageDates> datesManagerProvider) {
    this.datesManagerProvider = datesManagerProvider;
  }

  public static MembersInjector<WriteLog> create(Provider<ManageDates> datesManagerProvider) {
    return new WriteLog_MembersInjector(datesManagerProvider);
  }

  @Override
  public void injectMembers(WriteLog instance) {
    injectDatesManager(instance, datesManagerProvider.get());
  }

  /**
   * The setter writes the field directly, so datesManager must stay non-private and inside
   * com.melnerio.tools.
   */
  public static void injectDatesManager(WriteLog instance, ManageDates datesManager) {
    instance.datesManager = datesManager;
  }
}
