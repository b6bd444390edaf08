// Replacement server: the bean exchange's actions (the user's bean records by month, WeChat and Alipay orders that stay unpaid, the refresh of the user after an order) and the news favourites (list, add, remove).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BeanEndpoints {

    static final int RECORD_PAGE_SIZE = 20;
    static final String BOOKMARK_ADDED = "915";
    static final String BOOKMARK_REMOVED = "916";
    /** Constants.eErrCode YD_MEDICINE_COLLECTION_SUCCESS and YD_MEDICINE_COLLECTION_DEL (901 + position). */
    static final String COLLECTION_SUCCESS = "925";
    static final String COLLECTION_DEL = "926";

    private final Data data;

    BeanEndpoints(Data data) {
        this.data = data;
    }

    /**
     * One page ("page" from 0) of the user's bean records, newest first, as nodes[].beanRecords,
     * with one sum per month of the page (the month's record count over all pages, on this page,
     * and its price total); no nodes when the user has none.
     */
    @Action("beansuppliersrecords")
    JsonObject beansuppliersrecords(Req req) {
        List<JsonObject> records = data.where("beanRecords", "uid", req.param("userid"));
        records.sort((a, b) -> String.valueOf(Data.str(b, "time")).compareTo(String.valueOf(Data.str(a, "time"))));
        if (records.isEmpty()) {
            return Data.ok("total", 0, "pager", Data.obj("total", 0, "current", 0));
        }
        int page = req.intParam("page", 0);
        List<JsonObject> shown = Data.page(records, page, RECORD_PAGE_SIZE, 0);
        JsonArray nodes = new JsonArray();
        Map<String, int[]> months = new LinkedHashMap<>();
        for (JsonObject record : shown) {
            String month = month(record);
            nodes.add(Data.obj("beanRecords", Data.obj("platformId", Data.num(record, "platformId"),
                    "beanDate", Data.str(record, "time"), "platform", Data.str(record, "reason"), "month", month,
                    "beanSize", String.valueOf(Data.num(record, "beans")), "price", String.valueOf(Data.num(record, "price")))));
            int[] counts = months.computeIfAbsent(month, m -> new int[3]);
            counts[1]++;
        }
        for (JsonObject record : records) {
            int[] counts = months.get(month(record));
            if (counts != null) {
                counts[0]++;
                counts[2] += Data.num(record, "price");
            }
        }
        JsonArray sum = new JsonArray();
        for (Map.Entry<String, int[]> entry : months.entrySet()) {
            int[] counts = entry.getValue();
            sum.add(Data.obj("month", entry.getKey(), "total", String.valueOf(counts[0]), "num", String.valueOf(counts[1]),
                    "sum", String.valueOf(counts[2])));
        }
        return Data.ok("total", records.size(), "nodes", nodes, "sum", sum,
                "pager", Data.obj("total", Data.pages(records.size(), RECORD_PAGE_SIZE), "current", page));
    }

    private static String month(JsonObject record) {
        String time = String.valueOf(Data.str(record, "time"));
        return time.length() >= 7 ? time.substring(0, 7) : time;
    }

    /** A WeChat order for the product "beanbeid": its prepay id; the order stays unpaid. */
    @Action("bookwxsuppliers")
    JsonObject bookwxsuppliers(Req req) {
        JsonObject order = newOrder(req, "wx");
        if (order == null) {
            return Data.fail(Data.TOKEN_INVALID, "not signed in");
        }
        return Data.ok("user", Data.obj("prepayId", Data.str(order, "id")));
    }

    /** An Alipay order for the product "beanbeid": the order text and its signature; it stays unpaid. */
    @Action("bookzfbsuppliers")
    JsonObject bookzfbsuppliers(Req req) {
        JsonObject order = newOrder(req, "zfb");
        if (order == null) {
            return Data.fail(Data.TOKEN_INVALID, "not signed in");
        }
        String info = "out_trade_no=\"" + Data.str(order, "id") + "\"&subject=\"" + Data.str(order, "product") + "\"";
        return Data.ok("user", Data.obj("booksuppliers", info, "rasBooksuppliers", Data.md5(info)));
    }

    /**
     * The refresh after WeChat (prepay_id) or Alipay (out_trade_no) answered for an order of the
     * user "uid": the user as stored, with its beans; the order stays unpaid here (no payment
     * reaches this server), so it adds none.
     */
    @Action({"bookwxbusiness", "bookzfbbusiness"})
    JsonObject integralRefresh(Req req) {
        String uid = req.param("uid");
        JsonObject order = data.find("beanOrders", "id", req.param("prepay_id", req.param("out_trade_no")));
        if (order == null || !Data.str(order, "uid").equals(uid)) {
            return Data.fail("no_order");
        }
        return Data.ok("user", UserEndpoints.view(data.user(uid)));
    }

    private JsonObject newOrder(Req req, String platform) {
        String uid = req.param("uid");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return null;
        }
        JsonObject order = Data.obj("id", platform + data.nextId("beanOrders", "seq"), "seq", data.nextId("beanOrders", "seq"),
                "uid", uid, "product", req.param("beanbeid", ""), "platform", platform, "paid", false, "time", Data.now());
        data.list("beanOrders").add(order);
        return order;
    }

    /** One page ("page" from 0) of the articles the signed-in user keeps, as bookmarkinformation[].information. */
    @Action("information_favorite")
    JsonObject informationFavorite(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return Data.fail(Data.TOKEN_INVALID, "not signed in");
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement id : favorites(user)) {
            JsonObject article = data.find("articles", "informationId", id.getAsString());
            if (article != null) {
                kept.add(article);
            }
        }
        int page = req.intParam("page", 0);
        JsonArray items = new JsonArray();
        for (JsonObject article : Data.page(kept, page, NewsEndpoints.PAGE_SIZE, 0)) {
            JsonObject information = NewsEndpoints.withPath(data, article);
            items.add(Data.obj("information", information));
        }
        return Data.ok("total", kept.size(), "bookmarkinformation", items,
                "pager", Data.obj("total", Data.pages(kept.size(), NewsEndpoints.PAGE_SIZE), "current", page));
    }

    /**
     * Keeps the article "informationid" for the signed-in user, or drops it when kept: the app
     * sends book "0" both from a detail page that has not kept it yet and from the favourites list
     * that drops it, so the stored state decides. The result code stands in errCode (925 kept,
     * 926 dropped, as CollectSubscriber reads it) and in user (915, 916, as the favourites list
     * reads it).
     */
    @Action({"bookmark_information", "newbookmark_information"})
    JsonObject bookmark(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return Data.fail(Data.TOKEN_INVALID, "not signed in");
        }
        String id = req.param("informationid");
        if (data.find("articles", "informationId", id) == null) {
            return Data.fail("no_information");
        }
        JsonArray favorites = favorites(user);
        boolean kept = false;
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getAsString().equals(id)) {
                favorites.remove(i);
                kept = true;
            }
        }
        if (kept) {
            return Data.ok("errCode", COLLECTION_DEL, "user", BOOKMARK_REMOVED);
        }
        favorites.add(id);
        return Data.ok("errCode", COLLECTION_SUCCESS, "user", BOOKMARK_ADDED);
    }

    private static JsonArray favorites(JsonObject user) {
        if (!user.has("favorites")) {
            user.add("favorites", new JsonArray());
        }
        return user.getAsJsonArray("favorites");
    }
}
