package com.alreno.playground.theater;

public class BR {
  /**
   * 0 means the whole object changed, not one property.
   */
  public static final int _all = 0;

  /**
   * These ids are the keys that setVariable and the field-change callbacks compare against.
   */
  public static final int visibilityFlag = 1;

  public static final int contractFlag = 2;

  public static final int viewModel = 3;

  /**
   * The item variable of the list item layouts; the same id as contractFlag.
   */
  public static final int itemViewModel = 2;
}
