package com.mirotro.a30seconds;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mirotro.a30seconds.utils.LoginHelper;

import sdk.xinleim.imconnect.XinleImUitls;
import standin.api.ApiServer;
import standin.im.ImServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its host runs it under Robolectric: starts the stand-ins (API on the development address's port 80,
 * IM on 9601, names from stubs/hosts), creates App and launches activities, follows every activity the app starts
 * (covered screens pause and stop, finished ones end and hand back their result), runs the main looper while network
 * answers arrive and the work the app schedules, and acts on views as a person would, on a phone (SIM_NUMBER, WeChat
 * and QQ installed, a media player that plays any source, a microphone, photos and a video in its gallery; the person
 * allowed the app its storage, camera and microphone and to draw over other apps, whose floating windows show over the screen; Chinese, 360x640 dp: robolectric.properties).
 */
public class Host {
    public static final String SIM_NUMBER = "13912345678";
    public static ApiServer api;
    public static ImServer im;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens started for a result, with the screen each hands it to. */
    private final Map<ActivityController<?>, Activity> callers = new HashMap<>();
    private final Set<ActivityController<?>> stopped = new HashSet<>();
    /** The app (one a test) whose run the app's event bus belongs to. */
    private static Application eventsOf;

    /** One run of the program: Robolectric gives each test fresh app data, and the app's statics start over here. */
    public Host() {
        App.Companion.setAcceptPrivacy(false);
        LoginHelper.INSTANCE.saveUserInfo(null);
        com.mirotro.a30seconds.constant.Constant.Companion.setMIC_OPEN(true);
        Jobs.work.clear();
        if (eventsOf != app()) { // a test's first run is a new process: the last test's screens hear no more app events
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            eventsOf = app();
            try { // and no floating window of the last test's
                java.lang.reflect.Field w = com.mirotro.a30seconds.utils.FloatingWindowHelper.class.getDeclaredField("singleton");
                w.setAccessible(true);
                w.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // the phone: its player plays any source for a day (a looping one that completes doubles its events at each loop)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(SIM_NUMBER);
        for (String p : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo i = new PackageInfo();
            i.packageName = p;
            shadowOf(app().getPackageManager()).installPackage(i);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        ShadowSettings.setCanDrawOverlays(true); // and to draw over other apps
        // the media retriever reads the gallery's video as 5 s long, with a frame each second, the first also for a frame at any time (1 us)
        String video = new File(gallery(), "video1.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        for (int s = 0; s < 5; s++) {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.HSVToColor(new float[]{s * 60, 0.6f, 0.8f}));
            ShadowMediaMetadataRetriever.addFrame(video, s * 1_000_000L, frame);
            if (s == 0) ShadowMediaMetadataRetriever.addFrame(video, 1, frame);
        }
        // and the media extractor reads it as one video track holding the file's bytes (a trim copies them)
        try {
            org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(video),
                    android.media.MediaFormat.createVideoFormat("video/avc", 640, 480), java.nio.file.Files.readAllBytes(new File(video).toPath()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's gallery (DCIM): photo1-3.jpg, 640x480 in three colours, and video1.mp4, a 5-s video. */
    public static File gallery() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (new File(dir, "video1.mp4").exists()) return dir;
        dir.mkdirs();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        try {
            for (int i = 0; i < colours.length; i++) {
                Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                b.eraseColor(colours[i]);
                try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + (i + 1) + ".jpg"))) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "video1.mp4"))) { out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}); }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return dir;
    }

    /** The phone's microphone: what a recorder records, from start to stop, is in its output file (AMR-like frames of silence, 50 a second). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            if (getOutputPath() == null) return;
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
                for (long t = started; t < SystemClock.uptimeMillis(); t += 20) out.write(new byte[32]);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device's job scheduler, which also keeps the work a JobIntentService is handed so that settle runs it (robolectric.properties). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobWorkItem> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            return super.enqueue(job, item);
        }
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

    /** Runs the main looper for a while (network answers arrive on it), starts each activity the app asked for, ends each finished one and runs scheduled work. */
    public Activity settle() { return settle(100); }

    /** settle with the clock moving stepMillis a step (40 steps and more while screens start or answers are awaited). */
    private Activity settle(long stepMillis) {
        int waits = 0;
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                i = 0;
                continue;
            }
            end();
            runWork();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
            // while a request is under way (its loading dialog shows, or the API client still calls), wait for its answer (at most ~50 s)
            if (i == 39 && (loading() || apiCalls() > 0) && ++waits < 400) i--;
        }
        return top();
    }

    /** Starts the activity over the top one, which pauses and, once covered, stops. */
    @SuppressWarnings("unchecked")
    private void start(Intent next) {
        for (ActivityController<? extends Activity> c : stack) // the one screen the manifest keeps (singleTask) comes to the top with the intent; those above it end
            if (c.get().getClass().getName().equals(next.getComponent().getClassName()) && !c.get().isFinishing() && singleTask(c.get())) {
                boolean resumed = c == stack.get(stack.size() - 1);
                for (ActivityController<?> above : stack.subList(stack.indexOf(c) + 1, stack.size())) above.get().finish();
                if (resumed) c.pause();
                c.newIntent(next);
                if (resumed) c.resume();
                return;
            }
        ActivityController<? extends Activity> under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean covers = under != null && !under.get().isFinishing() && stopped.add(under);
        if (covers) under.pause();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            if (under != null && requestCode(next) >= 0) callers.put(c, under.get());
            stack.add(c.setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (covers) under.stop();
        if (under != null && !under.get().isFinishing() && noHistory(under.get())) under.get().finish();
    }

    /** Whether the manifest says the screen keeps no history: the device finishes it once another starts over it. */
    private static boolean noHistory(Activity a) {
        try {
            return (a.getPackageManager().getActivityInfo(a.getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean singleTask(Activity a) {
        try {
            return a.getPackageManager().getActivityInfo(a.getComponentName(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The request code the intent was started with (-1: not for a result). */
    private static int requestCode(Intent i) {
        try {
            Object instrumentation = Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Method m = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            m.setAccessible(true);
            Object target = m.invoke(instrumentation, i);
            java.lang.reflect.Field f = target.getClass().getDeclaredField("requestCode");
            f.setAccessible(true);
            return f.getInt(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** As the device ends finished screens: each pauses, hands its result back, the screen left on top comes back, then each stops and is destroyed. */
    private void end() {
        List<ActivityController<?>> ended = new ArrayList<>();
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<?> c = stack.get(k);
            if (c.get().isDestroyed()) stack.remove(k);
            if (!c.get().isFinishing() || c.get().isDestroyed()) continue;
            if (!stopped.contains(c)) c.pause();
            Activity caller = callers.remove(c);
            if (caller != null && !caller.isDestroyed())
                shadowOf(caller).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            stack.remove(k);
            ended.add(c);
        }
        if (ended.isEmpty()) return;
        ActivityController<?> t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (t != null && !t.get().isFinishing() && stopped.remove(t)) t.restart().resume();
        for (ActivityController<?> c : ended) {
            if (!stopped.remove(c)) c.stop();
            c.destroy();
        }
    }

    /** Runs the work the app handed the job scheduler, as the device does soon after. */
    @SuppressWarnings("unchecked")
    private static void runWork() {
        while (!Jobs.work.isEmpty()) {
            Intent w = Jobs.work.remove(0).getIntent();
            try {
                Service s = Robolectric.buildService((Class<? extends Service>) Class.forName(w.getComponent().getClassName())).create().get();
                Method m = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                m.setAccessible(true);
                m.invoke(s, w);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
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

    /**
     * The latest showing dialog of the top screen (a dialog of a screen that another one now covers is not seen), or null;
     * a loading dialog still left once settle gave up waiting is looked through.
     */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (onTop(shown.get(i)) && !isLoading(shown.get(i))) return shown.get(i);
        return null;
    }

    /** Whether the dialog shows over the top screen (one of another screen, or another run's, is not seen). */
    private boolean onTop(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return d.isShowing() && (!(c instanceof Activity) || c == top());
    }

    /** The windows the app put over every screen (its floating call or match window), in the order added. */
    public static List<View> windows() {
        List<View> windows = new ArrayList<>();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name);
            if (v != null && v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) windows.add(v);
        }
        return windows;
    }

    /** The root the person sees: the top screen's dialog, else the top activity's window. */
    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View find(String idOrText) { return find(idOrText, View.class); }

    /**
     * The view with that id, text, hint or content description, of that kind: the first on the screen's area (another
     * page's is out of a finger's reach), else the first shown. KEY#N is the Nth of them in screen order or, where one
     * view holds KEY, the Nth clickable item in it (a list's, a pager's or a group's).
     */
    private View find(String key, Class<? extends View> kind) {
        int n = key.matches(".+#\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 0;
        if (n > 0) key = key.substring(0, key.lastIndexOf('#'));
        List<View> found = new ArrayList<>();
        find(screen(), key, kind, found);
        for (View w : windows()) find(w, key, kind, found);
        if (found.isEmpty()) throw new AssertionError("no " + kind.getSimpleName() + " " + key + " on " + describe());
        List<View> seen = new ArrayList<>();
        for (View v : found) if (v.getGlobalVisibleRect(new Rect())) seen.add(v);
        if (n == 0) return seen.isEmpty() ? found.get(0) : seen.get(0);
        if (seen.isEmpty()) seen = found;
        if (seen.size() == 1 && seen.get(0) instanceof ViewGroup) {
            List<View> items = new ArrayList<>(), inSight = new ArrayList<>();
            items((ViewGroup) seen.get(0), items);
            for (View v : items) if (v.getGlobalVisibleRect(new Rect())) inSight.add(v);
            if (!items.isEmpty()) seen = inSight.isEmpty() ? items : inSight;
        }
        if (n > seen.size()) throw new AssertionError("only " + seen.size() + " " + key + " on " + describe());
        return seen.get(n - 1);
    }

    /** The clickable views shown inside the group, outermost only, in screen order. */
    private static void items(ViewGroup g, List<View> items) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (!v.isShown()) continue;
            if (v.isClickable()) items.add(v);
            else if (v instanceof ViewGroup) items((ViewGroup) v, items);
        }
    }

    private static void find(View v, String key, Class<? extends View> kind, List<View> found) {
        if (!v.isShown()) return;
        boolean id = false;
        if (v.getId() > 0x00ffffff) {
            try { id = v.getResources().getResourceEntryName(v.getId()).equals(key); } catch (Exception ignored) { }
        }
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        if (kind.isInstance(v) && (id || v instanceof TextView && (key.contentEquals(((TextView) v).getText()) || hint != null && key.contentEquals(hint))
                || v.getContentDescription() != null && key.contentEquals(v.getContentDescription()))) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, kind, found);
    }

    /**
     * A finger's tap: the nearest clickable view that holds what it lands on is clicked, or the one control a bare word
     * stands beside (a switch or check box toggles and tells its listener); one that listens to touches is touched at its middle, or after "@N/M" at the middle of
     * the Nth of M parts across it (the 4th of 5 stars: rating_bar@4/5).
     */
    public Activity tap(String idOrText) {
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("(.+)@(\\d+)/(\\d+)").matcher(idOrText);
        float at = part.matches() ? (Integer.parseInt(part.group(2)) - 0.5f) / Integer.parseInt(part.group(3)) : 0.5f;
        View v = find(part.matches() ? part.group(1) : idOrText);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p.isClickable()) { v = p; break; }
        if (!v.isClickable() && v.getParent() instanceof ViewGroup) { // a word beside the one control it stands with names it
            List<View> with = new ArrayList<>();
            items((ViewGroup) v.getParent(), with);
            if (with.size() == 1) v = with.get(0);
        }
        if (touches(v) || windows().contains(v.getRootView())) finger(v, at, 0); // a floating window listens to touches (it is dragged)
        else if (v.isEnabled()) v.performClick(); // a disabled view ignores the finger
        return settle();
    }

    /** Whether the view listens to touches rather than clicks: no click listener, and a touch listener or a touch handler of its own (not the platform's). */
    private static boolean touches(View v) {
        if (v.hasOnClickListeners()) return false;
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object i = info.get(v);
            if (i != null) {
                java.lang.reflect.Field t = i.getClass().getDeclaredField("mOnTouchListener");
                t.setAccessible(true);
                if (t.get(i) != null) return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (Class<?> c = v.getClass(); !c.getName().startsWith("android."); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return !c.getName().startsWith("androidx.");
            } catch (NoSuchMethodException ignored) { }
        }
        return false;
    }

    /**
     * A finger on the view at a point across it (a fraction of its width, 0.5 its middle), through the window as the
     * device sends it (to the view itself where it has no area): down, held for that many seconds while the app's
     * clock and the wall clock move, then up.
     */
    private void finger(View v, float across, double seconds) {
        int[] at = new int[2];
        boolean area = v.getWidth() > 0 && v.getHeight() > 0;
        if (area) v.getLocationInWindow(at);
        View to = area ? v.getRootView() : v;
        float x = at[0] + v.getWidth() * across, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        to.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (long held = 0; held < seconds * 1000; held += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        to.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Presses the view with that id or text and holds it for that many seconds (RecordView records while held). */
    public Activity hold(String idOrText, double seconds) {
        finger(find(idOrText), 0.5f, seconds);
        return settle();
    }

    /**
     * The person's choice in the open picture picker, or the shot taken on its camera screen: the named files of the
     * gallery, handed back as the library does, to the result listener the app gave it, else as the screen's result.
     */
    public Activity choose(String... names) {
        Activity picker = top();
        if (!picker.getClass().getName().startsWith("com.luck.picture.lib.")) throw new AssertionError("no picker or camera on " + describe());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String n : names) {
            File f = new File(n).isAbsolute() ? new File(n) : new File(gallery(), n);
            if (!f.exists()) throw new AssertionError("no " + n + " in the gallery " + java.util.Arrays.toString(gallery().list()));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath()); m.setRealPath(f.getPath()); m.setAndroidQToPath(f.getPath()); m.setFileName(f.getName());
            m.setSize(f.length());
            if (n.endsWith(".mp4")) {
                m.setMimeType("video/mp4");
                m.setDuration(5000);
            } else {
                m.setMimeType("image/jpeg");
                m.setCompressPath(f.getPath()); m.setCompressed(true);
                m.setWidth(640); m.setHeight(480);
            }
            chosen.add(m);
        }
        if (PictureSelectionConfig.listener != null) PictureSelectionConfig.listener.onResult(chosen);
        else picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        try { // the library's own way out, which also lets go of the listener
            Method exit = Class.forName("com.luck.picture.lib.PictureBaseActivity").getDeclaredMethod("exit");
            exit.setAccessible(true);
            exit.invoke(picker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return settle();
    }

    /**
     * A finger's drag from the middle of the view's part in sight, way up, down, left or right over 3/5 of the view (of
     * the screen at most), the clock moving between moves and after (a list scrolls, a wheel turns, a pager pages).
     */
    public Activity swipe(String idOrText, String way) {
        View v = find(idOrText);
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new AssertionError(idOrText + " is out of sight on " + describe());
        float dx = Math.min(v.getWidth(), v.getRootView().getWidth()) * 0.6f * ("left".equals(way) ? -1 : "right".equals(way) ? 1 : 0);
        float dy = Math.min(v.getHeight(), v.getRootView().getHeight()) * 0.6f * ("up".equals(way) ? -1 : "down".equals(way) ? 1 : 0);
        if (dx == 0 && dy == 0) throw new AssertionError("swipe ID|TEXT up|down|left|right");
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, r.exactCenterX() + f * dx, r.exactCenterY() + f * dy, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            if (i < 10) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        return settle();
    }

    /** The person waits: the app's clock moves that long, as settle follows screens and scheduled work, each network answer arriving before it moves on. */
    public Activity pass(double seconds) {
        for (long t = 0; t < seconds * 1000; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) if (next.getComponent() != null) start(next);
            end();
            runWork();
            try {
                Thread.sleep(5);
                for (int w = 0; w < 80 && apiCalls() > 0; w++) Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id, EditText.class)).setText(text);
        settle();
    }

    /** The device's back key, down and up: to the screen's dialog if one shows, else through the top screen's key dispatch (its onKeyDown may keep it). */
    public Activity back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d == null) top().dispatchKeyEvent(e);
            else d.dispatchKeyEvent(e);
        }
        return settle(45); // under 2 s: a second back still falls in a screen's double-back window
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

    /** A new member's home offers a VIP gift, which its one button takes and back declines: takes it when it shows. */
    public void takeVipGift() {
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            View b = d.findViewById(R.id.tv_submit);
            if (onTop(d) && b != null) b.performClick();
        }
        settle();
    }

    /** The SMS code the API stand-in issued to the phone number typed in et_phone. */
    public String smsCode() { return api.lastSmsCode(((TextView) find("et_phone")).getText().toString()); }

    /** The screen's name and visible texts, one line. */
    public String describe() {
        if (top() == null) return "(no screen)";
        StringBuilder b = new StringBuilder(top().getClass().getSimpleName());
        if (screen() != top().getWindow().getDecorView()) b.append(" + dialog");
        texts(screen(), b);
        for (View w : windows()) {
            b.append(" + window");
            texts(w, b);
        }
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
        View v = top() == null ? null : screen();
        if (v == null || v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        v.draw(canvas);
        for (View w : windows()) { // over it, each floating window where it lies
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) w.getLayoutParams();
            canvas.save();
            canvas.translate(at.x, at.y);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
