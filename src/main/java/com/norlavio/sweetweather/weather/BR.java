package com.norlavio.sweetweather.weather;

/**
 * Binding variable ids. convertBrIdToString turns 0, 1 and 2 into their names.
 */
public class BR {
  public static final int ALL = 0;

  public static final int ITEM_VM = 1;

  public static final int VIEW_MODEL = 2;

  public static final int ADAPTER = 3;

  /**
   * Names the generated bindings compare against: _all is ALL, itemVM is ITEM_VM and viewModel is
   * ADAPTER, so a variable set under either name reaches the same binding.
   */
  public static final int _all = 0;

  public static final int itemVM = 1;

  public static final int viewModel = 3;
}
