package com.alreno.game.main;

public class BR {
  public static final int ALL;

  public static final int VIEW_MODEL = 1;

  public static final int BINDING_TWO = 2;

  /**
   * ALL and extra are assigned in the static block, so they are not compile-time constants and are
   * not inlined into other classes.
   */
  public static final int extra;

  /**
   * The view-model variable of every main layout; the same id as extra.
   */
  public static final int EXTRA = 3;

  static {
    ALL = 0;
    extra = 3;
  }
}
