package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.ReplacementServers;

/**
 * The start command (see README): boots the app under Robolectric, its Android host. The host's part only:
 * the Application comes from the manifest, the network is up and the app's scheduled work runs (AndroidHost),
 * EntryActivity is launched and the activities it routes to are followed, the keyboard service is bound with
 * its input view for a text field in a shown window, and, once the system counts the keyboard as enabled and
 * selected, EntryActivity is launched again into the main app. In a debug build (mvn -Pdebug) the variant picker
 * comes first and its default variant is tapped. Each screen is written to
 * target/screens/NAME.png and its visible text is printed, with what the app's work stored and sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.calsara.keyboard.CalsaraApplication.class, // the manifest's Application
        qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone, the size of the screenshots
public class StartApp {
    private static final File OUT = new File("target/screens");
    private static ReplacementServers servers;

    /** The replacement servers, started before the Application so that its clients take their base URL. */
    @BeforeClass
    public static void startServers() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(ReplacementServers.SETTING, servers.baseUrl());
        System.out.println("replacement servers: " + servers.baseUrl());
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        AndroidHost.networkUp(app);
        AndroidHost.runWork(app);
        AndroidHost.settle(app, java.time.Duration.ofSeconds(20));
        printStored(app);
        follow(app, "");
        Class<? extends InputMethodService> ime = Class.forName("com.calsara.keyboard.CalsaraIME").asSubclass(InputMethodService.class);
        InputMethodService service = Robolectric.buildService(ime).create().get();
        EditorInfo field = new EditorInfo();
        field.inputType = InputType.TYPE_CLASS_TEXT;
        field.packageName = app.getPackageName();
        View input = service.onCreateInputView();
        service.setInputView(input);
        service.onStartInputView(field, false);
        service.onWindowShown(); // the system's call when the keyboard's window opens
        settle();
        show(ime.getSimpleName(), input, false, false);

        AndroidHost.keyboardEnabledAndSelected(app, ime);
        follow(app, "-enabled");
        AndroidHost.settle(app, java.time.Duration.ofSeconds(10));
        printStored(app);
    }

    /** Launches EntryActivity and follows the activities it routes to; each screen is shown as NAME + suffix. */
    private static void follow(Application app, String suffix) throws Exception {
        Intent next = new Intent(app, Class.forName("com.calsara.keyboard.EntryActivity"));
        for (int screen = 0; next != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            settle();
            show(type.getSimpleName() + suffix, activity.getWindow().getDecorView(), activity.isFinishing(), true);
            // a debug build (mvn -Pdebug) opens the variant picker: the user taps the default variant
            if (type.getSimpleName().equals("DebugConfigActivity")) tapDefaultVariant(activity.getWindow().getDecorView());
            next = Shadows.shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("  starts outside the app: " + next);
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** The row counts of the SDK's synced tables in mocha.db and the batches that the events replacement received. */
    private static void printStored(Application app) {
        File file = new File(app.getNoBackupFilesDir(), "mocha.db");
        if (!file.exists()) { // a debug build starts the app once a variant is picked
            System.out.println("mocha.db: not made yet");
            return;
        }
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            for (String table : new String[] {"keyboard_themes", "vibes", "quicklinks", "adverts", "banners", "suggestions", "products"}) {
                try (android.database.Cursor rows = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
                    System.out.println("mocha.db " + table + ": " + (rows.moveToFirst() ? rows.getLong(0) : 0) + " rows");
                } catch (RuntimeException missing) {
                    System.out.println("mocha.db " + table + ": " + missing.getMessage());
                }
            }
        }
        System.out.println("events replacement: " + servers.events().batches().size() + " batches received");
    }

    /** The app's delays (the splash's two seconds, the toolbar's loads) run on the real clock, its frames on the looper's. */
    private static void settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static void show(String name, View root, boolean finishing, boolean window) throws Exception {
        int width = 1080, height = 1920;
        // An activity's window fills the screen; the keyboard's is as tall as its input view wants.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, window ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, Math.max(1, root.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + (finishing ? " (finishing)" : "") + ": " + png);
        printText(root, "  ");
    }

    private static void tapDefaultVariant(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith("(default)")) {
            System.out.println("  taps: " + ((TextView) view).getText());
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapDefaultVariant(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void printText(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
