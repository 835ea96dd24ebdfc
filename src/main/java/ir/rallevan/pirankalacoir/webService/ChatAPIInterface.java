/*
 * Declares the chat web-service endpoints as a Retrofit interface, so each method only describes
 * an HTTP POST and returns a Call that must be executed or enqueued before anything is sent. All
 * but one endpoint post URL-encoded form fields, and each of these passes the token string as the
 * "token" field. Replies are converted into Chats, ChatMessages, Avatars or Mission objects by
 * whatever converter the Retrofit instance was built with. The relative paths are resolved against
 * the base URL given to that Retrofit instance.
 */
package ir.rallevan.pirankalacoir.webService;

import ir.rallevan.pirankalacoir.ChatModel.Avatars;
import ir.rallevan.pirankalacoir.ChatModel.ChatMessages;
import ir.rallevan.pirankalacoir.ChatModel.Chats;
import ir.rallevan.pirankalacoir.ChatModel.Mission;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ChatAPIInterface {

    @FormUrlEncoded
    @POST("str_get_chatlist.php")
    Call<Chats> GetChatList(@Field("token") String token,
                            @Field("userid") int userid);

    /**
     * The Java parameter admid goes out under the form name "admin", and user goes out as "user".
     */
    @FormUrlEncoded
    @POST("str_get_admin_for_new_chat.php")
    Call<Chats> GetOneAdmin(@Field("token") String token,
                            @Field("user") int user,
                            @Field("admin") int admid);

    @FormUrlEncoded
    @POST("str_get_adminlist.php")
    Call<Chats> GetAdminList(@Field("token") String token);

    @FormUrlEncoded
    @POST("str_del_message.php")
    Call<Mission> DelMessage(@Field("token") String token,
                             @Field("mesid") int mesid);

    /**
     * The parameter chid is sent under the form name "chatid".
     */
    @FormUrlEncoded
    @POST("str_del_chat.php")
    Call<Mission> DelChat(@Field("token") String token,
                          @Field("chatid") int chid);

    @FormUrlEncoded
    @POST("str_get_num_new_messages.php")
    Call<Chats> CheckNewMessages(@Field("token") String token,
                                 @Field("user") int user);

    @FormUrlEncoded
    @POST("str_send_firebase_token.php")
    Call<Mission> SendTokenToServer(@Field("token") String token,
                                    @Field("userid") int userid,
                                    @Field("firetoken") String firetoken);

    @FormUrlEncoded
    @POST("str_logout_firebase_token.php")
    Call<Mission> LogoutFirebaseToken(@Field("token") String token,
                                      @Field("firetoken") String firetoken);

    /**
     * Both chatid and mesid are sent as plain integer form fields, and the result is parsed as
     * ChatMessages.
     */
    @FormUrlEncoded
    @POST("str_get_chat_messages.php")
    Call<ChatMessages> GetChatMessages(@Field("token") String token,
                                       @Field("chatid") int chatid,
                                       @Field("mesid") int mesid);

    /**
     * Each key in either map becomes the name of a multipart part. String values in pack are
     * turned into bodies by the converter, and RequestBody values in atttachment keep their own
     * content type. Retrofit rejects a null map, key or value, and OkHttp refuses to build a
     * multipart body that has no parts, so the two maps together must hold at least one entry.
     */
    @Multipart
    @POST("str_new_message.php")
    Call<Mission> SendMessage(@PartMap Map<String, String> pack,
                              @PartMap Map<String, RequestBody> atttachment);

    /**
     * All four values travel as separate form fields in one request: token, chatid, mesid and
     * sender.
     */
    @FormUrlEncoded
    @POST("str_set_message_seen.php")
    Call<Mission> SetSeen(@Field("token") String token,
                          @Field("chatid") int chatid,
                          @Field("mesid") int mesid,
                          @Field("sender") int sender);

    @FormUrlEncoded
    @POST("str_get_avatars.php")
    Call<Avatars> GetAvatars(@Field("token") String token);

    @FormUrlEncoded
    @POST("str_set_avatar.php")
    Call<Mission> SetAvatar(@Field("token") String token,
                            @Field("avatar") String avatar,
                            @Field("userid") int userid);

    /**
     * like is passed through as a raw integer, so the server alone decides what each value means.
     */
    @FormUrlEncoded
    @POST("str_set_message_like.php")
    Call<Mission> LikeMessage(@Field("token") String token,
                              @Field("mesid") int mesid,
                              @Field("like") int like);

    @FormUrlEncoded
    @POST("str_send_firebase_notif.php")
    Call<Mission> SendNotification(@Field("token") String token,
                                   @Field("userid") int userid,
                                   @Field("mesid") int mesid);

}
