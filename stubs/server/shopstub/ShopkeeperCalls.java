package shopstub;

/** The stand-in server's answers for the shopkeeper panel: shop request, my shop, add and edit products. */
class ShopkeeperCalls {

    static void register(ShopServer s) {
    }
}
