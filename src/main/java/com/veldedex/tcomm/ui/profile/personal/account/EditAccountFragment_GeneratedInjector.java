/*
 * Declares the method the dependency graph uses to fill EditAccountFragment's injected fields.
 */
package com.veldedex.tcomm.ui.profile.personal.account;

public interface EditAccountFragment_GeneratedInjector {
  void injectEditAccountFragment(EditAccountFragment editAccountFragment);
}
