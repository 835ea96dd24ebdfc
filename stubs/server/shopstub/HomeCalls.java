package shopstub;

/** The stand-in server's answers for the home screen, categories and stories (MainActivity, ActivityCateTwo, ActivityStories). */
class HomeCalls {

    static void register(ShopServer s) {
    }
}
