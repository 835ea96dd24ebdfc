/*
 * Drives the in-app chat under Robolectric. It covers the support hub's path to the chat list, the
 * rules, the contact pick and the conversation, then message ticks and deletion, chat deletion and
 * new-message notifications. Each test checks three places: the activities' views, the records
 * held by the server object, and ChatSocketServer.get()'s log. adminSays and adminReads push
 * socket events into the app. @Before logs customer 1 in through setting.db and resets the static
 * ChConstants flags, so every test starts with both flags false. chatList and conversation are the
 * shared entry points, and row scrolls to a message and idles the main looper so it is bound.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ir.rallevan.pirankalacoir.ChatModel.ChConstants;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import shopstub.ChatSocketServer;

/** The chat: chat list, conversation and new-message notices against the chat server's stand-in. */
public class ChatTest extends AppTestBase {

    @Before
    public void loggedInCustomer() {
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        // Every media source reports a 500 ms duration and no preparation delay. Any MediaPlayer
        // the app creates can therefore be prepared in Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // With showrah false, the chat list shows ChatRulesActivity on entry, as the first test
        // checks. chatList sets it to true to skip the rules.
        ChConstants.showrah = false;
        ChConstants.contactSelected = false;
    }

    @Test
    public void supportHubOpensChatListWhereANewChatWithAnAdminSendsAText() {
        MainActivity main = startApp(null);
        // The test waits until MainActivity shows txtnotif1, which means the chat badge has
        // loaded, before it opens the support hub.
        waitUntil(() -> main.findViewById(R.id.txtnotif1).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btnChat).performClick();
        ActivitySupport support = launch(main, ActivitySupport.class).get();
        support.findViewById(R.id.floatingActionButton).performClick();
        ActivityController<ActivityInAppChat> list = launch(support, ActivityInAppChat.class);

        // first visit: the rules, then the list of my chats
        ChatRulesActivity rules = launch(list.get(), ChatRulesActivity.class).get();
        rules.findViewById(R.id.btnOK).performClick();
        // Tapping OK closes the rules and leaves the chat list in front.
        assertTrue(rules.isFinishing());
        RecyclerView chats = list.get().findViewById(R.id.recycler);
        waitUntil(() -> chats.getAdapter() != null && chats.getChildCount() == 1);
        // The single existing chat shows its admin's name and its last message.
        assertEquals("پشتیبانی فروش", text(chats.getChildAt(0), R.id.name));
        assertEquals("این محصول هم موجود شد:", text(chats.getChildAt(0), R.id.last));

        // a new chat: pick the second admin, the list asks the chat server for it and opens the conversation
        list.get().findViewById(R.id.fa_chat).performClick();
        ChatSelectContact contacts = launch(list.get(), ChatSelectContact.class).get();
        RecyclerView admins = contacts.findViewById(R.id.recycler);
        waitUntil(() -> admins.getChildCount() == 2);
        admins.getChildAt(1).performClick();
        // Picking an admin closes ChatSelectContact. The list is then paused and resumed so it
        // acts on the pick when it comes back to the front, and the wait lasts until it starts
        // ChatSingle.
        assertTrue(contacts.isFinishing());
        list.pause().resume();
        waitUntil(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        ChatSingle chat = launch(list.get(), ChatSingle.class).get();
        assertEquals("واحد فنی", text(chat, R.id.chat_name));

        ((EditText) chat.findViewById(R.id.txtmessage)).setText("سلام، گارانتی گوشی چند ماه است؟");
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.recycler);
        // chat.messages is the conversation's own list, read directly. Its size rises to 1 once
        // the send is handled.
        waitUntil(() -> chat.messages.size() == 1);
        assertEquals("سلام، گارانتی گوشی چند ماه است؟", text(row(messages, 0), R.id.lblSendMessage));

        // The new chat is found by admin 4, the second admin. Its user is customer 1, and the
        // stored message points to it through chatid.
        JsonObject created = server.find("chats", c -> c.get("admin").getAsInt() == 4);
        assertEquals(1, created.get("user").getAsInt());
        JsonObject stored = last("chat_messages");
        assertEquals(created.get("id").getAsInt(), stored.get("chatid").getAsInt());
        assertEquals("سلام، گارانتی گوشی چند ماه است؟", stored.get("text").getAsString());
        waitUntil(() -> ChatSocketServer.get().log().contains("new message admin4"));
    }

    @Test
    public void openChatShowsHistoryMarksItReadAndAnAdminMessageArrivesThroughTheSocket() {
        ActivityInAppChat list = chatList();
        RecyclerView chats = list.findViewById(R.id.recycler);
        waitUntil(() -> chats.getChildCount() == 1);
        chats.getChildAt(0).performClick();
        ChatSingle chat = launch(list, ChatSingle.class).get();
        RecyclerView messages = chat.findViewById(R.id.recycler);
        // The three history messages load in order: row 0 was sent by the customer and row 1 came
        // from the admin.
        waitUntil(() -> chat.messages.size() == 3);
        assertEquals("سلام، سفارش من کی ارسال می‌شود؟", text(row(messages, 0), R.id.lblSendMessage));
        assertEquals("سلام، سفارش شما فردا ارسال می‌شود.", text(row(messages, 1), R.id.lblRecMessage));
        // the admin's unread message is marked seen on the server
        waitUntil(() -> server.find("chat_messages", m -> m.get("id").getAsInt() == 3).get("seen").getAsInt() == 1);

        // adminSays is only called after the app has joined the socket as user 1.
        waitUntil(() -> ChatSocketServer.get().log().contains("add user 1"));
        ChatSocketServer.get().adminSays(1, "بله، همین امروز ارسال شد.");
        waitUntil(() -> chat.messages.size() == 4);
        assertEquals("بله، همین امروز ارسال شد.", chat.messages.get(3).getText());
    }

    @Test
    public void newMessageNoticesFromTheSocketAndFirebaseCountOnTheBadgeAndTheTokenReachesTheChatServer() {
        new SettingDB(RuntimeEnvironment.getApplication()).SetSetting("firetoken", "token-before-login"); // Firebase's first token, kept
        MainActivity main = startApp(null);
        // After login, the chat server's record for user 1 carries the token kept before login,
        // and the login request sent it as firebase.
        waitUntil(() -> "token-before-login".equals(chatUser().get("firetoken").getAsString()));
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("str_loohgin.php") && l.contains("firebase=token-before-login")));
        // The lambda reads txtnotif1 on each call, so every later assert sees the current badge
        // text.
        TextViewText badge = () -> text(main, R.id.txtnotif1);
        // one chat holds an unread message from its admin
        waitUntil(() -> main.findViewById(R.id.txtnotif1).getVisibility() == View.VISIBLE);
        assertEquals("۱", badge.get());

        // MainActivity started ServiceNotification. The test takes that intent and runs the
        // service itself through buildService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceNotification.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ServiceNotification.class, service).create().startCommand(0, 1);
        // The service joins the socket as "user1", a different name from the conversation's "add
        // user 1".
        waitUntil(() -> ChatSocketServer.get().log().contains("add user user1"));
        ChatSocketServer.get().adminSays(1, "پیام تازه از پشتیبانی");
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The socket message posts notification 12, whose big text is the message and whose
        // content intent opens ActivityInAppChat. The badge rises to ۲.
        waitUntil(() -> shadowOf(notices).getNotification(12) != null);
        Notification notice = shadowOf(notices).getNotification(12);
        assertEquals("پیام تازه از پشتیبانی", notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(ActivityInAppChat.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("۲", badge.get());

        // Firebase's push servers hand the service a message and a new token
        MyFirebaseMessagingService firebase = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A Firebase data message posts notification 0 and raises the badge to ۳. The new token
        // then replaces the chat user's firetoken.
        firebase.onMessageReceived(new RemoteMessage.Builder("chat@fcm").addData("message", "x").build());
        waitUntil(() -> shadowOf(notices).getNotification(0) != null);
        assertEquals("۳", badge.get());
        firebase.onNewToken("token-of-this-phone");
        waitUntil(() -> "token-of-this-phone".equals(chatUser().get("firetoken").getAsString()));

        // logging out takes the token off the chat server
        main.findViewById(R.id.btnLogout).performClick();
        waitUntil(() -> chatUser().get("firetoken").getAsString().isEmpty());
    }

    @Test
    public void ownMessagesShowOneTickUntilTheAdminReadsAndOnlyOwnMessagesCanBeDeleted() {
        ChatSingle chat = conversation();
        RecyclerView messages = chat.findViewById(R.id.recycler);
        ((EditText) chat.findViewById(R.id.txtmessage)).setText("لطفا فاکتور را هم بفرستید");
        chat.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> chat.messages.size() == 4);
        // A message the admin has not read yet shows the single tick ic_done.
        assertEquals(R.drawable.ic_done, tick(row(messages, 3)));

        // After adminReads, the tick turns into ic_done_all and the stored message has seen set to
        // 1.
        ChatSocketServer.get().adminReads(1);
        waitUntil(() -> tick(row(messages, 3)) == R.drawable.ic_done_all);
        assertEquals(1, last("chat_messages").get("seen").getAsInt());

        // the admin's message offers like, not delete
        row(messages, 1).performClick();
        // The main looper is idled so the tapped row's sheet is shown before getLatestDialog reads
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.botBtnDel).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.botBtnLike).getVisibility());
        sheet.dismiss();

        // my own message offers delete, and deleting it removes it here and on the server
        int mine = chat.messages.get(3).getId();
        row(messages, 3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.botBtnDel).getVisibility());
        sheet.findViewById(R.id.botBtnDel).performClick();
        // Deleting removes the message from chat.messages, while on the server it is only marked
        // deleted.
        waitUntil(() -> chat.messages.size() == 3);
        assertTrue(server.find("chat_messages", m -> m.get("id").getAsInt() == mine).get("deleted").getAsBoolean());
    }

    @Test
    public void aChatDeletedFromTheListLeavesIt() {
        ActivityInAppChat list = chatList();
        RecyclerView chats = list.findViewById(R.id.recycler);
        waitUntil(() -> chats.getChildCount() == 1);
        // the chat shows its admin's unread message with a dot
        assertEquals(R.drawable.ic_baseline_circle_24, shadowOf(((ImageView) chats.getChildAt(0).findViewById(R.id.seen)).getDrawable()).getCreatedFromResId());

        // A long press asks for confirmation. The positive button deletes the chat, empties the
        // list and marks chat 1 deleted on the server.
        chats.getChildAt(0).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> chats.getAdapter().getItemCount() == 0);
        assertTrue(server.find("chats", c -> c.get("id").getAsInt() == 1).get("deleted").getAsBoolean());
    }

    // ---- helpers

    private interface TextViewText {
        String get();
    }

    /** The chat list as the support hub opens it, with the rules already read. */
    private ActivityInAppChat chatList() {
        // showrah true skips the rules screen, so the list opens directly.
        ChConstants.showrah = true;
        MainActivity main = startApp(null);
        waitUntil(() -> main.findViewById(R.id.txtnotif1).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btnChat).performClick();
        ActivitySupport support = launch(main, ActivitySupport.class).get();
        support.findViewById(R.id.floatingActionButton).performClick();
        return launch(support, ActivityInAppChat.class).get();
    }

    /** The seed's chat with its admin, opened as the chat list opens it, history loaded. */
    private ChatSingle conversation() {
        // The extras match what the chat list passes for chat 1: other is admin 3, the same admin
        // as the avatar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSingle.class);
        intent.putExtra("chatid", 1);
        intent.putExtra("avatar", "avatars/admin3.png");
        intent.putExtra("name", "پشتیبانی فروش");
        intent.putExtra("type", "");
        intent.putExtra("other", 3);
        ChatSingle chat = Robolectric.buildActivity(ChatSingle.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.recycler);
        // The wait covers both the history and the socket join, so a test can push socket events
        // right away.
        waitUntil(() -> chat.messages.size() == 3 && ChatSocketServer.get().log().contains("add user 1"));
        return chat;
    }

    /** The row of that message, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // After the scroll, the main looper is idled so the pending layout binds the row. A
        // position that is still unbound makes the return line throw.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the newest record under key. An empty list throws.
     */
    private JsonObject last(String key) {
        JsonElement e = server.list(key).get(server.list(key).size() - 1);
        return e.getAsJsonObject();
    }

    /**
     * The chat server's record of user 1, which holds the firetoken.
     */
    private JsonObject chatUser() {
        return server.find("chat_users", u -> u.get("id").getAsInt() == 1);
    }

    /**
     * Returns the resource id of the row's seen drawable, compared with ic_done or ic_done_all.
     */
    private static int tick(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.seen)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
