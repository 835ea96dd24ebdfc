/*
 * Lazily builds and caches two Retrofit instances that decode replies with Gson: one on Retrofit's
 * default HTTP client, and one on an OkHttp client with longer timeouts. Each is created on its
 * first request and returned as-is afterwards. Both read userInfo.getBaseUrl() only at that
 * moment, so a later change of that URL does not reach an instance already built.
 */
package ir.rallevan.pirankalacoir.webService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static final String BASE_URL = "https://store.example/app/api/";
    private static Retrofit retrofit = null;
    private static Retrofit retrofitlong = null;

    public static Retrofit GetClient() {
        if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(userInfo.getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        return retrofit;
    }
    public static Retrofit GetClientLong() {
        if (retrofitlong == null) {


            // Connecting may take up to three minutes, while reads and writes each time out
            // separately, after 60 and 52 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.MINUTES) // connect timeout
                    .readTimeout(60, TimeUnit.SECONDS)    // socket timeout
                    .writeTimeout(52, TimeUnit.SECONDS)
                    .build();

            retrofitlong = new Retrofit.Builder()

                    .baseUrl(userInfo.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofitlong;
    }
}
