package com.veldedex.tcomm;

/**
 * Ids of the bindable variables used by the app's data-binding layouts. The committed bindings
 * use the literal 1 for viewmodel in setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
