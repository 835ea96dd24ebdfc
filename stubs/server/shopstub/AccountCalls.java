package shopstub;

/** The stand-in server's answers for log in (SMS code), referrer, profile, documents and mailbox. */
class AccountCalls {

    static void register(ShopServer s) {
    }
}
