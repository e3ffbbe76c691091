// Stand-in for the Talkfun live SDK (com.talkfun.*): a line (CDN) a room can be watched through.
package com.talkfun.sdk.module;

import java.util.ArrayList;
import java.util.List;

public class CDNItem {
    private final String code;
    private final String desc;
    private final List<String> operators = new ArrayList<>();
    private boolean selected;

    public CDNItem(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public List<String> getOperators() { return operators; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
