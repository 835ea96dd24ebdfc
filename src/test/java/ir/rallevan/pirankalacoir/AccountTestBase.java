package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.webService.userInfo;

/** What the account and support tests share: a customer who logged in before, screens a user opens. */
public abstract class AccountTestBase extends AppTestBase {

    /** userInfo is static: the next test starts logged out, as a fresh install does. */
    @After
    public void forgetLogin() {
        // The logged-out values: a single-space token and id "0".
        userInfo.setToken(" ");
        userInfo.setId("0");
    }

    /** Starts the app for a customer whose earlier login the app keeps (MyDatabaseHelper). */
    protected MainActivity startLoggedIn(String id, String mobile) {
        // The saved registration the app reads at start-up to log the customer in.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData(id, mobile, 0);
        MainActivity main = startApp(null);
        // The token the app holds once that saved login is taken up.
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        main.findViewById(R.id.navi_prof).performClick();
        return main;
    }

    protected <T extends Activity> T open(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** The user comes back to an activity that was stopped behind another one. */
    protected void comeBackTo(Activity activity) {
        // Runs onRestart, so whatever the activity does on coming back runs too.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
    }

    /** A device whose user has not yet given the app access to all files (MANAGE_EXTERNAL_STORAGE decides). */
    protected static void storageAccessNotGiven() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The device gets emulated external storage to ask access for.
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_DEFAULT means the user has not decided, so the access counts as not given.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /** The user gives it on the system's settings page. */
    protected static void storageAccessGiven() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** The activity of that class `from` started for a result, with its request. */
    protected ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null) {
                // A requestCode of -1 marks a plain startActivity, which is passed over. A null
                // type accepts any component. Entries read here are consumed even when they do not
                // match.
                if (i.requestCode >= 0 && (type == null || i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName()))) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row a list shows at that position. */
    protected static View row(RecyclerView list, int position) {
        // Laid out at a fixed size so rows are bound. Without layout, findViewByPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
