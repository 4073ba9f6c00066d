/*
 * Assigns a CustomWebView's fragment and repository fields from two Providers. injectMembers
 * resolves each Provider once per call, setting the fragment before the repository. The static
 * inject methods each write one field and can be called directly with values already in hand.
 */
package com.veldedex.tcomm.view;

import androidx.fragment.app.Fragment;

import com.veldedex.tcomm.data.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWebView_MembersInjector implements MembersInjector<CustomWebView> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<Repository> repositoryProvider;

  public CustomWebView_MembersInjector(Provider<Fragment> fragmentProvider,
      Provider<Repository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CustomWebView> create(Provider<Fragment> fragmentProvider,
      Provider<Repository> repositoryProvider) {
    return new CustomWebView_MembersInjector(fragmentProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CustomWebView instance) {
    // Each call to injectMembers calls get on both providers again, so injecting the same view
    // twice may assign new instances.
    injectFragment(instance, fragmentProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The field is written directly, so CustomWebView.fragment must be visible within this package.
   */
  public static void injectFragment(CustomWebView instance, Fragment fragment) {
    instance.fragment = fragment;
  }

  /**
   * Likewise requires CustomWebView.repository to be package-visible, and performs no null check
   * on the value.
   */
  public static void injectRepository(CustomWebView instance, Repository repository) {
    instance.repository = repository;
  }
}
