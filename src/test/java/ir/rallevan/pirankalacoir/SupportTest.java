/*
 * Robolectric tests for the support hub reached from the profile tab. They cover calling the
 * store's numbers and the chat page for a guest, and the ticket list, new-ticket form and ticket
 * detail for a logged-in customer. Every test first sets mustRegister on the stub server's store
 * record, then opens the app as a guest (startApp) or as customer 1 (startLoggedIn) and walks from
 * MainActivity to ActivitySupport. Screens started for a result are built and answered by hand
 * with receiveResult. The server's tickets and tickmessages records are then read to check what
 * the app sent.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shopstub.ShopServer;

public class SupportTest extends AccountTestBase {

    /** The store takes tickets (mustRegister), so the hub shows its tickets button. */
    private void storeTakesTickets() {
        // Every test calls this before opening the app, so the app finds the flag in the store
        // data when it loads.
        server.data.getAsJsonObject("store").addProperty("mustRegister", 1);
    }

    private ActivitySupport openSupport(MainActivity main) {
        main.findViewById(R.id.navi_prof).performClick();
        // This btnCall belongs to the main screen's profile tab; the hub has its own button with
        // the same id.
        main.findViewById(R.id.btnCall).performClick();
        return open(main, ActivitySupport.class);
    }

    @Test
    public void theHubDialsTheStoreNumbersAndKeepsTicketsForCustomers() {
        storeTakesTickets();
        MainActivity main = startApp(null);
        // The numbers come from the server, so the test waits for them before opening the call
        // list.
        waitUntil(() -> !MainInfo.getTell().isEmpty());
        ActivitySupport support = openSupport(main);

        support.findViewById(R.id.btnCall).performClick();
        ActivityCallSupport calls = open(support, ActivityCallSupport.class);
        RecyclerView numbers = calls.findViewById(R.id.recycler);
        assertEquals(2, numbers.getAdapter().getItemCount());
        View second = row(numbers, 1);
        // The second row shows the mobile number in Persian digits, but the dial intent carries it
        // in Latin digits.
        assertEquals("تماس با: ۰۹۱۲۱۲۳۴۵۶۷", ((TextView) second.findViewById(R.id.txtname)).getText().toString());
        second.performClick();
        Intent dial = shadowOf(calls).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:09121234567"), dial.getData());

        // a guest gets no tickets, and chats on the store's chat page
        assertEquals(View.VISIBLE, support.findViewById(R.id.btnTickets).getVisibility());
        // A guest sees the tickets button but is refused with a toast when clicking it.
        support.findViewById(R.id.btnTickets).performClick();
        assertEquals("برای ارسال تیکت باید وارد شده یا عضو شوید", ShadowToast.getTextOfLatestToast());
        support.findViewById(R.id.floatingActionButton).performClick();
        ActivityChat chat = open(support, ActivityChat.class);
        assertEquals(MainInfo.ChatLink, chat.getIntent().getStringExtra("url"));
    }

    @Test
    public void aNewTicketIsOpenedAnsweredWithAPictureAndClosed() throws Exception {
        storeTakesTickets();
        MainActivity main = startLoggedIn("1", "09121112233");
        ActivitySupport support = openSupport(main);
        support.findViewById(R.id.btnTickets).performClick();
        ActivityTickets tickets = open(support, ActivityTickets.class);
        RecyclerView list = tickets.findViewById(R.id.myrecycler);
        waitUntil(() -> text(tickets, R.id.txtinfo).equals("اطلاعاتی جهت نمایش موجود نیست."));

        tickets.findViewById(R.id.btnNew).performClick();
        // The form is built from the intent the list started for a result, because the test
        // launches it by hand.
        ShadowActivity.IntentForResult asked = startedForResult(tickets, ActivityNewTicket.class);
        ActivityNewTicket form = Robolectric.buildActivity(ActivityNewTicket.class, asked.intent).setup().get();
        form.findViewById(R.id.rdSupp).performClick();
        ((EditText) form.findViewById(R.id.txtmessage)).setText("ایراد");
        form.findViewById(R.id.btnOK).performClick();
        assertEquals("سوال یا مشکل خود را کامل مطرح کنید", ShadowToast.getTextOfLatestToast());
        // The last logged call is not the add-ticket endpoint, so the short message was never
        // sent.
        assertFalse(server.log().get(server.log().size() - 1).startsWith("str_user_add_ticket.php"));
        ((EditText) form.findViewById(R.id.txtmessage)).setText("گوشی خریداری شده روشن نمی شود");
        form.findViewById(R.id.btnOK).performClick();
        waitUntil(form::isFinishing);
        // The list reloads only once the result comes back; the result intent is null, since only
        // the code is used.
        shadowOf(tickets).receiveResult(asked.intent, shadowOf(form).getResultCode(), null);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The stub already holds ticket 1, so the new one gets id 2; the rdSupp choice is stored
        // as SUPPORT.
        JsonObject ticket = server.find("tickets", t -> t.get("id").getAsInt() == 2);
        assertEquals("SUPPORT", ticket.get("subject").getAsString());
        assertEquals("WAITING", ticket.get("state").getAsString());

        // one ticket is open: no other one
        tickets.findViewById(R.id.btnNew).performClick();
        assertEquals("شما 1 تیکت باز دارید.\nامکان ایجاد تیکت جدید وجود ندارد.", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        ActivityTicketDetail detail = open(tickets, ActivityTicketDetail.class);
        RecyclerView messages = detail.findViewById(R.id.myrecycler);
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertEquals("در ارتباط با پشتیبانی", text(detail, R.id.subject));

        // a picture from the gallery goes with the question
        storageAccessNotGiven();
        storageAccessGiven();
        // A real PNG is written into the app's files directory, so the upload has bytes to send.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(ShopServer.png(60, 40, 0xcc3333));
        }
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The detail screen resolves the gallery Uri through a query. This cursor has a single row
        // and reports column 0 for any name, so every string read from it is the file's path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public int getCount() { return 1; }
            @Override public int getPosition() { return 0; }
            @Override public boolean moveToPosition(int position) { return position == 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return picture.getPath(); }
        });
        detail.findViewById(R.id.btn_attach).performClick();
        ShadowActivity.IntentForResult gallery = startedForResult(detail, null);
        // The gallery's answer carries only the content Uri, which the cursor above resolves.
        shadowOf(detail).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) detail.findViewById(R.id.txtmessage)).setText("عکس گوشی پیوست شد");
        detail.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        JsonObject question = server.find("tickmessages", m -> m.get("ticketId").getAsInt() == 2);
        assertEquals("عکس گوشی پیوست شد", question.get("message").getAsString());
        assertEquals("QUESTION", question.get("type").getAsString());
        // The message is stored as a QUESTION, and its attachment reached the server as a
        // non-empty file.
        assertTrue(server.file(question.get("attach").getAsString()).length > 0);

        // closing takes a long press on the row's close button
        row(list, 0).findViewById(R.id.btnCloses).performLongClick();
        // Once it is closed, the ticket leaves the open list and its record's state changes.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("CLOSED", ticket.get("state").getAsString());
    }

    @Test
    public void aClosedTicketShowsItsAnswerAndPictureButTakesNoReply() {
        storeTakesTickets();
        MainActivity main = startLoggedIn("1", "09121112233");
        ActivitySupport support = openSupport(main);
        support.findViewById(R.id.btnTickets).performClick();
        ActivityTickets tickets = open(support, ActivityTickets.class);
        RecyclerView list = tickets.findViewById(R.id.myrecycler);
        // The check waits for three things together: an empty list, a visible info text, and the
        // empty-list message.
        waitUntil(() -> list.getAdapter().getItemCount() == 0 && tickets.findViewById(R.id.txtinfo).getVisibility() == View.VISIBLE
                && text(tickets, R.id.txtinfo).equals("اطلاعاتی جهت نمایش موجود نیست."));

        // The screen's own btnCloses switches the list to closed tickets, which holds one stub
        // ticket; on a row, the same id is the close button.
        tickets.findViewById(R.id.btnCloses).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        View closed = row(list, 0);
        assertEquals("بسته شده", ((TextView) closed.findViewById(R.id.state)).getText().toString());
        assertEquals(View.GONE, closed.findViewById(R.id.btnCloses).getVisibility());

        closed.performClick();
        ActivityTicketDetail detail = open(tickets, ActivityTicketDetail.class);
        RecyclerView messages = detail.findViewById(R.id.myrecycler);
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        // A closed ticket hides the reply box, so no reply can be typed.
        assertEquals(View.GONE, detail.findViewById(R.id.txtmessage).getVisibility());
        View answer = row(messages, 1);
        assertEquals("پاسخ توسط: واحد فروش", ((TextView) answer.findViewById(R.id.user)).getText().toString());
        answer.findViewById(R.id.img).performClick();
        ActivityZoomImage zoom = open(detail, ActivityZoomImage.class);
        // The zoom screen receives the full URL built from the API base and the attachment's
        // uploads path.
        assertEquals(server.apiUrl() + "uploads/tickets/1-receipt.jpg", zoom.getIntent().getStringExtra("url"));
    }
}
