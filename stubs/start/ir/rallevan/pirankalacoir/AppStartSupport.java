package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;

/** The start's tour of support (`mvn test -Pstart`): the hub, its numbers, tickets, a new ticket, its detail, a reply, closing it. */
public class AppStartSupport extends StartTour {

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
    public void support() throws Exception {
        // a store that takes tickets, and a customer who logged in on this device before
        server.data.getAsJsonObject("store").addProperty("mustRegister", 1);
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> main.binding.txtname.getText().toString().equals("علی رضایی"));
        main.findViewById(R.id.navi_prof).performClick();
        main.findViewById(R.id.btnCall).performClick();
        ActivitySupport support = open(main, ActivitySupport.class);
        show(support, "support");
        support.findViewById(R.id.btnCall).performClick();
        show(open(support, ActivityCallSupport.class), "call-numbers");

        support.findViewById(R.id.btnTickets).performClick();
        ActivityTickets tickets = open(support, ActivityTickets.class);
        RecyclerView list = tickets.findViewById(R.id.myrecycler);
        waitUntil(() -> !text(tickets, R.id.txtinfo).startsWith("در حال"));
        tickets.findViewById(R.id.btnCloses).performClick();
        show(tickets, "tickets-closed");
        tickets.findViewById(R.id.btnOpens).performClick();
        tickets.findViewById(R.id.btnNew).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(tickets).getNextStartedActivityForResult();
        while (asked.requestCode != 2020) asked = shadowOf(tickets).getNextStartedActivityForResult();
        ActivityNewTicket form = Robolectric.buildActivity(ActivityNewTicket.class, asked.intent).setup().get();
        form.findViewById(R.id.rdSupp).performClick();
        ((EditText) form.findViewById(R.id.txtmessage)).setText("گوشی خریداری شده روشن نمی شود");
        show(form, "new-ticket");
        form.findViewById(R.id.btnOK).performClick();
        waitUntil(form::isFinishing);
        shadowOf(tickets).receiveResult(asked.intent, shadowOf(form).getResultCode(), null);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        show(tickets, "tickets-open");

        list.measure(720, 1200);
        list.layout(0, 0, 720, 1200);
        list.getLayoutManager().findViewByPosition(0).performClick();
        ActivityTicketDetail detail = open(tickets, ActivityTicketDetail.class);
        RecyclerView messages = detail.findViewById(R.id.myrecycler);
        waitUntil(() -> messages.getAdapter() != null);
        ((EditText) detail.findViewById(R.id.txtmessage)).setText("لطفا زودتر پاسخ دهید");
        detail.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        show(detail, "ticket-reply");

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnCloses).performLongClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        show(tickets, "ticket-closed");
        System.out.println("server calls: " + server.log());
    }
}
