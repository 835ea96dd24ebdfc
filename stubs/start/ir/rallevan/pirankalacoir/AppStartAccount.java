package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The start's tour of the account (`mvn test -Pstart`): log in with the SMS code, referrer, profile, documents, mailbox, log out. */
public class AppStartAccount extends StartTour {

    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    @Test
    public void account() throws Exception {
        MainActivity main = startApp(null);
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> true);
        show(main, "profile-guest");
        main.findViewById(R.id.btnLogin).performClick();
        ActivityPhone phone = open(main, ActivityPhone.class);
        ((EditText) phone.findViewById(R.id.txtphone)).setText("09121112233");
        ((CheckBox) phone.findViewById(R.id.chkAgree)).setChecked(true);
        show(phone, "phone");
        phone.findViewById(R.id.btn_send).performClick();
        ShadowActivity.IntentForResult[] sent = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult i;
            while (sent[0] == null && (i = shadowOf(phone).getNextStartedActivityForResult()) != null) {
                if (i.requestCode == 934) sent[0] = i;
            }
            return sent[0] != null;
        });
        ActivityConfirmation confirm = Robolectric.buildActivity(ActivityConfirmation.class, sent[0].intent).setup().get();
        String code = server.data.getAsJsonObject("sms").get("09121112233").getAsString();
        System.out.println("SMS stand-in: code " + code + " sent to 09121112233");
        ((EditText) confirm.findViewById(R.id.txtcode)).setText(code);
        show(confirm, "code");
        confirm.findViewById(R.id.btn_send).performClick();
        waitUntil(confirm::isFinishing);
        shadowOf(phone).receiveResult(sent[0].intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        ActivityMoaref moaref = open(phone, ActivityMoaref.class);
        show(moaref, "referrer");
        moaref.findViewById(R.id.btnSkip).performClick();

        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        waitUntil(() -> main.binding.txtname.getText().toString().equals("علی رضایی"));
        show(main, "profile");
        main.findViewById(R.id.edit_profile).performClick();
        show(open(main, ActivityCompletInfo.class), "edit-profile");
        main.findViewById(R.id.btnMadarek).performClick();
        MadarekActivity madarek = open(main, MadarekActivity.class);
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) madarek.findViewById(R.id.recycler)).getAdapter() != null);
        show(madarek, "documents");
        main.findViewById(R.id.btnMailBoxOnProfile).performClick();
        MailBoxActivity mailbox = open(main, MailBoxActivity.class);
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) mailbox.findViewById(R.id.recycler)).getAdapter() != null);
        show(mailbox, "mailbox");
        main.findViewById(R.id.btnLogout).performClick();
        show(main, "logged-out");
        System.out.println("server calls: " + server.log());
    }
}
