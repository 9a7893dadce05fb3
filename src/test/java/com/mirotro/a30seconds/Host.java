package com.mirotro.a30seconds;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.mirotro.a30seconds.utils.LoginHelper;

import sdk.xinleim.imconnect.XinleImUitls;
import standin.api.ApiServer;
import standin.im.ImServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its host runs it under Robolectric: starts the stand-ins (API on the development address's port 80,
 * IM on 9601, names from stubs/hosts), creates App and launches activities, follows every activity the app starts,
 * runs the main looper while network answers arrive, and acts on views as a person would.
 */
public class Host {
    public static ApiServer api;
    public static ImServer im;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** One run of the program: Robolectric gives each test fresh app data, and the app's statics start over here. */
    public Host() {
        App.Companion.setAcceptPrivacy(false);
        LoginHelper.INSTANCE.saveUserInfo(null);
        com.mirotro.a30seconds.constant.Constant.Companion.setMIC_OPEN(true);
    }

    public static synchronized void standIns() throws Exception {
        if (api == null) api = ApiServer.start(80);
        if (im == null) {
            im = new ImServer().start(XinleImUitls.IM_PORT);
            ApiServer.im = (uid, json) -> ImServer.getRunning().notifyUser(uid, json);
        }
    }

    public static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Launches an activity, then follows whatever it starts until the screen settles. */
    public Activity launch(Class<? extends Activity> c, Intent i) {
        stack.add(Robolectric.buildActivity(c, i).setup());
        return settle();
    }

    public Activity launch(Class<? extends Activity> c) { return launch(c, new Intent(app(), c)); }

    /** Runs the main looper for a while (network answers arrive on it) and starts each activity the app asked for. */
    @SuppressWarnings("unchecked")
    public Activity settle() {
        int waits = 0;
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    stack.add(Robolectric.buildActivity(c, next).setup());
                    i = 0;
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                continue;
            }
            stack.removeIf(a -> a.get().isFinishing() || a.get().isDestroyed());
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
            // while a request is under way (its loading dialog shows, or the API client still calls), wait for its answer (at most ~50 s)
            if (i == 39 && (loading() || apiCalls() > 0) && ++waits < 400) i--;
        }
        return top();
    }

    /** Calls the app's API client has under way; their answers come back on the main looper. */
    private static int apiCalls() {
        try {
            java.lang.reflect.Field f = com.mirotro.a30seconds.net.ApiFactory.class.getDeclaredField("mClient$delegate");
            f.setAccessible(true);
            kotlin.Lazy<?> client = (kotlin.Lazy<?>) f.get(null);
            if (!client.isInitialized()) return 0;
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) client.getValue()).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.getOwnerActivity() == top() && isLoading(d);
    }

    private static boolean isLoading(Dialog d) { return d.findViewById(app().getResources().getIdentifier("iv_loading", "id", app().getPackageName())) != null; }

    public Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    /** The root the person sees: the latest showing dialog of the top screen, else the top activity's window. */
    public View screen() {
        Dialog d = ShadowDialog.getLatestDialog();
        // a dialog of a screen that another one now covers is not seen; a loading dialog still left once settle gave up waiting is looked through
        if (d != null && d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top()) && !isLoading(d)) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    public View find(String idOrText) {
        View v = find(screen(), idOrText);
        if (v == null) throw new AssertionError("no view " + idOrText + " on " + describe());
        return v;
    }

    private static View find(View v, String key) {
        if (!v.isShown()) return null;
        if (v.getId() > 0x00ffffff) {
            try { if (v.getResources().getResourceEntryName(v.getId()).equals(key)) return v; } catch (Exception ignored) { }
        }
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), key);
            if (f != null) return f;
        }
        return null;
    }

    public Activity tap(String idOrText) {
        View v = find(idOrText);
        if (v instanceof CompoundButton) ((CompoundButton) v).toggle();
        else v.performClick();
        return settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    /**
     * From the program's start: the privacy agreement, login by phone and SMS code, and for a new account the
     * registration (sex "1" man, "2" woman, and the birthday the picker offers). Ends on the screen the app shows.
     */
    public Activity loginAs(String phone, String sex) {
        launch(com.mirotro.a30seconds.activity.SplashActivity.class);
        if (top() instanceof com.mirotro.a30seconds.activity.LoginActivity && screen() != top().getWindow().getDecorView()) tap("ok");
        type("et_phone", phone);
        tap("tv_get_code");
        type("et_code", smsCode());
        tap("cb_agreement");
        tap("tv_login");
        if (top() instanceof com.mirotro.a30seconds.activity.RegisterActivity) {
            tap("1".equals(sex) ? "iv_man" : "iv_woman");
            tap("tv_birthday");
            tap("tv_confirm");
            tap("tv_next");
        }
        // home asks the server whether to offer VIP; its answer decides which dialog covers home
        for (int i = 0; i < 20 && top() instanceof com.mirotro.a30seconds.activity.HomeActivity
                && ((com.mirotro.a30seconds.activity.HomeActivity) top()).viewModelOf().getVipShowStatus().getValue() == null; i++) settle();
        return top();
    }

    /** A new member's home offers a VIP gift, which only its one button closes: takes it when it shows. */
    public void takeVipGift() {
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            View b = d.findViewById(R.id.tv_submit);
            if (d.isShowing() && b != null) b.performClick();
        }
        settle();
    }

    /** The SMS code the API stand-in issued to the phone number typed in et_phone. */
    public String smsCode() { return api.lastSmsCode(((TextView) find("et_phone")).getText().toString()); }

    /** The screen's name and visible texts, one line. */
    public String describe() {
        StringBuilder b = new StringBuilder(top() == null ? "(no screen)" : top().getClass().getSimpleName());
        if (screen() != top().getWindow().getDecorView()) b.append(" + dialog");
        texts(screen(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t != null && t.length() > 0) b.append(" | ").append(t);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    public void png(String file) throws Exception {
        View v = screen();
        if (v.getWidth() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
