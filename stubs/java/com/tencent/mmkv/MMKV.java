/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native libmmkv.so cannot load on a JVM.
 * A small key-value store: one instance per id, kept in memory and written through to a
 * java.util.Properties file <filesDir>/mmkv/<id>.properties on every change, so values survive a
 * restart of the process. Values carry a type prefix; Parcelables and byte arrays are stored as
 * Base64 of their Parcel/raw bytes. Only the members the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File rootDir;

    private final String id;
    /**
     * Values are held as prefixed text, and each change rewrites the whole properties file through
     * a temporary file, unlike MMKV, which appends changes to a memory-mapped file.
     */
    private final Properties values = new Properties();

    private MMKV(String id) {
        this.id = id;
    }

    /** Sets the storage folder to <filesDir>/mmkv and returns its path. Instances already handed
     * out are reloaded from the new folder. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (MMKV.class) {
            if (!dir.equals(rootDir)) {
                rootDir = dir;
                for (MMKV kv : INSTANCES.values()) kv.load();
            }
        }
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (MMKV.class) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID);
                kv.load();
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l:" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f:" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d:" + value);
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s:" + value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : "S:" + new JSONArray(value).toString());
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : "y:" + Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "p:" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, 'b');
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, 's');
        return v == null ? defaultValue : v;
    }

    public Set<String> decodeStringSet(String key) {
        String v = get(key, 'S');
        if (v == null) return null;
        try {
            JSONArray array = new JSONArray(v);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) set.add(array.getString(i));
            return set;
        } catch (JSONException e) {
            return null;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = get(key, 'p');
        if (v == null || tClass == null) return defaultValue;
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            if (creator == null) return defaultValue;
            T value = creator.createFromParcel(parcel);
            return value == null ? defaultValue : value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A value written by another class (or an older layout) cannot be read back.
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // ---- other ----

    public void remove(String key) {
        put(key, null);
    }

    /** The keys stored. */
    public String[] allKeys() {
        synchronized (this) {
            return values.stringPropertyNames().toArray(new String[0]);
        }
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    // ---- storage ----

    private boolean put(String key, String typed) {
        if (key == null) return false;
        synchronized (this) {
            if (typed == null) values.remove(key);
            else values.setProperty(key, typed);
            return save();
        }
    }

    /** The stored text of key when it was written with the given type, else null. */
    private String get(String key, char type) {
        if (key == null) return null;
        String v;
        synchronized (this) {
            v = values.getProperty(key);
        }
        if (v == null || v.length() < 2 || v.charAt(0) != type || v.charAt(1) != ':') return null;
        return v.substring(2);
    }

    /** Any number-typed value (int, long, float, double) for key, else null. */
    private Number number(String key) {
        if (key == null) return null;
        String v;
        synchronized (this) {
            v = values.getProperty(key);
        }
        if (v == null || v.length() < 2 || v.charAt(1) != ':') return null;
        String text = v.substring(2);
        try {
            switch (v.charAt(0)) {
                case 'i':
                    return Integer.parseInt(text);
                case 'l':
                    return Long.parseLong(text);
                case 'f':
                    return Float.parseFloat(text);
                case 'd':
                    return Double.parseDouble(text);
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private File file() {
        return new File(rootDir, id + ".properties");
    }

    private synchronized void load() {
        values.clear();
        File f = file();
        if (!f.isFile()) return;
        try (InputStream in = new FileInputStream(f)) {
            values.load(in);
        } catch (IOException e) {
            values.clear();
        }
    }

    private synchronized boolean save() {
        File f = file();
        File dir = f.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
        File tmp = new File(dir, id + ".properties.tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(f);
    }
}
