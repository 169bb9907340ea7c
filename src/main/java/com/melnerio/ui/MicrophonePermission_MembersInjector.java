/*
 * Fills the three injected fields of a MicrophonePermission (gtmUtils, useful, writeLog) for
 * Dagger. The constructor, or create, stores one Provider per field. injectMembers then calls
 * get() on each Provider and passes the result to the matching static setter, which writes the
 * package-visible field directly. The static setters can also be called on their own to set a
 * single field, for example from a test.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicrophonePermission_MembersInjector implements MembersInjector<MicrophonePermission> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public MicrophonePermission_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<MicrophonePermission> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    return new MicrophonePermission_MembersInjector(gtmUtilsProvider, usefulProvider, writeLogProvider);
  }

  /**
   * Each get() runs at injection time, so whether two injected screens share an object depends on
   * how that provider is scoped.
   */
  @Override
  public void injectMembers(MicrophonePermission instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectGtmUtils(MicrophonePermission instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUseful(MicrophonePermission instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(MicrophonePermission instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
