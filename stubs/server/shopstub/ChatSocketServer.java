package shopstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.MultiTypeEventListener;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's socket.io chat server (netty-socketio on 127.0.0.1, a free port), for the
 * tests and the start: it relays the events the app emits as the app's listeners expect them.
 * `add user X` joins the socket to the room X (a chat id, "user"+id or "admin"+id); `new message
 * (text, to)` reaches room `to` as {to, message, from}; `typing`, `stop typing`, `online`, `seen`
 * and `new chat` reach the other members of each room of the sender as {from: room}; `isonline X`
 * reaches room X as {from: X}; a socket that leaves is announced as `offline` {from: room}. No event
 * goes back to its sender. The admin on the other side of a chat is played through adminSays and
 * adminReads (the shop's admin panel is not part of the app).
 */
public class ChatSocketServer {

    private static ChatSocketServer instance;

    private final SocketIOServer io;
    private final int port;
    private final Map<UUID, Set<String>> rooms = new ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();

    /** The one socket server of this sandbox, started on first use. */
    public static synchronized ChatSocketServer get() {
        if (instance == null) {
            instance = new ChatSocketServer();
        }
        return instance;
    }

    private ChatSocketServer() {
        // netty takes a JVM named Dalvik for Android: let it see the real JVM while it starts
        String vm = System.getProperty("java.vm.name");
        if ("Dalvik".equals(vm)) {
            System.setProperty("java.vm.name", "OpenJDK");
        }
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addEventListener("add user", Object.class, (client, room, ack) -> {
            String name = String.valueOf(room);
            client.joinRoom(name);
            rooms.computeIfAbsent(client.getSessionId(), k -> new LinkedHashSet<>()).add(name);
            record("add user " + name);
        });
        MultiTypeEventListener newMessage = (client, args, ack) -> {
            String text = args.size() > 0 ? String.valueOf(args.<Object>get(0)) : "";
            String to = args.size() > 1 ? String.valueOf(args.<Object>get(1)) : "";
            Map<String, Object> data = new HashMap<>();
            data.put("to", to);
            data.put("message", text);
            data.put("from", first(client));
            io.getRoomOperations(to).sendEvent("new message", client, data);
            record("new message " + to);
        };
        io.addMultiTypeEventListener("new message", newMessage, Object.class, Object.class);
        for (String event : new String[]{"typing", "stop typing", "online", "seen", "new chat"}) {
            io.addEventListener(event, Object.class, (client, ignored, ack) -> {
                for (String room : roomsOf(client)) {
                    io.getRoomOperations(room).sendEvent(event, client, from(room));
                }
                record(event);
            });
        }
        io.addEventListener("isonline", Object.class, (client, room, ack) -> {
            String name = String.valueOf(room);
            io.getRoomOperations(name).sendEvent("isonline", client, from(name));
            record("isonline " + name);
        });
        io.addDisconnectListener(client -> {
            Set<String> left = rooms.remove(client.getSessionId());
            if (left != null) {
                for (String room : left) {
                    io.getRoomOperations(room).sendEvent("offline", client, from(room));
                }
            }
        });
        io.start();
        if ("Dalvik".equals(vm)) {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Sends away the sockets of earlier runs (their rooms with them) and forgets the events heard. */
    public synchronized void reset() {
        for (SocketIOClient client : io.getAllClients()) {
            client.disconnect();
        }
        rooms.clear();
        log.clear();
    }

    /** The address the app's ChatAPIClient.SOCKET_URL takes. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The events the server received so far ("add user 7", "new message admin3", "seen", ...). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /**
     * The chat's admin writes: the message is stored as the chat server stores one, then the chat's
     * room hears `new message` and so does the user's own room "user"+id (the notice).
     */
    public void adminSays(int chatId, String text) {
        ShopServer s = ShopServer.get();
        JsonObject chat;
        synchronized (s) {
            chat = s.find("chats", c -> c.get("id").getAsInt() == chatId);
            JsonObject m = ChatCalls.newMessage(s, chatId, 0, chat.get("admin").getAsInt(), "txt", text);
            s.list("chat_messages").add(m);
        }
        String admin = "admin" + chat.get("admin").getAsInt();
        Map<String, Object> toChat = new HashMap<>();
        toChat.put("to", String.valueOf(chatId));
        toChat.put("message", "");
        toChat.put("from", admin);
        io.getRoomOperations(String.valueOf(chatId)).sendEvent("new message", toChat);
        Map<String, Object> toUser = new HashMap<>();
        toUser.put("to", "user" + chat.get("user").getAsInt());
        toUser.put("message", text);
        toUser.put("from", admin);
        io.getRoomOperations("user" + chat.get("user").getAsInt()).sendEvent("new message", toUser);
    }

    /** The chat's admin reads it: the user's messages are marked seen and the chat hears `seen`. */
    public void adminReads(int chatId) {
        ShopServer s = ShopServer.get();
        JsonObject chat;
        synchronized (s) {
            chat = s.find("chats", c -> c.get("id").getAsInt() == chatId);
            ChatCalls.markSeen(s, chatId, Integer.MAX_VALUE, 0);
        }
        io.getRoomOperations(String.valueOf(chatId)).sendEvent("seen", from("admin" + chat.get("admin").getAsInt()));
    }

    private Set<String> roomsOf(SocketIOClient client) {
        Set<String> mine = rooms.get(client.getSessionId());
        return mine == null ? new LinkedHashSet<>() : new LinkedHashSet<>(mine);
    }

    private String first(SocketIOClient client) {
        Set<String> mine = roomsOf(client);
        return mine.isEmpty() ? "" : mine.iterator().next();
    }

    private static Map<String, Object> from(String room) {
        Map<String, Object> data = new HashMap<>();
        data.put("from", room);
        return data;
    }

    private synchronized void record(String event) {
        log.add(event);
    }
}
