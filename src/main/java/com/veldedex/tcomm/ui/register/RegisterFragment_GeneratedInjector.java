/*
 * Declares the single method a Hilt component implements to inject a RegisterFragment.
 */
package com.veldedex.tcomm.ui.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
