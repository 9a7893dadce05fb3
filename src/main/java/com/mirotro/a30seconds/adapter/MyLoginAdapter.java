/*
 * Customizes the one-tap login authorization page supplied by the LoginAdapter base class, and
 * only lets the login button through once the agreement is accepted. onCreate first caches the
 * base class's views in init, then makes the status bar transparent and, in portrait only,
 * restyles and repositions every view in rebuildBodyContent. The agreement sentence is built from
 * clickable spans that open WebViewActivity. buildSpanString also stores the operator terms URL in
 * the url field, which gotoAgreementPage reads later. If the checkbox is unchecked, a login tap
 * shows a consent dialog instead of passing the click to the base class.
 */
package com.mirotro.a30seconds.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mob.secverify.ui.component.LoginAdapter;
import com.mob.tools.utils.ResHelper;
import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.WebViewActivity;
import com.mirotro.a30seconds.constant.Constant;
import com.mirotro.a30seconds.databinding.DialogAcceptAgreementBinding;
import com.mirotro.a30seconds.utils.DialogUtils;
import com.mirotro.a30seconds.utils.OperatorUtils;
import com.mirotro.a30seconds.utils.StatusBarUtils;

public class MyLoginAdapter extends LoginAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Operator terms URL chosen by the most recent buildSpanString call, and read by
     * gotoAgreementPage when a clicked span is neither the user agreement nor the privacy policy.
     * It is left unchanged when the operator type is not 1, 2 or 3.
     */
    private String url;

    private Activity activity;//上下文
    private ViewGroup vgBody;//授权页body
    private ViewGroup vgContainer;//授权页内容视图view
    private Button btnLogin;//登录按钮
    private ImageView ivLogo;//logo图标
    private TextView tvSecurityPhone;//手机掩码
    private TextView tvSwitchAcc;//切换到其它方式
    private CheckBox cbAgreement;//用户协议checkbox
    private TextView tvAgreement;//用户协议tv
    private RelativeLayout rlTitle;//标题栏
    private ImageView ivLeftClose;//左上角的关闭按钮
    private TextView tvCenterText;//标题居中文字
    private RelativeLayout rlPhone;//授权页手机号码布局
    private TextView tvSlogan;//授权页运营商品牌
    private RelativeLayout rlAgreement;//授权页协议布局

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run first, because setImmTheme and rebuildBodyContent use the fields it fills,
        // and it also registers this class as the login button's click listener.
        init();

        setImmTheme();
        //获取屏幕方向
        int orientation = activity.getResources().getConfiguration().orientation;
        // In landscape the views keep the base class's default layout, and only the status bar and
        // cutout handling from setImmTheme applies.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            rebuildBodyContent();
        }

    }

    private void rebuildBodyContent() {
        //整体登录页面背景
        vgBody.setBackground(ContextCompat.getDrawable(activity, R.color.main_theme));
        vgContainer.setBackground(ContextCompat.getDrawable(activity, R.color.main_theme));
        //标题栏
        rlTitle.setVisibility(View.VISIBLE);
        // The title bar background is cleared twice, by a transparent color and by zero alpha on
        // the drawable, so the main_theme body shows through it.
        rlTitle.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        rlTitle.getBackground().setAlpha(0);
        // Height is fixed at 50dp while width wraps content; these LinearLayout params are set on
        // the title bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ResHelper.dipToPx(activity, 50);
        rlTitle.setLayoutParams(layoutParams);
        //关闭按钮
        ivLeftClose.setVisibility(View.VISIBLE);
        ivLeftClose.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_back));
        ivLeftClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams ivCloseLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the back icon to the left edge, vertically centered and 15dp in.
        ivCloseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivCloseLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivCloseLayoutParams.leftMargin = ResHelper.dipToPx(activity, 15);
        ivLeftClose.setLayoutParams(ivCloseLayoutParams);
        //标题居中文字
        tvCenterText.setText("");
        tvCenterText.setVisibility(View.GONE);
        //logo
        ivLogo.setVisibility(View.VISIBLE);
        ivLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_login_logo));
        ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Vertical placement uses fixed top margins rather than rules relative to sibling views:
        // logo at 60dp, phone row at 250dp, login button at 320dp. Moving one leaves the others
        // where they are.
        RelativeLayout.LayoutParams ivLogoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLogoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivLogoLayoutParams.topMargin = ResHelper.dipToPx(activity, 60);
        ivLogo.setLayoutParams(ivLogoLayoutParams);

        //手机掩码
        tvSecurityPhone.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        tvSecurityPhone.setTextSize(24);
        tvSecurityPhone.setTypeface(Typeface.DEFAULT);
        tvSecurityPhone.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams tvSecLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSecLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvSecLayoutParams.topMargin = ResHelper.dipToPx(activity, 250);
        // These params go on rlPhone, the layout holding the masked number, not on tvSecurityPhone
        // itself, so the whole row is centered and offset.
        rlPhone.setLayoutParams(tvSecLayoutParams);
        // 切换账号tv
        tvSwitchAcc.setVisibility(View.GONE);

        // 一键登录按钮
        btnLogin.setText(R.string.one_key_login);
        btnLogin.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_gradient_btn));
        btnLogin.setTextColor(ContextCompat.getColor(activity, R.color.white));
        btnLogin.setTextSize(17);
        btnLogin.setTypeface(Typeface.DEFAULT_BOLD);
        btnLogin.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams btnLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is overridden to MATCH_PARENT after construction, so with 52dp side margins the
        // button spans the width minus 104dp.
        btnLoginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnLoginLayoutParams.height = ResHelper.dipToPx(activity, 52);
        btnLoginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnLoginLayoutParams.topMargin = ResHelper.dipToPx(activity, 320);
        btnLoginLayoutParams.leftMargin = ResHelper.dipToPx(activity, 52);
        btnLoginLayoutParams.rightMargin = ResHelper.dipToPx(activity, 52);
        btnLogin.setLayoutParams(btnLoginLayoutParams);

        // 协议复选框
        cbAgreement.setVisibility(View.VISIBLE);
        cbAgreement.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_customized_cb));
        // The checkbox starts unchecked every time the page is built, so the first login tap shows
        // the consent dialog unless the user ticks it first.
        cbAgreement.setChecked(false);
        // 协议tv
        tvAgreement.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        // An empty suffix is passed here, while showPrivacyDialog passes a question mark.
        tvAgreement.setText(buildSpanString("登录视为注册并同意", ""));
        // A transparent highlight stops a colored block from covering a span while it is pressed.
        // LinkMovementMethod is required for the ClickableSpans to receive taps at all.
        tvAgreement.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setLineSpacing(0, 1.2f);
        tvAgreement.setGravity(android.view.Gravity.LEFT);
        // 协议布局
        rlAgreement.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rlAgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlAgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Anchored to the bottom with an 80dp margin, which leaves room for the slogan sitting
        // 30dp above the bottom.
        rlAgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlAgLayoutParams.bottomMargin = ResHelper.dipToPx(activity, 80);
        rlAgLayoutParams.leftMargin = ResHelper.dipToPx(activity, 30);
        rlAgLayoutParams.rightMargin = ResHelper.dipToPx(activity, 30);
        rlAgLayoutParams.addRule(RelativeLayout.BELOW);
        rlAgLayoutParams.addRule(RelativeLayout.START_OF);
        rlAgreement.setLayoutParams(rlAgLayoutParams);
        // 授权页运营商品牌
        String text = "";
        // Operator types 1, 2 and 3 each get their own service line. Any other value leaves the
        // slogan text empty while the view stays visible.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            text = "中国移动提供认证服务";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            text = "中国联通提供认证服务";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            text = "中国电信提供认证服务";
        }
        tvSlogan.setText(text);
        tvSlogan.setTextSize(12);
        tvSlogan.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        tvSlogan.setTypeface(Typeface.DEFAULT);
        tvSlogan.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams tvSLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvSLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvSLayoutParams.bottomMargin = ResHelper.dipToPx(activity, 30);
        tvSlogan.setLayoutParams(tvSLayoutParams);

    }

    /**
     * Builds the consent sentence in this order: preText, the operator terms span, 及, the user
     * agreement span, 和, the privacy policy span, fixed tail text, then sufText. For example,
     * showPrivacyDialog passes its string resource and a question mark, so its sentence ends with
     * ？. As a side effect the method sets url for the operator terms link.
     */
    private SpannableStringBuilder buildSpanString(String preText, String sufText) {

        String text="";
        // 根据运营商生成相应的协议名
        if (OperatorUtils.getCellularOperatorType() == 1) {
            text = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            text = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            text = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }

        // If the operator type is not 1 to 3, text stays empty and agreementSpan adds a
        // zero-length span, so preText runs straight into 及.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(preText)
                .append(agreementSpan(text)).append("及")
                .append(agreementSpan("《用户服务协议》")).append("和")
                .append(agreementSpan("《隐私政策》")).append("并授权秒验使用本机号码登录")
                .append(sufText);
        return ssb;
    }

    /**
     * Wraps text in a span that is clickable, colored and not underlined. Both spans cover 0 to
     * text.length() with SPAN_EXCLUSIVE_EXCLUSIVE, so text appended next to it in the builder does
     * not inherit the link or the color.
     */
    private SpannableString agreementSpan(String text) {
        int blueColor = ContextCompat.getColor(activity, R.color.color_208d97);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
                ds.setUnderlineText(false);
            }

            // The span's own title is captured and passed on, so gotoAgreementPage routes by that
            // title.
            @Override
            public void onClick(View widget) {
                //"用户服务协议", "隐私政策"为自定义页面
                gotoAgreementPage(text);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置颜色的
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(blueColor);
        spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Chooses the page by substring match on the span title. The user agreement and privacy titles
     * map to entries of Constant.agreements, and every other title, such as the operator terms,
     * falls back to url. The chosen address reaches WebViewActivity as the "url" extra.
     */
    private void gotoAgreementPage(String name) {
        String item = "";
        if (name.contains("用户服务协议")) {
            item = Constant.agreements.get("serviceAgreement");
        } else if (name.contains("隐私政策")) {
            item = Constant.agreements.get("privacyAgreement");
        } else {
            item = url;
        }
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", item));

    }

    /**
     * 基本UI的初始化
     */
    private void init() {
        //基本信息初始化，规则布局，内容，按钮，动态对象的初始化
        vgBody = getBodyView();
        vgContainer = getContainerView();
        // Every later method uses activity for resources, the window and starting pages, so this
        // assignment has to happen before them in onCreate.
        activity = getActivity();

        rlTitle = getTitlelayout();
        ivLeftClose = getLeftCloseImage();
        tvCenterText = getCenterText();
        ivLogo = getLogoImage();
        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();
        rlPhone = getPhoneLayout();
        tvSwitchAcc = getSwitchAccText();
        rlAgreement = getAgreementLayout();
        tvSlogan = getSloganText();
        tvAgreement = getAgreementText();

        // Only the login button is wired to this class's onClick, which intercepts the tap to
        // enforce consent.
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a checked agreement lets the click reach LoginAdapter.onClick; otherwise the tap
        // ends at the dialog.
        if (v.getId() == btnLogin.getId()) {
            if (!cbAgreement.isChecked()) {
                showPrivacyDialog();
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * 显示隐私协议Dialog
     */
    private void showPrivacyDialog() {
        // Reuses buildSpanString so the dialog text carries the same clickable links; the call
        // also refreshes url.
        DialogAcceptAgreementBinding agreementBinding = DialogAcceptAgreementBinding.inflate(activity.getLayoutInflater());
        agreementBinding.content.setText(buildSpanString(App.app.getString(R.string.app_agreement_isagree), "？"));
        agreementBinding.content.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
        agreementBinding.content.setMovementMethod(LinkMovementMethod.getInstance());

        Dialog dialog = DialogUtils.showNormalDialog(agreementBinding.getRoot());
        // Confirming ticks the checkbox and closes the dialog but does not log in. The user must
        // tap the login button again, which then passes the check in onClick.
        agreementBinding.ok.setOnClickListener(view -> {
            cbAgreement.setChecked(true);
            dialog.dismiss();
        });
        // Cancel only closes the dialog and leaves the checkbox unchecked.
        agreementBinding.cancel.setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Defers entirely to LoginAdapter's own handling.
        super.onCheckedChanged(buttonView, isChecked);
    }

    /**
     * 沉浸式状态主题
     */
    private void setImmTheme() {
        //状态栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            // Layout-fullscreen together with layout-stable lets content draw under the status
            // bar. Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // are both needed for setStatusBarColor to take effect. The container's
            // fitsSystemWindows call below then pads the content back out of the status bar area.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtils.setStatusBarLightMode(activity, true);
        }
        //留出状态栏位置
        vgContainer.setFitsSystemWindows(true);
        //刘海区域适配
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into a display cutout on the short screen edges.
            // The attributes take effect only once they are written back with setAttributes.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(layoutParams);
        }
    }

}
