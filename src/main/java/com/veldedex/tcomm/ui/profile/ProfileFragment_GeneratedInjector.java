/*
 * Declares the Dagger hook that fills a ProfileFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
