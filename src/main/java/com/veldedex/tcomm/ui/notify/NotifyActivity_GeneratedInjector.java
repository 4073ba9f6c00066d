/*
 * Declares the single method that injects dependencies into a NotifyActivity.
 */
package com.veldedex.tcomm.ui.notify;

public interface NotifyActivity_GeneratedInjector {
  void injectNotifyActivity(NotifyActivity notifyActivity);
}
