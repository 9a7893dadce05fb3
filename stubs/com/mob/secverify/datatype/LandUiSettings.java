// Stand-in for SecVerify (LandUiSettings): the landscape sign-in page style, kept as set.
package com.mob.secverify.datatype;

import java.util.HashMap;
import java.util.Map;

/**
 * The values are only stored, and this stub offers no way to read them back, while the library
 * uses them to style its landscape sign-in page.
 */
public class LandUiSettings {
    private final Map<String, Object> values;

    LandUiSettings(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setImmersiveTheme(boolean v) { return put("ImmersiveTheme", v); }
        public Builder setImmersiveStatusTextColorBlack(boolean v) { return put("ImmersiveStatusTextColorBlack", v); }

        public LandUiSettings build() {
            return new LandUiSettings(new HashMap<>(values));
        }
    }
}
