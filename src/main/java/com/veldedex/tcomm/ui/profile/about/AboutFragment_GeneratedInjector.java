/*
 * Declares the Dagger hook that fills an AboutFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
