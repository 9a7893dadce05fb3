/*
 * Builds the screen settings for the SecVerify one-key login authorization page. customizeUi
 * chains builder calls that set a dark background, a back button, the logo, the masked phone
 * number, the login button, the agreement checkbox and the agreement text. The privacy agreement
 * link is read from Constant.agreements under "privacyAgreement". customizeLandUi only turns on
 * the immersive theme with dark status bar text. Each call makes a new builder and returns new
 * settings.
 */
package com.mirotro.a30seconds.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.constant.Constant;

/**
 * 自定义授权页面样式
 */
public class CustomizeUtils {

    public static UiSettings customizeUi() {
        UiSettings.Builder uiBuilder = new UiSettings.Builder();
        // Most sizes and offsets are passed as dimension resource ids, but the login button width
        // and height are the plain numbers 260 and 52. The checkbox starts checked. If the user
        // unchecks it, the hint text is loaded from the string resources. The agreement line is
        // made from the start text, the custom agreement, one of three carrier terms titles and
        // the end text.
        uiBuilder.setAgreementUncheckHintType(0)
                .setBackgroundImgId(new ColorDrawable(Color.parseColor("#19162A")))
                .setNavColorId(R.color.main_theme)
                .setNavTransparent(true)
                .setNavHidden(false)
                .setNavCloseImgId(R.drawable.ic_back)
                .setNavCloseImgHidden(false)
                .setLogoImgId(R.drawable.ic_logo)
                .setLogoHidden(false)
                .setLogoWidth(R.dimen.dp_120)
                .setLogoHeight(R.dimen.dp_120)
                .setLogoOffsetY(R.dimen.dp_70)
                .setNumberColorId(R.color.white)
                .setNumberSizeId(R.dimen.sp_24)
                .setNumberOffsetY(R.dimen.dp_250)
                .setSwitchAccHidden(true)
                .setLoginBtnImgId(R.drawable.round_gradient_btn)
                .setLoginBtnTextId(R.string.one_key_login)
                .setLoginBtnTextColorId(R.color.white)
                .setLoginBtnTextSize(R.dimen.sp_20)
                .setLoginBtnTextBold(true)
                .setLoginBtnWidth(260)
                .setLoginBtnHeight(52)
                .setLoginBtnOffsetY(R.dimen.dp_320)
                .setCheckboxHidden(false)
                .setCheckboxImgId(R.drawable.selector_customized_cb)
                .setCheckboxDefaultState(true)
                .setAgreementHidden(false)
                .setCusAgreementNameId1(R.string.one_key_login_agreement)
                .setCusAgreementUrl1(Constant.agreements.get("privacyAgreement"))
                .setAgreementGravityLeft(true)
                .setAgreementBaseTextColorId(R.color.white)
                .setAgreementOffsetBottomY(R.dimen.dp_80)
                .setImmersiveTheme(true)
                .setAgreementUncheckHintText(App.app.getString(R.string.app_agreement_not_checked))
                .setAgreementTextStart("登录视为注册并同意")
                .setAgreementTextEnd("并使用本手机号登录")
                .setAgreementCmccText("《移动统一认证服务条款》")
                .setAgreementCuccText("《联通统一认证服务条款》")
                .setAgreementCtccText("《电信统一认证服务条款》")
                .setAgreementColorId(R.color.white)
                .setAgreementOffsetX(0)
                .setAgreementOffsetRightX(0);
        return uiBuilder.build();
    }

    /**
     * Only the immersive settings are set here; every other option keeps the builder's default.
     */
    public static LandUiSettings customizeLandUi() {
        LandUiSettings.Builder uiBuilder = new LandUiSettings.Builder();
        uiBuilder.setImmersiveTheme(true)
                .setImmersiveStatusTextColorBlack(true);
        return uiBuilder.build();
    }

}
