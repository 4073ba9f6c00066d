/*
 * Declares the method the dependency graph uses to fill EditAgentFragment's injected fields.
 */
package com.veldedex.tcomm.ui.profile.personal.agent;

public interface EditAgentFragment_GeneratedInjector {
  void injectEditAgentFragment(EditAgentFragment editAgentFragment);
}
