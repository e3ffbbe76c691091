package com.raltanor.libs_base.views.expandTextView;

/** Whether an ExpandableTextView shows all its lines or only its limit. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
