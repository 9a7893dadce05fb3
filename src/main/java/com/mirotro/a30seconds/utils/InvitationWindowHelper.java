/*
 * Shows an outgoing invitation as a floating overlay card and keeps a registry of every view it
 * adds to the WindowManager. Callers take the single instance, call init to get the WindowManager,
 * build the card with initInvitationView, then attach it with an addView overload. Each added
 * view's LayoutParams stay in mChildViewMap, so remove, update, drag and clear all act on that
 * same params object. Building the card starts a 60-second TimeoutHandler that either switches the
 * card to a timed-out look and releases it 3 seconds later, or finishes the waiting activity.
 * destroy nulls the WindowManager, so init must run again afterwards.
 */
package com.mirotro.a30seconds.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;

import java.util.HashMap;
import java.util.Map;

public class InvitationWindowHelper {
    private static volatile InvitationWindowHelper singleton = null;     // 单例模式
    private Context mContext;       // 上下文
    private WindowManager mWindowManager;
    private android.view.View mFloatingView;
    private Map<View, WindowManager.LayoutParams> mChildViewMap; // View 和 LayoutParams 的对应关系
    public HashMap<String, String> mParam;

    private TimeoutHandler mHandler; // 超时检测

    private InvitationWindowHelper() {
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating an
     * instance. volatile on singleton makes the fully built object visible to other threads.
     */
    public static InvitationWindowHelper newInstance() {
        if (singleton == null) {
            synchronized (InvitationWindowHelper.class) {
                if (singleton == null) {
                    singleton = new InvitationWindowHelper();
                }
            }
        }
        return singleton;
    }

    /**
     * 设置Context 及 WindowManager
     */
    public void init(Context context) {
        // The context is replaced on every call, but the WindowManager is looked up only the first
        // time, or again after destroy has set it to null. Every addView, removeView,
        // updateViewLayout, clear and destroy call returns early while it is null.
        this.mContext = context;
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public android.view.View initInvitationView(HashMap<String, String> param) {
        // Keeps the latest caller map; only its headImg entry is read here.
        this.mParam = param;
        // The card is inflated once and then reused, so calling this again only resets its
        // background, status text and avatar instead of creating a second view. destroy clears
        // mFloatingView, so the next call inflates a new one.
        if (mFloatingView == null) {
            mFloatingView = LayoutInflater.from(mContext).inflate(R.layout.layout_invitation_wait, null, false);
        }
        mFloatingView.setBackground(ContextCompat.getDrawable(mFloatingView.getContext(), com.mirotro.a30seconds.R.drawable.round_gradient_invitation2));

        TextView state = mFloatingView.findViewById(R.id.tv_state);
        ImageView headImg = mFloatingView.findViewById(R.id.iv_avatar);

        String state2 = "等待接通...";
        state.setText(state2);
        ImageLoaderUtil.loadCircle(App.app, param.get("headImg"), headImg, com.mirotro.a30seconds.R.drawable.ic_head_ph);

        // The timeout is scheduled only when no handler exists yet, so repeated calls do not
        // restart the countdown. Message 100 fires once after 60 * 1000 ms unless destroy removes
        // it first.
        if (mHandler == null) {
            mHandler = new TimeoutHandler();
            mHandler.sendEmptyMessageDelayed(100, 60 * 1000); // 发送超时检测
        }
        return mFloatingView;
    }

    /**
     * Called by TimeoutHandler when message 100 arrives while the card is shown. It swaps in the
     * timed-out background and text, makes any touch on the card dismiss everything through clear
     * and destroy, and schedules message 101 so the card is destroyed after 3000 ms if nobody
     * touches it.
     */
    public void setInvitationTimeout() {
        if (mFloatingView != null) {
            mFloatingView.setBackground(ContextCompat.getDrawable(mFloatingView.getContext(), com.mirotro.a30seconds.R.drawable.round_gradient_invitation4));
            // This listener replaces a drag listener set by addView with canMove, so the card can
            // no longer be moved once it has timed out.
            mFloatingView.setOnTouchListener(new android.view.View.OnTouchListener() {
                @Override
                public boolean onTouch(android.view.View v, MotionEvent event) {
                    clear();
                    destroy();
                    return true;
                }
            });
            TextView state = mFloatingView.findViewById(R.id.tv_state);
            state.setText("超时未接听");

            mHandler.sendEmptyMessageDelayed(101, 3000);
        }
    }

    /**
     * 创建WindowManager.LayoutParams
     * 注意：type类型（API 26起使用TYPE_APPLICATION_OVERLAY）
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Both window types need the draw-over-other-apps permission that canDrawOverlays checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes params.x and params.y offsets from the top-left corner of the
        // screen, which the drag listener relies on when it clamps them at 0.
        params.gravity = Gravity.START | Gravity.TOP;
        // The window never takes key focus, and touches outside its bounds go to the windows
        // behind it, so the app underneath stays usable while the card floats.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * 将子View添加到WindowManager
     */
    public void addView(View view) {
        // Does nothing before init. A view already in the map is skipped, so calling again with
        // the same view never adds it to the WindowManager twice.
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams params = createLayoutParams();
            mChildViewMap.put(view, params);
            mWindowManager.addView(view, params);
        }
    }

    /**
     * 将子View添加到WindowManager
     *
     * @param x 指定X坐标
     * @param y 指定Y坐标
     */
    public void addView(View view, int x, int y) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams params = createLayoutParams();
            // Offsets from the top-left corner because of the START | TOP gravity set in
            // createLayoutParams.
            params.x = x;
            params.y = y;
            mChildViewMap.put(view, params);
            mWindowManager.addView(view, params);
        }
    }

    /**
     * 将子View添加到WindowManager
     *
     * @param canMove 是否可移动
     */
    public void addView(View view, boolean canMove) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams params = createLayoutParams();
            mChildViewMap.put(view, params);
            mWindowManager.addView(view, params);
            // Only views added with canMove get the drag-and-snap listener. The listener reads its
            // params from mChildViewMap, so the map entry must exist first, as it does here.
            if (canMove) {
                view.setOnTouchListener(new FloatingOnTouchListener());
            }
        }
    }

    /**
     * 将子View添加到WindowManager
     *
     * @param x 指定X坐标
     * @param y 指定Y坐标
     */
    public void addView(View view, int x, int y, boolean canMove) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams params = createLayoutParams();
            params.x = x;
            params.y = y;
            mChildViewMap.put(view, params);
            mWindowManager.addView(view, params);
            if (canMove) {
                view.setOnTouchListener(new FloatingOnTouchListener());
            }
        }
    }

    /**
     * 将子View添加到WindowManager
     */
    public void addView(View view, WindowManager.LayoutParams layoutParams) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            // The caller's own params object is stored, so later changes made through
            // getLayoutParams or the drag listener act on that same object.
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
        }
    }

    /**
     * 子View在WindowManager中是否存在
     */
    private boolean contains(android.view.View view) {
        if (mChildViewMap != null) {
            return mChildViewMap.containsKey(view);
        }
        return false;
    }

    /**
     * 移除WindowManager中间的子View
     * 同时也清除撒副View和WindowManager.LayoutParams之间的绑定关系
     */
    public void removeView(View view) {
        if (mWindowManager == null) {
            return;
        }
        // The map entry is dropped before the WindowManager removal; views never added through
        // this helper are ignored.
        if (contains(view)) {
            mChildViewMap.remove(view);
            mWindowManager.removeView(view);
        }
    }

    /**
     * 更新子View在WindowManager中的布局显示参数
     */
    public void updateViewLayout(View view, WindowManager.LayoutParams layoutParams) {
        if (mWindowManager == null) {
            return;
        }
        // Only registered views are updated. The new params replace the stored ones, so a later
        // drag starts from them.
        if (contains(view)) {
            mChildViewMap.put(view, layoutParams);
            mWindowManager.updateViewLayout(view, layoutParams);
        }
    }

    /**
     * 获取子View的显示参数
     */
    public WindowManager.LayoutParams getLayoutParams(View view) {
        // Returns the stored object itself, so edits made to it are seen by the drag listener.
        // Returns null when the view was not added, or after destroy.
        if (contains(view)) {
            return mChildViewMap.get(view);
        }
        return null;
    }

    public boolean isShowFloatingView() {
        // True only while the card exists and is registered in mChildViewMap, that is, added
        // through addView and not yet removed, cleared or destroyed.
        return mFloatingView != null && contains(mFloatingView);
    }

    /**
     * 清除其它子View
     */
    public void clear() {
        // Removes every registered view from the window but keeps the WindowManager, context, card
        // and pending timeout, so addView works again straight away.
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap != null) {
            for (android.view.View view : mChildViewMap.keySet()) {
                // 移除子View
                mWindowManager.removeView(view);
            }
            // 清除map
            mChildViewMap.clear();
        }
    }

    /**
     * 释放一切资源
     */
    public void destroy() {
        // Unlike clear, this also drops the map, card and context, cancels both timeout messages
        // and nulls the WindowManager. init must be called before anything is added again.
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap != null) {
            for (android.view.View view : mChildViewMap.keySet()) {
                // 移除子View
                mWindowManager.removeView(view);
            }
            // 清除map
            mChildViewMap.clear();
            mChildViewMap = null;
        }
        mContext = null;
        mFloatingView = null;
        // Removing messages 100 and 101 stops a pending timeout from acting after release. Nulling
        // the handler lets the next initInvitationView schedule a fresh one.
        if (mHandler != null) {
            mHandler.removeMessages(100);
            mHandler.removeMessages(101);
            mHandler = null;
        }
        mWindowManager = null;
    }

    /**
     * 检查Android权限
     */
    public boolean canDrawOverlays(Activity context, boolean isApplyAuthorization) {
        // Below Android 6.0 the overlay permission is granted at install time, so true is returned
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                return true;
            }
            // 若没有权限，提示获取
            if (isApplyAuthorization) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName()));
                context.startActivityForResult(intent, 1000);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 更新位置
     */
    public class FloatingOnTouchListener implements android.view.View.OnTouchListener {
        /**
         * Last raw touch position. Each move shifts the window by the distance from here and then
         * stores the new position.
         */
        private int x;
        private int y;
        /**
         * isDrag becomes true once a single move jumps 5 px or more; from then on onTouch consumes
         * the rest of the gesture. isBgChanged records that the drag background was applied, so
         * ACTION_UP restores the normal one.
         */
        private boolean isDrag = false;
        private boolean isBgChanged = false;

        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            Drawable img = ContextCompat.getDrawable(v.getContext(), R.drawable.round_gradient_invitation);
            // Views not registered in mChildViewMap are not moved; their events only go to
            // v.onTouchEvent.
            if (contains(v)) {
                WindowManager.LayoutParams params = mChildViewMap.get(v);
                if (params != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            x = (int) event.getRawX();
                            y = (int) event.getRawY();
                            isDrag = false;
                            break;
                        }
                        // Movement is applied as a delta from the previous event, not from the
                        // down point. For example, a window at x 100 whose finger goes from raw
                        // 400 to 420 moves to 120. Negative positions are clamped to 0, so the
                        // window cannot pass the top or left edge.
                        case MotionEvent.ACTION_MOVE: {
                            int nowX = (int) event.getRawX();
                            int nowY = (int) event.getRawY();
                            int movedX = nowX - x;
                            int movedY = nowY - y;
                            x = nowX;
                            y = nowY;
                            params.x = params.x + movedX;
                            params.y = params.y + movedY;
                            // 更新悬浮窗控件布局
                            if (params.x < 0) {
                                params.x = 0;
                            }
                            if (params.y < 0) {
                                params.y = 0;
                            }
                            mWindowManager.updateViewLayout(v, params);
                            // The drag background appears as soon as the finger moves, even for
                            // small moves that never count as a drag.
                            if (!isDrag) {
                                v.setBackground(img);
                                isBgChanged = true;
                            }
                            // The 5 px threshold applies per event, so a slow drag made of 4 px
                            // steps never sets isDrag and still reaches v.onTouchEvent as a
                            // possible click.
                            if (Math.abs(movedX) >= 5 || Math.abs(movedY) >= 5) {
                                isDrag = true;
                            }
                            break;
                        }
                        case MotionEvent.ACTION_UP: {

                            // On release the window snaps horizontally to the right edge: with a
                            // content width of 1080 and a 300 px wide view, x becomes 780, while y
                            // keeps its dragged value.
                            int screenWidth = DisplayUtil.getScreenContentWidth(v.getContext());
                            params.x = screenWidth - v.getWidth();
                            if (isDrag || isBgChanged) {
                                v.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.round_gradient_invitation2));
                                isBgChanged = false;
                            }
                            // 更新悬浮窗控件布局
                            mWindowManager.updateViewLayout(v, params);

                            break;
                        }
                    }
                }
            }
            // Once a drag is detected the event is consumed, so the view does not treat the
            // release as a click; otherwise the view's own handling decides. isDrag is reset only
            // on the next ACTION_DOWN.
            return isDrag || v.onTouchEvent(event);
        }
    }
    /**
     * Handles the two timeout messages. 101 destroys everything. 100 either shows the timed-out
     * card through setInvitationTimeout, or, when the card is not registered, shows a toast,
     * finishes InvitationWaitActivity and releases all views. It uses the no-argument Handler
     * constructor, so it runs on the looper of the thread that called initInvitationView.
     */
    class TimeoutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                destroy();
                return;
            }
            if (isShowFloatingView()) {
                setInvitationTimeout();
            }else {
                ToastUtil.showShort("超时未接听");
                AppManager.Companion.getAppManager().finishActivity(InvitationWaitActivity.class);

                clear();
                destroy();
            }

        }
    }

}
