/*
 * Sets the useful field of a Tutorial.TutorialFifthFragment from one provider, calling get() once
 * per injectMembers call. The fragment runs this injection in onCreateView, before useful renders
 * its HTML slide text.
 */
package com.melnerio.ui;

import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tutorial_TutorialFifthFragment_MembersInjector implements
    MembersInjector<Tutorial.TutorialFifthFragment> {
  private final Provider<Useful> usefulProvider;

  public Tutorial_TutorialFifthFragment_MembersInjector(Provider<Useful> usefulProvider) {
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<Tutorial.TutorialFifthFragment> create(Provider<Useful> usefulProvider) {
    return new Tutorial_TutorialFifthFragment_MembersInjector(usefulProvider);
  }

  @Override
  public void injectMembers(Tutorial.TutorialFifthFragment instance) {
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Stores the value as given, null included.
   */
  public static void injectUseful(Tutorial.TutorialFifthFragment instance, Useful useful) {
    instance.useful = useful;
  }
}
