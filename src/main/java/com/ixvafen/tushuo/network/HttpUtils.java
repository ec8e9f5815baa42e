/*
 * Wraps each ApiService endpoint in a static call that starts the request on the RxJava io
 * scheduler, delivers the reply on the Android main thread to the caller's SubscriberRes, and
 * records the resulting Subscription in one shared CompositeSubscription. Every request method
 * takes the same steps in the same order: get the service from PhpNet, set subscribeOn and
 * observeOn, subscribe, then call addSubscription. addSubscription also arranges for each entry to
 * leave the composite once its subscriber is unsubscribed. The jiami helper turns a parameter map
 * into an AES-encrypted string by serializing it to JSON, encrypting it with AESCrypt and
 * stripping spaces.
 */
package com.ixvafen.tushuo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvafen.tushuo.utils.AESCrypt;
import com.ixvafen.tushuo.utils.JsonUtils;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpUtils {
    /**
     * Gson set not to escape characters such as <, > and & into unicode sequences.
     */
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Static and shared by every request in the process; holds each live request subscription
     * until its subscriber unsubscribes, which addSubscription arranges.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Because of subscribeOn with this scheduler, the blocking network call runs on an io pool
     * thread instead of the caller's thread.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Replies, errors and completion reach SubscriberRes on the Android main thread, where its
     * callbacks can touch views.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    public static void addSubscription(Subscription subscription) {
        // The argument must be a Subscriber, as the object returned by
        // Observable.subscribe(Subscriber) is; any other Subscription type makes the cast below
        // throw ClassCastException after it has already been added to the composite.
        mCompositeSubscription.add(subscription);
        // A finished request leaves the composite, so it holds no finished subscriber.
        ((Subscriber<?>) subscription).add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));
    }

    /**
     * Template for every request method below: the Retrofit observable is cold, so nothing is sent
     * until subscribe. At that point the call starts on an io thread, and its single BaseEntityRes
     * reaches subscriberRes on the main thread.
     */
    public static void weiLogin(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().weiLogin(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //上传头像照片
    public static void single_uploads_file(SubscriberRes subscriberRes, Map<String, RequestBody> map) {
        // Unlike the other calls, this one takes a map of named OkHttp RequestBody values instead
        // of one string, so file content can be sent as ready-built bodies; the threading and
        // tracking are the same as in weiLogin.
        Subscription subscription = PhpNet.getApiService().single_uploads_file(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //注册
    public static void sign_up(SubscriberRes subscriberRes, String data) {
        // data goes unchanged to ApiService.sign_up; this class does not encrypt it, so callers
        // pass an already prepared string.
        Subscription subscription = PhpNet.getApiService().sign_up(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //登陆
    public static void user_login(SubscriberRes subscriberRes, String data) {
        // subscriberRes.onSuccess runs only when the reply code is 200; any other code shows the
        // server message instead.
        Subscription subscription = PhpNet.getApiService().user_login(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //保存用户信息
    public static void save_user(SubscriberRes subscriberRes, String data) {
        // A non-200 reply surfaces as a warning from SubscriberRes and never reaches onSuccess.
        Subscription subscription = PhpNet.getApiService().save_user(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //精选好书
    public static void book_cate_more(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().book_cate_more(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //精选段子
    public static void img_cate_more(SubscriberRes subscriberRes, String data) {
        // Calls ApiService.img_cate_more; imgs_index_page below carries the same label but calls a
        // separate endpoint.
        Subscription subscription = PhpNet.getApiService().img_cate_more(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //个人信息
    public static void user_info(SubscriberRes subscriberRes, String data) {
        // The reply type is fixed by the SubscriberRes type argument the caller chooses, since
        // Gson parses the body into BaseEntityRes of that type.
        Subscription subscription = PhpNet.getApiService().user_info(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //qq群
    public static void get_qq(SubscriberRes subscriberRes, String data) {
        // A transport failure goes to SubscriberRes.onError, which shows a generic network message
        // and then calls onCompleted.
        Subscription subscription = PhpNet.getApiService().get_qq(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //意见反馈
    public static void fankui(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().fankui(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //更多首页
    public static void index_page(SubscriberRes subscriberRes, String data) {
        // Same pipeline as weiLogin, forwarding data to ApiService.index_page.
        Subscription subscription = PhpNet.getApiService().index_page(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //精选首页
    public static void book_index(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().book_index(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //书籍简介
    public static void book_info(SubscriberRes subscriberRes, String data) {
        // The subscription stays in the shared composite only until the reply or error has been
        // delivered.
        Subscription subscription = PhpNet.getApiService().book_info(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }
    //加入书架
    public static void add_bookshelf(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().add_bookshelf(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //目录
    public static void book_catalog(SubscriberRes subscriberRes, String data) {
        // Forwards data to ApiService.book_catalog with the io-to-main threading used everywhere
        // in this class.
        Subscription subscription = PhpNet.getApiService().book_catalog(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //详情自动结账
    public static void book_info_details(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().book_info_details(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }



    //书架整书
    public static void bookshelf(SubscriberRes subscriberRes, String data) {
        // bookshelf and bookshelf2 call separate endpoints, as do del_bookshelf and del_bookshelf2
        // below.
        Subscription subscription = PhpNet.getApiService().bookshelf(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //书架图片
    public static void bookshelf2(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().bookshelf2(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //删除书籍
    public static void del_bookshelf(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().del_bookshelf(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //删除图片
    public static void del_bookshelf2(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().del_bookshelf2(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //精选段子
    public static void imgs_index_page(SubscriberRes subscriberRes, String data) {
        // Calls ApiService.imgs_index_page, a different endpoint from img_cate_more despite the
        // shared label.
        Subscription subscription = PhpNet.getApiService().imgs_index_page(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //书籍检测购买
    public static void book_check_spend(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().book_check_spend(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //图片检测购买
    public static void img_check_spend(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().img_check_spend(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //是否自动购买
    public static void is_auto_book(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().is_auto_book(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //购买书籍
    public static void book_spend(SubscriberRes subscriberRes, String data) {
        // Each call sends its own request; calling twice quickly sends two requests, and nothing
        // here drops the duplicate.
        Subscription subscription = PhpNet.getApiService().book_spend(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //购买图片
    public static void img_spend(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().img_spend(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //充值
    public static void chong_list(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().chong_list(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //支付订单
    public static void pay_order(SubscriberRes subscriberRes, String data) {
        // Forwards data to ApiService.pay_order; the reply is handled only through subscriberRes
        // on the main thread.
        Subscription subscription = PhpNet.getApiService().pay_order(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }
//    充值记录
    public static void Recharge_list(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().Recharge_list(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }
//    消费记录
    public static void xiao_list(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().xiao_list(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }
//    vip订单

    public static void vip_order_list(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().vip_order_list(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }
    //签到事件
    public static void sign_in_list(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().sign_in_list(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //签到刀刀
    public static void sign_dao(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().sign_dao(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }


    //精选图片详情
    public static void img_detailes(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().img_detailes(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    /**
     * Same pipeline as the methods above, forwarding data to ApiService.link_2.
     */
    public static void link_2(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().link_2(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    /**
     * Same pipeline, forwarding data to ApiService.book_link.
     */
    public static void book_link(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().book_link(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    /**
     * Takes a single string, unlike single_uploads_file, and forwards it to
     * ApiService.uploads_file_k.
     */
    public static void uploads_file_k(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().uploads_file_k(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    /**
     * Same pipeline, forwarding data to ApiService.two_category.
     */
    public static void two_category(SubscriberRes subscriberRes, String data) {
        Subscription subscription = PhpNet.getApiService().two_category(data)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(subscriberRes);
        addSubscription(subscription);
    }

    //请求参数加密
    public static String jiami(Map<String, Object> map) {
        // Stays null if serialization or encryption throws, since the catch only logs the message
        // and then falls through to the return.
        String data = null;
        try {
            // AESCrypt encrypts the string JsonUtils.serialize produces for the map; an exception
            // here skips both log lines and lands in the catch.
            data = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map));
            // Logs the plain parameters and then the ciphertext under the OKHTTP tag, the same tag
            // PhpNet uses for request logging.
            ToolsUtils.print("OKHTTP", JsonUtils.serialize(map));
            ToolsUtils.print("OKHTTP", data);
        } catch (Exception e) {
            ToolsUtils.print("OKHTTP", e.getMessage());
        }
        // An empty result is returned unchanged; otherwise each run of one or more spaces is
        // deleted, so "Ab  c d" becomes "Abcd". Only the space character matches, not tabs or
        // newlines.
        return StringUtil.isEmpty(data) ? data : data.replaceAll(" +", "");
    }
}
