/*
 * Keeps one app-wide helper that shows a draggable overlay while a call invitation waits or a
 * match is searched, and tears it down on timeout. init stores the context and the WindowManager.
 * initInvitationView or initMatchingView then fills the shared view and starts a timeout, and an
 * addView overload puts it on screen, recording each view with its layout params in a map that
 * moves, removals and clear consult. TimeoutHandler handles the timeout by showing a timeout state
 * or a toast, finishing the waiting activity and calling destroy. destroy resets every field, so
 * init is needed again before reuse.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;
import com.mirotro.a30seconds.activity.MatchingActivity;
import com.mirotro.a30seconds.bean.BaseBean;
import com.mirotro.a30seconds.net.NetworkService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 悬浮窗口管理器
 */
public class FloatingWindowHelper {

    /**
     * volatile lets the double-checked lock in newInstance see a fully built instance.
     */
    private volatile static FloatingWindowHelper singleton = null;
    private WindowManager mWindowManager;
    /**
     * Holds the views added through this helper, mapped to the params given to the WindowManager.
     * The touch listener edits these params in place. addView creates the map lazily, and destroy
     * sets it to null.
     */
    private Map<View, WindowManager.LayoutParams> mChildViewMap;
    private Context mContext;
    /**
     * The one inflated waiting view. Both init methods reuse it, so it keeps the background and
     * text from the last call.
     */
    private View mFloatingView;
    /**
     * Non-null means a timeout is pending or has fired. No new one is scheduled until destroy
     * clears it.
     */
    private TimeoutHandler mHandler;
    private FloatingWindowHelper() {
    }
    /**
     * Records which kind of wait is shown. The touch listener and showBusy choose their drawables
     * and messages from isCalling.
     */
    public boolean isCalling = false;
    public boolean isMatching=false;
    /**
     * Returns the same instance on every call once it has been created.
     */
    public static FloatingWindowHelper newInstance() {
        if (singleton == null) {
            synchronized (FloatingWindowHelper.class) {
                if (singleton == null) {
                    singleton = new FloatingWindowHelper();
                }
            }
        }
        return singleton;
    }

    /**
     * 初始化悬浮窗口类
     *
     * @param context Activity Context
     */
    public void init(Context context) {
        // Must run before the view builders and addView, because inflation uses this context and
        // addView does nothing without the WindowManager. The context is replaced on each call,
        // but the WindowManager is kept until destroy.
        mContext = context;
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }
    public HashMap<String,String> mParam;
    /**
     * mParam is kept in a public field and must contain "headImg", the avatar source.
     */
    public View initInvitationView(HashMap<String,String> mParam) {
        this.mParam=mParam;
        if (mFloatingView == null) {
            mFloatingView = LayoutInflater.from(mContext).inflate(R.layout.layout_invitation_wait, null, false);
        }
        mFloatingView.setBackground(ContextCompat.getDrawable(mFloatingView.getContext(),R.drawable.round_gradient_invitation2));
        TextView tvState = mFloatingView.findViewById(R.id.tv_state);
        ImageView ivAvatar =mFloatingView.findViewById(R.id.iv_avatar);
        tvState.setText(R.string.app_call_wait);
        ImageLoaderUtil.loadCircle(App.app,mParam.get("headImg"),ivAvatar,R.drawable.ic_placeholder_avatar);
        // Message 100 fires after 60000 ms, and TimeoutHandler treats it as the invitation
        // timeout. The handler is created only when none exists, so a repeat call does not restart
        // the countdown. It must be called on a thread with a Looper.
        if(mHandler==null){
            mHandler=new TimeoutHandler();
            mHandler.sendEmptyMessageDelayed(100,60000);
        }
        isCalling=true;
        isMatching=false;
        return mFloatingView;
    }
    public View initMatchingView(String headImg) {

        if (mFloatingView == null) {
            mFloatingView = LayoutInflater.from(mContext).inflate(R.layout.layout_invitation_wait, null, false);
        }
        mFloatingView.setBackground(ContextCompat.getDrawable(mFloatingView.getContext(),R.drawable.round_gradient_matching));
        TextView tvState = mFloatingView.findViewById(R.id.tv_state);
        ImageView ivAvatar =mFloatingView.findViewById(R.id.iv_avatar);
        tvState.setText(R.string.app_matching);
        ImageLoaderUtil.loadCircle(App.app,headImg,ivAvatar,R.drawable.ic_placeholder_avatar);
        if(mHandler==null){
            mHandler=new TimeoutHandler();
            // Message 102 fires after 180000 ms and is handled as the matching timeout.
            mHandler.sendEmptyMessageDelayed(102,180000);
        }
        isCalling=false;
        isMatching=true;
        return mFloatingView;
    }
    public View getFloatingView(){
        return mFloatingView;
    }
    /**
     * Switches the view to its timeout look and makes any touch remove it. It then schedules
     * message 101 after 3000 ms to destroy the helper. mHandler must already exist from one of the
     * init methods.
     */
    public void setInvitationTimeout(){
        if(mFloatingView!=null){
            mFloatingView.setBackground(ContextCompat.getDrawable(mFloatingView.getContext(),R.drawable.round_gradient_invitation4));
            mFloatingView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // clear removes the overlay windows first, then destroy resets the rest of the
                    // state.
                    clear();
                    destroy();
                    return true;
                }
            });
            TextView tvState = mFloatingView.findViewById(R.id.tv_state);
            tvState.setText(R.string.app_call_timeout);
            mHandler.sendEmptyMessageDelayed(101,3000);
        }
    }

    /**
     * 获得WindowManager.LayoutParams
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O the overlay uses TYPE_APPLICATION_OVERLAY, and before that
        // TYPE_SYSTEM_ALERT. Both need the permission that canDrawOverlays checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        /**
         * LayoutParams.FLAG_NOT_TOUCH_MODAL 不阻塞事件传递到后面的窗口
         * 设置 这个flag的时候，android会将layout params的 flag中的 FLAG_NOT_FOCUSABLE自动设上
         * LayoutParams.FLAG_NOT_FOCUSABLE 悬浮窗口较小时，后面的应用图标由不可长按变为可长按
         * 不设置这个flag的话，home页的划屏会有问题
         */
        params.gravity = Gravity.START | Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // The window wraps its view. Because of the START|TOP gravity above, its position comes
        // only from x and y, measured from the top-left corner.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Does nothing before init or after destroy. A view that is already tracked is ignored, so it
     * is never added to the WindowManager twice through this helper. The other overloads follow
     * the same pattern.
     */
    public void addView(View view) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
        }
    }

    /**
     * x and y are pixel offsets from the top-left corner.
     */
    public void addView(View view, int x, int y) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            layoutParams.x = x;
            layoutParams.y = y;
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
        }
    }

    /**
     * When isSetTouchListener is true, the view becomes draggable through FloatingOnTouchListener,
     * which replaces any earlier touch listener on it.
     */
    public void addView(View view, boolean isSetTouchListener) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
            if (isSetTouchListener) {
                view.setOnTouchListener(new FloatingOnTouchListener());
            }
        }
    }

    public void addView(View view, int x, int y, boolean isSetTouchListener) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            layoutParams.x = x;
            layoutParams.y = y;
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
            if (isSetTouchListener) {
                view.setOnTouchListener(new FloatingOnTouchListener());
            }
        }
    }

    /**
     * The caller's params are stored as given, so later drags change that same object.
     */
    public void addView(View view, WindowManager.LayoutParams layoutParams) {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap == null) {
            mChildViewMap = new HashMap<>();
        }
        if (!mChildViewMap.containsKey(view)) {
            mChildViewMap.put(view, layoutParams);
            mWindowManager.addView(view, layoutParams);
        }
    }

    private boolean contains(View view) {
        if (mChildViewMap != null) {
            return mChildViewMap.containsKey(view);
        }
        return false;
    }

    /**
     * Views not added through this helper are ignored, so removing a view twice has no further
     * effect.
     */
    public void removeView(View view) {
        if (mWindowManager == null) {
            return;
        }
        if (contains(view)) {
            mChildViewMap.remove(view);
            mWindowManager.removeView(view);
        }
    }

    /**
     * The new params replace the stored ones, so later drags continue from them.
     */
    public void updateViewLayout(View view, WindowManager.LayoutParams layoutParams) {
        if (mWindowManager == null) {
            return;
        }
        if (contains(view)) {
            mChildViewMap.put(view, layoutParams);
            mWindowManager.updateViewLayout(view, layoutParams);
        }
    }

    /**
     * Returns the stored object that drags edit, or null when the view is not tracked.
     */
    public WindowManager.LayoutParams getLayoutParams(View view) {
        if (contains(view)) {
            return mChildViewMap.get(view);
        }
        return null;
    }
    /**
     * True only while the shared view is added and not yet removed.
     */
    public boolean isShowFloatingView(){
        if(mFloatingView!=null){
            return contains(mFloatingView);
        }
        return false;
    }

    /**
     * Removes every tracked window but keeps the context, the shared view, the handler and the
     * flags, so a pending timeout still fires.
     */
    public void clear() {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap != null) {
            for (View view : mChildViewMap.keySet()) {
                mWindowManager.removeView(view);
            }
            mChildViewMap.clear();
        }
    }

    /**
     * A full reset: it removes the windows, cancels pending timeout messages and nulls the fields,
     * so the next use must start with init. Both flags return to false.
     */
    public void destroy() {
        if (mWindowManager == null) {
            return;
        }
        if (mChildViewMap != null) {
            for (View view : mChildViewMap.keySet()) {
                mWindowManager.removeView(view);
            }
            mChildViewMap.clear();
            mChildViewMap = null;
        }
        mContext = null;
        mFloatingView = null;
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        mWindowManager=null;
        isCalling=false;
        isMatching=false;
    }

    /**
     * 判断是否开启了显示悬浮窗口权限
     * @param context 上下文
     * @param isRequestPermissions 如果没有开启权限，是否跳转到权限请求界面
     */
    public boolean canDrawOverlays(Activity context, boolean isRequestPermissions) {
        // From Android M the system setting decides. If the permission is missing and
        // isRequestPermissions is true, this opens the overlay settings screen for this package
        // with request code 1000, which reaches the activity's onActivityResult. False is returned
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                if (isRequestPermissions) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                    context.startActivityForResult(intent, 1000);
                }
                return false;
            } else {
                return true;
            }
        } else if (XmSystemUtils.isBrandXiaoMi()) {
            // Before M, Xiaomi devices check their own permission and request it whenever it is
            // missing, whatever isRequestPermissions says. Other devices are treated as allowed.
            if (!XmSystemUtils.checkFloatWindowPermission(App.app)) {
                XmSystemUtils.applyMiuiPermission(App.app);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Uses the Looper of the thread that first called an init method. Message 100 is the
     * invitation timeout, 101 is the final removal after the timeout look, and 102 is the matching
     * timeout.
     */
    class TimeoutHandler extends Handler{
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==101){
                destroy();
            }else if(msg.what==100){
               // If the overlay is on screen, the user sees its timeout state until message 101
               // destroys it. Otherwise a toast is shown and the invitation screen is finished at
               // once.
               if(isShowFloatingView()){
                   setInvitationTimeout();
               }else {
                   // mContext is read here, before destroy sets it to null.
                   ToastUtil.showShort(mContext.getResources().getString(R.string.app_call_timeout));
                   AppManager.Companion.getAppManager().finishActivity(InvitationWaitActivity.class);
                   destroy();
               }
            }
            if(msg.what==102){
                // Tells the server that matching has stopped before MatchingActivity is finished.
                // The request is not awaited.
                exitMatch();
                ToastUtil.showShort(mContext.getResources().getString( R.string.app_match_timeout));
                AppManager.Companion.getAppManager().finishActivity(MatchingActivity.class);
                destroy();
            }
        }
    }

    /**
     * Both callbacks are empty, so neither success nor failure changes anything here.
     */
    private void exitMatch(){
        NetworkService.getApi().exitMatchSync()
                .enqueue(new Callback<BaseBean<Object>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

                    }
                });
    }

    /**
     * 监听窗口Touch事件
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Stores the last raw screen position seen, so each MOVE applies only the change since the
         * previous event.
         */
        private int x;
        private int y;
        /**
         * Set once a single move step reaches 5 pixels on either axis, and it stays set until the
         * next DOWN.
         */
        private boolean isDrag;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Picks the pressed-look drawable from isCalling. It is loaded on every event but used
            // only during MOVE.
            int res;
            if(FloatingWindowHelper.this.isCalling){
                res=R.drawable.round_gradient_invitation;
            }else {
                res=R.drawable.round_gradient_matching2;
            }
            Drawable drawable = ContextCompat.getDrawable(view.getContext(),res);

            // Events for views that are not tracked pass straight to the view.
            if (contains(view)) {
                WindowManager.LayoutParams layoutParams = mChildViewMap.get(view);
                if (layoutParams != null) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            x = (int) motionEvent.getRawX();
                            y = (int) motionEvent.getRawY();
                            isDrag = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int nowX = (int) motionEvent.getRawX();
                            int nowY = (int) motionEvent.getRawY();
                            // For example, DOWN at (100,200) then MOVE to (103,260) gives movedX 3
                            // and movedY 60. The window moves by that amount, and the move counts
                            // as a drag because 60 ≥ 5.
                            int movedX = nowX - x;
                            int movedY = nowY - y;
                            x = nowX;
                            y = nowY;
                            layoutParams.x = layoutParams.x + movedX;
                            layoutParams.y = layoutParams.y + movedY;
                            // Clamped so the window never passes the left or top edge.
                            if (layoutParams.x < 0) {
                                layoutParams.x = 0;
                            }
                            if (layoutParams.y < 0) {
                                layoutParams.y = 0;
                            }
                            // 更新悬浮球控件位置
                            mWindowManager.updateViewLayout(view, layoutParams);
                            // The pressed background is applied on moves until a drag is detected.
                            // The move that first sets isDrag still applies it, because this check
                            // comes first.
                            if(!isDrag){
                                view.setBackground(drawable);
                            }

                            if (Math.abs(movedX) >= 5 || Math.abs(movedY) >= 5) {
                                isDrag = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // 松手后贴靠屏幕右侧
                            layoutParams.x=DisplayUtil.getScreenContentWidth(view.getContext())-view.getWidth();
                            if(FloatingWindowHelper.this.isCalling){
                                res=R.drawable.round_gradient_invitation2;
                            }else {
                                res=R.drawable.round_gradient_matching;
                            }
                            view.setBackground(ContextCompat.getDrawable(view.getContext(),res));
                            mWindowManager.updateViewLayout(view, layoutParams);
                            break;
                        default:
                            break;
                    }
                }
            }
            // After a drag the event is consumed, so the view's click does not fire. Otherwise the
            // view handles the event itself, which lets taps reach its click listener.
            return isDrag || view.onTouchEvent(motionEvent);
        }
    }
    /**
     * Tells the user which wait is already in progress, choosing the message from isCalling.
     */
    public void showBusy(Context context){
        if(isCalling){
            ToastUtil.showShort(context.getString(R.string.app_call_calling));
        }else {
            ToastUtil.showShort(context.getString(R.string.app_matching_tip));
        }
    }
}
