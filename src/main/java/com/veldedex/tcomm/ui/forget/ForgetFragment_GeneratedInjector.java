/*
 * Declares the single method that injects dependencies into a ForgetFragment.
 */
package com.veldedex.tcomm.ui.forget;

public interface ForgetFragment_GeneratedInjector {
  void injectForgetFragment(ForgetFragment forgetFragment);
}
