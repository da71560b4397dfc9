/*
 * Stands in for the phone that runs the app. Robolectric hosts the app (it creates the
 * Application named in the manifest); this class does the rest of the phone's part: it launches
 * the launcher activity, keeps a back stack of the app's activities, hands results back, shows
 * what is on the screen as text, and takes a person's taps and typing from standard input.
 *
 * Start (the project's start script does this, with the test class path):
 *   java -cp <test class path> org.junit.runner.JUnitCore host.Device
 * Commands, one a line:
 *   tap <id|text>    type <id> <text...>    back    wait <ms>    shot <file.png>    screen    quit
 *   hold <id|text> (a long press)    swipe <id|text> (its pager shows the next page)
 * Only `wait` moves the clock; the other commands run what is due now. End of input = quit.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = Device.TaskShadow.class) // a common phone size, instead of Robolectric's small default
public class Device {
    private static final long STEP_MS = 50;
    private static final String HELP =
        "commands: tap <id|text> | hold <id|text> | swipe <id|text> | type <id> <text...> | back | wait <ms> | shot <file.png> | screen | quit";

    /**
     * Installs the fake AndroidKeyStore provider (idempotent). Robolectric creates the Application
     * before a test method runs, but after @BeforeClass (which runs inside the sandbox), so call
     * this from a @BeforeClass method, as Device does below.
     */
    public static void installKeyStore() {
        FakeAndroidKeyStore.install();
    }

    @BeforeClass
    public static void beforeApplication() {
        installKeyStore();
    }

    /** One activity on the back stack; caller gets its result when it was started for one. */
    private static final class Page {
        final ActivityController<? extends Activity> controller;
        final Activity activity, caller;
        final int requestCode; // -1 unless started for a result
        boolean resumed = true;
        final List<Runnable> results = new ArrayList<>(); // of the activities it started, handed over when it comes back

        Page(ActivityController<? extends Activity> controller, int requestCode, Activity caller) {
            this.controller = controller;
            this.activity = controller.get();
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private interface Action { void run() throws Exception; }

    private final List<Page> stack = new ArrayList<>();
    private final PrintStream out = System.out;
    private Application app;
    private Toast toast;       // the latest toast and when it appeared (clock time)
    private long toastShownAt;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        installCamera();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { // the phone would kill the app; we print it
            synchronized (out) {
                out.println("crash in thread " + t.getName() + ":");
                printError(e);
            }
        });
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            out.println("no MAIN/LAUNCHER activity in the manifest of " + app.getPackageName());
            return;
        }
        android.content.ComponentName other = new android.content.ComponentName("other.app", "other.app.Main"); // a mail app (the browser: browser())
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        for (String[] f : new String[][] {{Intent.ACTION_SENDTO, "mailto"}}) {
            android.content.IntentFilter filter = new android.content.IntentFilter(f[0]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(f[1]);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        }
        step(() -> open(launch, -1));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String command = line.trim();
            if (command.isEmpty() || command.startsWith("#")) continue;
            out.println("> " + command);
            if (command.equals("quit")) break;
            String[] words = command.split("\\s+", 2);
            String arg = words.length > 1 ? words[1].trim() : "";
            switch (words[0]) {
                case "screen": step(() -> {}); break;
                case "tap": step(() -> { if (arg.equals("notification")) tapNotification(); else tap(arg); }); break;
                case "hold": step(() -> hold(arg)); break;
                case "swipe": step(() -> swipe(arg)); break;
                case "type": step(() -> type(arg)); break;
                case "back": step(this::back); break;
                case "wait": step(() -> waitFor(Long.parseLong(arg))); break;
                case "shot": step(() -> shot(arg)); break;
                // ---- commands of issue 7
                case "open": step(() -> openLink(arg)); break;
                case "push": step(() -> push(arg)); break;
                case "token": step(() -> newToken(arg)); break;

                // ---- commands of issue 10
                case "read": step(() -> read(arg)); break;
                case "redirect": step(() -> redirect(arg)); break;

                // ---- commands of issue 11
                case "web": step(() -> web(false)); break;
                case "submit": step(() -> web(true)); break;
                case "finger": step(() -> finger(arg)); break;
                case "scan": step(() -> scan(arg)); break;

                // ---- commands of issue 6
                case "home": step(this::home); break;
                case "reopen": step(this::reopen); break;
                case "restart": step(this::restart); break;
                case "js": step(() -> js(arg)); break;

                default: out.println(HELP); out.flush();
            }
        }
        if (stack.isEmpty()) out.println("the app has closed (no activity left)");
        out.flush();
    }

    /** Runs an action and what it makes due, then prints the screen; app exceptions are printed. */
    private void step(Action action) {
        try {
            action.run();
            settle();
            frame();
            settle(); // what the frame set going (a pager's scroll ending) runs before the screen prints
        } catch (Throwable t) {
            printError(t);
            try { settle(); } catch (Throwable again) { printError(again); }
        }
        synchronized (out) { // not mixed with a background thread's crash report
            try { printScreen(); } catch (Throwable t) { printError(t); }
            out.flush();
        }
    }

    /** Runs the main looper's due tasks and follows started/finished activities until calm. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean answered = answerPermissions();
            if (!followActivities() && !answered) return;
        }
    }

    /** Lets real and clock time pass in small steps, so background threads can post back. */
    private void waitFor(long ms) throws Exception {
        for (long done = 0; done < ms; done += STEP_MS) {
            long step = Math.min(STEP_MS, ms - done);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(step);
            settle();
        }
    }

    // ---- activities ----

    private Page top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Launches what the app started since the last look, and closes finished activities. */
    private boolean followActivities() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
        for (ShadowActivity.IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; ) {
            requestCodes.put(r.intent, r.requestCode);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowApp.getNextStartedActivity()) != null; ) started.add(0, i); // newest comes first
        Activity caller = top() == null ? null : top().activity; // they were started by the page shown since the last look
        for (Intent i : started) open(i, requestCodes.getOrDefault(i, -1), caller);
        boolean changed = !started.isEmpty();
        for (Page page : stack) {
            if (page.activity.isFinishing() && ((TaskShadow) org.robolectric.shadow.api.Shadow.extract(page.activity)).taskRemoved) {
                List<Page> all = new ArrayList<>(stack); // finishAndRemoveTask(): every activity of the task closes
                pauseLeaving(all);
                discard(all);
                return true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).activity.isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    private void open(Intent intent, int requestCode) throws Exception {
        open(intent, requestCode, top() == null ? null : top().activity);
    }

    private void open(Intent intent, int requestCode, Activity caller) throws Exception {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo info = resolved == null ? null : resolved.activityInfo;
        if (info == null && intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            out.println("not started (not in the manifest): " + describe(intent));
            return;
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return;   // answered by answerPermissions()
        if (info == null || !app.getPackageName().equals(info.packageName)) {
            out.println("intent for another app: " + describe(intent));
            return;
        }
        Class<? extends Activity> cls = Class.forName(info.name, true, app.getClassLoader()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
            || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        List<Page> leaving = new ArrayList<>(); // pushed out: stopped once the new one shows, as on a phone
        if (clearTask) {
            leaving.addAll(stack);
        } else if (clearTop) {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity.getClass() == cls) at = i;
            if (at >= 0) {
                leaving.addAll(stack.subList(at + 1, stack.size()));
                if (singleTop) {
                    pauseLeaving(leaving);
                    newIntent(stack.get(at), intent);
                    discard(leaving);
                    return;
                }
                leaving.add(0, stack.get(at));
            }
        } else if (singleTop && top() != null && top().activity.getClass() == cls) {
            newIntent(top(), intent);
            return;
        }
        pauseLeaving(leaving);
        Page covered = top();
        if (covered != null && covered.resumed) covered.controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty());
        stack.add(new Page(controller, requestCode, caller));
        controller.setup();
        if (covered != null && covered.resumed) {
            covered.controller.stop();
            covered.resumed = false;
        }
        discard(leaving);
    }

    /** Activity's shadow that tells finishAndRemoveTask() (on a phone: the whole task closes) from finish(). */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        boolean taskRemoved;

        @Implementation
        @Override
        protected void finishAndRemoveTask() {
            taskRemoved = true;
            super.finishAndRemoveTask();
        }
    }

    /** Takes the pages a start pushes out off the stack, pausing the one that was shown. */
    private void pauseLeaving(List<Page> leaving) {
        stack.removeAll(leaving);
        for (Page page : leaving) {
            if (page.resumed) page.controller.pause();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        if (intent.getType() != null) s.append(" type=").append(intent.getType());
        if (intent.getComponent() != null) s.append(' ').append(intent.getComponent().flattenToShortString());
        else if (intent.getPackage() != null) s.append(" package=").append(intent.getPackage());
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) s.append(" text=\"").append(clip(text)).append('"');
        String sms = intent.getStringExtra("sms_body"); // a text message's body
        if (sms != null) s.append(" sms_body=\"").append(clip(sms)).append('"');
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT); // a chooser's intent
        if (inner != null) s.append(" [").append(describe(inner)).append(']');
        return s.toString();
    }

    private void newIntent(Page page, Intent intent) {
        page.controller.newIntent(intent);
        if (!page.resumed) comeBack(page);
    }

    /** A stopped page shows again: restarted, handed the results waiting for it, then resumed (as on a phone). */
    private void comeBack(Page page) {
        page.controller.restart();
        for (Runnable result : page.results) result.run();
        page.results.clear();
        page.controller.resume();
        page.resumed = true;
    }

    /** An activity that finished: destroy it; its result waits for its caller to come back; if it was on top, the one below resumes. */
    private void close(int index) {
        Page page = stack.remove(index);
        boolean wasTop = index == stack.size();
        if (page.resumed) page.controller.pause();
        for (Page caller : stack) {
            if (caller.activity != page.caller || page.requestCode < 0) continue;
            ShadowActivity shadow = shadowOf(page.activity);
            int code = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            caller.results.add(() -> shadowOf(page.caller).callOnActivityResult(page.requestCode, code, data));
        }
        Page below = top();
        if (wasTop && below != null && !below.resumed) comeBack(below);
        if (page.resumed) page.controller.stop();
        page.controller.destroy();
    }

    /** Ends the activities that a CLEAR_TASK or CLEAR_TOP start pushed out (paused already), top first. */
    private void discard(List<Page> leaving) {
        for (int i = leaving.size() - 1; i >= 0; i--) {
            Page page = leaving.get(i);
            page.activity.finish();
            if (page.resumed) page.controller.stop();
            page.controller.destroy();
        }
    }

    // ---- what is shown ----

    /**
     * The top activity's window and, above it, the windows it opened that are showing (dialogs:
     * AlertDialog, a DialogFragment's, a bottom sheet; popups: menus, drop-downs), bottom first.
     */
    private List<View> windows(Page page) {
        View decor = page.activity.getWindow().getDecorView();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> windows = new ArrayList<>(List.of(decor));
        for (int i = 0; i < roots.size(); i++) {   // a dialog shown from onCreate is added before the activity's window
            View root = roots.get(i);
            if (root == decor) continue;
            // A window that takes no input (a text field's error bubble) is told in its field's line instead.
            boolean passive = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0;
            if (!passive && root.getVisibility() == View.VISIBLE && activityOf(root.getContext()) == page.activity) windows.add(root);
        }
        return windows;
    }

    private View topWindow() {
        List<View> windows = windows(top());
        return windows.get(windows.size() - 1);
    }

    /** The showing dialog whose window is root (the last shown is ShadowDialog.getLatestDialog()), or null. */
    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().peekDecorView() == root) return d;
        return null;
    }

    private static Activity activityOf(Context context) {
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    private String dialogName(Dialog dialog) {
        if (top() != null && top().activity instanceof FragmentActivity) {
            String name = dialogFragmentName(((FragmentActivity) top().activity).getSupportFragmentManager().getFragments(), dialog);
            if (name != null) return name;
        }
        return simpleName(dialog.getClass());
    }

    private static String dialogFragmentName(List<Fragment> fragments, Dialog dialog) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == dialog) return simpleName(f.getClass());
            if (f.isAdded()) {
                String inner = dialogFragmentName(f.getChildFragmentManager().getFragments(), dialog);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private void printScreen() {
        Page page = top();
        if (page == null) {
            out.println("== (no activity)");
            return;
        }
        if (!page.resumed) {
            out.println("== home screen (the app is in the background: reopen brings it back)");
            return;
        }
        View window = topWindow();
        Dialog dialog = dialogOf(window);
        String activity = simpleName(page.activity.getClass());
        if (window == page.activity.getWindow().getDecorView()) out.println("== " + activity);
        else out.println("== " + (dialog != null ? "dialog " + dialogName(dialog) : "popup") + " over " + activity);
        Toast latest = ShadowToast.getLatestToast();
        if (latest != toast) {
            toast = latest;
            toastShownAt = SystemClock.uptimeMillis();
        }
        long toastLength = toast != null && toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
        if (toast != null && SystemClock.uptimeMillis() - toastShownAt < toastLength) {
            String text = ShadowToast.getTextOfLatestToast();
            out.println("toast: " + (text == null ? "(a custom view)" : clip(text)));
        }
        for (View v : shown(page.activity.getWindow().getDecorView(), new ArrayList<>())) {
            if ("snackbar_text".equals(idName(v)) && v instanceof TextView) out.println("snackbar: " + clip(((TextView) v).getText()));
        }
        print(window, 1);
    }

    private void print(View v, int depth) {
        String line = describe(v);
        if (line != null) out.println("  ".repeat(depth) + line);
        for (View child : shownChildren(v)) print(child, line == null ? depth : depth + 1);
    }

    /** One line for a view, or null for a layout-only container (no id, no text). */
    private String describe(View v) {
        String id = idName(v);
        if (v instanceof ViewGroup && id.equals("-") && v.getContentDescription() == null) return null;
        StringBuilder s = new StringBuilder(id).append(' ').append(simpleName(v.getClass()));
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0 || v instanceof EditText) s.append(" \"").append(clip(t.getText())).append('"');
            if (t.getHint() != null && (v instanceof EditText || t.getText().length() == 0)) s.append(" hint=\"").append(clip(t.getHint())).append('"');
            if (t.getError() != null) s.append(" error=\"").append(clip(t.getError())).append('"');
            int variation = t.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
            if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) s.append(" password");
        }
        if (v instanceof android.webkit.WebView) { // what the page loads, and the cookies it carries there
            String url = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            s.append(" url=").append(url);
            if (url != null && android.webkit.CookieManager.getInstance().getCookie(url) != null)
                s.append(" cookies=\"").append(clip(android.webkit.CookieManager.getInstance().getCookie(url))).append('"');
        }
        if (v.getContentDescription() != null) s.append(" desc=\"").append(clip(v.getContentDescription())).append('"');
        if (!v.isEnabled()) s.append(" enabled=false");
        if (v instanceof CompoundButton) s.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        else if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" checked");
        if (v.isSelected()) s.append(" selected");
        return s.toString();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return "-"; // none, or made by View.generateViewId()
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException notAResource) {
            return "-";
        }
    }

    private static String simpleName(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.isEmpty() ? cls.getName().substring(cls.getName().lastIndexOf('.') + 1) : name;
    }

    private static String clip(CharSequence text) {
        String s = String.valueOf(text).replace("\n", "\\n");
        return s.length() > 200 ? s.substring(0, 200) + "..." : s;
    }

    /** v and the shown views under it, in reading order. */
    private static List<View> shown(View v, List<View> views) {
        views.add(v);
        for (View child : shownChildren(v)) shown(child, views);
        return views;
    }

    /**
     * Visible children, top to bottom, less those wholly left or right of v (a pager's other pages)
     * and those wholly hidden under an opaque sibling drawn after them (a fragment added over another).
     */
    private static List<View> shownChildren(View v) {
        List<View> children = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            float left = child.getLeft() + child.getTranslationX() - v.getScrollX();
            boolean beside = v.getWidth() > 0 && child.getWidth() > 0 && (left >= v.getWidth() || left + child.getWidth() <= 0);
            if (child.getVisibility() == View.VISIBLE && !beside && !covered((ViewGroup) v, i)) children.add(child);
        }
        children.sort(Comparator.comparingInt(View::getTop)); // stable: same top keeps drawing order
        return children;
    }

    /** Whether a visible sibling with an opaque background, drawn after child i, covers all of it. */
    private static boolean covered(ViewGroup parent, int i) {
        View child = parent.getChildAt(i);
        for (int j = i + 1; j < parent.getChildCount(); j++) {
            View over = parent.getChildAt(j);
            if (over.getVisibility() == View.VISIBLE && over.getWidth() > 0 && over.getHeight() > 0 && opaque(over)
                    && over.getLeft() <= child.getLeft() && over.getTop() <= child.getTop()
                    && over.getRight() >= child.getRight() && over.getBottom() >= child.getBottom()) return true;
        }
        return false;
    }

    /** Whether v paints all of itself: an opaque background, or a shown child filling it that does (a fragment's root in its container). */
    private static boolean opaque(View v) {
        android.graphics.drawable.Drawable bg = v.getBackground();
        if (bg != null && bg.getOpacity() == android.graphics.PixelFormat.OPAQUE) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && c.getLeft() <= 0 && c.getTop() <= 0 && c.getRight() >= v.getWidth()
                    && c.getBottom() >= v.getHeight() && opaque(c)) return true;
        }
        return false;
    }

    // ---- commands ----

    /** A shown view by id entry name, else by exact text (or hint, description), else by contained text. */
    private View find(String key) {
        List<View> views = top() == null ? List.of() : shown(topWindow(), new ArrayList<>());
        for (View v : views) if (idName(v).equals(key)) return v;
        for (View v : views) for (CharSequence t : texts(v)) if (t.toString().equals(key)) return v;
        String lower = key.toLowerCase();
        for (View v : views) for (CharSequence t : texts(v)) if (t.toString().toLowerCase().contains(lower)) return v;
        return null;
    }

    private static List<CharSequence> texts(View v) {
        List<CharSequence> texts = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText());
        if (v instanceof TextView && ((TextView) v).getHint() != null) texts.add(((TextView) v).getHint());
        if (v.getContentDescription() != null) texts.add(v.getContentDescription());
        return texts;
    }

    private void tap(String key) {
        View target = find(key);
        if (target == null) {
            out.println("nothing shown matches: " + key);
            return;
        }
        for (View v = target; v != null; ) {
            ViewParent parent = v.getParent();
            if (v.isClickable()) {
                if (!v.isEnabled()) out.println("not tapped: " + key + " is disabled");
                else { v.setPressed(true); v.performClick(); v.setPressed(false); } // pressed while the finger is down, as on a phone
                return;
            }
            if (parent instanceof AdapterView) { // a ListView row: the list handles the tap
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        if (!target.performClick()) out.println("tapped " + key + ": nothing there reacts to a tap");
    }

    /** A long press: the view under the finger that takes long presses is pressed, long-clicked, then let go. */
    private void hold(String key) {
        View target = find(key);
        if (target == null) {
            out.println("nothing shown matches: " + key);
            return;
        }
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isLongClickable()) continue;
            if (!v.isEnabled()) out.println("not held: " + key + " is disabled");
            else {
                v.setPressed(true);
                if (!v.performLongClick() && v.isClickable()) v.performClick(); // let go after an unused long press: a tap
                v.setPressed(false);
            }
            return;
        }
        out.println("held " + key + ": nothing there reacts to a long press");
    }

    /** A finger swipes right to left over the view: the pager (or list) it is in scrolls on by one page. */
    private void swipe(String key) {
        View target = find(key);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.canScrollHorizontally(1)) {
                v.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
                return;
            }
        }
        out.println(target == null ? "nothing shown matches: " + key : "swiped " + key + ": nothing there scrolls sideways");
    }

    private void type(String arg) {
        String[] parts = arg.split(" ", 2);
        View v = find(parts[0]);
        if (v != null && !(v instanceof EditText)) { // e.g. a TextInputLayout: type into its field
            for (View inner : shown(v, new ArrayList<>())) if (inner instanceof EditText) { v = inner; break; }
        }
        if (!(v instanceof EditText)) {
            out.println("no shown text field matches: " + parts[0]);
            return;
        }
        EditText field = (EditText) v;
        if (!field.isEnabled()) {
            out.println("not typed: " + parts[0] + " is disabled");
            return;
        }
        field.requestFocus();
        field.setText(parts.length > 1 ? parts[1] : "");
        field.setSelection(field.length());
    }

    private void back() {
        View window = topWindow();
        Dialog dialog = dialogOf(window);
        if (dialog != null) {
            dialog.onBackPressed(); // cancels it when it is cancelable
        } else if (window != top().activity.getWindow().getDecorView()) { // a popup closes on the back key
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().activity.onBackPressed();
        }
    }

    /** Draws the top activity's window and the dialogs and popups over it (dimmed where they ask) into a PNG. */
    private void shot(String file) throws Exception {
        if (file.isEmpty()) throw new IllegalArgumentException("usage: shot <file.png>");
        List<View> windows = windows(top());
        int width = Math.max(1, windows.get(0).getWidth()), height = Math.max(1, windows.get(0).getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams attrs = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
            }
            int gravity = Gravity.getAbsoluteGravity(attrs.gravity, window.getLayoutDirection());
            int x = place(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.LEFT, Gravity.RIGHT, attrs.x, width - window.getWidth());
            int y = place(gravity & Gravity.VERTICAL_GRAVITY_MASK, Gravity.TOP, Gravity.BOTTOM, attrs.y, height - window.getHeight());
            canvas.save();
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
        }
        File target = new File(file).getAbsoluteFile();
        target.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("saved " + target + " (" + width + "x" + height + ")");
    }

    private Bitmap frameBitmap; // the screen's size, reused by frame()

    /** Draws the shown windows, as the phone's next frame does: a pager's scroll (a tapped tab's page) moves on in its draw. */
    private void frame() {
        if (top() == null || !top().resumed) return;
        if (frameBitmap == null) frameBitmap = Bitmap.createBitmap(app.getResources().getDisplayMetrics().widthPixels,
                app.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frameBitmap);
        for (View window : windows(top())) window.draw(canvas);
    }

    /** Where a window of the given gravity starts along one axis; room is the screen less the window. */
    private static int place(int gravity, int start, int end, int offset, int room) {
        return gravity == start ? offset : gravity == end ? room - offset : room / 2 + offset;
    }

    /** The exception and its root cause, each with its first stack lines. */
    private void printError(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        for (Throwable e : root == t ? List.of(t) : List.of(t, root)) {
            out.println((e == t ? "error: " : "caused by: ") + e);
            StackTraceElement[] frames = e.getStackTrace();
            for (int i = 0; i < Math.min(e == t ? 6 : 4, frames.length); i++) out.println("    at " + frames[i]);
        }
        out.flush();
    }

    // ---------------------------------------------------------------- issue 7
    // The phone's side of links and Firebase Cloud Messaging: a browser that takes web links,
    // `open <url>` (a VIEW intent, as a tapped link sends it), `push <title> | <body> | <link>`
    // (a data message handed to the app's messaging service, which posts a notification),
    // `tap notification` (sends the newest notification's intent) and `token <t>` (a new FCM
    // registration token, kept where the messaging library keeps it, then onNewToken).

    @org.junit.Before
    public void browser() throws Exception {
        installBrowser(RuntimeEnvironment.getApplication());
    }

    /** Registers a browser for http(s) VIEW intents, so links the app hands on resolve (and are printed). */
    public static void installBrowser(Application app) throws Exception {
        android.content.ComponentName browser = new android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** A link tapped outside the app: the app's own filter takes it when it matches, else the browser. */
    private void openLink(String url) throws Exception {
        if (url.isEmpty()) throw new IllegalArgumentException("usage: open <url>");
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent own = new Intent(view).setPackage(app.getPackageName());
        open(app.getPackageManager().resolveActivity(own, 0) != null ? own : view, -1);
    }

    /** The app's service for com.google.firebase.MESSAGING_EVENT, created as the system would. */
    private com.google.firebase.messaging.FirebaseMessagingService messagingService() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        Class<? extends android.app.Service> cls = Class.forName(found.get(0).serviceInfo.name, true, app.getClassLoader())
                .asSubclass(android.app.Service.class);
        return (com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(cls).create().get();
    }

    /** Runs a service call on a worker thread, as FCM does, and waits for it. */
    private static void onWorker(Runnable call) throws InterruptedException {
        Thread worker = new Thread(call, "Firebase-Messaging-Intent-Handle");
        worker.start();
        worker.join();
    }

    private void push(String arg) throws Exception {
        String[] parts = arg.split("\\|", -1);
        if (parts.length < 2) throw new IllegalArgumentException("usage: push <title> | <body> | <link>");
        Map<String, String> data = new HashMap<>();
        data.put("title", parts[0].trim());
        data.put("body", parts[1].trim());
        if (parts.length > 2 && !parts[2].trim().isEmpty()) data.put("deepLink", parts[2].trim());
        com.google.firebase.messaging.RemoteMessage message =
                new com.google.firebase.messaging.RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com").setData(data).build();
        com.google.firebase.messaging.FirebaseMessagingService service = messagingService();
        Set<String> before = new HashSet<>();
        for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications()) before.add(n.getKey());
        onWorker(() -> service.onMessageReceived(message));
        boolean posted = false;
        for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications()) {
            if (before.contains(n.getKey())) continue;
            posted = true;
            out.println("notification: " + clip(String.valueOf(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    + " | " + clip(String.valueOf(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT))));
        }
        if (!posted) out.println("no notification was posted");
    }

    private android.app.NotificationManager notificationManager() {
        return (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the newest notification: it goes when it auto-cancels, and its content intent is sent. */
    private void tapNotification() throws Exception {
        android.service.notification.StatusBarNotification newest = null;
        for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications())
            if (newest == null || n.getPostTime() >= newest.getPostTime()) newest = n;
        if (newest == null) {
            out.println("no notification is shown");
            return;
        }
        android.app.Notification n = newest.getNotification();
        if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(newest.getTag(), newest.getId());
        if (n.contentIntent == null) return;
        Intent intent = new Intent(shadowOf(n.contentIntent).getSavedIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(intent, -1);
    }

    /** A new registration token from FCM: saved in the messaging library's token store, then onNewToken. */
    private void newToken(String token) throws Exception {
        if (token.isEmpty()) throw new IllegalArgumentException("usage: token <fcm token>");
        storeFcmToken(token);
        com.google.firebase.messaging.FirebaseMessagingService service = messagingService();
        onWorker(() -> service.onNewToken(token));
        out.println("new FCM token handed to the app: " + token);
    }

    /** Keeps a registration token where the messaging library keeps the one FCM issued, so getToken() answers it. */
    public static void storeFcmToken(String token) throws Exception {
        com.google.firebase.messaging.FirebaseMessaging messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        Object store = ReflectionHelpers.getStaticField(com.google.firebase.messaging.FirebaseMessaging.class, "store");
        String subtype = ReflectionHelpers.callInstanceMethod(messaging, "getSubtype");
        String sender = ReflectionHelpers.callStaticMethod(Class.forName("com.google.firebase.messaging.Metadata"), "getDefaultSenderId",
                ReflectionHelpers.ClassParameter.from(com.google.firebase.FirebaseApp.class, com.google.firebase.FirebaseApp.getInstance()));
        String version = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(messaging, "metadata"), "getAppVersionCode");
        ReflectionHelpers.callInstanceMethod(store, "saveToken", ReflectionHelpers.ClassParameter.from(String.class, subtype),
                ReflectionHelpers.ClassParameter.from(String.class, sender), ReflectionHelpers.ClassParameter.from(String.class, token),
                ReflectionHelpers.ClassParameter.from(String.class, version));
    }

    // ---------------------------------------------------------------- issue 10

    private final Map<Activity, ShadowActivity.PermissionsRequest> answeredRequests = new WeakHashMap<>();

    /**
     * Answers the permission requests of the app's activities as a person tapping "Allow" would:
     * each is granted, printed, and handed back to the activity's onRequestPermissionsResult.
     */
    private boolean answerPermissions() {
        boolean answered = false;
        for (Page page : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest request = shadowOf(page.activity).getLastRequestedPermission();
            if (request == null || answeredRequests.get(page.activity) == request) continue;
            answeredRequests.put(page.activity, request);
            shadowOf(app).grantPermissions(request.requestedPermissions);
            out.println("permission asked by " + simpleName(page.activity.getClass()) + ": "
                + String.join(", ", request.requestedPermissions) + " -> granted");
            int[] results = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
            page.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            answered = true;
        }
        return answered;
    }

    /** redirect <url>: the shown web page goes to url (as its script or a link would); the app's WebViewClient may take it. */
    private void redirect(String url) {
        android.webkit.WebView web = null;
        for (View v : shown(topWindow(), new ArrayList<>())) if (v instanceof android.webkit.WebView) web = (android.webkit.WebView) v;
        if (web == null) {
            out.println("no web page is shown");
            return;
        }
        out.println("web page " + shadowOf(web).getLastLoadedUrl() + " goes to " + url);
        android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, request)) web.loadUrl(url);
    }

    /** read <id>: the text of the QR code or barcode an ImageView shows, as a shop's scanner reads it. */
    private void read(String key) throws Exception {
        View v = find(key);
        if (!(v instanceof ImageView) || !(((ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            out.println("no shown picture matches: " + key);
            return;
        }
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
            new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        try {
            out.println("code in " + key + ": " + new com.google.zxing.MultiFormatReader().decode(image).getText());
        } catch (com.google.zxing.NotFoundException e) {
            out.println("no code can be read in " + key);
        }
    }

    // ---------------------------------------------------------------- issue 11

    /**
     * `web`: the page the shown web view was asked for loads (a form is posted, redirects are followed);
     * `submit`: the user sends the shown page's form (with the page's cookies) and the next page loads.
     */
    private void web(boolean submit) throws Exception {
        for (View v : shown(topWindow(), new ArrayList<>())) {
            if (v instanceof android.webkit.WebView) {
                android.webkit.WebView web = (android.webkit.WebView) v;
                out.println("page loaded: " + (submit ? FormWebView.submit(web) : FormWebView.load(web)));
                return;
            }
        }
        out.println("no web view is shown");
    }

    /** `finger`: the enrolled finger touches the sensor while a fingerprint prompt shows; `finger wrong`: another finger does. */
    private void finger(String arg) {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) {
            out.println("no fingerprint prompt is shown");
        } else if (arg.equals("wrong")) {
            ShadowBiometricPrompt.failCurrentSessionOnce();
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        }
    }

    /**
     * `scan <text>`: the shown scanner's camera sees a code holding text. The decoded result goes to
     * the scanner view's own result handler, as the decoder thread's would; a paused scanner sees nothing.
     */
    private void scan(String text) {
        com.journeyapps.barcodescanner.BarcodeView scanner = null;
        for (View v : shown(topWindow(), new ArrayList<>())) if (v instanceof com.journeyapps.barcodescanner.BarcodeView) scanner = (com.journeyapps.barcodescanner.BarcodeView) v;
        if (scanner == null || scanner.getCameraInstance() == null) {
            out.println(scanner == null ? "no scanner is shown" : "the scanner is paused");
            return;
        }
        decoded(scanner, text);
    }

    /** The scanner view's decoder read a code holding text: its result goes to the view's own result handler. */
    public static void decoded(com.journeyapps.barcodescanner.BarcodeView scanner, String text) {
        try {
            java.lang.reflect.Field handler = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultCallback");
            handler.setAccessible(true);
            com.google.zxing.Result decoded = new com.google.zxing.Result(text, text.getBytes(StandardCharsets.UTF_8), null, com.google.zxing.BarcodeFormat.QR_CODE);
            ((android.os.Handler.Callback) handler.get(scanner)).handleMessage(android.os.Message.obtain(null,
                com.google.zxing.client.android.R.id.zxing_decode_succeeded, new com.journeyapps.barcodescanner.BarcodeResult(decoded, null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's back camera (Robolectric's camera shadow), which the scanner opens. */
    public static void installCamera() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    }

    // ---------------------------------------------------------------- issue 6
    // The home button and the launcher: `home` sends the app to the background (its shown activity
    // is paused and stopped, as when the user goes to the home screen), `reopen` brings the task back
    // (the launcher icon or the recent-apps list), `restart` closes every activity and starts the
    // launcher activity again (the app's stored data stays; its process memory too, since Robolectric
    // hosts one process). `js` is a page's script calling the app's JavaScript bridge. The phone
    // also has apps that take shared text.

    @org.junit.Before
    public void shareApps() {
        installShareApps(RuntimeEnvironment.getApplication());
    }

    /**
     * Installs the apps a phone offers for sharing text (ACTION_SEND text/plain): a social app, two
     * chat apps, a micro-blog app, a mail app and the messages app (these two also take mailto: and
     * smsto: links).
     */
    public static void installShareApps(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        String[][] apps = {
            {"com.facebook.katana", "com.facebook.katana.ShareActivity", "Facebook"},
            {"jp.naver.line.android", "jp.naver.line.android.ShareLineActivity", "LINE"},
            {"com.whatsapp", "com.whatsapp.ShareActivity", "WhatsApp"},
            {"com.twitter.android", "com.twitter.android.ComposerActivity", "Twitter"},
            {"com.android.email", "com.android.email.ComposeActivity", "Email"},
            {"com.android.messaging", "com.android.messaging.ShareIntentActivity", "Messages"}};
        for (String[] a : apps) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = a[0];
            info.name = a[1];
            info.nonLocalizedLabel = a[2];
            info.exported = true;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = a[0];
            pm.addOrUpdateActivity(info);
            android.content.ComponentName component = new android.content.ComponentName(a[0], a[1]);
            android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                send.addDataType("text/plain");
            } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            pm.addIntentFilterForActivity(component, send);
            if (a[0].endsWith("messaging") || a[0].endsWith("email")) { // a text message or a mail to someone
                android.content.IntentFilter to = new android.content.IntentFilter(Intent.ACTION_SENDTO);
                to.addCategory(Intent.CATEGORY_DEFAULT);
                to.addDataScheme(a[0].endsWith("email") ? "mailto" : "smsto");
                pm.addIntentFilterForActivity(component, to);
            }
        }
    }

    private void home() {
        Page page = top();
        if (!page.resumed) return;
        page.controller.pause().stop();
        page.resumed = false;
    }

    private void reopen() {
        Page page = top();
        if (page.resumed) return;
        page.controller.restart().resume();
        page.resumed = true;
    }

    /**
     * `js <bridge>.<method> [argument]`: the shown page's script calls a JavaScript bridge the app
     * added to its web view (the rest of the line is its one string argument), on a thread of its
     * own as the engine does; e.g. `js breeze_close_view.postMessage`.
     */
    private void js(String arg) throws Exception {
        String[] parts = arg.split(" ", 2);
        int dot = parts[0].lastIndexOf('.');
        if (dot < 0) throw new IllegalArgumentException("usage: js <bridge>.<method> [argument]");
        android.webkit.WebView web = null;
        for (View v : shown(topWindow(), new ArrayList<>())) if (v instanceof android.webkit.WebView) web = (android.webkit.WebView) v;
        Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(parts[0].substring(0, dot));
        if (bridge == null) {
            out.println(web == null ? "no web page is shown" : "the page has no bridge " + parts[0].substring(0, dot));
            return;
        }
        Object[] args = parts.length > 1 ? new Object[] {parts[1]} : new Object[0];
        java.lang.reflect.Method method = null;
        for (java.lang.reflect.Method m : bridge.getClass().getMethods())
            if (m.getName().equals(parts[0].substring(dot + 1)) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) method = m;
        if (method == null) {
            out.println("the bridge has no method " + parts[0].substring(dot + 1) + " taking " + args.length + " argument(s)");
            return;
        }
        java.lang.reflect.Method call = method;
        call.setAccessible(true); // the engine calls a bridge whatever its class's access
        Throwable[] failed = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try { call.invoke(bridge, args); } catch (java.lang.reflect.InvocationTargetException e) { failed[0] = e.getCause(); } catch (Exception e) { failed[0] = e; }
        }, "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        if (failed[0] != null) printError(failed[0]);
    }

    private void restart() throws Exception {
        List<Page> all = new ArrayList<>(stack);
        pauseLeaving(all);
        discard(all);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }
}
