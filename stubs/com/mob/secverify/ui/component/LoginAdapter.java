// Stand-in for SecVerify (LoginAdapter): the carrier one-key sign-in page is not rebuilt; an adapter holds the page's views and hooks.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No code here assigns these views or calls the hooks, so every getter returns null and onCreate,
 * onClick and onCheckedChanged never run. In the library, these getters give the views of its
 * sign-in page.
 */
public abstract class LoginAdapter {
    protected Activity activity;
    protected ViewGroup bodyView;
    protected ViewGroup containerView;
    protected RelativeLayout titleLayout;
    protected ImageView leftCloseImage;
    protected TextView centerText;
    protected ImageView logoImage;
    protected Button loginBtn;
    protected TextView securityPhoneText;
    protected CheckBox agreementCheckbox;
    protected RelativeLayout phoneLayout;
    protected TextView switchAccText;
    protected RelativeLayout agreementLayout;
    protected TextView sloganText;
    protected TextView agreementText;

    public void onCreate() {
    }

    public void onClick(View v) {
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public Activity getActivity() { return activity; }

    public ViewGroup getBodyView() { return bodyView; }

    public ViewGroup getContainerView() { return containerView; }

    public RelativeLayout getTitlelayout() { return titleLayout; }

    public ImageView getLeftCloseImage() { return leftCloseImage; }

    public TextView getCenterText() { return centerText; }

    public ImageView getLogoImage() { return logoImage; }

    public Button getLoginBtn() { return loginBtn; }

    public TextView getSecurityPhoneText() { return securityPhoneText; }

    public CheckBox getAgreementCheckbox() { return agreementCheckbox; }

    public RelativeLayout getPhoneLayout() { return phoneLayout; }

    public TextView getSwitchAccText() { return switchAccText; }

    public RelativeLayout getAgreementLayout() { return agreementLayout; }

    public TextView getSloganText() { return sloganText; }

    public TextView getAgreementText() { return agreementText; }
}
