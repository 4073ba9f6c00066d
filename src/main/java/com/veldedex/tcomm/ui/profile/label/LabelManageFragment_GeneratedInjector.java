/*
 * Declares the Dagger hook that fills a LabelManageFragment's injected members.
 */
package com.veldedex.tcomm.ui.profile.label;

public interface LabelManageFragment_GeneratedInjector {
  void injectLabelManageFragment(LabelManageFragment labelManageFragment);
}
