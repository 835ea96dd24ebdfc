package shopstub;

/** The stand-in server's answers for the chat server: its REST calls (socket.io relay in its own class). */
class ChatCalls {

    static void register(ShopServer s) {
    }
}
