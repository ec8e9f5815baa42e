/*
 * Declares the Retrofit calls the app makes to its server. Each method POSTs to a path under
 * index.php/api/Login and returns an RxJava Observable of BaseEntityRes, whose data Gson builds as
 * the declared payload type. Every method but single_uploads_file takes one String that Retrofit
 * form-encodes as the field data. No request is sent until the returned Observable is subscribed,
 * and each subscription sends a new request.
 */
package com.ixvafen.tushuo.network;

import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookCityBean;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.BookShelfIndexBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.beans.ChapterContentBean;
import com.ixvafen.tushuo.beans.FenleiBean;
import com.ixvafen.tushuo.beans.FuliBean;
import com.ixvafen.tushuo.beans.JiluBean;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.MemberBuyBean;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.beans.PayResultBean;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.QQBean;
import com.ixvafen.tushuo.beans.QuestionBean;
import com.ixvafen.tushuo.beans.RechargeCenterBean;
import com.ixvafen.tushuo.beans.ShareBean;
import com.ixvafen.tushuo.beans.TujiBean;
import com.ixvafen.tushuo.beans.TujiDetailBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * The server's calls, one per HttpUtils method. Each posts the AES-encrypted request as the form
 * field data; the upload posts its file parts instead.
 */
public interface ApiService {
    /**
     * Form encoding percent-escapes the value, so Base64 characters such as +, / and = reach the
     * server intact inside data=. The path has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than the host root.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/weiLogin")
    Observable<BaseEntityRes<LoginBean>> weiLogin(@Field("data") String data);

    /**
     * Each map entry becomes one part, named by its key and typed by its RequestBody's media type.
     * This call has no data field.
     */
    @Multipart
    @POST("index.php/api/Login/single_uploads_file")
    Observable<BaseEntityRes<String>> single_uploads_file(@PartMap Map<String, RequestBody> map);

    /**
     * sign_up, user_login and weiLogin all parse their payload into LoginBean.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/sign_up")
    Observable<BaseEntityRes<LoginBean>> sign_up(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/user_login")
    Observable<BaseEntityRes<LoginBean>> user_login(@Field("data") String data);

    /**
     * An Object payload lets data take any JSON shape (map, list, string, number or null) without
     * failing the parse, so only code and message are typed here.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/save_user")
    Observable<BaseEntityRes<Object>> save_user(@Field("data") String data);

    /**
     * ArrayList payloads need data to be a JSON array. An object there makes Gson fail the parse,
     * and the Observable then emits an error instead of a value.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/book_cate_more")
    Observable<BaseEntityRes<ArrayList<BookBean>>> book_cate_more(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/img_cate_more")
    Observable<BaseEntityRes<ArrayList<PicBean>>> img_cate_more(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/user_info")
    Observable<BaseEntityRes<LoginBean>> user_info(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/get_qq")
    Observable<BaseEntityRes<QQBean>> get_qq(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/fankui")
    Observable<BaseEntityRes<Object>> fankui(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/index_page")
    Observable<BaseEntityRes<BookCityBean>> index_page(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_index")
    Observable<BaseEntityRes<BookShelfIndexBean>> book_index(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_info")
    Observable<BaseEntityRes<BookInfoBean>> book_info(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/add_bookshelf")
    Observable<BaseEntityRes<Object>> add_bookshelf(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_catalog")
    Observable<BaseEntityRes<ArrayList<ChapterBean>>> book_catalog(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_info_details")
    Observable<BaseEntityRes<ChapterContentBean>> book_info_details(@Field("data") String data);

    /**
     * bookshelf and bookshelf2 hit different paths but parse into the same MyShelfsBean.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/bookshelf")
    Observable<BaseEntityRes<MyShelfsBean>> bookshelf(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/bookshelf2")
    Observable<BaseEntityRes<MyShelfsBean>> bookshelf2(@Field("data") String data);

    /**
     * The two removal calls likewise differ only by path, and both type the payload as Object.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/del_bookshelf")
    Observable<BaseEntityRes<Object>> del_bookshelf(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/del_bookshelf2")
    Observable<BaseEntityRes<Object>> del_bookshelf2(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/imgs_index_page")
    Observable<BaseEntityRes<TujiBean>> imgs_index_page(@Field("data") String data);

    /**
     * The check_spend and spend calls for books and images each take their own path, and all four
     * type the payload as Object.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/book_check_spend")
    Observable<BaseEntityRes<Object>> book_check_spend(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/img_check_spend")
    Observable<BaseEntityRes<Object>> img_check_spend(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/is_auto_book")
    Observable<BaseEntityRes<Object>> is_auto_book(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_spend")
    Observable<BaseEntityRes<Object>> book_spend(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/img_spend")
    Observable<BaseEntityRes<Object>> img_spend(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/chong_list")
    Observable<BaseEntityRes<RechargeCenterBean>> chong_list(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/pay_order")
    Observable<BaseEntityRes<PayResultBean>> pay_order(@Field("data") String data);

    /**
     * Recharge_list and xiao_list parse into lists of the same JiluBean item type.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/Recharge_list")
    Observable<BaseEntityRes<ArrayList<JiluBean>>> Recharge_list(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/xiao_list")
    Observable<BaseEntityRes<ArrayList<JiluBean>>> xiao_list(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/vip_order_list")
    Observable<BaseEntityRes<ArrayList<MemberBuyBean>>> vip_order_list(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/sign_in_list")
    Observable<BaseEntityRes<FuliBean>> sign_in_list(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/sign_dao")
    Observable<BaseEntityRes<Object>> sign_dao(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/img_detailes")
    Observable<BaseEntityRes<TujiDetailBean>> img_detailes(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/link_2")
    Observable<BaseEntityRes<ArrayList<QuestionBean>>> link_2(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/book_link")
    Observable<BaseEntityRes<ArrayList<ShareBean>>> book_link(@Field("data") String data);

    /**
     * Unlike single_uploads_file, this upload sends its content inside the form field data, not as
     * multipart parts.
     */
    @FormUrlEncoded
    @POST("index.php/api/Login/uploads_file_k")
    Observable<BaseEntityRes<Object>> uploads_file_k(@Field("data") String data);

    @FormUrlEncoded
    @POST("index.php/api/Login/two_category")
    Observable<BaseEntityRes<ArrayList<FenleiBean>>> two_category(@Field("data") String data);
}
