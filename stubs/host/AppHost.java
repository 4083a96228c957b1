// The host: stands in for the device that starts the app. It runs the manifest's launcher activity under Robolectric
// (GraphicsMode NATIVE) with the backend replacement (stubs/backend) on 127.0.0.1, and takes typed commands from the
// path in -Dwrd.input (a script file, a FIFO or /dev/tty: a surefire fork gets no standard input). Started activities
// are followed (back stack, results, CLEAR_TASK), dialogs are listed as windows; touches go through the window with
// Robolectric's clock, links open what the manifest's intent filters resolve, and ProcessLifecycleOwner follows home
// and return, and DownloadManager's requests are carried out (PDF icons: ShadowPdfRenderer, registered in
// robolectric.properties). Not part of the app; README "Start":
//   mvn -q test -Dtest=AppHost -Dwrd.input=<script file | FIFO | /dev/tty>
// Commands: show | tap ID | touch ID [X Y] | drag ID X1 Y1 X2 Y2 | longpress ID [X Y] | type ID TEXT
// | scroll up|down|left|right [ID] | back | home | return | view URI | wait [MS] | shot FILE.png | result ok|cancel
// | quit  (ID: a view's id name or its exact text, "#N" for the N-th match; X Y: px from the view's top left;
// -Dwrd.activity=CLASS starts another exported activity.)
package host;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwner;
import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    /** Starts the backend and points the app at it before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                String url = BackendServer.start(0);
                System.setProperty("wrd.backend.url", url);
                System.setProperty("wrd.mailgun.url", url + "v3/");
                System.out.println("backend: " + url);
            } catch (java.io.IOException e) {
                throw new InitializationError(e);
            }
        }
    }

    /** An activity on the back stack, with the intent and request code it was started with. */
    private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        Activity activity() { return controller.get(); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private Activity pendingFor;        // started an activity that nothing here answers: "result ok|cancel"
    private IntentForResult pending;
    private int toasts;
    private boolean away;               // sent to the background by "home"
    /** OkHttp's request log (java.util.logging), shown only with -Dwrd.netlog=true; kept here, as JUL holds it weakly. */
    private static final java.util.logging.Logger netLog = java.util.logging.Logger.getLogger("okhttp3");

    @Test
    public void run() throws Exception {
        BufferedReader in = open();
        String name = System.getProperty("wrd.activity");
        Intent launch;
        try {
            launch = name != null ? exported(new Intent().setClassName(app, name))
                    : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } catch (Refused e) {
            System.out.println("ERR " + e.getMessage() + ": a device starts only exported activities from outside");
            return;
        }
        if (!Boolean.getBoolean("wrd.netlog")) netLog.setLevel(java.util.logging.Level.WARNING);
        Mp3Decoder.register();                          // the device's decoder for the listening clips
        // One external storage, as on a device: Robolectric keeps the public folders (Download, where "Export my
        // data" goes) apart from it, so outside the FileProvider's external-path root.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ProcessLifecycleOwner.init$lifecycle_process_release(app);  // as androidx.startup's provider does
        // The device's status bar (24 dp): the app draws edge to edge and pads its screens by the bar's inset.
        // Robolectric has one (SystemUi, not public) but shows none by default.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
                "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                        Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"),
                        ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")));
        long t0 = System.currentTimeMillis();
        run(() -> {
            start(new IntentForResult(launch, -1));
            show();                                     // the launcher's own screen, before it routes on
        });
        show();
        System.out.println("ok started in " + (System.currentTimeMillis() - t0) + " ms");
        for (String line; (line = in.readLine()) != null || (in = reopen()) != null; ) {
            if (line == null || line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.trim().split("\\s+", 2);
            if (w[0].equals("quit")) break;
            t0 = System.currentTimeMillis();
            try {
                run(() -> command(w[0], w.length > 1 ? w[1] : null));
                if (!w[0].equals("shot")) show();
                System.out.println("ok " + (System.currentTimeMillis() - t0) + " ms");
            } catch (Refused e) {
                System.out.println("ERR " + e.getMessage());
            }
        }
    }

    private void command(String cmd, String arg) throws Exception {
        switch (cmd) {
            case "show" -> { }
            case "tap" -> tap(find(need(cmd, arg)));
            case "touch", "drag", "longpress" -> {
                String[] a = need(cmd, arg).split("\\s+");             // ID (a text may have spaces), then points
                int at = cmd.equals("drag") ? a.length - 4 : a.length > 2 && a[a.length - 1].matches("-?[\\d.]+")
                        && a[a.length - 2].matches("-?[\\d.]+") ? a.length - 2 : a.length;
                if (at < 1) throw new Refused("drag ID X1 Y1 X2 Y2");
                View v = find(String.join(" ", Arrays.asList(a).subList(0, at)));
                float[] p = {v.getWidth() / 2f, v.getHeight() / 2f, 0, 0};     // the view's centre unless given
                for (int i = at; i < a.length; i++) p[i - at] = Float.parseFloat(a[i]);
                if (a.length - at < 4) System.arraycopy(p, 0, p, 2, 2);       // up where it went down
                finger(v, cmd.equals("longpress") ? ViewConfiguration.getLongPressTimeout() + 100 : 50, p);
            }
            case "type" -> {
                String[] a = need(cmd, arg).split("\\s+", 2);
                if (!(find(a[0]) instanceof TextView t)) throw new Refused(a[0] + " takes no text");
                t.requestFocus();
                t.setText(a.length > 1 ? a[1] : "");
            }
            case "scroll" -> {
                String[] a = need(cmd, arg).split("\\s+", 2);
                scroll(a[0], a.length > 1 ? find(a[1]) : null);
            }
            case "back" -> back();
            case "home" -> {                            // ProcessLifecycleOwner sends ON_STOP 700 ms after the pause
                if (away) throw new Refused("the app is in the background already: return");
                top().controller().pause().stop();
                away = true;
                command("wait", "1000");
            }
            case "return" -> {
                if (!away) throw new Refused("the app is in the foreground");
                away = false;
                top().controller().restart().resume(); // restart() starts it too
            }
            case "view" -> start(new IntentForResult(exported(new Intent(Intent.ACTION_VIEW, Uri.parse(need(cmd, arg)))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), -1));
            case "wait" -> {
                for (long left = arg != null ? Long.parseLong(arg) : 1000; left > 0; left -= 50) {
                    Thread.sleep(50);                                       // real threads: Rx, IO, OkHttp
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock, delayed posts
                    settle();
                }
            }
            case "shot" -> shot(need(cmd, arg));
            case "result" -> result(need(cmd, arg));
            default -> throw new Refused("commands: show | tap ID | touch ID [X Y] | drag ID X1 Y1 X2 Y2"
                    + " | longpress ID [X Y] | type ID TEXT | scroll up|down|left|right [ID] | back | home | return"
                    + " | view URI | wait [MS] | shot FILE.png | result ok|cancel | quit");
        }
        settle();
    }

    private static String need(String cmd, String arg) {
        if (arg == null) throw new Refused(cmd + ": argument missing");
        return arg;
    }

    interface Step { void run() throws Exception; }

    /** A command the host refuses (printed as ERR); what the app throws is printed as it is. */
    static class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    /** Runs a step; what the app throws is printed (first lines of the stack), and the session goes on. */
    private void run(Step step) throws Exception {
        try {
            step.run();
            settle();
            if (!stack.isEmpty()) frame();
            settle();
        } catch (Refused e) {
            throw e;
        } catch (Throwable e) {
            System.out.println("app threw " + e);
            Arrays.stream(e.getStackTrace()).limit(8).forEach(s -> System.out.println("    at " + s));
            for (Throwable c = e.getCause(); c != null; c = c.getCause()) System.out.println("  caused by " + c);
        }
    }

    /** Draws the windows once, as the device does each frame: some views change in their drawing (a list's sticky letter). */
    private void frame() {
        View base = windows().get(0);
        if (base.getWidth() == 0) return;
        Canvas canvas = new Canvas(Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888));
        for (View root : windows()) root.draw(canvas);
    }

    // ---- activities --------------------------------------------------------------------------

    /** Idles the main looper, then follows started and finished activities until nothing changes. */
    private void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            downloads();
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            boolean changed = false;
            for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; changed = true) {
                start(s);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).activity().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    /** The system's download service: fetches each new DownloadManager request (its URI, with its headers) into its
     *  destination, then marks it complete and says so, as the device does. */
    private void downloads() {
        ShadowDownloadManager dm = shadowOf(app.getSystemService(DownloadManager.class));
        for (long id = 0, seen = 0; seen < dm.getRequestCount(); id++) {                 // ids count from 0
            DownloadManager.Request request = dm.getRequest(id);
            if (request == null) continue;
            seen++;
            ShadowDownloadManager.ShadowRequest r = shadowOf(request);
            if (r.getStatus() != 0) continue;                                               // 0: not started yet
            File file = new File(r.getDestination().getPath());
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
                r.getRequestHeaders().forEach(h -> c.setRequestProperty(h.first, h.second));
                file.getParentFile().mkdirs();
                try (InputStream body = c.getInputStream()) {
                    Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                r.setTotalSize(file.length());
                r.setBytesSoFar(file.length());
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("downloaded: " + file);
            } catch (java.io.IOException e) {
                r.setStatus(DownloadManager.STATUS_FAILED);
                System.out.println("download failed: " + r.getUri() + ": " + e);
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    private void start(IntentForResult s) {
        Intent intent = s.intent;
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r != null && app.getPackageName().equals(r.activityInfo.packageName)) cls = r.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = cls == null ? null : Class.forName(cls).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("not followed (class not built): " + cls);
            return;
        }
        if (type == null) {
            if (s.requestCode >= 0 && !stack.isEmpty()) {
                pendingFor = top().activity();
                pending = s;
                System.out.println("waiting for a result (request " + s.requestCode + ", " + intent.getAction()
                        + "): type result ok|cancel");
            } else {
                System.out.println("not followed (no activity here): " + intent);
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(e -> e.activity().finish());
        }
        Entry below = stack.isEmpty() || away ? null : top(); // only the top one is resumed; the others are stopped
        if (below != null) below.controller().pause();
        try {
            stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, s.requestCode));
        } catch (RuntimeException x) {
            if (below != null) below.controller().resume();
            throw x;
        }
        away = false;                                   // a link opened from the background brings the app back
        if (below != null) below.controller().stop();
    }

    private void finish(int i) {
        Entry e = stack.remove(i);
        if (i == stack.size()) {                       // it was on top: the one below comes back, with its result
            e.controller().pause();
            if (!stack.isEmpty()) {
                Entry below = top();
                below.controller().restart();
                if (e.requestCode() >= 0) {
                    shadowOf(below.activity()).receiveResult(e.intent(), shadowOf(e.activity()).getResultCode(),
                            shadowOf(e.activity()).getResultIntent());
                }
                below.controller().resume();
            }
            e.controller().stop();
        }
        e.controller().destroy();
        if (e.activity() == pendingFor) pending = null;
        if (stack.isEmpty()) System.out.println("app finished");
    }

    /** The intent aimed at the activity that a device starts for it from outside the app: exported, or refused. */
    private Intent exported(Intent intent) {
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
        if (r == null || !app.getPackageName().equals(r.activityInfo.packageName)) {
            throw new Refused("no activity of the app takes " + intent);
        }
        if (!r.activityInfo.exported) throw new Refused(r.activityInfo.name + " is not exported");
        return intent.setClassName(app, r.activityInfo.name);
    }

    private Entry top() {
        if (stack.isEmpty()) throw new Refused("no activity is running");
        return stack.get(stack.size() - 1);
    }

    private void result(String how) {
        if (pending == null) throw new Refused("no started activity waits for a result");
        if (!how.equals("ok") && !how.equals("cancel")) throw new Refused("result ok|cancel");
        boolean ok = how.equals("ok");
        shadowOf(pendingFor).receiveResult(pending.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                ok ? new Intent() : null);
        pending = null;
    }

    private void back() {
        View root = windows().get(windows().size() - 1);
        boolean handled = root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                | root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        if (!handled) top().activity().onBackPressed();
    }

    // ---- windows and views -------------------------------------------------------------------

    /** The top activity's window and the shown windows added after it (dialogs, popups), bottom first. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = top().activity().getWindow().getDecorView();
        int from = Math.max(0, all.indexOf(decor));
        List<View> shown = new ArrayList<>();
        for (View v : all.subList(from, all.size())) if (v == decor || v.isShown()) shown.add(v);
        return shown;
    }

    /** Shown views with a text or a description, or clickable, or (not layouts) with an id, in drawing order. */
    private static void views(View v, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (text(v) != null || v.isClickable() || v.getId() != View.NO_ID && !(v instanceof ViewGroup)) {
            out.add(v);
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), out);
    }

    private static String idName(View v) {
        if (v.getId() >>> 24 != 0x7f && v.getId() >>> 24 != 0x01) return v.getId() == View.NO_ID ? "-" : "#" + v.getId();
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            return (pkg.equals("android") ? "android:" : "") + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getId() == View.NO_ID ? "-" : "#" + Integer.toHexString(v.getId());
        }
    }

    private static String text(View v) {
        if (v instanceof TextView t && t.getText().length() > 0) return "\"" + t.getText().toString().replace("\n", "\\n") + "\"";
        if (v instanceof TextView t && t.getHint() != null) return "hint=\"" + t.getHint() + "\"";
        return v.getContentDescription() != null ? "desc=\"" + v.getContentDescription() + "\"" : null;
    }

    /** A view by id name or exact text, "#N" for the N-th match; the topmost window is searched first. */
    private View find(String spec) {
        int hash = spec.matches(".+#\\d+") ? spec.lastIndexOf('#') : -1;
        int n = hash > 0 ? Integer.parseInt(spec.substring(hash + 1)) : 1;
        String key = hash > 0 ? spec.substring(0, hash) : spec;
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> found = new ArrayList<>();
            views(windows.get(w), found);
            for (View v : found) {
                String t = text(v);
                if ((idName(v).equals(key) || idName(v).equals("android:" + key) || ("\"" + key + "\"").equals(t) || ("desc=\"" + key + "\"").equals(t))
                        && --n == 0) {
                    return v;
                }
            }
        }
        throw new Refused("no shown view " + spec + " (see show)");
    }

    private static void tap(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View p) {
            if (p instanceof AdapterView<?> list) {                 // a list's row (popup menus, spinners)
                int at = list.getPositionForView(c);
                list.performItemClick(c, at, list.getItemIdAtPosition(at));
                return;
            }
            c = p;
        }
        if (!c.isClickable()) throw new Refused(idName(v) + " is not clickable");
        if (!c.isEnabled()) throw new Refused(idName(c) + " is disabled");
        c.performClick();
    }

    /**
     * A finger on [v]'s window, as the screen sends it: down at (p[0], p[1]) (px from the view's top left), held for
     * [holdMs] of Robolectric's clock (long-press timeouts fire), then moved to (p[2], p[3]) in ten moves 30 ms apart,
     * each with the previous point as its history, and up there.
     */
    private static void finger(View v, long holdMs, float[] p) {
        View root = v.getRootView();
        Matrix toWindow = new Matrix();
        v.transformMatrixToGlobal(toWindow);                         // to the screen, through rotations and scales
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        toWindow.postTranslate(-window[0], -window[1]);
        float[] w = p.clone();
        toWindow.mapPoints(w);
        long down = SystemClock.uptimeMillis();
        float x = w[0], y = w[1];
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        for (int i = 1; i <= 10 && (w[0] != w[2] || w[1] != w[3]); i++) {
            MotionEvent move = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            x = w[0] + (w[2] - w[0]) * i / 10;
            y = w[1] + (w[3] - w[1]) * i / 10;
            move.addBatch(SystemClock.uptimeMillis(), x, y, 1, 1, 0);
            send(root, move);
        }
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void send(View root, MotionEvent e) {
        root.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls by three quarters of a page: the scrollable view around [inside], or else the largest one in the topmost
     * window that can move that way (lists, scroll views, pagers' lists).
     */
    private void scroll(String way, View inside) {
        int dir = way.equals("up") || way.equals("left") ? -1 : 1;
        boolean vertical = way.equals("up") || way.equals("down");
        if (!vertical && !way.equals("left") && !way.equals("right")) throw new Refused("scroll up|down|left|right [ID]");
        List<View> all = new ArrayList<>();
        if (inside != null) {
            for (View v = inside; v != null; v = v.getParent() instanceof View p ? p : null) all.add(v);
        } else {
            List<View> windows = windows();
            scrollables(windows.get(windows.size() - 1), all);
        }
        View best = null;
        for (View v : all) {
            if (!(vertical ? v.canScrollVertically(dir) : v.canScrollHorizontally(dir))) continue;
            if (best == null || inside == null && area(v) > area(best)) best = v;   // innermost around ID, else largest
        }
        if (best == null) throw new Refused("nothing scrolls " + way);
        int by = dir * (vertical ? best.getHeight() : best.getWidth()) * 3 / 4;
        if (vertical) best.scrollBy(0, by); else best.scrollBy(by, 0);
    }

    private static void scrollables(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) scrollables(g.getChildAt(i), out);
    }

    private static int area(View v) { return v.getWidth() * v.getHeight(); }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("== no activity");
            return;
        }
        StringBuilder names = new StringBuilder();
        for (Entry e : stack) names.append(names.length() > 0 ? " > " : "").append(e.activity().getClass().getSimpleName());
        System.out.println("== " + top().activity().getClass().getName() + "  [" + names + "]"
                + (pending != null ? "  (waiting for a result)" : "") + (away ? "  (in the background)" : ""));
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            System.out.println("-- window " + (lp.type == 1 ? "activity" : lp.type == 2 ? "dialog" : "type " + lp.type)
                    + " " + root.getWidth() + "x" + root.getHeight());
            List<View> found = new ArrayList<>();
            views(root, found);
            int[] at = new int[2];
            for (View v : found) {
                v.getLocationOnScreen(at);
                String t = text(v);
                System.out.printf("  %-24s %-22s %s @%d,%d %dx%d%s%s%s%n", idName(v), v.getClass().getSimpleName(),
                        t == null ? "" : t, at[0], at[1], v.getWidth(), v.getHeight(),
                        v.isClickable() ? " clickable" : "", v.isEnabled() ? "" : " disabled",
                        v instanceof Checkable c && c.isChecked() ? " checked" : "");
            }
        }
    }

    /** Draws the windows, bottom first, into one PNG the size of the activity's window. */
    private void shot(String file) throws Exception {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] at = new int[2];
        for (View root : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + Path.of(file).toAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    // ---- input -------------------------------------------------------------------------------

    private static BufferedReader open() throws Exception {
        String path = System.getProperty("wrd.input");
        if (path == null && System.getProperty("sun.java.command", "").contains("surefirebooter")) {
            throw new IllegalStateException("a surefire fork's stdin is surefire's own pipe: pass -Dwrd.input=FILE|FIFO|/dev/tty");
        }
        return new BufferedReader(new InputStreamReader(path == null ? System.in : Files.newInputStream(Path.of(path))));
    }

    /** A FIFO ends with each writer: open it again; a file or a terminal ends the session. */
    private static BufferedReader reopen() throws Exception {
        String path = System.getProperty("wrd.input");
        boolean fifo = path != null && ((int) Files.getAttribute(Path.of(path), "unix:mode") & 0170000) == 0010000;
        return fifo ? open() : null;
    }
}
