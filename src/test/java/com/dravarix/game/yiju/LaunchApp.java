package com.dravarix.game.yiju;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;

import standin.BackendStandIn;

/**
 * Starts the app as a user would, under Robolectric: the Application, then the launcher activity.
 * Commands (from -Dactions, separated by ';', or typed at the prompt): dump (a WebView with its url), click ID [N] (the Nth view with
 * that id, from 0), clicktext TEXT (the view showing TEXT, or its clickable parent; TEXT* for text that starts so), type ID TEXT, back,
 * shot FILE, wait MS, allow, deny (answer a permission request), quit; sleep MS (real time, for
 * downloads), js OBJECT METHOD [ARG] (the shown page's script calls its bridge; {server} is the stand-in's address). Downloads
 * queued with the system DownloadManager run as the device would (SystemDownloads). A screen that finishes
 * gives way to the one underneath, resumed, as the system does. Not a test: its name matches no surefire include.
 */
@RunWith(ProcessStartRunner.class) // creates the manifest's providers at process start, as a device does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    /** The started screens, the one on top last. */
    private final java.util.Deque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();

    public static void main(String[] args) throws Exception {
        // The backend stand-in answers from -Dserver.data (default: stubs/backend-data) and
        // server.url points every client at it before the Application starts.
        BackendStandIn backend = BackendStandIn.start(new java.io.File(System.getProperty("server.data", "stubs/backend-data")));
        System.out.println("backend stand-in: " + backend.url() + " data " + System.getProperty("server.data", "stubs/backend-data"));
        org.junit.runner.Result result = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        boolean ok = result.wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        SystemDownloads.storageAsOnADevice();
        System.out.println("application: " + ctx.getClass().getName());
        // What a device has and Robolectric leaves out: an ANDROID_ID, and the network as a device on
        // Wi-Fi reports it (Robolectric's default is a nameless 2G link).
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e41");
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(ctx.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            System.out.println("no launcher activity");
            return;
        }
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("launcher: " + cls.getName());
        stack.push(Robolectric.buildActivity(cls, new Intent(main).setClassName(ctx, cls.getName())).setup().visible());
        Activity activity = stack.peek().get();
        idle();
        String actions = System.getProperty("actions", "");
        if (!actions.trim().isEmpty()) {
            for (String a : actions.split(";")) {
                activity = run(activity, a.trim());
                if (activity == null) return;
            }
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null) return;
            activity = run(activity, line.trim());
            if (activity == null) return;
        }
    }

    /** Runs one command; returns the activity now on top, or null to stop. */
    private Activity run(Activity activity, String cmd) throws Exception {
        if (cmd.isEmpty()) return activity;
        String[] p = cmd.split(" ", 3);
        switch (p[0]) {
            case "dump":
                for (android.view.Window w : windows(activity)) dump(w.getDecorView(), "");
                if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
                    System.out.println("last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                break;
            case "click":
                find(activity, p[1], p.length > 2 ? Integer.parseInt(p[2]) : 0).performClick();
                break;
            case "tap":
                // A finger tap (down, then up) at the view's centre, for views that act on touches.
                View tapped = find(activity, p[1], p.length > 2 ? Integer.parseInt(p[2]) : 0);
                int[] at = new int[2];
                tapped.getLocationOnScreen(at);
                float x = at[0] + tapped.getWidth() / 2f, y = at[1] + tapped.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                tapped.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                tapped.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
                break;
            case "clicktext":
                View shown = findText(activity, cmd.substring(p[0].length()).trim());
                while (!shown.isClickable() && shown.getParent() instanceof View) shown = (View) shown.getParent();
                shown.performClick();
                break;
            case "type":
                ((TextView) find(activity, p[1], 0)).setText(p.length > 2 ? p[2] : "");
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "allow":
            case "deny":
                answerPermissions(activity, p[0].equals("allow"));
                break;
            case "wait":
                // Answers come back on background threads in real time; give them that time too.
                Thread.sleep(Math.min(Long.parseLong(p[1]), 2000));
                ShadowLooper.idleMainLooper(Long.parseLong(p[1]), java.util.concurrent.TimeUnit.MILLISECONDS);
                break;
            case "shot":
                View root = activity.getWindow().getDecorView();
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                root.draw(canvas);
                for (android.view.Window w : windows(activity)) {
                    if (w == activity.getWindow()) continue;
                    // A dialog: the screen dims behind it, and its window sits where the window manager put it.
                    View dialog = w.getDecorView();
                    int[] where = new int[2];
                    dialog.getLocationOnScreen(where);
                    canvas.drawColor(0x99000000);
                    canvas.save();
                    canvas.translate(where[0], where[1]);
                    dialog.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(p[1])) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + p[1]);
                break;
            case "sleep":
                for (long end = System.currentTimeMillis() + Long.parseLong(p[1]); System.currentTimeMillis() < end; ) {
                    idle();
                    Thread.sleep(50);
                }
                break;
            case "js": {
                // js OBJECT METHOD [ARG]: the shown page's script calls a method of an object its WebView was given,
                // e.g. js AppFunctions callNative {...}; {server} in ARG is the stand-in's address.
                String[] q = cmd.split(" ", 4);
                android.webkit.WebView page = webView(activity.getWindow().getDecorView());
                Object bridge = page == null ? null : Shadows.shadowOf(page).getJavascriptInterface(q[1]);
                if (bridge == null) {
                    System.out.println("no page with " + q[1]);
                    break;
                }
                String server = System.getProperty("server.url").replaceAll("/$", "");
                for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(q[2]) && m.getParameterCount() == q.length - 3) {
                        m.invoke(bridge, q.length > 3 ? new Object[] {q[3].replace("{server}", server)} : new Object[0]);
                    }
                }
                break;
            }
            case "quit":
                return null;
            default:
                System.out.println("unknown command: " + cmd);
        }
        idle();
        Activity shown = top(activity);
        giveSurfaces(shown.getWindow().getDecorView());
        return shown;
    }

    /** As the device's compositor does, gives each shown TextureView with a listener its SurfaceTexture. */
    private static void giveSurfaces(View v) {
        if (v instanceof android.view.TextureView) {
            android.view.TextureView t = (android.view.TextureView) v;
            if (t.getSurfaceTexture() == null && t.getSurfaceTextureListener() != null && t.getWidth() > 0) {
                t.setSurfaceTexture(new android.graphics.SurfaceTexture(false));
                t.getSurfaceTextureListener().onSurfaceTextureAvailable(t.getSurfaceTexture(), t.getWidth(), t.getHeight());
                idle();
            }
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) giveSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Answers the activity's last runtime-permission request as the system dialog would. */
    private static void answerPermissions(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no permission request");
            return;
        }
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        System.out.println((allow ? "allowed " : "denied ") + java.util.Arrays.toString(permissions));
        deliverPermissionsResult(activity, request.requestCode, permissions, results);
    }

    /**
     * Hands the answer to the activity the way the system does (its private dispatch method), which also
     * ends the pending request, so the screen can ask for the next permissions.
     */
    static void deliverPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        android.content.Intent data = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        try {
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod(
                    "dispatchRequestPermissionsResult", int.class, android.content.Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, requestCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
        if (SystemDownloads.run(RuntimeEnvironment.getApplication()) > 0) {
            for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
        }
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Follows startActivity to the newest started activity, as the user would see it (the one below is paused
     * and stopped; launch modes and CLEAR_TOP reuse or clear as the system does), and drops finished screens,
     * resuming the one underneath with any result it asked for.
     */
    private Activity top(Activity activity) {
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = Shadows.shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) start(next);
                else if (next.intent.getData() != null) {
                    System.out.println("started: " + next.intent.getAction() + " " + next.intent.getData() + " " + next.intent.getType());
                }
            }
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (!c.get().isFinishing() || stack.size() == 1) continue;
                boolean onTop = c == stack.peek();
                it.remove();
                Activity gone = c.get();
                if (onTop) {
                    c.pause();
                    Integer requestCode = requestCodes.remove(gone);
                    if (requestCode != null && requestCode >= 0) {
                        Shadows.shadowOf(stack.peek().get()).internalCallDispatchActivityResult(null, requestCode,
                                Shadows.shadowOf(gone).getResultCode(), Shadows.shadowOf(gone).getResultIntent());
                    }
                    stack.peek().restart().resume().visible();
                    System.out.println("back to: " + stack.peek().get().getClass().getName());
                }
                c.stop().destroy();
                idle();
                changed = true;
                break;
            }
        }
        return stack.peek().get();
    }

    private void start(ShadowActivity.IntentForResult next) {
        Intent intent = next.intent;
        Class<? extends Activity> cls;
        int mode;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            System.out.println("can't start " + intent.getComponent().getClassName());
            return;
        }
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == cls && !c.get().isFinishing()) {
                existing = c;
                break;
            }
        }
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (existing != null && (clearTop || (singleTop && existing == stack.peek()))) {
            boolean reuse = singleTop || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
            boolean wasTop = existing == stack.peek();
            while (stack.peek() != existing) stack.pop().pause().stop().destroy();
            if (reuse) {
                if (!wasTop) existing.restart();
                existing.newIntent(intent).resume().visible();
                System.out.println("back to: " + cls.getName());
                idle();
                return;
            }
            stack.pop().pause().stop().destroy();
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        if (below != null) below.stop();
        requestCodes.put(stack.peek().get(), next.requestCode);
        System.out.println("now showing: " + cls.getName());
        idle();
    }

    /** The request code each pushed screen was started with (-1: not for a result). */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    private View find(Activity activity, String idName, int index) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new java.util.ArrayList<>();
        for (android.view.Window w : windows(activity)) collect(w.getDecorView(), v -> v.getId() == id && id != 0, found);
        if (index < found.size()) return found.get(index);
        throw new IllegalArgumentException("no view with id " + idName + (index > 0 ? " #" + index : ""));
    }

    private View findText(Activity activity, String text) {
        List<View> found = new java.util.ArrayList<>();
        for (android.view.Window w : windows(activity)) {
            collect(w.getDecorView(), v -> v instanceof TextView && (text.endsWith("*")
                    ? ((TextView) v).getText().toString().startsWith(text.substring(0, text.length() - 1))
                    : text.equals(((TextView) v).getText().toString())), found);
        }
        if (!found.isEmpty()) return found.get(0);
        throw new IllegalArgumentException("no view showing " + text);
    }

    /** The shown views under v that match, in the order dump lists them. */
    private static void collect(View v, java.util.function.Predicate<View> match, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), match, out);
        }
    }

    /** The activity's window, then any dialog windows Robolectric knows of. */
    private List<android.view.Window> windows(Activity activity) {
        List<android.view.Window> out = new java.util.ArrayList<>();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) out.add(d.getWindow());
        out.add(activity.getWindow());
        return out;
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof android.webkit.WebView) {
            sb.append(" url=").append(Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
