/*
 * Declares the Dagger hook that fills a PickImageDialogFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile;

public interface PickImageDialogFragment_GeneratedInjector {
  void injectPickImageDialogFragment(PickImageDialogFragment pickImageDialogFragment);
}
