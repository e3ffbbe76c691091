/*
 * Storage calls are forwarded to CacheBridge, and no state is kept here. Each method passes its
 * own integer selector, 86 through 98 with one per method, followed by its arguments unchanged. It
 * then casts the bridge's result, or returns it as a boolean, or returns nothing.
 */
package com.dx.mobile.risk.device;

public class DataStore {
    /**
     * The two get overloads map to separate selectors, 86 and 87, so the extra String argument
     * routes to a different bridge entry rather than being added to the same call.
     */
    public static String get(String str, int i) {
        return (String) CacheBridge.invoke(86, str, i);
    }

    public static String get(String str, int i, String str2) {
        return (String) CacheBridge.invoke(87, str, i, str2);
    }

    public static String getInSQLite(String str) {
        return (String) CacheBridge.invoke(88, str);
    }

    /**
     * Unlike the other getters, this one does not narrow the bridge result to a String, so callers
     * must check its type themselves.
     */
    public static Object getInSetting(String str) {
        return (Object) CacheBridge.invoke(89, str);
    }

    public static String getInSharedPreferences(String str, String str2) {
        return (String) CacheBridge.invoke(90, str, str2);
    }

    public static boolean put(String str, String str2, int i) {
        return CacheBridge.invokeBoolean(91, str, str2, i);
    }

    public static boolean putInSQLite(String str, String str2) {
        return CacheBridge.invokeBoolean(92, str, str2);
    }

    public static boolean putInSetting(String str, String str2) {
        return CacheBridge.invokeBoolean(93, str, str2);
    }

    public static void putInSharedPreferences(String str, String str2, String str3) {
        CacheBridge.invokeVoid(94, str, str2, str3);
    }

    public static boolean remove(String str, int i) {
        return CacheBridge.invokeBoolean(95, str, i);
    }

    public static boolean removeInSQLite(String str) {
        return CacheBridge.invokeBoolean(96, str);
    }

    public static void removeInSetting(String str) {
        CacheBridge.invokeVoid(97, str);
    }

    public static void removeInSharedPreferences(String str, String str2) {
        CacheBridge.invokeVoid(98, str, str2);
    }
}
