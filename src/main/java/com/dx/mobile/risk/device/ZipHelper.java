/*
 * Forwards both calls to NativeBridge.l with selectors 24 and 25 and casts the result. The generic
 * cast to Set<String> checks only that the result is a Set.
 */
package com.dx.mobile.risk.device;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipException;

public final class ZipHelper {

    public static String decodeString(String obfString) throws IOException {
        return (String) NativeBridge.l(24, obfString);
    }

    public static Set<String> listZipEntries(File apkFile) throws ZipException, IOException {
        return (Set<String>) NativeBridge.l(25, apkFile);
    }

}
