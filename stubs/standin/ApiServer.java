// Stands in for the app's PHP server (index.php/api/...): every call of network.HttpUtils, the reader's
// plain-parameter chapter request, the two uploads, the share pages and the images the data points at.
// Real rules on in-memory state (fresh per start) seeded from stubs/standin/seed.json; images are
// solid-colour placeholder PNGs made per path. Start: mvn -q compile exec:java -Dexec.mainClass=standin.ApiServer
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookCityBean;
import com.ixvafen.tushuo.beans.BookClassifyBean;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.BookShelfIndexBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.beans.FenleiBean;
import com.ixvafen.tushuo.beans.FuliBean;
import com.ixvafen.tushuo.beans.ImgsBean;
import com.ixvafen.tushuo.beans.JiluBean;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.MemberBuyBean;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.beans.PayResultBean;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.PictureClassifyBean;
import com.ixvafen.tushuo.beans.QQBean;
import com.ixvafen.tushuo.beans.QuestionBean;
import com.ixvafen.tushuo.beans.RechargeBean;
import com.ixvafen.tushuo.beans.RechargeCenterBean;
import com.ixvafen.tushuo.beans.ShareBean;
import com.ixvafen.tushuo.beans.SignJiluBean;
import com.ixvafen.tushuo.beans.SlideBean;
import com.ixvafen.tushuo.beans.TujiBean;
import com.ixvafen.tushuo.beans.TujiDetailBean;
import com.ixvafen.tushuo.beans.VipBean;
import com.ixvafen.tushuo.beans.WeekBean;
import com.ixvafen.tushuo.utils.AESCrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Runs an HttpServer bound to loopback whose single context sends every request to handle; API
 * calls go to call, which reads and changes the maps below and returns a bean that handle wraps in
 * a Res envelope. No executor is set, so HttpServer's default runs every handler on its one
 * dispatcher thread, and request handling touches this shared state from that thread alone.
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Indexed by DayOfWeek value minus one, Monday at 0, the same order as Seed.sign_coins.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final HttpServer server;
    private final Seed seed;
    /**
     * Keeps seed order, oldest first: newest() reverses it and index_page's slider takes its first
     * three.
     */
    private final Map<Integer, Book> books = new LinkedHashMap<>();
    /**
     * Keyed by the derived chapter id set in the constructor, across all books.
     */
    private final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<Integer, Album> albums = new LinkedHashMap<>();
    /**
     * Keyed by user id; newUser takes the largest key plus one as the next id.
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Each accepted fankui request's whole parameter map, in arrival order.
     */
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /**
     * Shared uploads, newest first: seed entries in their order, new ones inserted at index 0.
     */
    private final List<ShareBean> uploads = new ArrayList<>();
    /**
     * Uploaded file bytes by server path ("/uploads/<id>.<ext>"), looked up by handle before the
     * /static placeholders.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * One counter for upload paths, spend and sign records, shelf rows, shares and orders, so ids
     * drawn from it never repeat within a run; user, book, chapter and album ids come from
     * elsewhere.
     */
    private int nextId = 1000;

    // ---- seed and state ----

    static class Seed {
        /**
         * Gson fills these from seed.json by field name, so each JSON key must match the field
         * spelling exactly.
         */
        QQBean contact;
        String exchange_num;
        /**
         * Seven coin rewards, Monday first; sign_in_list reads all seven and sign_dao reads
         * today's, so fewer entries throw and give a 500.
         */
        int[] sign_coins;
        List<Category> book_categories, pic_categories;
        List<Book> books;
        List<Album> albums;
        List<RechargeBean> recharge;
        List<VipBean> vip;
        List<QuestionBean> faq;
        Map<String, String> pages;
        List<User> users;
        List<ShareBean> uploads;
        /**
         * Live state despite the name: pay_order appends every new order here, so the seed must
         * give a list, even an empty one.
         */
        List<Order> orders;
    }

    /**
     * Shared by book and picture categories; Book.cid and Album.category hold this id.
     */
    static class Category {
        int id;
        String title;
    }

    static class Book {
        /**
         * free_num counts the leading chapters anyone can read (see canRead); chapter_price is the
         * coin cost of each later chapter.
         */
        int id, cid, free_num, chapter_price;
        /**
         * tag is a comma-separated list that book_info splits, so it must not be null.
         */
        String title, author, tag, serialize_text, chapter_time, content;
        List<Chapter> chapters;
    }

    /** Chapter ids are book id * 100 + position (301 = book 3, chapter 1), unique over all books. */
    static class Chapter {
        String title;
        List<String> text;
        /**
         * transient keeps Gson from reading these from the seed and from writing the book
         * back-reference; the constructor sets them after parsing.
         */
        transient int id, index;
        transient Book book;
    }

    /** Image ids are album id * 100 + position, like chapters. */
    static class Album {
        /**
         * price buys the whole album and 0 makes it free; dan_price buys one image.
         */
        int id, category, price, dan_price;
        String title, author, content;
        /**
         * Image paths, relative to the server root or absolute http(s) URLs (see url); the first
         * is the album cover, so the list must not be empty.
         */
        List<String> imgs;
    }

    /**
     * Gson builds seed users through the no-argument constructor, so the initialisers below give
     * empty collections and auto_book "0" for keys the seed leaves out.
     */
    static class User {
        int id, coins;
        /**
         * vip_time is an ISO date (yyyy-MM-dd) or null; user_login compares password as plain
         * text.
         */
        String username, password, openid, headimgurl, introduce, vip_time;
        String auto_book = "0";
        /**
         * Epoch days (LocalDate.toEpochDay) on which the user signed in, one entry per day.
         */
        Set<Long> signDays = new HashSet<>();
        List<SignJiluBean> signs = new ArrayList<>();
        List<JiluBean> spends = new ArrayList<>();
        /**
         * Image ids here are album id * 100 + position, the ids img_detailes hands out.
         */
        Set<Integer> chaptersBought = new HashSet<>(), albumsBought = new HashSet<>(), imgsBought = new HashSet<>();
        /**
         * Reading rows, newest first; putRow keeps at most one row per book in each list.
         */
        List<MyShelfsBean.DataBean> shelf = new ArrayList<>(), history = new ArrayList<>();
    }

    /** type 1 = coin package, 2 = VIP; orders made here stay unpaid (no payment reaches this server). */
    static class Order {
        /**
         * belong_id is a recharge package id for type 1 or a VIP package id for type 2.
         */
        int id, uid, type, belong_id;
        String price;
        /**
         * Read by Recharge_list and vip_order_list, which list paid orders only.
         */
        boolean paid;
        /**
         * Epoch seconds, as from now().
         */
        long time;
    }

    /**
     * Thrown for a refused request: handle turns it into code 400 carrying the message, while any
     * other exception becomes an HTTP 500.
     */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /**
     * The JSON envelope of every API answer: code 200 with data, or 400 with the Fail message and
     * null data; the HTTP status stays 200 either way.
     */
    static class Res {
        int code;
        String message;
        Object data;

        Res(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /**
     * Loads the seed, indexes it and starts serving at once, so the returned server is already
     * live.
     */
    private ApiServer(int port) throws IOException {
        // The path is relative to the working directory, so the server must be started from the
        // project root.
        seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/standin/seed.json")), StandardCharsets.UTF_8), Seed.class);
        for (Book b : seed.books) {
            books.put(b.id, b);
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                // Example: book 3's second chapter (i = 1) gets 302; ids stay unique while every
                // book has at most 99 chapters.
                c.id = b.id * 100 + i + 1;
                c.index = i;
                c.book = b;
                chapters.put(c.id, c);
            }
        }
        for (Album a : seed.albums) albums.put(a.id, a);
        for (User u : seed.users) users.put(u.id, u);
        uploads.addAll(seed.uploads);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Wraps the checked IOException (unreadable seed, port in use) so callers need no try block.
     */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The port actually bound, which differs from the argument when start was given 0.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for exchanges still running.
        server.stop(0);
    }

    public static void main(String[] args) {
        // The server's dispatcher thread keeps the JVM running after main returns.
        ApiServer s = start(8080);
        System.out.println("Server stand-in on http://127.0.0.1:" + s.port() + "/ (Ctrl+C stops it)");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The Host header gives the host and port the client used, so every URL built from base
        // points back to this server as the client reaches it.
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        // The body stream can be read only once, so it is read here for both params and filePart.
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/index.php/api/Login/")) {
                // The method name is the last path segment, e.g. /index.php/api/Login/user_login
                // gives user_login; names match case-sensitively.
                String method = path.substring("/index.php/api/Login/".length());
                Res res;
                try {
                    res = new Res(200, "操作成功", call(method, ex, body, base));
                } catch (Fail f) {
                    res = new Res(400, f.getMessage(), null);
                }
                // The API always answers HTTP 200, so clients tell success from failure by
                // Res.code.
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/index.php/api/user/share") && seed.pages.containsKey(query(ex).get("id"))) {
                // The stored page text goes into the body as raw HTML; the viewport meta fits it
                // to the phone's width.
                String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                        + seed.pages.get(query(ex).get("id")) + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                // Uploads get a type from their extension: .txt as UTF-8 text, anything else as
                // image/<ext>, e.g. /uploads/1004.jpg as image/jpg.
                send(ex, 200, path.endsWith(".txt") ? "text/plain; charset=utf-8" : "image/" + path.substring(path.lastIndexOf('.') + 1), files.get(path));
            } else if (path.startsWith("/static/") && path.endsWith(".png")) {
                // Any /static/...png path that was not uploaded gets a generated placeholder, so
                // seed images need no files on disk.
                send(ex, 200, "image/png", placeholder(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        // Content-Length comes from the byte count before writing; for an empty array HttpServer
        // reads length 0 as chunked encoding, which then ends with no bytes. Closing the body
        // stream completes the exchange.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        // The raw query is used so that form decodes each key and value after splitting; decoding
        // first would let an encoded & or = split a value.
        return form(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' maps its key to ""; a repeated key keeps its last value. Example:
            // "page=2&size=&x" gives page=2, size="", x=""; URLDecoder also turns + into a space.
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * The request's parameters: the app's encrypted JSON in form field "data", or (the reader's
     * chapter request) plain url/form parameters.
     */
    private static Map<String, String> params(HttpExchange ex, byte[] body) throws Exception {
        Map<String, String> p = query(ex);
        // Body fields override query fields of the same name.
        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        // The data field is URL-decoded by form before decryption, so a + in the ciphertext must
        // arrive percent-encoded or it turns into a space.
        if (!p.containsKey("data")) return p;
        Map<String, String> json = new HashMap<>();
        // With data present, only the decrypted JSON object's fields are returned; the plain
        // parameters are dropped.
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(AESCrypt.getInstance().decrypt(p.get("data"))).getAsJsonObject().entrySet()) {
            // JSON null becomes "" (so need() treats it as missing) and numbers become their text;
            // a nested object makes getAsString throw, giving a 500.
            json.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return json;
    }

    /** The first file part of a multipart body: its file name and bytes. */
    private static Object[] filePart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A request without a multipart boundary gets the same Fail as a body with no file part.
        if (type == null || !type.contains("boundary=")) throw new Fail("请选择文件");
        // Parts are separated by "--" plus the boundary parameter, with any quotes around it
        // removed.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back unchanged, so the binary file survives
        // the round trip through String.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        // Pattern.quote keeps regex characters in the boundary literal.
        for (String part : all.split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            // The part's headers end at the first blank line; the file bytes start right after it.
            int start = part.indexOf("\r\n\r\n");
            if (m.find() && start >= 0) {
                // Turning the header chars back into their bytes and decoding those as UTF-8
                // restores non-ASCII file names.
                String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // The last two chars are the CRLF before the next boundary, so they are cut off.
                return new Object[]{name, part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)};
            }
        }
        throw new Fail("请选择文件");
    }

    private static byte[] placeholder(String path) throws IOException {
        // A 120x160 image in one colour: the low 16 bits of the path's hash, divided by 65536,
        // give a hue in [0, 1) at fixed saturation and brightness. String.hashCode is fixed by the
        // language, so a path always gets the same colour.
        int[] px = new int[120 * 160];
        Arrays.fill(px, java.awt.Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f));
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 120, 160, px, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private static String s(Map<String, String> p, String key) {
        // Missing keys read as "" and values are trimmed, so a value of spaces counts as blank.
        return p.getOrDefault(key, "").trim();
    }

    private static String need(Map<String, String> p, String key, String message) {
        // Returns the trimmed value, or throws a Fail with the caller's message when it is blank.
        if (s(p, key).isEmpty()) throw new Fail(message);
        return s(p, key);
    }

    private static int i(Map<String, String> p, String key, int def) {
        // A blank value gives def; text that is not an integer throws NumberFormatException, which
        // handle reports as a 500, not a 400.
        return s(p, key).isEmpty() ? def : Integer.parseInt(s(p, key));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        // Pages count from 1. With 25 items and size 10: page 2 gives items 10 to 19, page 3 items
        // 20 to 24, page 4 an empty list. Page 0 makes from negative and subList throws, giving a
        // 500.
        int size = i(p, "size", 10), from = (i(p, "page", 1) - 1) * size;
        // The copy detaches the result from the source list, which later requests may change.
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static long now() {
        // Epoch seconds, the unit of add_time and Order.time.
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        // Formatted in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String url(String base, String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    private User user(Map<String, String> p, String key) {
        // A missing id reads as 0, which matches no user unless the seed has one; a missing or
        // unknown id is the log-in Fail, so every call using user() needs a known user.
        User u = users.get(i(p, key, 0));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private User byName(String name) {
        // Exact, case-sensitive match; if names repeat, the first user in insertion order wins.
        return users.values().stream().filter(u -> name.equals(u.username)).findFirst().orElse(null);
    }

    private User newUser(String name) {
        User u = new User();
        // The next id is the largest existing one plus 1 (1 when there are none), independent of
        // nextId; the name is not checked for uniqueness here.
        u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        u.username = name;
        // A relative path, served by the /static placeholder branch.
        u.headimgurl = "static/avatar/" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    private Book book(Map<String, String> p, String key) {
        // Like user(), an unknown or missing id becomes a Fail; chapter() and album() below do the
        // same.
        Book b = books.get(i(p, key, 0));
        if (b == null) throw new Fail("书籍不存在");
        return b;
    }

    private Chapter chapter(Map<String, String> p) {
        Chapter c = chapters.get(i(p, "chapter_id", 0));
        if (c == null) throw new Fail("章节不存在");
        return c;
    }

    private Album album(Map<String, String> p, String key) {
        Album a = albums.get(i(p, key, 0));
        if (a == null) throw new Fail("图集不存在");
        return a;
    }

    private static boolean canRead(User u, Chapter c) {
        // Chapter indexes count from 0, so free_num 3 frees chapters 0 to 2; after those, only a
        // logged-in user who bought the chapter may read it (&& binds tighter than ||).
        return c.index < c.book.free_num || u != null && u.chaptersBought.contains(c.id);
    }

    /** Takes the price off the balance and records the spend (xiao_list). */
    private void spend(User u, int price, int type, int otherId, String remark) {
        // The balance is checked before anything changes, so a refused spend leaves no trace; a
        // price of 0 passes and records a zero spend.
        if (u.coins < price) throw new Fail("书币不足，请充值");
        u.coins -= price;
        JiluBean j = new JiluBean();
        j.id = nextId++;
        j.userid = u.id;
        // Callers pass 1 for a chapter and 2 for an album or image; the same value goes into
        // is_type.
        j.type = type;
        j.is_type = type;
        j.other_id = otherId;
        j.price = String.valueOf(price);
        j.type_p = "-";
        j.remark = remark;
        j.add_time = String.valueOf(now());
        // Inserted at the front so xiao_list pages newest first.
        u.spends.add(0, j);
    }

    private LoginBean loginBean(User u, String base) {
        LoginBean b = new LoginBean();
        b.id = String.valueOf(u.id);
        b.username = u.username;
        b.status = 1;
        b.headimgurl = url(base, u.headimgurl);
        b.introduce = u.introduce;
        // The coin balance travels in book_price, as text.
        b.book_price = String.valueOf(u.coins);
        // VIP only when vip_time is strictly after today, so a vip_time of today gives "0"; a
        // vip_time that is not an ISO date throws, giving a 500.
        b.is_vip = u.vip_time != null && LocalDate.parse(u.vip_time).isAfter(LocalDate.now()) ? "1" : "0";
        b.vip_time = u.vip_time;
        return b;
    }

    private BookBean bookBean(Book b, String base) {
        BookBean bean = new BookBean();
        bean.id = b.id;
        bean.title = b.title;
        // Covers are derived from the id and served by the placeholder branch, e.g.
        // static/cover/book3.png.
        bean.pic = base + "static/cover/book" + b.id + ".png";
        return bean;
    }

    private PicBean picBean(Album a, String base) {
        PicBean bean = new PicBean();
        bean.id = a.id;
        bean.title = a.title;
        bean.pic = url(base, a.imgs.get(0));
        return bean;
    }

    private SlideBean slide(int id, String title, String picpath) {
        SlideBean s = new SlideBean();
        s.id = id;
        s.title = title;
        // link repeats the id, so a slide opens the book or album with that id.
        s.link = id;
        s.picpath = picpath;
        return s;
    }

    /** Newest first: the seed lists books and albums oldest first. */
    private static <T> List<T> newest(Collection<T> items) {
        // A reversed copy; the map's own order stays oldest first.
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    private static String text(Chapter c) {
        // Each paragraph gets two ideographic spaces (U+3000) in front as an indent, and
        // paragraphs are joined by newlines.
        return c.text.stream().map(t -> "\u3000\u3000" + t).collect(Collectors.joining("\n"));
    }

    /** Adds or moves the book's row to the top of a shelf or history list, at the given chapter. */
    private void putRow(List<MyShelfsBean.DataBean> rows, User u, Book b, int chapterId, String chapterKey) {
        // At most one row per book: an existing row keeps its id and create_time and only gets the
        // new chapter and update_time.
        MyShelfsBean.DataBean row = rows.stream().filter(r -> r.novel_id == b.id).findFirst().orElse(null);
        if (row == null) {
            row = new MyShelfsBean.DataBean();
            row.id = nextId++;
            row.user_id = u.id;
            row.novel_id = b.id;
            row.create_time = (int) now();
        }
        // Removing first and adding at 0 moves the row to the top; for a new row the remove does
        // nothing.
        rows.remove(row);
        row.chapter_id = chapterId;
        row.chapter_key = chapterKey;
        row.update_time = (int) now();
        rows.add(0, row);
    }

    private MyShelfsBean shelfPage(List<MyShelfsBean.DataBean> rows, Map<String, String> p, String base) {
        MyShelfsBean res = new MyShelfsBean();
        int size = i(p, "size", 10);
        res.current_page = i(p, "page", 1);
        // last_page is the ceiling of rows / size and at least 1: 25 rows at size 10 give (25 + 9)
        // / 10 = 3, no rows give 1. A size of 0 divides by zero, giving a 500.
        res.last_page = String.valueOf(Math.max(1, (rows.size() + size - 1) / size));
        res.total = String.valueOf(rows.size());
        res.per_page = String.valueOf(size);
        res.data = page(rows, p);
        // The book summary is rebuilt on every call, so it follows the current book data; a row
        // whose chapter id matches no chapter gets a null chapter_title.
        for (MyShelfsBean.DataBean row : res.data) {
            Book b = books.get(row.novel_id);
            Chapter c = chapters.get(row.chapter_id);
            MyShelfsBean.DataBean.BookBean bb = new MyShelfsBean.DataBean.BookBean();
            bb.id = b.id;
            bb.cid = b.cid;
            bb.title = b.title;
            bb.pic = base + "static/cover/book" + b.id + ".png";
            bb.author = b.author;
            bb.tag = b.tag;
            bb.content = b.content;
            bb.chapter_count = b.chapters.size();
            bb.chapter_id = String.valueOf(row.chapter_id);
            bb.chapter_title = c == null ? null : c.title;
            row.book = bb;
        }
        return res;
    }

    private void removeRow(List<MyShelfsBean.DataBean> rows, Map<String, String> p) {
        int id = i(p, "id", 0);
        // The id is the row id, not the book id; an id that matches no row is a Fail.
        if (!rows.removeIf(r -> r.id == id)) throw new Fail("记录不存在");
    }

    // ---- the API ----

    private Object call(String method, HttpExchange ex, byte[] body, String base) throws Exception {
        // Uploads are handled before params because their body is multipart, not form data; both
        // method names behave the same and need no user.
        if (method.equals("uploads_file") || method.equals("single_uploads_file")) {
            Object[] file = filePart(ex, body);
            String name = (String) file[0];
            // Only the extension of the sent name is kept: "cover.jpg" becomes /uploads/<next
            // id>.jpg, e.g. /uploads/1004.jpg.
            String path = "/uploads/" + nextId++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(path, (byte[]) file[1]);
            // Returns the full URL (base plus the path without its leading '/'), which the client
            // later passes back as pic, link or headimgurl.
            return url(base, path.substring(1));
        }
        Map<String, String> p = params(ex, body);
        switch (method) {
            case "sign_up": {
                String name = need(p, "username", "请输入账号"), password = need(p, "password", "请输入密码");
                // Names stay unique among accounts made by sign_up and renamed by save_user; the
                // new account is returned like a login, so the client is signed in at once.
                if (byName(name) != null) throw new Fail("该账号已注册");
                User u = newUser(name);
                u.password = password;
                return loginBean(u, base);
            }
            case "user_login": {
                User u = byName(need(p, "username", "请输入账号"));
                String password = need(p, "password", "请输入密码");
                // Blank fields are reported before an unknown account, and an unknown account
                // before a wrong password.
                if (u == null) throw new Fail("账号不存在");
                if (!password.equals(u.password)) throw new Fail("密码错误");
                return loginBean(u, base);
            }
            case "weiLogin": {
                String openid = need(p, "openid_wx", "微信授权失败");
                // A WeChat user is found by openid; the first sign-in creates an account named
                // after nickName (possibly blank, not checked for uniqueness), with image_head as
                // avatar when given. Later sign-ins change nothing.
                User u = users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
                if (u == null) {
                    u = newUser(s(p, "nickName"));
                    u.openid = openid;
                    if (!s(p, "image_head").isEmpty()) u.headimgurl = s(p, "image_head");
                }
                return loginBean(u, base);
            }
            case "user_info":
                // This call reads the user id from the key "id", where most calls use "uid".
                return loginBean(user(p, "id"), base);
            case "save_user": {
                User u = user(p, "id");
                // Only fields present in the request change; a present but blank username,
                // password or headimgurl is a Fail, while introduce may be cleared. Fields are
                // applied in turn, so a Fail on a later field leaves earlier ones changed.
                if (p.containsKey("username")) {
                    User other = byName(need(p, "username", "请输入昵称"));
                    // Keeping one's own name passes (other == u).
                    if (other != null && other != u) throw new Fail("该昵称已被使用");
                    u.username = s(p, "username");
                }
                if (p.containsKey("password")) u.password = need(p, "password", "请输入密码");
                if (p.containsKey("introduce")) u.introduce = s(p, "introduce");
                if (p.containsKey("headimgurl")) u.headimgurl = need(p, "headimgurl", "请上传头像");
                return null;
            }
            case "get_qq":
                return seed.contact;
            case "fankui":
                // Checked in this order; the first blank field is the one reported.
                need(p, "title", "请选择问题类型");
                need(p, "content", "请输入反馈内容");
                need(p, "tel", "请输入手机号/QQ号");
                // The whole parameter map is kept, extra keys included.
                feedback.add(p);
                return null;
            case "link_2":
                return seed.faq;
            case "two_category":
                return seed.book_categories.stream().map(c -> {
                    FenleiBean f = new FenleiBean();
                    f.id = String.valueOf(c.id);
                    f.title = c.title;
                    return f;
                }).collect(Collectors.toList());
            case "uploads_file_k": {
                User u = user(p, "uid");
                ShareBean sb = new ShareBean();
                // category must be numeric: other text gives a NumberFormatException and a 500.
                sb.category = Integer.parseInt(need(p, "category", "请选择分类"));
                sb.pic = need(p, "pic", "请上传封面");
                sb.title = need(p, "title", "请设置标题");
                sb.content = need(p, "content", "请输入简介");
                // link is the URL of the TXT file returned by uploads_file.
                sb.link = need(p, "link", "请选择TXT文件");
                sb.author = s(p, "author");
                sb.id = nextId++;
                sb.user_id = String.valueOf(u.id);
                // New uploads start with status 0 and go to the front of the list.
                sb.status = 0;
                sb.create_time = sb.update_time = date(now());
                uploads.add(0, sb);
                return null;
            }
            case "book_link": {
                String uid = String.valueOf(user(p, "uid").id);
                // The user's own uploads, newest first and paged; every upload, seeded ones too,
                // must carry a user_id for this filter.
                return page(uploads.stream().filter(x -> x.user_id.equals(uid)).collect(Collectors.toList()), p);
            }
            case "book_index": {
                BookShelfIndexBean res = new BookShelfIndexBean();
                // Every book and album in seed order, unpaged.
                res.book = books.values().stream().map(b -> bookBean(b, base)).collect(Collectors.toList());
                res.picture = albums.values().stream().map(a -> picBean(a, base)).collect(Collectors.toList());
                return res;
            }
            case "index_page": {
                BookCityBean res = new BookCityBean();
                // The slider shows the first three books in seed order, each with its own slide
                // image path.
                res.slider = books.values().stream().limit(3)
                        .map(b -> slide(b.id, b.title, base + "static/slide/book" + b.id + ".png")).collect(Collectors.toList());
                res.new_book = newest(books.values()).stream().map(b -> bookBean(b, base)).collect(Collectors.toList());
                res.book_list = seed.book_categories.stream().map(c -> {
                    BookClassifyBean row = new BookClassifyBean();
                    row.id = c.id;
                    row.title = c.title;
                    // A book is listed under the category whose id equals its cid; a book whose
                    // cid matches no category appears in no row.
                    row.book_list = books.values().stream().filter(b -> b.cid == c.id).map(b -> bookBean(b, base)).collect(Collectors.toList());
                    return row;
                }).collect(Collectors.toList());
                return res;
            }
            case "imgs_index_page": {
                TujiBean res = new TujiBean();
                // Unlike the book page, this slider holds every album.
                res.slider = albums.values().stream()
                        .map(a -> slide(a.id, a.title, base + "static/slide/album" + a.id + ".png")).collect(Collectors.toList());
                res.pic_book = newest(albums.values()).stream().map(a -> picBean(a, base)).collect(Collectors.toList());
                res.pic_list = seed.pic_categories.stream().map(c -> {
                    PictureClassifyBean row = new PictureClassifyBean();
                    row.id = c.id;
                    row.title = c.title;
                    row.pic_list = albums.values().stream().filter(a -> a.category == c.id).map(a -> picBean(a, base)).collect(Collectors.toList());
                    return row;
                }).collect(Collectors.toList());
                return res;
            }
            case "book_cate_more": {
                // The parameter is spelled categroy_id; 0 or missing means every category. Results
                // are newest first and paged.
                int cid = i(p, "categroy_id", 0);
                return page(newest(books.values()).stream().filter(b -> cid == 0 || b.cid == cid).map(b -> bookBean(b, base)).collect(Collectors.toList()), p);
            }
            case "img_cate_more": {
                // As book_cate_more, over albums and their category.
                int cid = i(p, "categroy_id", 0);
                return page(newest(albums.values()).stream().filter(a -> cid == 0 || a.category == cid).map(a -> picBean(a, base)).collect(Collectors.toList()), p);
            }
            case "book_info": {
                Book b = book(p, "id");
                // uid is optional here: without a known user, is_auto_book is "0" and is_bookshelf
                // 0.
                User u = users.get(i(p, "uid", 0));
                // The book must have at least one chapter; its first chapter is sent in full with
                // the details.
                Chapter first = b.chapters.get(0);
                BookInfoBean res = new BookInfoBean();
                res.id = b.id;
                res.cid = b.cid;
                res.title = b.title;
                res.pic = base + "static/cover/book" + b.id + ".png";
                res.content = b.content;
                res.author = b.author;
                res.tag = b.tag;
                // "a,b" gives ["a", "b"].
                res.tag_array = Arrays.asList(b.tag.split(","));
                res.serialize_text = b.serialize_text;
                res.chapter_count = b.chapters.size();
                res.chapter_time = b.chapter_time;
                res.chapter_id = first.id;
                res.chapter_key = first.title;
                res.title2 = first.title;
                // The first chapter's paragraphs as HTML <p> elements, sent whatever free_num is.
                res.content2 = first.text.stream().map(t -> "<p>" + t + "</p>").collect(Collectors.joining());
                res.free_num = b.free_num;
                res.booke_nav_price = b.chapter_price;
                res.is_auto_book = u == null ? "0" : u.auto_book;
                res.is_bookshelf = u != null && u.shelf.stream().anyMatch(r -> r.novel_id == b.id) ? 1 : 0;
                return res;
            }
            case "book_catalog": {
                Book b = book(p, "id");
                User u = users.get(i(p, "uid", 0));
                List<ChapterBean> list = new ArrayList<>();
                for (Chapter c : b.chapters) {
                    ChapterBean cb = new ChapterBean();
                    cb.chapter_id = c.id;
                    cb.chapter_key = c.title;
                    cb.intro = c.title;
                    cb.title = b.title + " - " + c.title;
                    cb.path = c.id + ".html";
                    cb.is_cheacked = 1;
                    // 1 when canRead allows the chapter for this user, or for a guest when uid is
                    // unknown.
                    cb.is_see = canRead(u, c) ? 1 : 0;
                    list.add(cb);
                }
                return list;
            }
            case "book_info_details": {
                Chapter c = chapter(p);
                User u = users.get(i(p, "uid", 0));
                // Reading a chapter as a known user moves its book to the top of the history at
                // this chapter.
                if (u != null) putRow(u.history, u, c.book, c.id, c.title);
                Map<String, String> res = new LinkedHashMap<>();
                res.put("title", c.title);
                res.put("content", text(c));
                return res;
            }
            case "add_bookshelf": {
                User u = user(p, "uid");
                Book b = book(p, "novel_id");
                // Without chapter_id the row points at the book's first chapter; chapter_key may
                // be blank.
                putRow(u.shelf, u, b, i(p, "chapter_id", b.chapters.get(0).id), s(p, "chapter_key"));
                return null;
            }
            case "bookshelf":
                // shelf holds saved books and history read ones; both lists go through putRow and
                // shelfPage.
                return shelfPage(user(p, "uid").shelf, p, base);
            case "bookshelf2":
                return shelfPage(user(p, "uid").history, p, base);
            case "del_bookshelf":
                removeRow(user(p, "uid").shelf, p);
                return null;
            case "del_bookshelf2":
                removeRow(user(p, "uid").history, p);
                return null;
            case "book_check_spend": {
                User u = user(p, "uid");
                // A chapter the user can't read yet is a Fail, which tells the client it must be
                // bought.
                if (!canRead(u, chapter(p))) throw new Fail("该章节需要购买");
                return null;
            }
            case "book_spend": {
                User u = user(p, "uid");
                Chapter c = chapter(p);
                // Readable chapters (free or bought) are not charged again. Example: price 5 with
                // 12 coins leaves 7; with 3 coins spend throws and the chapter stays unbought.
                if (!canRead(u, c)) {
                    spend(u, c.book.chapter_price, 1, c.id, "购买《" + c.book.title + "》" + c.title);
                    u.chaptersBought.add(c.id);
                }
                return null;
            }
            case "is_auto_book":
                // Any value other than "1" switches auto-buy off.
                user(p, "uid").auto_book = "1".equals(s(p, "is_auto_book")) ? "1" : "0";
                return null;
            case "img_detailes": {
                Album a = album(p, "id");
                TujiDetailBean res = new TujiDetailBean();
                res.id = a.id;
                res.category = a.category;
                // The album's category must exist in pic_categories, or get() throws and the
                // request gives a 500.
                res.category_name = seed.pic_categories.stream().filter(c -> c.id == a.category).findFirst().get().title;
                res.title = a.title;
                res.author = a.author;
                res.content = a.content;
                res.pic = url(base, a.imgs.get(0));
                res.status = 1;
                res.price = a.price;
                res.dan_price = a.dan_price;
                res.img_count = a.imgs.size();
                res.imgs = new ArrayList<>();
                for (int n = 0; n < a.imgs.size(); n++) {
                    ImgsBean img = new ImgsBean();
                    // Album 7's second image gets 702, the form of id img_spend accepts.
                    img.id = a.id * 100 + n + 1;
                    img.belong_id = a.id;
                    img.pic = url(base, a.imgs.get(n));
                    res.imgs.add(img);
                }
                return res;
            }
            case "img_check_spend": {
                User u = user(p, "uid");
                Album a = album(p, "novel_id");
                // Only a whole-album purchase (or a price of 0) passes; images bought one by one
                // don't.
                if (a.price > 0 && !u.albumsBought.contains(a.id)) throw new Fail("该图集需要购买");
                return null;
            }
            case "img_spend": {
                User u = user(p, "uid");
                Album a = album(p, "novel_id");
                // A free or already bought album costs nothing further.
                if (a.price == 0 || u.albumsBought.contains(a.id)) return null;
                // type "2" buys the whole album; any other type buys one image, whose id arrives
                // in chapter_id.
                if ("2".equals(s(p, "type"))) {
                    spend(u, a.price, 2, a.id, "购买图集《" + a.title + "》");
                    u.albumsBought.add(a.id);
                } else {
                    int img = i(p, "chapter_id", 0);
                    // The id must belong to this album and lie in 1..image count: 702 passes for
                    // album 7 with at least two images, while 802 and 700 fail.
                    if (img / 100 != a.id || img % 100 < 1 || img % 100 > a.imgs.size()) throw new Fail("图片不存在");
                    // An image already bought is not charged again.
                    if (!u.imgsBought.contains(img)) {
                        spend(u, a.dan_price, 2, img, "购买图集《" + a.title + "》第" + img % 100 + "张");
                        u.imgsBought.add(img);
                    }
                }
                return null;
            }
            case "xiao_list":
                // Spends are stored newest first, so pages go newest first.
                return page(user(p, "uid").spends, p);
            case "chong_list": {
                RechargeCenterBean res = new RechargeCenterBean();
                res.exchange_num = seed.exchange_num;
                res.vip_price = seed.vip;
                res.zhen_price = seed.recharge;
                return res;
            }
            case "pay_order": {
                User u = user(p, "uid");
                Order o = new Order();
                o.type = i(p, "type", 0);
                o.belong_id = i(p, "belong_id", 0);
                // type 1 takes the price of a coin package, type 2 of a VIP package; an unknown
                // package or type is a Fail before any order is made.
                if (o.type == 1) {
                    o.price = seed.recharge.stream().filter(r -> r.id == o.belong_id).map(r -> r.price).findFirst().orElseThrow(() -> new Fail("套餐不存在"));
                } else if (o.type == 2) {
                    o.price = seed.vip.stream().filter(v -> v.id == o.belong_id).map(v -> v.price).findFirst().orElseThrow(() -> new Fail("套餐不存在"));
                } else {
                    throw new Fail("套餐不存在");
                }
                o.id = nextId++;
                o.uid = u.id;
                o.time = now();
                // The order is kept unpaid; Recharge_list and vip_order_list skip it until paid is
                // set.
                seed.orders.add(o);
                PayResultBean res = new PayResultBean();
                res.partnerid = "standin";
                res.prepayid = "TS" + o.id;
                res.noncestr = UUID.randomUUID().toString().replace("-", "");
                res.timestamp = String.valueOf(o.time);
                // A query-style string: order 1005 priced "6" gives
                // out_trade_no=TS1005&total_amount=6&subject=recharge.
                res.returnx = "out_trade_no=TS" + o.id + "&total_amount=" + o.price + "&subject=" + (o.type == 1 ? "recharge" : "vip");
                // sign is the MD5 of returnx + "&noncestr=" + noncestr, written as 32 uppercase
                // hex digits.
                byte[] md5 = MessageDigest.getInstance("MD5").digest((res.returnx + "&noncestr=" + res.noncestr).getBytes(StandardCharsets.UTF_8));
                StringBuilder sign = new StringBuilder();
                for (byte x : md5) sign.append(String.format("%02X", x));
                res.sign = sign.toString();
                return res;
            }
            case "Recharge_list": {
                User u = user(p, "uid");
                List<JiluBean> list = new ArrayList<>();
                for (Order o : seed.orders) {
                    // Only this user's paid coin orders count.
                    if (o.uid != u.id || o.type != 1 || !o.paid) continue;
                    // The package must still exist in the seed, or get() throws and the request
                    // gives a 500.
                    RechargeBean r = seed.recharge.stream().filter(x -> x.id == o.belong_id).findFirst().get();
                    JiluBean j = new JiluBean();
                    j.id = o.id;
                    j.userid = u.id;
                    j.orders_id = o.id;
                    j.type = 1;
                    j.is_type = 1;
                    j.other_id = o.belong_id;
                    // Coins credited are base plus bonus: book_price "100" and zeng_price "20"
                    // give "120".
                    j.price = String.valueOf(Integer.parseInt(r.book_price) + Integer.parseInt(r.zeng_price));
                    j.type_p = "+";
                    j.remark = "充值" + o.price + "元";
                    j.add_time = String.valueOf(o.time);
                    // Orders are stored oldest first, so adding each at index 0 lists them newest
                    // first.
                    list.add(0, j);
                }
                return page(list, p);
            }
            case "vip_order_list": {
                User u = user(p, "uid");
                List<MemberBuyBean> list = new ArrayList<>();
                for (Order o : seed.orders) {
                    if (o.uid != u.id || o.type != 2 || !o.paid) continue;
                    MemberBuyBean m = new MemberBuyBean();
                    m.addtime = date(o.time);
                    // The name of the VIP package bought, which must still exist in the seed.
                    m.remark = "开通VIP " + seed.vip.stream().filter(v -> v.id == o.belong_id).findFirst().get().name;
                    m.price = o.price;
                    list.add(0, m);
                }
                return page(list, p);
            }
            case "sign_in_list": {
                User u = user(p, "uid");
                LocalDate today = LocalDate.now();
                // Monday of this week: on a Wednesday (value 3) it is two days back.
                LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
                FuliBean res = new FuliBean();
                res.sign_integral = String.valueOf(u.coins);
                res.week = new ArrayList<>();
                for (int d = 0; d < 7; d++) {
                    LocalDate day = monday.plusDays(d);
                    WeekBean w = new WeekBean();
                    w.week = WEEK[d];
                    // tomorrow holds a label: the today marker for today, otherwise the day of the
                    // month.
                    w.tomorrow = day.equals(today) ? "今天" : String.valueOf(day.getDayOfMonth());
                    // time holds that weekday's coin reward.
                    w.time = String.valueOf(seed.sign_coins[d]);
                    // Days are compared as epoch days, the form sign_dao stores.
                    w.is_sign = u.signDays.contains(day.toEpochDay()) ? 1 : 0;
                    res.week.add(w);
                }
                // Sign records are stored newest first.
                res.list = page(u.signs, p);
                return res;
            }
            case "sign_dao": {
                User u = user(p, "uid");
                LocalDate today = LocalDate.now();
                // Set.add returns false for a day already present, so a second sign-in the same
                // day is a Fail and adds no coins; the day follows the server's default time zone.
                if (!u.signDays.add(today.toEpochDay())) throw new Fail("今天已经签到过了");
                // Today's reward: a Sunday (value 7) reads sign_coins[6].
                int coins = seed.sign_coins[today.getDayOfWeek().getValue() - 1];
                u.coins += coins;
                SignJiluBean j = new SignJiluBean();
                j.id = nextId++;
                j.userid = u.id;
                j.type = 2;
                j.is_type = 2;
                j.price = String.valueOf(coins);
                j.type_p = "签到赠送";
                j.remark = "签到赠送";
                j.add_time = String.valueOf(now());
                u.signs.add(0, j);
                return null;
            }
            default:
                // Unknown method names become a Fail, so clients get code 400.
                throw new Fail("接口不存在");
        }
    }
}
