/*
 * Scans a list of installed packages on a worker thread and checks each package's APK file with
 * RiskBootstrap.verifyFileSignature. On the first positive result it reports a decoded prefix
 * joined with that package's name through PlatformFeatureCheck.se, then stops.
 */
package com.dx.mobile.risk.device;

import android.content.pm.PackageInfo;

import com.dx.mobile.risk.device.decoderholder.decoder.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class AppScanTask implements Runnable {

    private static final String encodedStrings = "bWFnaXNrIHN0dWIg~";

    public final List<PackageInfo> packages;

    public AppScanTask(List<PackageInfo> packages) {
        this.packages = packages;
    }

    @Override
    public void run() {
        // At most the first 500 packages are checked; only the first match is reported.
        List<PackageInfo> list = this.packages;
        // Capping at 500 bounds the work, and subList is a view, so the caller's list must not
        // change structurally while this runs.
        if (list.size() > 500) {
            list = list.subList(0, 500);
        }
        Iterator<PackageInfo> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            PackageInfo info = iterator.next();
            // An exception for one package, such as a null applicationInfo, skips only that
            // package and the loop continues.
            try {
                if (RiskBootstrap.verifyFileSignature(new File(info.applicationInfo.sourceDir))) {
                    PlatformFeatureCheck.se(8, 32, StringDecoder.decode(encodedStrings, 0).toString() + info.packageName);
                    return;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
