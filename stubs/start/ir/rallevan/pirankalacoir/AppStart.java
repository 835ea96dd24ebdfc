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
 * The AppStart* tours then take the app from its start to each part's screens.
 */
public class AppStart extends StartTour {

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
}
