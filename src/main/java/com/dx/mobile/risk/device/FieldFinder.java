/*
 * Resolves a declared field by name. On API 28 and above it first scans a field list from
 * UnsafeFieldLister, and only then falls back to Class.getDeclaredField. findField checks a single
 * class. The two hierarchy variants recurse up the superclass chain and differ only in which
 * lister list they scan: listInstanceFields or listStaticFields.
 */
package com.dx.mobile.risk.device;

import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FieldFinder {

    /**
     * A match in the lister list takes precedence, and the first equal name in list order wins.
     * Superclasses are never searched here.
     */
    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        if (Build.VERSION.SDK_INT >= 28) {
            ArrayList<Field> fields = UnsafeFieldLister.listInstanceFields(cls);
            for (Field f : fields) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        return cls.getDeclaredField(name);
    }

    /**
     * Checks cls, then each superclass in turn, until a null superclass ends the recursion. On
     * total failure, each level rethrows its own exception, so the caller sees the one raised for
     * the class it passed in. A null cls on the first call throws with only the name.
     */
    public static Field findFieldInHierarchy(Class<?> cls, String name) throws NoSuchFieldException {
        if (cls == null) {
            throw new NoSuchFieldException(name);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ArrayList<Field> fields = UnsafeFieldLister.listInstanceFields(cls);
            for (Field f : fields) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            try {
                return findFieldInHierarchy(cls.getSuperclass(), name);
            } catch (NoSuchFieldException e2) {
                throw e;
            }
        }
    }

    public static Field findFieldInHierarchyCompat(Class<?> cls, String name) throws NoSuchFieldException {
        if (cls == null) {
            throw new NoSuchFieldException(name);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ArrayList<Field> fields = UnsafeFieldLister.listStaticFields(cls);
            for (Field f : fields) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            try {
                return findFieldInHierarchyCompat(cls.getSuperclass(), name);
            } catch (NoSuchFieldException e2) {
                throw e;
            }
        }
    }
}
