/*
 * Declares the single method a Hilt component implements to inject an EditPasswordFragment.
 */
package com.veldedex.tcomm.ui.profile.personal.password;

public interface EditPasswordFragment_GeneratedInjector {
  void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment);
}
