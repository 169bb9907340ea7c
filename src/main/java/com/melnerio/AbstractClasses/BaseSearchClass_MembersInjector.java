/*
 * Assigns the ManageUI field of a BaseSearchClass from its provider. Its static injectUIManage is
 * also used by the BaseContactsList injector to set the same inherited field.
 */
package com.melnerio.AbstractClasses;

import com.melnerio.managers.ManageUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchClass_MembersInjector implements MembersInjector<BaseSearchClass> {
  private final Provider<ManageUI> uIManageProvider;

  public BaseSearchClass_MembersInjector(Provider<ManageUI> uIManageProvider) {
    this.uIManageProvider = uIManageProvider;
  }

  public static MembersInjector<com.melnerio.AbstractClasses.BaseSearchClass> create(
      Provider<ManageUI> uIManageProvider) {
    return new BaseSearchClass_MembersInjector(uIManageProvider);
  }

  @Override
  public void injectMembers(BaseSearchClass instance) {
    // One provider get per injection.
    injectUIManage(instance, uIManageProvider.get());
  }

  public static void injectUIManage(BaseSearchClass instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }
}
