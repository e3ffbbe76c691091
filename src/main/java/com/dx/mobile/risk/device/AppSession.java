/*
 * Binds one app id to the shared RiskSdkImpl and forwards each RiskApp and RiskSituation call to
 * static methods in PlatformFeatureCheck and NativeFacade, passing RiskBootstrap.sessionId and
 * this app id. Map parameters are flattened with RiskBootstrap.mapToArray before crossing over,
 * and most of them are first validated by checkParams. beginScene stores the scene name under a
 * fixed key that endScene reads back, so the two are meant to be called as a pair. Token calls are
 * rejected on the main thread, and error messages are taken from the encoded string table by
 * offset.
 */
package com.dx.mobile.risk.device;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.ProxyExceptionFilter;
import com.dx.mobile.risk.RiskApp;
import com.dx.mobile.risk.RiskSdk;
import com.dx.mobile.risk.RiskSituation;
import com.dx.mobile.risk.RiskSituationEventHandler;
import com.dx.mobile.risk.device.decoderholder.decoder.StringDecoder;

import java.util.Collection;
import java.util.Map;

public final class AppSession implements RiskApp, RiskSituation {

    /**
     * Packed string table where StringDecoder.decode picks an entry by its character offset, so
     * every offset used below must be kept in step if this literal changes.
     */
    private static final String encodedStrings = "ZGVmYXVsdA==~dG9rZW4gY2FuIG5vdCBiZSBudWxs~Z2V0VG9rZW4gbXVzdCBiZSBjYWxsZWQgaW4gbm8tVUkgdGhyZWFkIQ==~TmF0aXZlIEV4Y2VwdGlvbg==~LWVuZA==~dGhpcmQgcGFydCBzZGsgZGF0YSBpcyBudWxs~aGFuZGxlciA9PSBudWxs~UGFyYW1ldGVycyBzaWQgY2FuIG5vdCBiZSBudWxsLg==~c2NlbmU=~";

    public final RiskSdkImpl sdk;
    public final String appId;
    /**
     * Set only by setSituationEventHandler, which refuses null.
     */
    public RiskSituationEventHandler eventHandler;

    public AppSession(String appId, RiskSdkImpl sdk) {
        this.appId = appId;
        this.sdk = sdk;
    }

    @Override
    public void beginScene(String scene) throws DXRiskErrorException {
        // A null or empty scene falls back to the decoded default name.
        if (TextUtils.isEmpty(scene)) {
            scene = StringDecoder.decode(encodedStrings, 0).toString();
        }
        RiskBootstrap.checkNotEmpty(this.appId);
        try {
            PlatformFeatureCheck.ss(RiskBootstrap.sessionId, this.appId, scene);
            // The scene is stored under a fixed decoded key so that endScene can fetch it with
            // NativeFacade.sh.
            NativeFacade.sg(StringDecoder.decode(encodedStrings, 236).toString(), scene);
        } catch (Throwable e) {
            // Any Throwable, including a LinkageError from native code, is wrapped so callers see
            // a single checked exception type.
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 99).toString(), e);
        }
    }

    @Override
    public void endScene() throws DXRiskErrorException {
        RiskBootstrap.checkNotEmpty(this.appId);
        try {
            String callExportsMethod = NativeFacade.sh(StringDecoder.decode(encodedStrings, 236).toString());
            String str = StringDecoder.decode(encodedStrings, 0).toString();
            // When a scene was stored, the closing value is its name plus a decoded suffix.
            // Otherwise the same default name that beginScene uses is sent.
            if (!TextUtils.isEmpty(callExportsMethod)) {
                str = callExportsMethod + StringDecoder.decode(encodedStrings, 124).toString();
            }
            PlatformFeatureCheck.ss(RiskBootstrap.sessionId, this.appId, str);
        } catch (Throwable e) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 99).toString(), e);
        }
    }

    @Override
    public String generateBusinessSign(String token, Map<String, String> data) throws DXRiskErrorException {
        ProxyExceptionFilter filter = RiskBootstrap.exceptionFilter;
        // An empty token throws the unchecked IllegalStateException, not DXRiskErrorException.
        if (TextUtils.isEmpty(token)) {
            throw new IllegalStateException(StringDecoder.decode(encodedStrings, 191).toString());
        }
        RiskBootstrap.checkParams(data);
        return PlatformFeatureCheck.gbs(RiskBootstrap.sessionId, this.appId, RiskBootstrap.mapToArray(data), token);
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getDegradeToken(Map<String, String> data) throws DXRiskErrorException {
        ProxyExceptionFilter filter = RiskBootstrap.exceptionFilter;
        // A call from the main Looper's thread is rejected before any native work.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 42).toString());
        }
        // Unlike getToken, this passes the map to mapToArray without a checkParams call.
        return PlatformFeatureCheck.gdt(RiskBootstrap.sessionId, this.appId, RiskBootstrap.mapToArray(data));
    }

    @Override
    public RiskApp getRiskApp() {
        return this;
    }

    @Override
    public RiskSdk getRiskSdk() {
        return this.sdk;
    }

    @Override
    public RiskSituation getRiskSituation() throws DXRiskErrorException {
        return this;
    }

    @Override
    public String getToken() throws DXRiskErrorException {
        // Behaves like getToken(Map) with no extra parameters.
        return getToken(null);
    }

    @Override
    public String getToken(Map<String, String> data) throws DXRiskErrorException {
        ProxyExceptionFilter filter = RiskBootstrap.exceptionFilter;
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 42).toString());
        }
        RiskBootstrap.checkParams(data);
        return PlatformFeatureCheck.gt(RiskBootstrap.sessionId, this.appId, RiskBootstrap.mapToArray(data));
    }

    @Override
    public void init(Map<String, String> data) {
        RiskBootstrap.checkParams(data);
        PlatformFeatureCheck.i(RiskBootstrap.sessionId, this.appId, RiskBootstrap.mapToArray(data));
    }

    @Override
    public boolean isDegradeToken(String token) {
        // An empty token is treated as not a degrade token, so false is returned without reaching
        // native code.
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        ProxyExceptionFilter filter = RiskBootstrap.exceptionFilter;
        if (TextUtils.isEmpty(token)) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 13).toString());
        }
        RiskBootstrap.checkNotEmpty(this.appId);
        return PlatformFeatureCheck.idt(RiskBootstrap.sessionId, this.appId, token);
    }

    @Override
    public void scheduleUpdateSituation() {
        // With no interval given, zero seconds is passed as the minimum, and there are no extra
        // parameters.
        RiskBootstrap.reportEvent(this.appId, null, 0L);
    }

    @Override
    public void scheduleUpdateSituation(long minSeconds) {
        RiskBootstrap.reportEvent(this.appId, null, minSeconds);
    }

    @Override
    public void scheduleUpdateSituation(long minSeconds, Map<String, String> extraParams) {
        RiskBootstrap.reportEvent(this.appId, extraParams, minSeconds);
    }

    @Override
    public void scheduleUpdateSituation(Map<String, String> extraParams) {
        RiskBootstrap.reportEvent(this.appId, extraParams, 0L);
    }

    @Override
    public void setAllowPrivacyList(long flag) throws DXRiskErrorException {
        this.sdk.setAllowPrivacyList(flag);
    }

    @Override
    public void setSituationEventHandler(RiskSituationEventHandler eventHandler) {
        // Null is rejected before the field is touched, so any existing handler stays in place.
        if (eventHandler == null) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 170).toString());
        }
        this.eventHandler = eventHandler;
        // After the handler is stored, the native side is notified for the current session.
        PlatformFeatureCheck.rtc(RiskBootstrap.sessionId);
    }

    @Override
    public void updateAppList(Collection<PackageInfo> collection) throws DXRiskErrorException {
        // The app list and the privacy flag belong to the shared SDK, so these calls are not tied
        // to this app id.
        this.sdk.updateAppList(collection);
    }

    @Override
    public void updateThirdPartSDKData(String data) throws DXRiskErrorException {
        // Empty data is an error, but any failure inside the native call is swallowed, so a normal
        // return doesn't prove the data was recorded.
        if (TextUtils.isEmpty(data)) {
            throw new DXRiskErrorException(StringDecoder.decode(encodedStrings, 133).toString());
        }
        try {
            PlatformFeatureCheck.se(1000, 7, data);
        } catch (Throwable ignored) {
        }
    }
}
