package com.mirotro.a30seconds.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mirotro.a30seconds.databinding.LayoutDialogLoadingBinding;

/**
 * One loading dialog shared by all screens: showDialog shows it with a tip, dismiss hides it,
 * destroy also drops it so no activity is kept.
 */
public class LoadingDialog {

    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private Dialog mDialog;
    private LayoutDialogLoadingBinding mBinding;
    private Context mContext;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Asked from another thread (an upload's callback), it shows on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showDialog(context, msg));
            return;
        }
        // A dialog of another context is replaced, one of the same context only gets the new tip.
        if (mDialog == null || mContext != context) {
            destroy();
            mContext = context;
            mBinding = LayoutDialogLoadingBinding.inflate(LayoutInflater.from(context));
            mDialog = new Dialog(context);
            mDialog.setContentView(mBinding.getRoot());
            mDialog.setCanceledOnTouchOutside(false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mBinding.tvTip.setText(msg);
        mBinding.tvTip.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mDialog = null;
        mBinding = null;
        mContext = null;
    }
}
