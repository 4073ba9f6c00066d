/*
 * Declares the method the dependency graph uses to fill PersonalSettingFragment's injected fields.
 */
package com.veldedex.tcomm.ui.profile.personal;

public interface PersonalSettingFragment_GeneratedInjector {
  void injectPersonalSettingFragment(PersonalSettingFragment personalSettingFragment);
}
