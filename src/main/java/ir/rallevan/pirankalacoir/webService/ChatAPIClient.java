/*
 * Holds the chat service's URLs and constants and lazily builds one Gson-decoding Retrofit on
 * BASE_URL, which later calls to GetClient return unchanged.
 */
package ir.rallevan.pirankalacoir.webService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatAPIClient {

    /**
     * Not final, but it is read only when the Retrofit is first built, so changing it afterwards
     * does not affect the cached client.
     */
    public static String BASE_URL = "https://store.example/chat/";
    public static String SOCKET_URL = "https://chat-server.example";
    public static String FILES_URL = "https://shop.example/chat/";
    public static final String token = "YOUR_CHAT_TOKEN";
    public static final String dir = "/ShopChat";
    private static Retrofit retrofit = null;

    public static Retrofit GetClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
