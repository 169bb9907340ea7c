// Stand-in for com.google.android.gms.tagmanager.Container (play-services-tagmanager, which no
// registry here serves): the values of a loaded container, read from a flat JSON object of
// key -> value. A missing key gives "", false, 0 or 0.0; a nested object or array is kept as its
// JSON text for getString.
package com.google.android.gms.tagmanager;

import java.util.Collections;
import java.util.Map;

public class Container {
    private final String containerId;
    private final Map<String, Object> values;
    private final long lastRefreshTime;

    Container(String containerId, Map<String, Object> values, long lastRefreshTime) {
        this.containerId = containerId;
        this.values = Collections.unmodifiableMap(values);
        this.lastRefreshTime = lastRefreshTime;
    }

    public String getContainerId() {
        return containerId;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** Always the default container: there is no server to give another. */
    public boolean isDefault() {
        return true;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
