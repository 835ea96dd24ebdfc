package shopstub;

/** The stand-in server's answers for the basket, checkout, coupons and the bank gateway page. */
class BasketCalls {

    static void register(ShopServer s) {
    }
}
