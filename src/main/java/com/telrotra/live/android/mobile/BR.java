package com.telrotra.live.android.mobile;

/**
 * Ids of the layout variables, in name order. androidx.databinding.library.baseAdapters.BR holds
 * the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int isSelected = 2;

  public static final int item = 3;

  public static final int selectItemHandler = 4;
}
