/*
 * Declares the Dagger hook that fills a LanguageSettingFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile.language;

public interface LanguageSettingFragment_GeneratedInjector {
  void injectLanguageSettingFragment(LanguageSettingFragment languageSettingFragment);
}
