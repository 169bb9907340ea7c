/*
 * Member injector for CustomSmsListAdapter: it holds one provider per @Inject field and, in
 * injectMembers, asks each provider for an instance and writes it straight into the adapter's
 * package-private field. The static inject methods make the same assignments one field at a time.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageSms;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSmsListAdapter_MembersInjector implements MembersInjector<CustomSmsListAdapter> {
  private final Provider<ManageDates> datesManagerProvider;

  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<Useful> usefulProvider;

  public CustomSmsListAdapter_MembersInjector(Provider<ManageDates> datesManagerProvider,
      Provider<ManageSms> smsManagerProvider, Provider<Useful> usefulProvider) {
    this.datesManagerProvider = datesManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<CustomSmsListAdapter> create(
      Provider<ManageDates> datesManagerProvider, Provider<ManageSms> smsManagerProvider,
      Provider<Useful> usefulProvider) {
    return new CustomSmsListAdapter_MembersInjector(datesManagerProvider, smsManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(CustomSmsListAdapter instance) {
    // Each get() yields what the provider's binding supplies; whether adapters share one instance
    // depends on that binding's scope, not on this class.
    injectDatesManager(instance, datesManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * A direct field write, which works only because the field is not private and this class sits in
   * the same package.
   */
  public static void injectDatesManager(CustomSmsListAdapter instance, ManageDates datesManager) {
    instance.datesManager = datesManager;
  }

  public static void injectSmsManager(CustomSmsListAdapter instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectUseful(CustomSmsListAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
