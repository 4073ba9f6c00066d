/*
 * Declares the single method that injects dependencies into a LoginFragment.
 */
package com.veldedex.tcomm.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
