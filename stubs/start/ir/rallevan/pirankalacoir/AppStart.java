package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, not a test (`mvn test -Pstart`): starts the stand-in server with its seed data,
 * points the app at it, launches `splash` as the launcher does and lets it hand on to MainActivity;
 * for each screen it reaches it writes a PNG under target/start/ and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestBase {

    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.url());
        splash start = Robolectric.buildActivity(splash.class, new Intent(RuntimeEnvironment.getApplication(), splash.class)).setup().get();
        show(start, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        MainActivity main = next(start, MainActivity.class);
        waitUntil(() -> !text(main, R.id.txtcall).isEmpty());
        show(main, "home");
        main.findViewById(R.id.navi_cat).performClick();
        waitUntil(() -> true);
        show(main, "categories");
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> true);
        show(main, "profile");
        System.out.println("server calls: " + server.log());
    }

    /** Writes the screen as a PNG and prints the texts on it. */
    void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + "): " + texts);
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
