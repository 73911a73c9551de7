/*
 * Launches the app under Robolectric from a plain main method and follows the screens it opens.
 * main passes its arguments to the test runner through a system property. On x86_64 it first runs
 * the native-graphics variant and falls back to the plain one if that fails. App grants the
 * requested permissions and builds the launch intent or the named one. It then follows at most six
 * started activities, printing each view tree and drawing it only in the native variant.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric as Android would: the Application class, the launcher activity (or
 * the activity named on the command line, with its extras as key=value), the permissions it asks for
 * granted, time let pass, and every screen it opens followed. Each screen's view tree is printed and,
 * on x86_64, drawn to target/screens/N-Name.png.
 */
public class Start {
    /**
     * The process exits with 0 when the final run succeeds and with 1 otherwise.
     */
    public static void main(String[] argv) {
        // The test class runs in Robolectric's own class loader: the arguments go over as a property.
        String args = String.join(" ", argv).trim();
        // A single argument "null" counts as no arguments.
        System.setProperty("start.args", args.equals("null") ? "" : args);
        String arch = System.getProperty("os.arch");
        // os.arch reports 64-bit x86 as either "amd64" or "x86_64", so both are accepted.
        boolean x86 = arch.equals("amd64") || arch.equals("x86_64");
        Result result = new JUnitCore().run(x86 ? DrawnApp.class : App.class);
        // Only the first failure's message is printed. The DrawnApp result is then replaced by the
        // plain run's result.
        if (x86 && !result.wasSuccessful()) {
            // Native graphics could not start here (it needs the system fonts of the native runtime).
            System.out.println("native graphics failed (" + result.getFailures().get(0).getMessage() + "): screens not drawn");
            result = new JUnitCore().run(App.class);
        }
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** On x86_64 the screens are also drawn: Robolectric's native graphics exist there alone. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class DrawnApp extends App {
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {
        /**
         * Numbers the printed screens and the PNG names. It counts up across all hops of one run.
         */
        int screens;

        @Test
        public void run() throws Exception {
            // The arguments are split on any run of whitespace. The first one names the activity
            // and the rest are extras.
            String[] args = System.getProperty("start.args", "").isEmpty() ? new String[0] : System.getProperty("start.args").split("\\s+");
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Every requested permission is granted up front, so permission checks during the walk
            // pass.
            if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
            Intent intent;
            if (args.length == 0) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            } else {
                // A name starting with ".", containing no dot, or starting with "ui." gets the
                // package name in front, after one leading dot is dropped. For example,
                // ".ui.Main", "ui.Main" and "Main" become "<package>.ui.Main", "<package>.ui.Main"
                // and "<package>.Main". A name like "a.b.C" is used as it is.
                String name = args[0].startsWith(".") || !args[0].contains(".") || args[0].startsWith("ui.")
                        ? app.getPackageName() + "." + args[0].replaceFirst("^\\.", "") : args[0];
                intent = new Intent().setComponent(new ComponentName(app, name));
                for (String extra : Arrays.copyOfRange(args, 1, args.length)) {
                    // The split is at the first "=" only, so "k=a=b" gives key "k" the value
                    // "a=b". A bare key gets "". All extras are passed as strings.
                    String[] kv = extra.split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            for (int hop = 0; intent != null && hop < 6; hop++) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
                Intent next = null;
                // Waits up to three times 2 seconds of simulated time for the activity to start
                // another one, and stops early once it finishes.
                for (int step = 0; step < 3 && next == null && !activity.isFinishing(); step++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                show(activity);
                // Activities started on the application context rather than the activity are
                // caught here.
                if (next == null) next = shadowOf(app).getNextStartedActivity();
                // An intent with no component cannot be built as an activity. It is printed, and
                // the walk ends.
                intent = next != null && next.getComponent() != null ? next : null;
                if (next != null && next.getComponent() == null) System.out.println("-> intent " + next);
            }
        }

        void show(Activity activity) throws Exception {
            String name = activity.getClass().getSimpleName();
            System.out.println("== screen " + (++screens) + ": " + name + (activity.isFinishing() ? " (finishing)" : ""));
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // Only the native variant draws. A decor view with zero width was never laid out and
            // is skipped.
            if (!(this instanceof DrawnApp) || root.getWidth() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The folder is relative to the working directory, for example
            // "target/screens/2-MainActivity.png".
            File dir = new File(System.getProperty("user.dir"), "target/screens");
            dir.mkdirs();
            File png = new File(dir, screens + "-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   drawn to " + png);
        }

        void print(View v, String indent) {
            StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
            // A positive id is printed by its resource entry name. An id with no resource entry
            // throws, and the number is printed instead.
            if (v.getId() > 0) {
                try {
                    line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Exception e) {
                    line.append(" #").append(v.getId());
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
            // VISIBLE views get no tag. GONE and INVISIBLE are marked in brackets.
            if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Each level of depth adds two spaces of indent.
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
