/*
 * Integer ids for bindable names. The bindings compare variable ids against viewModel's 6, and
 * _all is 0.
 */
package com.qualevel.wrd;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int idiom = 2;

  public static final int item = 3;

  public static final int model = 4;

  public static final int sub = 5;

  public static final int viewModel = 6;
}
