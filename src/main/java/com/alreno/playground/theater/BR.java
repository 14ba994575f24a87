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
   * Aliases: item layouts take their item under itemViewModel or contractFlag, record/recharge
   * items under c/d, and field-change checks compare obVersionInfo where a whole-object change
   * (id 0) arrives.
   */
  public static final int itemViewModel = 2;

  public static final int c = 2;

  public static final int d = 3;

  public static final int obVersionInfo = 0;
}
