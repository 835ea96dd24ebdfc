/*
 * Declares the store's HTTP calls for Retrofit. Each method is a POST to a PHP script resolved
 * against the base URL of whichever Retrofit instance creates the interface. It returns an
 * unexecuted Call whose reply body that instance's converter turns into the named model class.
 * Most methods send a form-url-encoded body with one pair per @Field, and the annotation string,
 * not the Java parameter name, is the key the server sees. The multipart ones send one part per
 * map entry instead. Nothing goes out until the caller executes or enqueues the Call, and each
 * Call can run only once.
 */
package ir.rallevan.pirankalacoir.webService;

import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.Model.Banners;
import ir.rallevan.pirankalacoir.Model.Brands;
import ir.rallevan.pirankalacoir.Model.CartResponse;
import ir.rallevan.pirankalacoir.Model.Cate;
import ir.rallevan.pirankalacoir.Model.Colors;
import ir.rallevan.pirankalacoir.Model.Comments;
import ir.rallevan.pirankalacoir.Model.Customer;
import ir.rallevan.pirankalacoir.Model.CustomerOrders;
import ir.rallevan.pirankalacoir.Model.CustomerStars;
import ir.rallevan.pirankalacoir.Model.KateOne;
import ir.rallevan.pirankalacoir.Model.KateTwo;
import ir.rallevan.pirankalacoir.Model.KoponsResponse;
import ir.rallevan.pirankalacoir.Model.MadrakResponse;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Message1;
import ir.rallevan.pirankalacoir.Model.Metums;
import ir.rallevan.pirankalacoir.Model.Notification;
import ir.rallevan.pirankalacoir.Model.OrderDetailes;
import ir.rallevan.pirankalacoir.Model.OrderHistoryResponse;
import ir.rallevan.pirankalacoir.Model.PAlbums;
import ir.rallevan.pirankalacoir.Model.Payments;
import ir.rallevan.pirankalacoir.Model.PresaleResponse;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.Model.ProductsByCatLimit;
import ir.rallevan.pirankalacoir.Model.PropertiesResponce;
import ir.rallevan.pirankalacoir.Model.Shippings;
import ir.rallevan.pirankalacoir.Model.ShopKepperProductResponse;
import ir.rallevan.pirankalacoir.Model.Sliders;
import ir.rallevan.pirankalacoir.Model.Socials;
import ir.rallevan.pirankalacoir.Model.StoreLogin;
import ir.rallevan.pirankalacoir.Model.StoreResponse;
import ir.rallevan.pirankalacoir.Model.Storelistres;
import ir.rallevan.pirankalacoir.Model.Stories;
import ir.rallevan.pirankalacoir.Model.TickMessages;
import ir.rallevan.pirankalacoir.Model.Ticket;
import ir.rallevan.pirankalacoir.Model.Vitrin;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface APIInterface {


    /**
     * Sends "an1d" as a String together with the ints sort, omkhor and user; every int is written
     * as its decimal text, so sort 2 arrives as "2". The reply is parsed as Products, the model
     * most product queries below share.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_cates_by_limitt.php")
    Call<Products> ProductsByCatesLimited(@Field("nekot") String nekot,
                                                @Field("an1d") String an1d,
                                                @Field("sort") int sort,
                                                      @Field("omkhor") int omkhor,
                                                @Field("user") int user);

    /**
     * Sends the same keys as the call above except "sort", and its reply is read into the same
     * Products model.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_id.php")
    Call<Products> ProductsByID(@Field("nekot") String nekot,
                                                @Field("an1d") String an1d,
                                                @Field("omkhor") int omkhor,
                                                @Field("user") int user);

    /**
     * Here "an1d" is an int rather than a String; on the wire both become plain text, so the
     * server receives the same kind of field either way.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_favorites.php")
    Call<Products> ProductsByFavorites(@Field("nekot") String nekot,
                                                @Field("an1d") int an1d,
                                                    @Field("omkhor") int omkhor,
                                                @Field("user") int user);

    /**
     * One of two calls with a "page" field, GetMyStoreProducts being the other; the caller picks
     * the page number for each request, since nothing here keeps paging state.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_brands.php")
    Call<Products> ProductsByBrands(@Field("nekot") String nekot,
                                                @Field("brand") int brand,
                                                    @Field("omkhor") int omkhor,
                                                @Field("user") int user,
                                                    @Field("id") int id,
                                                    @Field("page") int page);

    /**
     * Posts "PID" as an int to the metatags script; GetStoreData below parses its reply with the
     * same Metums model, so a change to that class affects both.
     */
    @FormUrlEncoded
    @POST("str_get_products_metatags.php")
    Call<Metums> GetPMetas(@Field("nekot") String nekot,
                                            @Field("an1d") String an1d,
                                            @Field("PID") int PID,
                                            @Field("user") int user);

    /**
     * Takes no store id, only "user" and a "count" int, and returns the Storelistres model rather
     * than the StoreResponse used for a single store.
     */
    @FormUrlEncoded
    @POST("str_get_stores.php")
    Call<Storelistres> GetStores(@Field("nekot") String nekot,
                                            @Field("user") int user,
                                            @Field("count") int count);
    @FormUrlEncoded
    @POST("str_get_single_store.php")
    Call<StoreResponse> GetSingleStore(@Field("nekot") String nekot,
                                            @Field("s_id") int s_id,
                                            @Field("s_usr") String s_usr);

    @FormUrlEncoded
    @POST("str_get_store_data.php")
    Call<Metums> GetStoreData(@Field("nekot") String nekot,
                                            @Field("s_id") int s_id);

    /**
     * Sends only "nekot" and "an1d"; getCates further down posts to a different script and also
     * sends "user", though both parse into Cate.
     */
    @FormUrlEncoded
    @POST("str_shopkeeper_get_kategories.php")
    Call<Cate> StoreGetCates(@Field("nekot") String nekot,
                             @Field("an1d") String an1d);

    /**
     * Multipart form: each entry of the first map becomes a text part named by its key and passed
     * through the Retrofit instance's converter, and each RequestBody in the second map is sent as
     * given with its own media type. A null key or value in either map makes Retrofit throw when
     * the request is built.
     */
    @Multipart
    @POST("str_new_store_request.php")
    Call<Message> SendNewStoreRequest(@PartMap() Map<String, String> partMap,
                  @PartMap() Map<String, RequestBody> partMapIMG);


    @FormUrlEncoded
    @POST("str_get_socials.php")
    Call<Socials> GetSocials(@Field("nekot") String nekot,
                                            @Field("an1d") String an1d);

    /**
     * Posts "an1d" as an int together with "omkhor" and "user", and parses the reply as
     * KoponsResponse.
     */
    @FormUrlEncoded
    @POST("str_get_kopons.php")
    Call<KoponsResponse> GetKopons(@Field("nekot") String nekot,
                                            @Field("an1d") int an1d,
                                             @Field("omkhor") int omkhor,
                                             @Field("user") int user);
    /**
     * These three story calls share a String "PID" key. The first two differ only in script and
     * reply model, Message versus Stories, and SeenStory switches "an1d" to an int.
     */
    @FormUrlEncoded
    @POST("str_get_stories_header.php")
    Call<Message> GetStoryIcon(@Field("nekot") String nekot,
                                            @Field("an1d") String an1d,
                                            @Field("PID") String PID);
    @FormUrlEncoded
    @POST("str_get_stories.php")
    Call<Stories> GetStory(@Field("nekot") String nekot,
                                            @Field("an1d") String an1d,
                                            @Field("PID") String PID);
    @FormUrlEncoded
    @POST("str_story_seen.php")
    Call<Message> SeenStory(@Field("nekot") String nekot,
                                            @Field("an1d") int an1d,
                                            @Field("PID") String PID);
    /**
     * The Java parameter pre is posted under the key "presale", so renaming the parameter changes
     * nothing on the wire, while editing the annotation string would.
     */
    @FormUrlEncoded
    @POST("str_get_presale_products.php")
    Call<Products> GetPreSaleProducts(@Field("nekot") String nekot,
                                                     @Field("presale") int pre,
                                                        @Field("user") int user);
    /**
     * Sends only "nekot" and "user", and the reply model is PresaleResponse, not Products.
     */
    @FormUrlEncoded
    @POST("str_get_presalse_list.php")
    Call<PresaleResponse> GetPreSaleList(@Field("nekot") String nekot,
                                                                @Field("user") int user);
    /**
     * Adds a "mojudi" int to the usual keys; ProductsBySells, ProductsByBanner, ProductsByViews
     * and ProductsByShearch send the same key.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_offf.php")
    Call<Products> ProductsByOff(@Field("nekot") String nekot,
                                                @Field("an1d") String an1d,
                                                   @Field("mojudi") int mojudi,
                                                      @Field("omkhor") int omkhor,
                                                @Field("user") int user);

    /**
     * "current" travels as a String even though its neighbours "vitrin", "omkhor" and "user" are
     * ints, and the reply is the Vitrin model rather than Products.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_vitrin_new.php")
    Call<Vitrin> ProductsByVitrin(@Field("nekot") String nekot,
                                                @Field("an1d") int an1d,
                                                      @Field("omkhor") int omkhor,
                                                @Field("user") int user,
                                                      @Field("current") String current,
                                                      @Field("vitrin") int vitrin);


    /**
     * "kate", "kote" and "aydih" are all Strings here, whereas GetProductsByCategory sends
     * capitalised "Kate" and "Kote" as ints; the keys differ in case, so each script receives
     * differently named fields.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_cat_by_limitt.php")
    Call<ProductsByCatLimit> ProductsByCatLimited(@Field("nekot") String nekot,
                                           @Field("kate") String kate,
                                           @Field("kote") String kote,
                                           @Field("aydih") String aydih,
                                           @Field("omkhor") int omkhor,
                                           @Field("user") int user);
    /**
     * Two overloads post to the same script: this one sends "an1d", and the next sends "brand",
     * "omkhor" and "user" instead. Java picks the overload from the argument types, so (String,
     * String) selects this one and (String, int, int, int) the next.
     */
    @FormUrlEncoded
    @POST("str_get_brands.php")
    Call<Brands> GetBrands(@Field("nekot") String nekot,
                                           @Field("an1d") String an1d);
    @FormUrlEncoded
    @POST("str_get_brands.php")
    Call<Brands> GetBrands(@Field("nekot") String nekot,
                                           @Field("brand") int brand,
                           @Field("omkhor") int omkhor,
                           @Field("user") int user);
    @Multipart
    @POST("str_shopkeeper_add_product.php")
    Call<Message> ShopNewProduct( @PartMap() Map<String, String> partMap,
                                  @PartMap() Map<String, RequestBody> partMapIMG);
    /**
     * Takes two int ids, "pid" and "sid", and returns ShopKepperProductResponse, a different model
     * from the Products wrapper of the customer-side product calls.
     */
    @FormUrlEncoded
    @POST("str_shopkeeper_get_one_product.php")
    Call<ShopKepperProductResponse> ShopGetOneProduct(@Field("nekot") String nekot,
                                                      @Field("pid") int pid,
                                                      @Field("sid") int sid);
    @Multipart
    @POST("str_shopkeeper_edit_product_image.php")
    Call<Message> ShopEditProductImage(  @PartMap() Map<String, String> partMap,
                                         @PartMap() Map<String, RequestBody> partMapIMG);
    /**
     * The only multipart call with no file map, so every part comes from partMap as a text part.
     */
    @Multipart
    @POST("str_shopkeeper_edit_product.php")
    Call<Message> ShopEditProduct(  @PartMap() Map<String, String> partMap);
    @Multipart
    @POST("str_shopkeeper_add_product_album.php")
    Call<Message> ShopAddProductAlbum( @PartMap() Map<String, String> partMap,
                                       @PartMap() Map<String, RequestBody> partMapIMG);


    @FormUrlEncoded
    @POST("str_get_chatlink.php")
    Call<Message> GetChatLink(@Field("nekot") String nekot,
                                                @Field("an1d") String an1d);

    /**
     * Sends "an1d" as an int and "current" as a String; ProductsBySells posts to a different
     * script with a String "an1d" and "mojudi" in place of "user" and "current".
     */
    @FormUrlEncoded
    @POST("str_get_products_by_sells_by_limitt.php")
    Call<Products> ProductsBySellsLimited(@Field("nekot") String nekot,
                                                      @Field("an1d") int an1d,
                                                 @Field("omkhor") int omkhor,
                                                      @Field("user") int user,
                                                      @Field("current") String current);




    /**
     * GetBrand1 and the following GetBrand differ only in script name; both send an int "an1d" and
     * parse a Message1 reply.
     */
    @FormUrlEncoded
    @POST("str_get_brand1.php")
    Call<Message1> GetBrand1(@Field("nekot") String nekot,
                                          @Field("an1d") int an1d);

    @FormUrlEncoded
    @POST("str_get_brand.php")
    Call<Message1> GetBrand(@Field("nekot") String nekot,
                            @Field("an1d") int an1d);

    @FormUrlEncoded
    @POST("str_get_colors.php")
    Call<Colors> GetColors(@Field("nekot") String nekot,
                            @Field("an1d") String an1d);

    @FormUrlEncoded
    @POST("str_get_banners.php")
    Call<Banners> GetBannser(@Field("nekot") String nekot,
                            @Field("an1d") String an1d);

    @FormUrlEncoded
    @POST("str_get_products_by_sells.php")
    Call<Products> ProductsBySells(@Field("nekot") String nekot,
                                         @Field("an1d") String an1d,
                        @Field("mojudi") int mojudi,
                                   @Field("omkhor") int omkhor);


    /**
     * Sends "an1d" as an int where ProductsBySells and ProductsByViews send a String; the form
     * text is the same either way, since 7 and "7" both arrive as 7.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_benner.php")
    Call<Products> ProductsByBanner(@Field("nekot") String nekot,
                                   @Field("an1d") int an1d,
                       @Field("mojudi") int mojudi,
                                    @Field("omkhor") int omkhor,
                                    @Field("user") int user);

    /**
     * Sends eight fields, including "undertype" and the capitalised int keys "Kate" and "Kote"
     * next to "sort", "omkhor" and "user".
     */
    @FormUrlEncoded
    @POST("str_get_productsbycates.php")
    Call<Products> GetProductsByCategory(@Field("nekot") String nekot,
                                         @Field("an1d") String an1d,
                                         @Field("sort") int sort,
                                           @Field("undertype") int undertype,
                                           @Field("Kate") int Kate,
                                           @Field("Kote") int Kote,
                                         @Field("omkhor") int omkhor,
                                         @Field("user") int user);
    @FormUrlEncoded
    @POST("str_get_products_by_views.php")
    Call<Products> ProductsByViews(@Field("nekot") String nekot,
                                                @Field("an1d") String an1d,
                                       @Field("mojudi") int mojudi,
                                                    @Field("omkhor") int omkhor);

    /**
     * The script name is appended to the base URL exactly as written, digits included, so it must
     * match the server's file name character for character.
     */
    @FormUrlEncoded
    @POST("str_get_products_pr0p3rties.php")
    Call<PropertiesResponce> GetProperties(@Field("nekot") String nekot,
                                                @Field("an1d") int an1d,
                                                @Field("user") int user);

    /**
     * Multipart search: the image goes in partMapIMG and any text parameters in partMap, and the
     * answer is parsed as Products like the form-based queries.
     */
    @Multipart
    @POST("str_get_products_by_image.php")
    Call<Products> ProductsByImage(@PartMap() Map<String, String> partMap,
                                   @PartMap() Map<String, RequestBody> partMapIMG);

    /**
     * SendPhone and SendCode name their first field "token" rather than "nekot" and both send
     * "fona"; SendCode carries "koda" where SendPhone carries "tell" and "nucus".
     */
    @FormUrlEncoded
    @POST("str_3nd_foneaa.php")
    Call<Message> SendPhone(@Field("token") String token,
                                 @Field("fona") String fona,
                                 @Field("tell") String tell,
                                 @Field("nucus") String nucus);

    @FormUrlEncoded
    @POST("str_cnfrm_kodeaa.php")
    Call<Message> SendCode(@Field("token") String token,
                                 @Field("fona") String fona,
                                 @Field("koda") String koda);

    @FormUrlEncoded
    @POST("str_video_views.php")
    Call<Message> GetViews(@Field("nekot") String nekot,
                           @Field("video") String video);

    /**
     * The only call here whose single field is "random"; its reply model, Mission, comes from the
     * ChatModel package rather than Model.
     */
    @FormUrlEncoded
    @POST("str_get_music.php")
    Call<Mission> GetMusic(@Field("random") String random);

    /**
     * The product key is "pId" with a capital I, sent as a String; insertComment uses lowercase
     * "pid", so the two scripts read differently named fields.
     */
    @FormUrlEncoded
    @POST("str_get_Album.php")
    Call<PAlbums> getAlbum(@Field("nekot") String nekot,
                                  @Field("an1d") String an1d,
                                  @Field("pId") String pId);
    @FormUrlEncoded
    @POST("str_get_CusNofits.php")
    Call<Notification> getNotifs(@Field("nekot") String nekot,
                                    @Field("an1d") String an1d,
                                    @Field("user") int user);
    @FormUrlEncoded
    @POST("str_get_payments.php")
    Call<Payments> GetPayments(@Field("nekot") String nekot,
                                    @Field("an1d") int an1d);

    /**
     * Takes only "s_id"; GetMyStoreProducts sends the same key plus "page" to another script.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_store.php")
    Call<Products> GetStoreProducts(@Field("nekot") String nekot,
                                    @Field("s_id") int s_id);

    @FormUrlEncoded
    @POST("str_get_order_history.php")
    Call<OrderHistoryResponse> GetOrderhistory(@Field("nekot") String nekot,
                                               @Field("oid") int oid);

    /**
     * Keyed "token" like SendPhone. "cart" is a single String, so a structured basket has to be
     * serialised by the caller before the call.
     */
    @FormUrlEncoded
    @POST("str_check_basket_online.php")
    Call<CartResponse> CheckBasket(@Field("token") String token,
                                 @Field("user") int user,
                                 @Field("cart") String cart);

    @FormUrlEncoded
    @POST("str_get_send_date.php")
    Call<Message> GetSendDate(@Field("nekot") String nekot,
                              @Field("id") int id);
    /**
     * The Java parameter is named an1d, but the form key is "id", so the server receives it as
     * "id".
     */
    @FormUrlEncoded
    @POST("str_get_customer_starts.php")
    Call<CustomerStars> getCustomerStars(@Field("nekot") String nekot,@Field("id") int an1d);

    /**
     * Uses "token" and a String "uid"; the matching UploadMadrak call below is multipart instead.
     */
    @FormUrlEncoded
    @POST("str_get_my_madrak.php")
    Call<MadrakResponse> GetMyMadrak(@Field("token") String token,
                              @Field("uid") String uid);
    @Multipart
    @POST("str_upload_madrak.php")
    Call<Message> UploadMadrak(@PartMap() Map<String, String> partMap,
                               @PartMap() Map<String, RequestBody> partMapIMG);
    /**
     * Sends parts the same way as the other two-map multipart calls; insertTicket below sends a
     * ticket as a plain form with no file part.
     */
    @Multipart
    @POST("str_new_question.php")
    Call<Message> insertTicketQuestion(@PartMap() Map<String, String> partMap,
                                       @PartMap() Map<String, RequestBody> partMapIMG);

    /**
     * Builds the longest form here, 25 fields. Two parameter names differ from their keys: ndpr1se
     * goes out as "3ndpr1se" and ex2 as "emer". Each double is written with Double.toString, so
     * 25000.0 is sent as "25000.0" and 15000000.0 as "1.5E7"; lat and lng go the same way. A null
     * String such as cm or senddate is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("str_buy_0rd3rr.php")
    Call<Message> buyorder(@Field("nekot") String nekot,
                           @Field("an1d") String an1d,
                           @Field("date") String date,
                           @Field("v1zitor") String v1zitor,
                           @Field("kass") String kass,
                           @Field("prise") String prise,
                           @Field("of") double of,
                           @Field("ex") double ex,
                           @Field("3ndpr1se") double ndpr1se,
                           @Field("prepayment") double prepayment,
                           @Field("paytyp") String paytyp,
                           @Field("cm") String cm,
                           @Field("lat") double lat,
                           @Field("lng") double lng,
                           @Field("emer") int ex2,
                           @Field("json") String json,
                           @Field("ndid") String ndid,
                           @Field("localed") int localed,
                           @Field("address") String address,
                           @Field("name") String name,
                           @Field("mobile") String mobile,
                           @Field("senddate") String senddate,
                           @Field("city") int city,
                           @Field("version") int version,
                           @Field("extraname") String extraname
    );

    /**
     * All four keys are Strings, including "state"; a null state is omitted from the form instead
     * of being sent as text.
     */
    @FormUrlEncoded
    @POST("str_get_my_orders.php")
    Call<CustomerOrders> getMyOrders(@Field("nekot") String nekot,
                                     @Field("rnd") String rnd,
                                     @Field("c_1d") String c_1d,
                                     @Field("state") String state
    );

    /**
     * Sends "an1d" as a String, while CancelOrder below sends it as an int to another script.
     */
    @FormUrlEncoded
    @POST("str_get_one_0rd3r.php")
    Call<OrderDetailes> getOrder(@Field("nekot") String nekot,
                                 @Field("an1d") String an1d

    );

    @FormUrlEncoded
    @POST("str_cancel_order_by_customer.php")
    Call<Message> CancelOrder(@Field("nekot") String nekot,
                                 @Field("an1d") int an1d

    );

    /**
     * The parameter _3hn carries the key "3hn", since a Java name cannot begin with a digit. lat
     * and lng are Strings here, unlike the doubles in buyorder, so the caller controls their exact
     * text.
     */
    @FormUrlEncoded
    @POST("str_3elf_3ditt.php")
    Call<Message> completeInfo(@Field("nekot") String nekot,
                               @Field("mane") String mane,
                               @Field("3hn") String _3hn,
                               @Field("dell") String dell,
                               @Field("lat") String lat,
                               @Field("lng") String lng,
                               @Field("adr3") String adr3,
                               @Field("rnd") String rnd,
                               @Field("mobl") String mobl,
                               @Field("andid") String andid,
                               @Field("cid") String cid,
                               @Field("city") int city,
                               @Field("sex") int sex,
                               @Field("postal") String postal,
                               @Field("birth") String birth);

    /**
     * getKateTwo sends an int "an1d"; the getComments declaration that follows on the same closing
     * line sends a String "an1d" and parses Comments.
     */
    @FormUrlEncoded
    @POST("str_get_kategoryTwo.php")
    Call<KateTwo> getKateTwo(@Field("nekot") String nekot,
                                      @Field("an1d") int an1d,
                             @Field("user") int user

    );@FormUrlEncoded
    @POST("str_get_comments.php")
    Call<Comments> getComments(@Field("nekot") String nekot,
                                       @Field("an1d") String an1d

    );
    /**
     * WalletPaySave and the WalletPay declared right after it post the same three fields to two
     * different scripts, keyed "notek" rather than "nekot". amount is a double, so 50000.0 goes
     * out as "50000.0".
     */
    @FormUrlEncoded
    @POST("str_set_payed_with_wallet.php")
    Call<Message> WalletPaySave(@Field("notek") String notek,
                            @Field("amount") double amount,
                            @Field("id") int id

    );@FormUrlEncoded
    @POST("str_pay_with_wallet.php")
    Call<Message> WalletPay(@Field("notek") String notek,
                            @Field("amount") double amount,
                            @Field("id") int id

    );
    /**
     * price is a double written with Double.toString, so 120000.0 is sent as "120000.0"; "kpon"
     * and "andid" are Strings and are dropped from the form if null.
     */
    @FormUrlEncoded
    @POST("str_koponing.php")
    Call<Message> Koponing(@Field("nekot") String nekot,
                           @Field("an1d") String an1d,
                           @Field("price") double price,
                           @Field("kpon") String kpon,
                           @Field("andid") String andid
                            );
    /**
     * Four declarations follow each other here: GetMyStore by int "c_id", GetMyStoreProducts by
     * "s_id" and "page", then getKateOne and getCates, which send identical keys to two different
     * scripts and parse KateOne and Cate respectively.
     */
    @FormUrlEncoded
    @POST("str_get_my_store.php")
    Call<StoreResponse> GetMyStore(@Field("nekot") String nekot,
                            @Field("c_id") int c_id

    );@FormUrlEncoded
    @POST("str_get_my_store_products.php")
    Call<Products> GetMyStoreProducts(@Field("nekot") String nekot,
                           @Field("s_id") int s_id,
                                      @Field("page") int page

    );@FormUrlEncoded
    @POST("str_get_kategoryOne.php")
    Call<KateOne> getKateOne(@Field("nekot") String nekot,
                                      @Field("an1d") String an1d,
                             @Field("user") int user

    );@FormUrlEncoded
    @POST("str_get_kateOne.php")
    Call<Cate> getCates(@Field("nekot") String nekot,
                             @Field("an1d") String an1d,
                        @Field("user") int user

    );
    @FormUrlEncoded
    @POST("str_get_tickets.php")
    Call<Ticket> getTickets(@Field("nekot") String nekot,
                                    @Field("an1d") String an1d

    );

    /**
     * Sends "an1d" as an int, while getTickets above sends it as a String.
     */
    @FormUrlEncoded
    @POST("str_close_tik3t.php")
    Call<Message> CloseTicked(@Field("nekot") String nekot,
                                    @Field("an1d") int an1d

    );

    /**
     * getTicketMessagess takes an int "an1d"; the getCustomer declaration on the same closing line
     * adds a String "phoneade" and parses a Customer.
     */
    @FormUrlEncoded
    @POST("str_get_ticket_messages.php")
    Call<TickMessages> getTicketMessagess(@Field("nekot") String nekot,
                            @Field("an1d") int an1d

    );  @FormUrlEncoded
    @POST("str_get_vizitor_customer.php")
    Call<Customer> getCustomer(@Field("nekot") String nekot,
                            @Field("an1d") String an1d,
                            @Field("phoneade") String phoneade

    );
        /**
         * Keyed "token" like the other insert calls; "sms" is an int and goes out as its decimal
         * text.
         */
        @FormUrlEncoded
    @POST("str_user_add_ticket.php")
    Call<Message> insertTicket(@Field("token") String token,
                            @Field("an1d") String an1d,
                            @Field("uid") String uid,
                            @Field("type") String type,
                            @Field("message") String message,
                            @Field("sms") int sms

    );
    @FormUrlEncoded
    @POST("str_get_shipping.php")
    Call<Shippings> GetShipping(@Field("nekot") String nekot,@Field("an1d") String an1d);
    /**
     * The Java parameter pId is posted as lowercase "pid"; "cmid" is an int and the other values
     * are Strings.
     */
    @FormUrlEncoded
    @POST("str_user_add_comment.php")
    Call<Message> insertComment(@Field("token") String token,
                            @Field("an1d") String an1d,
                            @Field("uid") String uid,
                            @Field("pid") String pId,
                            @Field("comment") String comment,
                            @Field("cmid") int cmid
                            );

    /**
     * The search text goes under "sherchofmi" and is URL-encoded by Retrofit, so characters
     * outside plain ASCII arrive encoded and are decoded on the server side.
     */
    @FormUrlEncoded
    @POST("str_get_products_by_searchh.php")
    Call<Products> ProductsByShearch(@Field("nekot") String nekot,
                                @Field("sherchofmi") String sherchofmi,
                                     @Field("mojudi") int mojudi,
                          @Field("kate") int kate,
                          @Field("kote") int kote,
                        @Field("omkhor") int omkhor,
                                     @Field("user") int user

    );
    /**
     * getMess posts "uzermane" and "wasport"; checkMoaref, declared on the same line, sends its
     * username parameter under the key "nekot" together with "moarefmobile".
     */
    @FormUrlEncoded
    @POST("str_get_bbmess.php")
    Call<Message> getMess(@Field("uzermane") String uzermane,
                                @Field("wasport") String wasport);  @FormUrlEncoded

    @POST("str_chk_moaref.php")
    Call<Message1> checkMoaref(@Field("nekot") String username,
                           @Field("moarefmobile") String moarefmobile);
    /**
     * Both ids go out as ints, and the parameter named username is sent under "nekot".
     */
    @FormUrlEncoded

    @POST("str_3t_moaref.php")
    Call<Message> setMoaref(@Field("nekot") String username,
                           @Field("cdi") int cdi,
                            @Field("moaref") int moaref);
    /**
     * The parameter wasport is posted as "an1d", so the Java name says nothing about the key the
     * server reads.
     */
    @FormUrlEncoded
    @POST("str_chek_4_up_date.php")
    Call<Message> chekforup(@Field("nekot") String username,
                                @Field("an1d") String wasport);

    /**
     * Reuses the "uzermane" and "wasport" keys of getMess and adds "firebase", with the reply
     * parsed as StoreLogin; APIInterfaceChecing declares a similar login against another script.
     */
    @FormUrlEncoded
    @POST("str_loohgin.php")
    Call<StoreLogin> Login(@Field("uzermane") String uzermane,
                      @Field("wasport") String wasport,
                      @Field("firebase") String firebase

    );
    /**
     * Keyed "koten" rather than "nekot" or "token", with a single int "id".
     */
    @FormUrlEncoded
    @POST("str_change_order_payment.php")
    Call<Message> chngeOrderPayment(@Field("koten") String koten,
                            @Field("id") int id


    );
    /**
     * Sends three ints, "an1d", "user" and "pid"; an int cannot be null, so all four keys are
     * present in every request.
     */
    @FormUrlEncoded
    @POST("str_add_favorites.php")
    Call<Message> AddFavorites(@Field("nekot") String nekot,
                             @Field("an1d") int an1d,
                             @Field("user") int user,
                             @Field("pid") int pid

    );

    /**
     * Like several calls here, it sends only "nekot" and a String "an1d"; the reply is parsed as
     * Sliders.
     */
    @FormUrlEncoded
    @POST("str_get_customer_sliders.php")
    Call<Sliders> getSliders(@Field("nekot") String nekot,
                             @Field("an1d") String an1d
    );


}
