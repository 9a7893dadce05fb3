/*
 * Builds and shows the app's dialogs: one shared loading spinner, list, single-choice and
 * multi-choice pickers, confirm prompts, a progress dialog, and windows that wrap a caller's
 * layout at the bottom, top or centre of the screen. Most builders take their context from
 * AppManager's current activity, while a few use the layout's own context. Choices and button
 * presses come back through DialogListener, and each dialog calls only the callbacks it needs. The
 * loading spinner is held in one static field, so showLoadDialog and closeLoadDialog work as a
 * pair.
 */
package com.mirotro.a30seconds.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.R;

public class DialogUtils {
    /**
     * The single loading spinner. Non-null means one is held, and closeLoadDialog is the only
     * place that sets it back to null.
     */
    private static ProgressDialog dialog;

    /**
     * 关闭Dialog
     */
    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is ignored, so this can be called more than once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载框
     */
    public static void showLoadDialog(Context context,String message) {
        // While a spinner is held, later calls do nothing and their message is not applied. Nested
        // loads therefore share one spinner, and the first close hides it.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // The back key cannot close the spinner, so it stays until closeLoadDialog runs.
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A null or empty message leaves the spinner without text.
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.show();
        }
    }

    /**
     * 获取加载框
     */
    public static ProgressDialog getDialog() {
        return dialog;
    }

    /**
     * 关闭加载框
     */
    public static void closeLoadDialog() {
        // The field is cleared only when the held dialog is still showing at this point.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Callbacks shared by every dialog here. Each dialog calls only some of them, so an
     * implementer may leave the others empty.
     */
    public interface DialogListener<T> {
        void onItemClick(int position);

        void onPositive(String msg);

        void onResult(T t);

        void onCancel();
    }

    /**
     * Tapping an item closes the list and reports its zero-based index through onItemClick. The
     * listener is called without a null check.
     */
    public static void showStringListDialog(String title, String[] mlist, DialogListener dialogListener) {
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity()).setTitle(title).setItems(mlist, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialogListener.onItemClick(which);
            }
        }).create().show();
    }

    /**
     * A tap selects and closes at once, with no confirm button. The index reaches onPositive as a
     * string, so picking the third item sends "2". defaultItem is the index shown as preselected.
     */
    public static void showRadioDialog(String title, String[] listitem, int defaultItem, DialogListener dialogListener) {
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity()).setTitle(title)
                .setSingleChoiceItems(listitem, defaultItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialogListener.onPositive(String.valueOf(which));
                    }
                }).create().show();

    }


    /**
     * Ticks are made in the list and reported only when confirm is pressed. onResult then receives
     * the defaultItem array itself, the same array the builder was given as the checked state.
     */
    public static void showMultiChoiceDialog(String title, String[] listitem, boolean[] defaultItem, DialogListener<boolean[]> dialogListener) {
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity())
                .setTitle(title).setMultiChoiceItems(listitem, defaultItem, new DialogInterface.OnMultiChoiceClickListener() {
                    // Individual ticks trigger nothing here; the result is read only on confirm.
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean b) {
                    }
                })
                .setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogListener.onResult(defaultItem);
                    }
                })
                .setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel calls onCancel and passes no array.
                        dialogListener.onCancel();
                    }
                })
                .create().show();
    }

    /**
     * 提示框 确定
     */
    public static void ShowOKPromptDialog(String title, String msg, boolean cancelable, final DialogListener listener) {
        // Shows only a confirm button. A null listener is allowed, and the button then only closes
        // the dialog. cancelable decides whether the back key can close it, and in that case no
        // callback runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositive("");
                }
            }
        });
        builder.show();
    }

    /**
     * 提示框
     */
    public static void showPNDialog(String title, String msg, boolean cancelable, final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike ShowOKPromptDialog, this calls the listener without a null check from
                // both buttons. onPositive always receives an empty string.
                listener.onPositive("");

            }

        });
        builder.setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }

        });
        builder.show();
    }

    public static ProgressDialog showProgressDialog(int maxSize) {
        // The dialog cannot be cancelled, so the caller must keep the returned dialog to update
        // its progress and dismiss it. maxSize sets the upper bound of the progress.
        ProgressDialog progressDialog = new ProgressDialog(AppManager.Companion.getAppManager().currentActivity());
        progressDialog.setTitle(App.app.getString(R.string.app_downloading));
        //设置进度条形式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setMax(maxSize);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 通用自定义对话框，
     */
    public static AlertDialog showCustomConfirmDialog(View layout, final DialogListener dialogListener) {
        // The context comes from the layout rather than the current activity, so the dialog
        // attaches to whatever context inflated the layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(layout.getContext());
        builder.create();
        builder.setView(layout);
        // The dialog cannot be cancelled, so only the two buttons close it, and each one reports
        // to the listener.
        builder.setCancelable(false);
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogListener.onPositive("");
            }
        });
        builder.setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogListener.onCancel();
            }
        });
        // show() builds the dialog with the view and buttons set above and returns it, so the
        // caller can dismiss it or read views from the layout.
        return builder.show();
    }

    /**
     * Shows a full-width sheet anchored to the bottom, with its height following the layout. A tap
     * outside closes it. The window attributes are applied before show().
     */
    public static Dialog showBottomDialog(View layout) {
        //初始化dialog,加载视图布局
        Dialog dialog = new Dialog(layout.getContext(), R.style.BottomAnimDialogStyle);
        dialog.setContentView(layout);
        //外部点击取消
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public static Dialog showTopDialog(View layout, int margin) {
        Dialog dialog = new Dialog(AppManager.Companion.getAppManager().currentActivity(), R.style.NormalStyle);
        // Ties the dialog to the activity it is shown over.
        dialog.setOwnerActivity(AppManager.Companion.getAppManager().currentActivity());
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // margin is converted through DisplayUtil.dp2px and taken off the screen width in total.
        // For example, if that returns 60 on a 1080-pixel screen, the dialog is 1020 wide.
        int dp = DisplayUtil.dp2px(layout.getContext(), margin);
        lp.width = ScreenUtils.getScreenWidth() - dp;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }


    /**
     * Its attributes are changed after show(), on the live window, to stretch it full width at the
     * bottom. Both the back key and an outside tap close it.
     */
    public static AlertDialog showGiftDialog(View layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity(), R.style.GiftDialogStyle);
        builder.create();
        builder.setView(layout);
        builder.setCancelable(true);
        AlertDialog mDialog = builder.show();
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return mDialog;
    }

    public static AlertDialog showNormalDialog(View layout, boolean cancel) {
        // Uses the default margin of 100.
        return showNormalDialog(layout, 100, cancel);
    }

    /**
     * 普通dialog
     *
     * @param margin 左右margin 默认 100
     */
    public static AlertDialog showNormalDialog(View layout, int margin, boolean cancel) {
        // The width is the screen width less dp2px(margin). For example, if that returns 300 on a
        // 1080-pixel screen, the dialog is 780 wide. cancel controls both the back key and outside
        // taps.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity(), R.style.NormalStyle);
        builder.create();
        builder.setView(layout);
        builder.setCancelable(cancel);
        AlertDialog mDialog = builder.show();
        mDialog.setCanceledOnTouchOutside(cancel);
        Window window = mDialog.getWindow();
        // A ColorDrawable with no color is transparent, so only the layout is visible and not the
        // style's window frame.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(builder.getContext(), margin);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return mDialog;
    }

    /**
     * A plain Dialog with a fixed margin of 100 that ignores outside taps. Unlike the AlertDialog
     * overloads, it sets its attributes before show() and takes its context from the layout.
     */
    public static Dialog showNormalDialog(View layout) {
        Dialog dialog = new Dialog(layout.getContext(), R.style.NormalStyle);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int dp = DisplayUtil.dp2px(dialog.getContext(), 100);
        lp.width = ScreenUtils.getScreenWidth() - dp;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

}
