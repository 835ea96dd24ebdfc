package shopstub;

/** The stand-in server's answers for the catalogue: product lists, product page, comments, favourites, brands, stores, presale. */
class CatalogueCalls {

    static void register(ShopServer s) {
    }
}
