/*
 * Declares one form-encoded Retrofit login call that posts "uzermane", "wasport" and "an1d" to its
 * own script and parses the reply as Login.
 */
package ir.rallevan.pirankalacoir.webService;

import ir.rallevan.pirankalacoir.Model.Login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterfaceChecing {
    @FormUrlEncoded
    @POST("vizit0r_l0hgin.php")
    Call<Login> login(@Field("uzermane") String uzermane,
                      @Field("wasport") String wasport,

                      @Field("an1d") String an1d

    );
}
