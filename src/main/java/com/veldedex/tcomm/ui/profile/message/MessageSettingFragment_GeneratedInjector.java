/*
 * Declares the Dagger hook that fills a MessageSettingFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile.message;

public interface MessageSettingFragment_GeneratedInjector {
  void injectMessageSettingFragment(MessageSettingFragment messageSettingFragment);
}
