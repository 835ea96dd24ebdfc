package shopstub;

/** The stand-in server's answers for support tickets and the support hub. */
class SupportCalls {

    static void register(ShopServer s) {
    }
}
