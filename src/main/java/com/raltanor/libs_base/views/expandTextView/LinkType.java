package com.raltanor.libs_base.views.expandTextView;

/** The kinds of clickable text that ExpandableTextView finds. */
public enum LinkType {
    /** A web address; the click reports the address. */
    LINK_TYPE,
    /** A topic written as {@code <topic id="ID">#title#</topic>}; the click reports the title and the id. */
    TOPIC_TYPE
}
