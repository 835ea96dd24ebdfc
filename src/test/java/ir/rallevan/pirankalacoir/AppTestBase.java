package ir.rallevan.pirankalacoir;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.userInfo;
import shopstub.ChatSocketServer;
import shopstub.ShopServer;

/** Runs the app in Robolectric against the stand-in server, the way its users start it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared between tests and reset before each one.
     */
    protected ShopServer server;

    @Before
    public void pointAppAtStandIn() {
        server = ShopServer.get();
        // Retrofit then delivers its callbacks on the main looper, as it does on a device
        // (set after the stand-in server has started: netty would take the JVM for Android)
        System.setProperty("java.vm.name", "Dalvik");
        // Data goes back to its start state, so orders or customers made by one test do not reach
        // the next.
        server.reset();
        userInfo.setBaseUrl(server.apiUrl());
        // The chat client's HTTP, file and socket addresses point at the test servers.
        ChatAPIClient.BASE_URL = server.url() + "chat/";
        ChatAPIClient.FILES_URL = server.url() + "chat/";
        ChatAPIClient.SOCKET_URL = ChatSocketServer.get().url();
        ChatSocketServer.get().reset();
    }

    /** Lets the main looper run until the condition holds (network answers arrive meanwhile). */
    protected void waitUntil(BooleanSupplier condition) {
        // Gives up with a failure after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            // idleFor advances the main looper's clock and runs delayed tasks. The sleep gives
            // network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever was posted while the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent of the activity of that type started next; waits for it, and passes over what else
     * was started meanwhile (the board message MainActivity opens at start-up arrives at any time).
     */
    protected Intent startedIntent(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            // Every entry read is consumed, so activities started earlier of other types are
            // dropped.
            while (found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** That activity, started next by the given one, created and resumed. */
    protected <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        // setup creates, starts and resumes the activity with the intent it was started with.
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup();
    }

    protected <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** Starts the launcher, waits out the splash and returns the MainActivity it hands on to. */
    protected MainActivity startApp(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), splash.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        splash start = Robolectric.buildActivity(splash.class, intent).setup().get();
        // Advances looper time far enough for the splash to start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        return next(start, MainActivity.class);
    }

    protected static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
