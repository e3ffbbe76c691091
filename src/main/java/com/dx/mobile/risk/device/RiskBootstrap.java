/*
 * Bootstraps a device-risk SDK. `init` loads native libraries once, stores the application context
 * and asks native code for a session id. Only when that id is non-zero does it install hooks, swap
 * the EGL instance for a proxy and register display and call-state listeners, each in its own try
 * block so one failure does not stop the rest. `reportEvent`, `scanPackages` and `updateSituation`
 * pass validated data to native code, with `reportEvent` also passing the stored session id. Every
 * literal comes from `StringDecoder.decode` over one shared encoded table at a numeric offset, and
 * `handleProxyException` serves proxy handlers by rewriting and rethrowing their exceptions.
 */
package com.dx.mobile.risk.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.location.LocationListener;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.ProxyExceptionFilter;
import com.dx.mobile.risk.RiskSituation;
import com.dx.mobile.risk.device.decoderholder.decoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskBootstrap {
    /**
     * Each call site passes a fixed numeric offset into this table, so the table content and every
     * offset used in this class must stay in step.
     */
    private static final String encodedTable = "~ZmFpbCB0byBsb2FkIERYUmlzay12Ny4zLjNyLmIyNTZiMDg5LCB0aGUgc2RrIG5vdCBwcm90ZWN0ZWQgPw==~QTQzNEY1QjU2NzIyN0VCQjZGMzk3MEI1MzNFQTc4RkU=~U0RLIHZlcnNpb24gbXVzdCBiaWdnZXIgdGhlIDE0~aW52b2tl~N0I2MzZCODg4MENFRTg2MkVDNjhEQjg5MTczNkNGRjE=~RFhSaXNr~dGhpcyBpcyA=~YWN0aW9u~QzIxREY1M0ZEMjM1MEQxOURFQTAzOUIxRUZFMjZEQUE=~amF2YS5sYW5nLnJlZmxlY3QuTWV0aG9k~c2V0dXAgZXJyb3Iu~Y29tLnRzbmcuaGlkZW15YXBwbGlzdCBpbnN0YWxsZWQ=~IA==~dXBkYXRlUmlza0xpc3Q=~cmlza0FwcExpc3Q=~YXBwSWQgaXMgbnVsbC4=~RFhSaXNrLXY3LjMuM3IuYjI1NmIwODk=~RTRENTRBQ0YwQzFGNjRDNUExMUI2NjE3NTlERjExOTQ=~LA==~OTRDODcxMTJGNkM1MUIzOEVEMzg2MzA5MEE0RDJFODY=~cGhvbmU=~cmlza0FwcFJlc3VsdFZlcg==~QzQ4MjcyOTVBN0QzOTY5ODYwNjk0MERBMDgyNDcyNDU=~UGFyYW1ldGVycyBjb250ZXh0IGNhbiBub3QgYmUgbnVsbCBmcm9tIHNldHVwIG1ldGhvZC4=~amF2YS5sYW5nLnJlZmxlY3QuUHJveHk=~NzA1MjYwMDY2QTM5NTlGMzMyMUYxRjg4Qzc4OTEyMzE=~Umlzaw==~RkYzMzhEOUY5OTkxNTgxMTBGNDU3MTg4QTBDRDA1N0I=~ZmFpbCB0byBsb2FkIG5hdGl2ZSBsaWJyYXJ5~NjcyRkU4QTY5MEE2NzI2Mjc0RjZENkFGM0IzRTg0Nzc=~Y29tLnRzbmcuaGlkZW15YXBwbGlzdA==~NkM1RTMyNUVBNjdFNTkyODRCNUQwOTE5OUQ4Q0NGRjg=~M0I3MzNGMEJBOTc1NzE4NEE2MTZFNkYxNTY4RDI1MjM=~OUM5MUIyNUIxMzcwM0M0REI1NzRFMTlBQTA4Rjg4NTc=~djcuMy4zci5iMjU2YjA4OQ==~Y29tLnRvcGpvaG53dS5tYWdpc2sgaW5zdGFsbGVk~QzczMEU3RTlENjA2MzJGOTUxQjUzMTQyOTBBRkZFRUE=~TmF0aXZlIEV4Y2VwdGlvbg==~ZmFpbCB0byBsb2FkIERYUmlza0NvbW0tdjcuMy4zci5iMjU2YjA4OQ==~NkZDQzBGMDg1RDA3RDlGNjM2REFDMkNBMzgwNDRDNjE=~Y2xpZW50Umlza0FwcExpc3Q=~ZGlzcGxheQ==~S0VZX0RFTEFZX01TX1RJTUU=~dXBkYXRlUmlza0xpc3QgbXVzdCBoYXZlIGFyZ3M=~VmFsdWUgb2YgS0VZX0RFTEFZX01TX1RJTUUgbXVzdCBiZSBpbnQgdmFsdWU=~MzhBQTJBREEwQkNBNDgxNTQwNkI2QThGQTc3NDI3Q0I=~YXJncw==~Y29tLnRvcGpvaG53dS5tYWdpc2s=~NkYzOTU1MDIxQTU3QTIyOEEzQkJGNUZGNTE2RTVCMEU=~RUdMX0lOU1RBTkNF~RFhSaXNrQ29tbS12Ny4zLjNyLmIyNTZiMDg5~Y2xhc3Nlcy5kZXg=~";
    /**
     * Native session handle set by init; a zero value makes init throw, and reportEvent passes it
     * to native code on every call.
     */
    public static long sessionId;
    /**
     * Copy of the last non-empty collection given to scanPackages; it is the list handed to
     * AppScanTask.
     */
    public static List<PackageInfo> packageInfos;
    /**
     * Guard for loadNativeLibrary, read and written only inside the class lock there.
     */
    public static volatile boolean initialized;

    /**
     * Guard for init; it is set before any check, so a call that throws for a null context or a
     * zero session still blocks every later call.
     */
    public static boolean loaded;
    /**
     * Optional hook used by handleProxyException; it receives the target exception and may return
     * a different one or null.
     */
    public static ProxyExceptionFilter exceptionFilter;

    /**
     * CRC codes paired with hex digest strings; verifyFileSignature accepts a file when its
     * entry's CRC equals a code and its MD5 equals that entry's hex message.
     */
    public static List<CodeMessage> signatureEntries;

    static {
        signatureEntries = new ArrayList<>();
        signatureEntries.add(new CodeMessage(290229716, StringDecoder.decode(encodedTable, 1189).toString()));
        signatureEntries.add(new CodeMessage(736473481, StringDecoder.decode(encodedTable, 544).toString()));
        signatureEntries.add(new CodeMessage(-2015207750, StringDecoder.decode(encodedTable, 86).toString()));
        signatureEntries.add(new CodeMessage(1228936444, StringDecoder.decode(encodedTable, 257).toString()));
        signatureEntries.add(new CodeMessage(1541537644, StringDecoder.decode(encodedTable, 1033).toString()));
        signatureEntries.add(new CodeMessage(-696269924, StringDecoder.decode(encodedTable, 181).toString()));
        signatureEntries.add(new CodeMessage(205737735, StringDecoder.decode(encodedTable, 1316).toString()));
        signatureEntries.add(new CodeMessage(-2142773449, StringDecoder.decode(encodedTable, 774).toString()));
        signatureEntries.add(new CodeMessage(-137042922, StringDecoder.decode(encodedTable, 1078).toString()));
        signatureEntries.add(new CodeMessage(1089514251, StringDecoder.decode(encodedTable, 1609).toString()));
        signatureEntries.add(new CodeMessage(-1894885758, StringDecoder.decode(encodedTable, 494).toString()));
        signatureEntries.add(new CodeMessage(1341704396, StringDecoder.decode(encodedTable, 988).toString()));
        signatureEntries.add(new CodeMessage(-720384037, StringDecoder.decode(encodedTable, 1526).toString()));
        signatureEntries.add(new CodeMessage(-2095266636, StringDecoder.decode(encodedTable, 828).toString()));
        signatureEntries.add(new CodeMessage(-1986761981, StringDecoder.decode(encodedTable, 910).toString()));
        signatureEntries.add(new CodeMessage(736473481, StringDecoder.decode(encodedTable, 544).toString()));
        signatureEntries.add(new CodeMessage(993117216, StringDecoder.decode(encodedTable, 623).toString()));
    }

    /**
     * Unwraps the target of an InvocationTargetException raised inside a proxy handler, tries to
     * cut reflection frames out of its stack trace, lets exceptionFilter replace it, then rethrows
     * it or returns null.
     */
    public static Object handleProxyException(InvocationTargetException paramInvocationTargetException, Object paramObject1, Object paramObject2, Method paramMethod, Object[] paramArrayOfObject) throws Throwable {
        Throwable throwable2 = paramInvocationTargetException.getTargetException();
        try {
            // Drops the two innermost frames (this method and its direct caller), leaving the
            // frames that led into the handler.
            StackTraceElement[] arrayOfStackTraceElement1 = (new Throwable()).getStackTrace();
            StackTraceElement[] arrayOfStackTraceElement2 = Arrays.copyOfRange(arrayOfStackTraceElement1, 2, arrayOfStackTraceElement1.length);
            StackTraceElement[] arrayOfStackTraceElement3 = throwable2.getStackTrace();
            // The target's stack must end with the caller's frames before the proxy frames are cut out
            boolean bool = arrayOfStackTraceElement3.length > arrayOfStackTraceElement2.length && arrayOfStackTraceElement2.length > 3;
            if (bool) {
                try {
                    // Walks from the outermost frame inward, comparing the caller's stack with the
                    // tail of the target's stack; frame 0 is matched by class, file and method
                    // only, ignoring the line number.
                    for (int j = arrayOfStackTraceElement2.length - 1; j >= 0; j--) {
                        StackTraceElement stackTraceElement1 = arrayOfStackTraceElement2[arrayOfStackTraceElement2.length - arrayOfStackTraceElement2.length + j];
                        StackTraceElement stackTraceElement2 = arrayOfStackTraceElement3[arrayOfStackTraceElement3.length - arrayOfStackTraceElement2.length + j];
                        if (j == 0) {
                            if (!stackTraceElement1.getClassName().equals(stackTraceElement2.getClassName()) || !stackTraceElement1.getFileName().equals(stackTraceElement2.getFileName()) || !stackTraceElement1.getMethodName().equals(stackTraceElement2.getMethodName())) {
                                bool = false;
                                break;
                            }
                        } else if (!stackTraceElement1.equals(stackTraceElement2)) {
                            bool = false;
                            break;
                        }
                    }
                } catch (NullPointerException | ArrayIndexOutOfBoundsException exception) {}
            }
            if (bool) {
                // j counts the target frames above the shared tail; for a 20-frame target and a
                // 12-frame caller stack, j is 8.
                int j = arrayOfStackTraceElement3.length - arrayOfStackTraceElement2.length;
                // The bounds need j of at least 1, so that frame k = j-1 exists, and frame j+2 to
                // lie inside the array.
                if (j + 2 < arrayOfStackTraceElement3.length && j >= 1) {
                    String str5 = StringDecoder.decode(encodedTable, 172).toString();
                    int k = j - 1;
                    // Frames k, j and j+1 must all carry the method name at offset 172, frame k
                    // must be in the class at offset 302, and frame j+1 in the class at offset
                    // 741.
                    if (str5.equals(arrayOfStackTraceElement3[k].getMethodName())
                            && StringDecoder.decode(encodedTable, 302).toString().equals(arrayOfStackTraceElement3[k].getClassName())
                            && StringDecoder.decode(encodedTable, 172).toString().equals(arrayOfStackTraceElement3[j].getMethodName())) {
                        if (StringDecoder.decode(encodedTable, 172).toString().equals(arrayOfStackTraceElement3[j + 1].getMethodName())
                                && StringDecoder.decode(encodedTable, 741).toString().equals(arrayOfStackTraceElement3[j + 1].getClassName())) {
                            // Remove the four frames starting just before the caller's frames
                            StackTraceElement[] arrayOfStackTraceElement = new StackTraceElement[arrayOfStackTraceElement3.length - 4];
                            // Copies frames 0..k-1, then resumes at j+3; with length 20 and j 8
                            // the new array holds 16 frames, 7 then 9 (indices 11..19), removing
                            // frames 7 to 10.
                            System.arraycopy(arrayOfStackTraceElement3, 0, arrayOfStackTraceElement, 0, k);
                            System.arraycopy(arrayOfStackTraceElement3, j + 3, arrayOfStackTraceElement, k, arrayOfStackTraceElement.length - j + 1);
                            throwable2.setStackTrace(arrayOfStackTraceElement);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {}
        // An AbstractMethodError from a LocationListener method is swallowed
        boolean bool1 = throwable2 instanceof AbstractMethodError && LocationListener.class.equals(paramMethod.getDeclaringClass());
        ProxyExceptionFilter filter = exceptionFilter;
        if (filter != null)
            try {
                // The filter sees the possibly trimmed exception; if the filter itself throws, the
                // previous exception is kept.
                throwable2 = filter.filter(throwable2, paramObject1, paramObject2, paramMethod, paramArrayOfObject);
            } catch (Throwable throwable) {}
        // Null is returned when the error is swallowed or the filter returned null.
        if (!bool1 && throwable2 != null)
            throw throwable2;
        return null;
    }

    /**
     * Loads two libraries once under the class lock. The first, at offset 461, is optional and
     * only logs on failure. The second, at offset 1671, is required, and its LinkageError is
     * rethrown as DXRiskErrorException.
     */
    public static void loadNativeLibrary(Context paramContext) throws LinkageError {
        synchronized (RiskBootstrap.class) {
            if (initialized)
                return;
            // Set before loading, so a failed attempt is not repeated by later calls.
            initialized = true;
            Log.i(StringDecoder.decode(encodedTable, 819).toString(), StringDecoder.decode(encodedTable, 235).toString() + StringDecoder.decode(encodedTable, 226).toString() + StringDecoder.decode(encodedTable, 397).toString() + StringDecoder.decode(encodedTable, 1123).toString());
            try {
                NativeLoader.loadNativeLibrary(paramContext, StringDecoder.decode(encodedTable, 461).toString());
            } catch (LinkageError linkageError) {
                Log.w(StringDecoder.decode(encodedTable, 819).toString(), StringDecoder.decode(encodedTable, 1).toString());
            } catch (Exception exception) {
                Log.w(StringDecoder.decode(encodedTable, 819).toString(), StringDecoder.decode(encodedTable, 1).toString());
            }
            try {
                NativeLoader.loadNativeLibrary(paramContext, StringDecoder.decode(encodedTable, 1671).toString());
                return;
            } catch (LinkageError linkageError) {
                throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 1259).toString(), linkageError);
            }
        }
    }

    /**
     * Null JSON does nothing. A reply is handled only when its string field at offset 248
     * (defaulting to the entry at offset 0) equals the entry at offset 402, and the array at
     * offset 1571 is then required.
     */
    public static void updateSituation(RiskSituation paramRiskSituation, JSONObject paramJSONObject) throws JSONException {
        if (paramJSONObject != null) {
            String str3 = paramJSONObject.optString(StringDecoder.decode(encodedTable, 248).toString(), StringDecoder.decode(encodedTable, 0).toString());
            JSONArray jSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(encodedTable, 1571).toString());
            if (StringDecoder.decode(encodedTable, 402).toString().equals(str3)) {
                if (jSONArray != null) {
                    // JSONArray.getString throws JSONException when the array has fewer than two
                    // elements.
                    String str5 = jSONArray.getString(0);
                    String str1 = jSONArray.getString(1);
                    String str4 = StringDecoder.decode(encodedTable, 423).toString();
                    str3 = StringDecoder.decode(encodedTable, 598).toString();
                    // Reads the stored value before the writes below overwrite it, so the
                    // comparison uses the previous value.
                    String str2 = NativeFacade.sm(str4, str3, 0);
                    NativeFacade.sl(StringDecoder.decode(encodedTable, 423).toString(), StringDecoder.decode(encodedTable, 423).toString(), str1, 0);
                    NativeFacade.sl(StringDecoder.decode(encodedTable, 423).toString(), StringDecoder.decode(encodedTable, 598).toString(), str5, 0);
                    // A changed element 0 with a non-empty installed-package list schedules
                    // another update 10000 ms later; the cast requires the situation to be an
                    // AppSession.
                    if (!str5.equals(str2) && !DeviceInfo.getInstalledPackages().isEmpty())
                        ((AppSession)paramRiskSituation).scheduleUpdateSituation(10000L);
                } else {
                    throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 1424).toString());
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both throw.
     */
    public static void checkNotEmpty(String paramString) {
        if (!TextUtils.isEmpty(paramString))
            return;
        throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 440).toString());
    }

    /**
     * Validates the event name and params, then passes the session id, name, flattened pairs and
     * the long argument to native code; any Throwable from that call is wrapped.
     */
    public static void reportEvent(String paramString, Map<String, String> paramMap, long paramLong) throws DXRiskErrorException {
        checkNotEmpty(paramString);
        checkParams(paramMap);
        try {
            NativeBridge2.us(sessionId, paramString, mapToArray(paramMap), paramLong);
            return;
        } catch (Throwable throwable) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 1234).toString(), throwable);
        }
    }

    public static void scanPackages(Collection<PackageInfo> paramCollection) {
        // Null or empty input does nothing and leaves packageInfos unchanged.
        if (paramCollection != null && !paramCollection.isEmpty()) {
            // The TreeSet sorts names and drops duplicates, so packages b, a, b join as a,
            // separator, b.
            TreeSet<String> treeSet = new TreeSet<>();
            packageInfos = new ArrayList<>(paramCollection);
            Iterator<PackageInfo> iterator = paramCollection.iterator();
            while (iterator.hasNext())
                treeSet.add(iterator.next().packageName);
            String str1 = TextJoiner.join(StringDecoder.decode(encodedTable, 539).toString(), treeSet);
            List<PackageInfo> list = packageInfos;
            // Either of two specific package names reports a native code (8,32 or 8,33) and skips
            // the background scan; otherwise AppScanTask runs on a new thread.
            if (treeSet.contains(StringDecoder.decode(encodedTable, 1580).toString())) {
                NativeBridge2.se(8, 32, StringDecoder.decode(encodedTable, 1148).toString());
            } else if (treeSet.contains(StringDecoder.decode(encodedTable, 955).toString())) {
                NativeBridge2.se(8, 33, StringDecoder.decode(encodedTable, 352).toString());
            } else {
                AppScanTask appScanTask = new AppScanTask(list);
                (new Thread(appScanTask)).start();
            }
            // The joined name list is stored natively whichever branch ran above.
            NativeFacade.sl(StringDecoder.decode(encodedTable, 423).toString(), StringDecoder.decode(encodedTable, 1361).toString(), str1, 0);
            return;
        }
    }

    /**
     * A null map passes. The value must parse as an int only when the key at offset 1399 is
     * present, and a null or non-numeric value is wrapped in DXRiskErrorException.
     */
    public static void checkParams(Map<String, String> paramMap) {
        if (paramMap != null) {
            String str = StringDecoder.decode(encodedTable, 1399).toString();
            if (paramMap.containsKey(str))
                try {
                    Integer.parseInt(paramMap.get(StringDecoder.decode(encodedTable, 1399).toString()));
                } catch (Exception exception) {
                    throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 1465).toString(), exception);
                }
            return;
        }
    }

    // Compares the archive entry's CRC and digest with the known signature entries
    public static boolean verifyFileSignature(File paramFile) throws IOException {
        // Only files from 10240 to 102400 bytes inclusive are opened; any other size returns
        // false.
        if (paramFile.length() >= 10240L && paramFile.length() <= 102400L) {
            try (ZipFile zipFile = new ZipFile(paramFile)) {
                ZipEntry zipEntry = zipFile.getEntry(StringDecoder.decode(encodedTable, 1708).toString());
                // The entry at offset 1708 must exist and report at most 5 MiB; ZipEntry.getSize
                // returns -1 when the size is unknown, which also passes.
                if (zipEntry != null && zipEntry.getSize() <= 5242880L) {
                    // getCrc yields an unsigned 32-bit value as a long; narrowing to int lets CRCs
                    // at or above 0x80000000 match the negative codes.
                    int crc = (int) zipEntry.getCrc();
                    // A code match whose digest differs keeps the search going through later
                    // entries; the entry is hashed again for each matching code.
                    for (CodeMessage codeMessage : signatureEntries) {
                        if (codeMessage.code == crc) {
                            byte[] digest;
                            try (InputStream inputStream = zipFile.getInputStream(zipEntry)) {
                                Md5Digest md5Digest = new Md5Digest();
                                byte[] buffer = new byte[1024];
                                int read;
                                // InputStream.read returns -1 at end of stream, which ends the
                                // loop; a zero-length read simply loops again.
                                while ((read = inputStream.read(buffer, 0, 1024)) > -1) {
                                    md5Digest.update(ByteBuffer.wrap(buffer, 0, read));
                                }
                                digest = md5Digest.digest();
                            }
                            String message = codeMessage.message;
                            int length = message.length();
                            // Each pair of hex digits forms one byte; for example, "A4" gives (10
                            // << 4) + 4 = 164, stored as byte -92.
                            byte[] expected = new byte[length / 2];
                            for (int j = 0; j < length; j += 2) {
                                expected[j / 2] = (byte) ((Character.digit(message.charAt(j), 16) << 4) + Character.digit(message.charAt(j + 1), 16));
                            }
                            if (Arrays.equals(expected, digest))
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Order matters: libraries load first, then the application context is stored and the native
     * session is created, and the optional listeners and hooks follow only for a non-zero session.
     */
    public static void init(Context paramContext) {
        if (loaded)
            return;
        loaded = true;
        if (paramContext != null) {
            try {
                loadNativeLibrary(paramContext);
            } catch (LinkageError linkageError) {
                throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 873).toString(), linkageError);
            }
            // The application context, not the caller's context, is what gets stored and passed to
            // native code.
            paramContext = paramContext.getApplicationContext();
            AppContextHolder.appContext = paramContext;
            sessionId = NativeBridge2.sn(paramContext);
            if (sessionId != 0L) {
                try {
                    SdkHooks.initHooks();
                } catch (Throwable throwable) {}
                try {
                    EGL eGL1 = EGLContext.getEGL();
                    String str = StringDecoder.decode(encodedTable, 1654).toString();
                    // The proxy implements the same interfaces as the current EGL object and wraps
                    // it; the static field at offset 1654, found in EGLContext's class hierarchy,
                    // is then set to the proxy.
                    Object proxy = Proxy.newProxyInstance(eGL1.getClass().getClassLoader(), eGL1.getClass().getInterfaces(), new EglProxyHandler(eGL1));
                    Field field = FieldFinder.findFieldInHierarchyCompat(EGLContext.class, str);
                    field.setAccessible(true);
                    field.set(null, proxy);
                } catch (Throwable throwable) {}
                boolean bool = DeviceInfo.accessibilityReady;
                try {
                    DisplayManager displayManager;
                    Context context = paramContext.getApplicationContext();
                    // Falls back to the stored context when getApplicationContext returns null.
                    if (context == null)
                        context = AppContextHolder.getAppContext();
                    displayManager = (DisplayManager)context.getSystemService(StringDecoder.decode(encodedTable, 1386).toString());
                    displayManager.registerDisplayListener(new DisplayChangeListener(displayManager), null);
                    // The display listener keeps the manager, and hasExternalDisplay is also
                    // called once now with the same manager.
                    DeviceInfo.hasExternalDisplay(displayManager);
                } catch (Throwable throwable) {}
                try {
                    TelephonyManager telephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(encodedTable, 589).toString());
                    // API 31 and later register a callback through TelephonyRegistrar; older
                    // versions use listen with 32, PhoneStateListener.LISTEN_CALL_STATE.
                    if (Build.VERSION.SDK_INT >= 31) {
                        TelephonyRegistrar.registerCallStateCallback(telephonyManager);
                    } else {
                        telephonyManager.listen(new CallStateListener(DeviceInfo.executor), 32);
                    }
                } catch (Throwable throwable) {}
                return;
            }
            // Reached when native code returned session 0, after the libraries loaded and the
            // context was stored.
            throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 335).toString());
        }
        // Reached for a null context; loaded is already true, so the call cannot be retried.
        throw new DXRiskErrorException(StringDecoder.decode(encodedTable, 668).toString());
    }

    /**
     * Flattens entries into [k0, v0, k1, v1, ...] in map iteration order; for example, {a=1, b=2}
     * gives ["a","1","b","2"]. A null map gives null and an empty map an empty array.
     */
    public static String[] mapToArray(Map<String, String> paramMap) {
        if (paramMap == null)
            return null;
        String[] arrayOfString = new String[paramMap.size() * 2];
        Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();
        int j = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            int k = j + 1;
            arrayOfString[j] = entry.getKey();
            j = k + 1;
            arrayOfString[k] = entry.getValue();
        }
        return arrayOfString;
    }
}
