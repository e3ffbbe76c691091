// Stand-in for the Talkfun live SDK (com.talkfun.*): the lines of a room.
package com.talkfun.sdk.module;

import java.util.List;

public class NetWorkEntity {
    private final List<CDNItem> cdnItems;

    public NetWorkEntity(List<CDNItem> cdnItems) {
        this.cdnItems = cdnItems;
    }

    public List<CDNItem> getCdnItems() { return cdnItems; }
}
