package standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.tushuo.utils.AESCrypt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Server rules the money jobs rest on, over HTTP with encrypted requests as the app sends them. */
public class ApiServerTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject post(String method, Map<String, Object> map) throws Exception {
        FormBody body = new FormBody.Builder().add("data", AESCrypt.getInstance().encrypt(new Gson().toJson(map))).build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "//index.php/api/Login/" + method).post(body).build();
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    private static String coins(String uid) throws Exception {
        return post("user_info", Map.of("id", uid)).getAsJsonObject("data").get("book_price").getAsString();
    }

    @Test
    public void chapterPurchaseDeductsCoinsAndRefusesWhenShort() throws Exception {
        Map<String, Object> chapter = Map.of("uid", "1", "novel_id", 1, "chapter_id", 103, "chapter_key", "第三章 回信地址");
        assertEquals(400, post("book_check_spend", chapter).get("code").getAsInt());
        assertEquals(200, post("book_spend", chapter).get("code").getAsInt());
        assertEquals(200, post("book_check_spend", chapter).get("code").getAsInt());
        assertEquals("90", coins("1"));

        String poor = post("sign_up", Map.of("username", "poor", "password", "pw")).getAsJsonObject("data").get("id").getAsString();
        Map<String, Object> locked = Map.of("uid", poor, "novel_id", 1, "chapter_id", 103, "chapter_key", "第三章 回信地址");
        assertEquals(400, post("book_spend", locked).get("code").getAsInt());
        assertEquals(400, post("book_check_spend", locked).get("code").getAsInt());
    }

    @Test
    public void signInAddsCoinsOnceADay() throws Exception {
        String uid = post("sign_up", Map.of("username", "daily", "password", "pw")).getAsJsonObject("data").get("id").getAsString();
        assertEquals(200, post("sign_dao", Map.of("uid", uid)).get("code").getAsInt());
        assertEquals(400, post("sign_dao", Map.of("uid", uid)).get("code").getAsInt());
        JsonObject fuli = post("sign_in_list", Map.of("uid", uid, "page", 1, "size", 12)).getAsJsonObject("data");
        assertEquals(1, fuli.getAsJsonArray("list").size());
        assertEquals(fuli.getAsJsonArray("list").get(0).getAsJsonObject().get("price").getAsString(), coins(uid));
    }
}
