/*
 * Process-wide SDK entry point that hands out one cached AppSession per app id. It forwards
 * privacy-list flags to the native layer and app lists to RiskBootstrap.
 */
package com.dx.mobile.risk.device;

import android.content.pm.PackageInfo;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.RiskApp;
import com.dx.mobile.risk.RiskSdk;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class RiskSdkImpl extends RiskSdk {

    public static RiskSdkImpl instance = new RiskSdkImpl();

    /**
     * Guarded by this object's lock, and only getRiskApp in this class reads or writes it.
     */
    public Map<String, AppSession> appSessions = new HashMap<>();

    @Override
    public synchronized RiskApp getRiskApp(String appId) {
        AppSession session;
        RiskBootstrap.checkNotEmpty(appId);
        session = this.appSessions.get(appId);
        // Repeated calls with the same id return the same session, and a new one is created and
        // cached on first use.
        if (session == null) {
            session = new AppSession(appId, this);
            this.appSessions.put(appId, session);
        }
        return session;
    }

    @Override
    public void setAllowPrivacyList(long flag) throws DXRiskErrorException {
        try {
            PlatformFeatureCheck.sapl(flag);
        } catch (LinkageError e) {
        }
    }

    @Override
    public void updateAppList(Collection<PackageInfo> collection) throws DXRiskErrorException {
        RiskBootstrap.scanPackages(collection);
    }
}
