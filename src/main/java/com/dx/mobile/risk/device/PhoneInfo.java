/*
 * Per-SIM-slot telephony and network values are read by calling methods by name, through
 * reflection, on the static telephony and secondaryReceiver objects. Method, permission and result
 * strings all come from the string table by offset. Most getters first pass one table string to
 * StringArrayValidator.isValid and return the offset-0 table string when it fails. They then check
 * isSlotActive, map the slot through getSlotIndex and invoke a one-int method. Nothing in this
 * class assigns telephony or secondaryReceiver, so callers must set them first.
 * getNetworkCarrierName builds on getSlotIdentifier by matching the prefix of its result.
 */
package com.dx.mobile.risk.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneInfo {
    // Encoded string table, read by offset through the decoder.
    private static final String __INIT__ = "~NDYwMDY=~55S15L+h~56e75Yqo~QUNDRVNTX05FVFdPUktfU1RBVEUgZGVueQ==~NDYwMDc=~NDYwMDU=~Z2V0RGF0YU5ldHdvcmtUeXBl~dW5hdmFpbGFibGU=~NDYwMDI=~Z2V0U2ltU3RhdGU=~NDYwMDM=~Z2V0RGV2aWNlSWRHZW1pbmk=~dW5rbm93bg==~NEc=~Y29ubmVjdGl2aXR5~YW5kcm9pZC50ZWxlcGhvbnkuU3Vic2NyaXB0aW9uTWFuYWdlcg==~Mkc=~6IGU6YCa~Z2V0U3Vic2NyaWJlcklkR2VtaW5p~YW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF~NDYwMDA=~NDYwMDE=~cGVybWlzc2lvbjo=~NDYwMjA=~Z2V0U2ltU2VyaWFsTnVtYmVy~V2ktRmk=~Z2V0U3Vic2NyaWJlcklk~Z2V0RGVmYXVsdA==~6ZOB6YCa~Z2V0U3ViSWQ=~Z2V0RGV2aWNlSWQ=~M0c=~YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU=~Z2V0SW1laQ==~";
    public static Object primaryReceiver;
    public static Object secondaryReceiver;
    public static TelephonyManager telephony;

    /**
     * Looks up a public no-argument method on the object's runtime class and invokes it. It
     * returns null for a null target and for any exception, such as a missing method or one the
     * callee throws, so callers cannot tell a failure from a null result.
     */
    public static Object invokeMethod(Object obj, String str) {
        if (obj == null) {
            return null;
        }
        try {
            return Class.forName(obj.getClass().getName()).getMethod(str, new Class[0]).invoke(obj, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getMethod with Integer.TYPE matches only a method whose parameter is a primitive int, not
     * Integer; the int argument is boxed for invoke. Like invokeMethod, it turns a null target or
     * any exception into null.
     */
    public static Object invokeMethodWithInt(Object tgt, String str, int i) {
        if (tgt == null) {
            return null;
        }
        try {
            return Class.forName(tgt.getClass().getName()).getMethod(str, Integer.TYPE).invoke(tgt, i);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works in three stages: it derives a raw code from the active network, folds that code into a
     * small networkState bucket, then returns the table string for the bucket. Example: a raw code
     * of 13 gives networkState 3 and the string at offset 198, while an unlisted raw code such as
     * 20 falls to bucket 0 and offset 185.
     */
    public static String getNetworkType(int cardSlot) {
        // When the check fails, a pair of table strings is logged and the offset-0 string is
        // returned before any system service is touched.
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 316).toString()})) {
            Log.d(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 387).toString(), DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 28).toString());
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String result = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 185).toString();
        Context ctx = AppContextProvider.getContext();
        int connectionStatus = 0;
        // Starts at 1 because raw codes 1, 2, 4, 7 and 11 break out of the first switch without
        // assigning, so they keep this value and map to offset 273.
        int networkState = 1;
        try {
            if (StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 316).toString()})) {
                NetworkInfo networkInfo = ((ConnectivityManager) ctx.getApplicationContext().getSystemService(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 203).toString())).getActiveNetworkInfo();
                // A missing, unavailable or disconnected network all give -1, which later selects
                // offset 108.
                if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
                    connectionStatus = -1;
                } else {
                    connectionStatus = networkInfo.getType();
                    // ConnectivityManager reports type 1 for Wi-Fi and 0 for mobile; Wi-Fi is
                    // remapped to the sentinel -101 so it cannot be confused with the per-slot
                    // codes handled in the switch.
                    if (connectionStatus == 1) {
                        connectionStatus = -101;
                    } else if (connectionStatus == 0 && isSlotActive(cardSlot)) {
                        // If the reflective call returns null, unboxing throws a
                        // NullPointerException. The catch below turns that into 0, as it does for
                        // any other exception in this block.
                        connectionStatus = ((Integer) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 83).toString(), getSlotIndex(cardSlot))).intValue();
                    } else {
                        connectionStatus = 0;
                    }
                }
            } else {
                connectionStatus = -1;
            }
        } catch (Exception e) {
            connectionStatus = 0;
        }
        switch (connectionStatus) {
            case -101:
                networkState = -101;
                break;
            case -1:
                networkState = -1;
                break;
            case 0:
                networkState = 0;
                break;
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                networkState = 2;
                break;
            case 13:
                networkState = 3;
                break;
            default:
                networkState = 0;
                break;
        }
        switch (networkState) {
            case -101:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 438).toString();
            case -1:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 108).toString();
            case 0:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 185).toString();
            case 1:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 273).toString();
            case 2:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 524).toString();
            case 3:
                return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 198).toString();
            default:
                return result;
        }
    }

    /**
     * Returns the offset-0 string when the permission check fails or the slot is inactive.
     * Otherwise it returns whatever the reflected call gives for the mapped slot index, which may
     * be null.
     */
    public static String getSubscriberInfo(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String mobileNumber = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            mobileNumber = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 468).toString(), getSlotIndex(cardSlot));
        }
        return mobileNumber;
    }

    /**
     * Unlike its siblings, it skips isSlotActive and getSlotIndex and passes cardSlot straight
     * through. On API 26 and later it calls the method at offset 578 when PlatformFeatureCheck
     * accepts flag 1. Below 26 it calls the method at offset 507 when flag 128 is accepted. In
     * every other case it returns the offset-0 string.
     */
    public static String getPhoneInfoBySlot(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String deviceId = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (Build.VERSION.SDK_INT >= 26) {
            if (PlatformFeatureCheck.isSupported(1L)) {
                deviceId = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 578).toString(), cardSlot);
            }
            return deviceId;
        } else if (!PlatformFeatureCheck.isSupported(128L)) {
            return deviceId;
        } else {
            deviceId = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 507).toString(), cardSlot);
            return deviceId;
        }
    }

    public static String getSlotSimInfo(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String simId = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            simId = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 160).toString(), getSlotIndex(cardSlot));
        }
        return simId;
    }

    /**
     * Same flow as getSlotSubscriber, but the call goes to secondaryReceiver using the method name
     * at offset 507, the name getPhoneInfoBySlot uses below API 26.
     */
    public static String getSecondarySlotValue(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String phoneNumber = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            phoneNumber = (String) invokeMethodWithInt(secondaryReceiver, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 507).toString(), getSlotIndex(cardSlot));
        }
        return phoneNumber;
    }

    /**
     * Calls the same method name as getSlotIdentifier, offset 447, but on secondaryReceiver
     * instead of telephony.
     */
    public static String getSecondarySlotName(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String carrierName = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            carrierName = (String) invokeMethodWithInt(secondaryReceiver, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 447).toString(), getSlotIndex(cardSlot));
        }
        return carrierName;
    }

    /**
     * Prefix groups are tried in order and the first match wins. Three prefixes select offset 19,
     * two select offset 278, two select offset 10 and one selects offset 485. An identifier
     * matching none of them, or an empty one, yields the offset-0 string.
     */
    public static String getNetworkCarrierName(final int cardSlot) {
        final String subscriberId = getSlotIdentifier(cardSlot);
        if (StringChecker.isEmpty(subscriberId)) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String mno = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (!StringChecker.isEmpty(subscriberId)) {
            if (subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 369).toString()) || subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 125).toString()) || subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 65).toString())) {
                mno = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 19).toString();
            } else if (subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 378).toString()) || subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 1).toString())) {
                mno = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 278).toString();
            } else if (subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 151).toString()) || subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 74).toString())) {
                mno = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 10).toString();
            } else if (subscriberId.startsWith(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 404).toString())) {
                mno = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 485).toString();
            }
        }
        return mno;
    }

    public static String getSlotOperator(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String simSerial = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            simSerial = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 413).toString(), getSlotIndex(cardSlot));
        }
        return simSerial;
    }

    /**
     * Builds an instance of the class named at offset 220 with the application Context and calls
     * the int method at offset 494 with the card slot. It expects an int[] and returns its first
     * element.
     */
    public static int getSlotIndex(int cardSlot) {
        try {
            String methodName = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 494).toString();
            Context ctx = AppContextProvider.getContext();
            int[] results = null;
            try {
                Object instance = Class.forName(DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 220).toString()).getConstructor(new Class[]{Context.class}).newInstance(new Object[]{ctx});
                results = (int[]) invokeMethodWithInt(instance, methodName, cardSlot);
            } catch (Exception e) {
            }
            // An empty array throws ArrayIndexOutOfBoundsException, which the outer catch also
            // turns into -1. A returned -1 is still passed on to the reflected per-slot calls.
            return results != null ? results[0] : -1;
        } catch (Exception e2) {
            return -1;
        }
    }

    public static String getSlotSubscriber(int i) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String deviceId = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(i)) {
            deviceId = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 287).toString(), getSlotIndex(i));
        }
        return deviceId;
    }

    /**
     * Its result feeds getNetworkCarrierName, so any change to the method name here changes which
     * prefixes can match there.
     */
    public static String getSlotIdentifier(int cardSlot) {
        if (!StringArrayValidator.isValid(new String[]{DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 529).toString()})) {
            return DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        }
        String simSerial = DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 0).toString();
        if (isSlotActive(cardSlot)) {
            simSerial = (String) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 447).toString(), getSlotIndex(cardSlot));
        }
        return simSerial;
    }

    /**
     * A slot counts as active unless the reported state is 0 or 1, so a state of 5 returns true
     * and a state of 1 returns false. Callers pass the raw card slot here, not the value from
     * getSlotIndex.
     */
    public static boolean isSlotActive(int i) {
        int simState;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the no-argument form is called, so the slot argument i is
            // ignored and the state reported covers whichever SIM that call describes.
            simState = ((Integer) invokeMethod(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 134).toString())).intValue();
        } else {
            simState = ((Integer) invokeMethodWithInt(telephony, DecoderHolder.Decoder.StringDecoder.decode(__INIT__, 134).toString(), i)).intValue();
        }
        return simState != 1 && simState != 0;
    }
}
