// Stand-in for the citypicker library (not served): only what the app calls.
package com.lljjcoder.citywheel;

/** The picker's settings, made with CityConfig.Builder. */
public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public boolean provinceCyclic, cityCyclic, showGAT;
    public String titleTextColor, titleBackgroundColor, confirmTextColor, cancelTextColor, lineColor;
    public int lineHeight;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder setCityWheelType(WheelType type) { config.wheelType = type; return this; }
        public Builder provinceCyclic(boolean cyclic) { config.provinceCyclic = cyclic; return this; }
        public Builder cityCyclic(boolean cyclic) { config.cityCyclic = cyclic; return this; }
        public Builder setShowGAT(boolean show) { config.showGAT = show; return this; }
        public Builder titleTextColor(String color) { config.titleTextColor = color; return this; }
        public Builder titleBackgroundColor(String color) { config.titleBackgroundColor = color; return this; }
        public Builder confirTextColor(String color) { config.confirmTextColor = color; return this; }
        public Builder cancelTextColor(String color) { config.cancelTextColor = color; return this; }
        public Builder setLineColor(String color) { config.lineColor = color; return this; }
        public Builder setLineHeigh(int height) { config.lineHeight = height; return this; }
        /**
         * build() hands back the builder's single instance, so builder calls made after build()
         * still change that config, whereas the library's builder makes a new CityConfig on each
         * build.
         */
        public CityConfig build() { return config; }
    }
}
