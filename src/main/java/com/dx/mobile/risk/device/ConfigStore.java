/*
 * Holds one shared static string map that anyone can replace; it starts as null.
 */
package com.dx.mobile.risk.device;

import java.util.Map;

public class ConfigStore {
    public static Map<String, String> values;
}
