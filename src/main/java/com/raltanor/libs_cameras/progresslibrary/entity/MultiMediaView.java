package com.raltanor.libs_cameras.progresslibrary.entity;

import com.raltanor.libs_cameras.common.entity.MultiMedia;

/**
 * One entry of a {@link com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout}: the
 * media plus the state the screens keep while uploading and checking it. The layout shows a mask
 * over the thumbnail while {@link #isUploading()} is true and redraws when it changes.
 */
public class MultiMediaView extends MultiMedia {

    private boolean uploading;
    private boolean violationQRCode;
    private boolean detectViolationsIng;
    private boolean violationContent;
    private transient Runnable onStateChanged;

    public MultiMediaView() {
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
        if (onStateChanged != null) {
            onStateChanged.run();
        }
    }

    public boolean isViolationQRCode() { return violationQRCode; }
    public void setViolationQRCode(boolean violationQRCode) { this.violationQRCode = violationQRCode; }
    public boolean isDetectViolationsIng() { return detectViolationsIng; }
    public void setDetectViolationsIng(boolean detectViolationsIng) { this.detectViolationsIng = detectViolationsIng; }
    public boolean isViolationContent() { return violationContent; }
    public void setViolationContent(boolean violationContent) { this.violationContent = violationContent; }

    /** Set by the layout that shows this entry, so a change of the upload state redraws it. */
    public void setOnStateChanged(Runnable onStateChanged) {
        this.onStateChanged = onStateChanged;
    }
}
