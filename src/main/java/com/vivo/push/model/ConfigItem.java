/*
 * Key/value pair whose identity is the key alone: equals and hashCode ignore the value, so two
 * items with the same key but different values are equal and collide in hash sets and maps.
 */
package com.vivo.push.model;

public final class ConfigItem {
    private String mKey;
    private String mValue;

    public ConfigItem(String key, String value) {
        this.mKey = key;
        this.mValue = value;
    }

    public final String getKey() {
        return this.mKey;
    }

    public final String getValue() {
        return this.mValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ConfigItem.class != obj.getClass()) {
            return false;
        }
        ConfigItem configItem = (ConfigItem) obj;
        // A null key equals only another null key.
        if (this.mKey == null) {
            if (configItem.mKey != null) {
                return false;
            }
            return true;
        } else if (!this.mKey.equals(configItem.mKey)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // The hash is the key's hash plus 31, or 31 for a null key, which stays consistent with
        // key-only equality.
        return (this.mKey == null ? 0 : this.mKey.hashCode()) + 31;
    }

    public final String toString() {
        return "ConfigItem{mKey='" + this.mKey + '\'' + ", mValue='" + this.mValue + '\'' + '}';
    }
}
