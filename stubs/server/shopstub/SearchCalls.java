package shopstub;

/** The stand-in server's answers for search by text, image and barcode. */
class SearchCalls {

    static void register(ShopServer s) {
    }
}
