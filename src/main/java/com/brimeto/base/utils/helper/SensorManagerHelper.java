package com.brimeto.base.utils.helper;

/**
 * Sensor helper of the main module, which only keeps a field of this type.
 */
public class SensorManagerHelper {
}
