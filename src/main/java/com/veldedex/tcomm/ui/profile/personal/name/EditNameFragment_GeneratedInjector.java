/*
 * Declares the method the dependency graph uses to fill EditNameFragment's injected fields.
 */
package com.veldedex.tcomm.ui.profile.personal.name;

public interface EditNameFragment_GeneratedInjector {
  void injectEditNameFragment(EditNameFragment editNameFragment);
}
