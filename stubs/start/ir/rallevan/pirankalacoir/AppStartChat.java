package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import shopstub.ChatSocketServer;

/**
 * The chat's tour (not a test): a registered customer goes from the profile tab to the support hub,
 * the in-app chat (rules on the first visit), the avatar, a new chat with an admin where a text is
 * sent and the admin (played through the stand-in) answers, and the seed's chat with its history.
 */
public class AppStartChat extends StartTour {

    @Test
    public void chat() throws Exception {
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity main = startApp(null);
        waitUntil(() -> main.findViewById(R.id.txtnotif1).getVisibility() == android.view.View.VISIBLE);
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> true);
        show(main, "profile-with-chat-badge");

        main.findViewById(R.id.btnChat).performClick();
        ActivitySupport support = launch(main, ActivitySupport.class).get();
        show(support, "support");
        support.findViewById(R.id.floatingActionButton).performClick();
        ActivityController<ActivityInAppChat> list = launch(support, ActivityInAppChat.class);
        ChatRulesActivity rules = launch(list.get(), ChatRulesActivity.class).get();
        show(rules, "chat-rules");
        rules.findViewById(R.id.btnOK).performClick();
        RecyclerView chats = list.get().findViewById(R.id.recycler);
        waitUntil(() -> chats.getChildCount() == 1);
        show(list.get(), "chat-list");

        list.get().findViewById(R.id.btn_setting).performClick();
        ChatSelectAvatar avatars = launch(list.get(), ChatSelectAvatar.class).get();
        RecyclerView grid = avatars.findViewById(R.id.recycler);
        waitUntil(() -> grid.getChildCount() == 6);
        grid.getChildAt(4).findViewById(R.id.img).performClick();
        avatars.findViewById(R.id.btnOK).performClick();
        waitUntil(() -> server.log().stream().anyMatch(l -> l.startsWith("str_set_avatar.php")));
        waitUntil(() -> true);
        show(avatars, "avatar-chosen");

        list.get().findViewById(R.id.fa_chat).performClick();
        ChatSelectContact contacts = launch(list.get(), ChatSelectContact.class).get();
        RecyclerView admins = contacts.findViewById(R.id.recycler);
        waitUntil(() -> admins.getChildCount() == 2);
        show(contacts, "choose-admin");
        admins.getChildAt(1).performClick();
        list.pause().resume();
        waitUntil(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        ChatSingle chat = launch(list.get(), ChatSingle.class).get();
        ((EditText) chat.findViewById(R.id.txtmessage)).setText("سلام، گارانتی گوشی چند ماه است؟");
        chat.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> chat.messages.size() == 1);
        show(chat, "new-chat-text-sent");
        int chatId = server.list("chats").get(server.list("chats").size() - 1).getAsJsonObject().get("id").getAsInt();
        waitUntil(() -> ChatSocketServer.get().log().contains("new chat"));
        ChatSocketServer.get().adminReads(chatId);
        ChatSocketServer.get().adminSays(chatId, "سلام، گارانتی ۱۸ ماهه است.");
        waitUntil(() -> chat.messages.stream().anyMatch(m -> m.getText().equals("سلام، گارانتی ۱۸ ماهه است.")));
        show(chat, "admin-answered");

        list.pause().resume();
        waitUntil(() -> chats.getChildCount() == 2);
        show(list.get(), "chat-list-two-chats");
        chats.getChildAt(0).performClick();
        ChatSingle first = launch(list.get(), ChatSingle.class).get();
        waitUntil(() -> first.messages.size() == 3);
        show(first, "conversation-history");
        System.out.println("socket events: " + ChatSocketServer.get().log());
        System.out.println("server calls: " + server.log());
    }
}
