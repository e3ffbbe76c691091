// Stand-in for FlutterBoost (com.idlefish.flutterboost): a page to open: its name and arguments.
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;

    private FlutterBoostRouteOptions(Builder builder) {
        pageName = builder.pageName;
        arguments = builder.arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments = new HashMap<>();

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments == null ? new HashMap<>() : new HashMap<>(arguments);
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
