/*
 * Builds a full-screen frame holding an image and a countdown label, and adds it straight to the
 * activity's decor view so it covers the whole window. The countdown runs on a main-thread handler
 * at one tick per second. When it reaches zero, or when the image or label is tapped, dismiss
 * stops the handler, detaches the view and tells the listener whether the user acted. The image
 * and action URLs live in a private SharedPreferences file written by updateSplashData.
 */
package com.mirotro.a30seconds.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The opening ad: a full-screen image over the activity with a skip countdown. The image and its
 * link are stored by updateSplashData and shown on the next showSplashView.
 */
public class SplashView extends FrameLayout {

    /**
     * onSplashImageClick receives the stored action URL, which may be empty, before the view goes.
     * onSplashViewDismiss receives true for a tap and false when the time ran out.
     */
    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    private static final String PREFS = "splash_view";
    private static final String KEY_IMG_URL = "img_url";
    private static final String KEY_ACTION_URL = "action_url";

    private final TextView mSkip;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OnSplashViewActionListener mListener;
    private int mSeconds;

    private SplashView(Activity activity, int seconds, Integer defaultRes, String imgUrl, String actionUrl,
                       OnSplashViewActionListener listener) {
        super(activity);
        mListener = listener;
        mSeconds = seconds;
        setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty URL uses the bundled resource, which showSplashView guarantees is non-null in
        // that case. A URL is loaded by Glide, with the resource as placeholder when one exists.
        if (TextUtils.isEmpty(imgUrl)) {
            image.setImageResource(defaultRes);
        } else if (defaultRes != null) {
            Glide.with(activity).load(imgUrl).placeholder(defaultRes).into(image);
        } else {
            Glide.with(activity).load(imgUrl).into(image);
        }
        // Reports the link first and then dismisses with initiative true, so the listener sees the
        // click before the dismissal.
        image.setOnClickListener(v -> {
            if (mListener != null) mListener.onSplashImageClick(actionUrl);
            dismiss(true);
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        mSkip = new TextView(activity);
        mSkip.setTextColor(Color.WHITE);
        mSkip.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(100);
        mSkip.setBackground(bg);
        mSkip.setOnClickListener(v -> dismiss(true));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, (int) (40 * density), (int) (16 * density), 0);
        addView(mSkip, lp);
        // The first tick runs in the constructor, so the label already shows the full count before
        // the view is attached.
        tick();
    }

    /**
     * Shows the remaining seconds and then counts down. With seconds 3 the label reads 3, 2 and 1
     * at one-second steps, and the fourth tick, 3 s after the start, dismisses.
     */
    private void tick() {
        if (mSeconds <= 0) {
            dismiss(false);
            return;
        }
        mSkip.setText("跳过 " + mSeconds);
        mSeconds--;
        mHandler.postDelayed(this::tick, 1000);
    }

    private void dismiss(boolean initiative) {
        // Removing every pending tick first keeps the countdown from firing again. The parent
        // check turns later calls into no-ops once the view is detached, so the listener hears of
        // the dismissal once.
        mHandler.removeCallbacksAndMessages(null);
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (mListener != null) mListener.onSplashViewDismiss(initiative);
    }

    /**
     * Shows the stored ad for the given seconds; without a stored image it shows defaultRes, and
     * with neither it shows nothing.
     */
    public static void showSplashView(Activity activity, int seconds, Integer defaultRes, OnSplashViewActionListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String imgUrl = sp.getString(KEY_IMG_URL, "");
        // Returns without adding a view, and without calling the listener, when there is neither a
        // stored image nor a default resource.
        if (TextUtils.isEmpty(imgUrl) && defaultRes == null) {
            return;
        }
        SplashView view = new SplashView(activity, seconds, defaultRes, imgUrl, sp.getString(KEY_ACTION_URL, ""), listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With seconds of 0 or less, the constructor's first tick ran before the view had a parent
        // and did nothing, so the view is removed and the listener notified here, right after
        // adding it.
        if (seconds <= 0) {
            view.dismiss(false);
        }
    }

    /**
     * Stores the ad for the next start and fetches its image into the cache; empty values clear it.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        // An empty image URL written here makes the next showSplashView fall back to defaultRes,
        // or show nothing when that is null.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_IMG_URL, imgUrl).putString(KEY_ACTION_URL, actionUrl).apply();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Uses the application context so the request is not tied to this activity's
            // lifecycle. It fills Glide's cache, so the next start can load the image from it.
            Glide.with(activity.getApplicationContext()).load(imgUrl).preload();
        }
    }
}
