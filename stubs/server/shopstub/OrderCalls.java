package shopstub;

/** The stand-in server's answers for my orders, order detail, paying an order and its history. */
class OrderCalls {

    static void register(ShopServer s) {
    }
}
