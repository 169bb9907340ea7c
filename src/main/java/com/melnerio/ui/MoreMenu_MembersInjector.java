/*
 * Fills the four injected fields of a MoreMenu (gtmUtils, moreMenuManager, subscriptionsManager,
 * UIManager) for Dagger. The constructor stores each Provider. injectMembers calls get() on every
 * Provider and hands the value to a static setter that writes the field directly. The setters run
 * in a fixed order, but none of them reads another field, so the order does not change the result.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.managers.ManageUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreMenu_MembersInjector implements MembersInjector<MoreMenu> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageMoreMenu> moreMenuManagerProvider;

  private final Provider<ManageSubscriptions> subscriptionsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  public MoreMenu_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<ManageUI> uIManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.moreMenuManagerProvider = moreMenuManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
  }

  public static MembersInjector<MoreMenu> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<ManageUI> uIManagerProvider) {
    return new MoreMenu_MembersInjector(gtmUtilsProvider, moreMenuManagerProvider, subscriptionsManagerProvider, uIManagerProvider);
  }

  /**
   * The fields are set only here, so anything the fragment reads from them before injection is
   * null.
   */
  @Override
  public void injectMembers(MoreMenu instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectMoreMenuManager(instance, moreMenuManagerProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
  }

  public static void injectGtmUtils(MoreMenu instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectMoreMenuManager(MoreMenu instance, ManageMoreMenu moreMenuManager) {
    instance.moreMenuManager = moreMenuManager;
  }

  public static void injectSubscriptionsManager(MoreMenu instance,
      ManageSubscriptions subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  /**
   * Writes the package-visible field directly, so the field has to stay non-private for this
   * assignment to compile.
   */
  public static void injectUIManager(MoreMenu instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }
}
