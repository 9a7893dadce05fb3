// Stand-in for SecVerify (UiSettings): the portrait sign-in page style, kept as set.
package com.mob.secverify.datatype;

import java.util.HashMap;
import java.util.Map;

/**
 * Every setter only records its value in the map, and nothing reads the map back. So none of these
 * settings change anything on screen here, unlike the library, which applies them to its one-key
 * sign-in page.
 */
public class UiSettings {
    private final Map<String, Object> values;

    UiSettings(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAgreementUncheckHintType(int v) { return put("AgreementUncheckHintType", v); }
        public Builder setBackgroundImgId(android.graphics.drawable.Drawable v) { return put("BackgroundImgId", v); }
        public Builder setNavColorId(int v) { return put("NavColorId", v); }
        public Builder setNavTransparent(boolean v) { return put("NavTransparent", v); }
        public Builder setNavHidden(boolean v) { return put("NavHidden", v); }
        public Builder setNavCloseImgId(int v) { return put("NavCloseImgId", v); }
        public Builder setNavCloseImgHidden(boolean v) { return put("NavCloseImgHidden", v); }
        public Builder setLogoImgId(int v) { return put("LogoImgId", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }
        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }
        public Builder setLogoOffsetY(int v) { return put("LogoOffsetY", v); }
        public Builder setNumberColorId(int v) { return put("NumberColorId", v); }
        public Builder setNumberSizeId(int v) { return put("NumberSizeId", v); }
        public Builder setNumberOffsetY(int v) { return put("NumberOffsetY", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("SwitchAccHidden", v); }
        public Builder setLoginBtnImgId(int v) { return put("LoginBtnImgId", v); }
        public Builder setLoginBtnTextId(int v) { return put("LoginBtnTextId", v); }
        public Builder setLoginBtnTextColorId(int v) { return put("LoginBtnTextColorId", v); }
        public Builder setLoginBtnTextSize(int v) { return put("LoginBtnTextSize", v); }
        public Builder setLoginBtnTextBold(boolean v) { return put("LoginBtnTextBold", v); }
        public Builder setLoginBtnWidth(int v) { return put("LoginBtnWidth", v); }
        public Builder setLoginBtnHeight(int v) { return put("LoginBtnHeight", v); }
        public Builder setLoginBtnOffsetY(int v) { return put("LoginBtnOffsetY", v); }
        public Builder setCheckboxHidden(boolean v) { return put("CheckboxHidden", v); }
        public Builder setCheckboxImgId(int v) { return put("CheckboxImgId", v); }
        public Builder setCheckboxDefaultState(boolean v) { return put("CheckboxDefaultState", v); }
        public Builder setAgreementHidden(boolean v) { return put("AgreementHidden", v); }
        public Builder setCusAgreementNameId1(int v) { return put("CusAgreementNameId1", v); }
        public Builder setCusAgreementUrl1(String v) { return put("CusAgreementUrl1", v); }
        public Builder setAgreementGravityLeft(boolean v) { return put("AgreementGravityLeft", v); }
        public Builder setAgreementBaseTextColorId(int v) { return put("AgreementBaseTextColorId", v); }
        public Builder setAgreementOffsetBottomY(int v) { return put("AgreementOffsetBottomY", v); }
        public Builder setImmersiveTheme(boolean v) { return put("ImmersiveTheme", v); }
        public Builder setAgreementUncheckHintText(String v) { return put("AgreementUncheckHintText", v); }
        public Builder setAgreementTextStart(String v) { return put("AgreementTextStart", v); }
        public Builder setAgreementTextEnd(String v) { return put("AgreementTextEnd", v); }
        public Builder setAgreementCmccText(String v) { return put("AgreementCmccText", v); }
        public Builder setAgreementCuccText(String v) { return put("AgreementCuccText", v); }
        public Builder setAgreementCtccText(String v) { return put("AgreementCtccText", v); }
        public Builder setAgreementColorId(int v) { return put("AgreementColorId", v); }
        public Builder setAgreementOffsetX(int v) { return put("AgreementOffsetX", v); }
        public Builder setAgreementOffsetRightX(int v) { return put("AgreementOffsetRightX", v); }

        public UiSettings build() {
            return new UiSettings(new HashMap<>(values));
        }
    }
}
