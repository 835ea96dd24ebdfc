package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start's tour of the home part (not a test): the home tab with its showcase, the board
 * message, the categories tab, a main category's sub-categories and their products, the stories,
 * and a deep link into a category.
 */
public class AppStartHome extends StartTour {

    @Test
    public void home() throws Exception {
        MainActivity main = startApp(null);
        RecyclerView vitrin = main.findViewById(R.id.recyclerVitrin);
        waitUntil(() -> vitrin.getAdapter() != null && main.findViewById(R.id.btnstory).getVisibility() == android.view.View.VISIBLE);
        show(main, "home");
        Activity mess = nextOf(main, ActivityMess.class);
        show(mess, "board-message");

        main.findViewById(R.id.navi_cat).performClick();
        RecyclerView cats = main.findViewById(R.id.recyclerCategoryOne);
        waitUntil(() -> cats.getAdapter() != null && cats.getChildCount() > 0);
        show(main, "categories");
        cats.getChildAt(0).performClick();
        ActivityCateTwo two = nextOf(main, ActivityCateTwo.class);
        RecyclerView subs = two.findViewById(R.id.myRecycler);
        waitUntil(() -> subs.getAdapter() != null && subs.getChildCount() > 0);
        show(two, "sub-categories");
        subs.getChildAt(0).performClick();
        ActivityProByCates products = nextOf(two, ActivityProByCates.class);
        waitUntil(() -> true);
        show(products, "sub-category-products");

        main.findViewById(R.id.navi_home).performClick();
        main.findViewById(R.id.btnstory).performClick();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the stories' timers run with the clock
        ActivityStories stories = nextOf(main, ActivityStories.class);
        RecyclerView storyList = stories.findViewById(R.id.myRecycler);
        waitUntil(() -> storyList.getAdapter() != null && storyList.getChildCount() > 0
                && ((android.widget.ImageView) storyList.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);
        show(stories, "stories");
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Uri.parse(server.url()).getHost() + "/product-category/1/subcat/12"));
        ActivityPass pass = Robolectric.buildActivity(ActivityPass.class, link).setup().get();
        splash start = nextOf(pass, splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        MainActivity linked = nextOf(start, MainActivity.class);
        ActivityProByCates target = nextOf(linked, ActivityProByCates.class);
        waitUntil(() -> true);
        show(target, "deep-link-category");
        System.out.println("server calls: " + server.log());
    }

    /** The first activity of that type that `from` started, waiting for the network meanwhile. */
    private <T extends Activity> T nextOf(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
