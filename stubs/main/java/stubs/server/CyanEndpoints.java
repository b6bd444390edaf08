// Replacement server: the comment service of the Cyan SDK stand-in: topics by source id, comments and answers, likes, a user's own comments.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps topics and comments in the shared Data collections "cyanTopics" and "cyanComments", with
 * ids counted up by Data.nextId; a topic is created only by load, and submit refuses a topic that
 * does not exist yet, so load must come first. Topics are looked up by topic_id, or by source_id,
 * then url, when the id is empty, "0" or "-1". Lists are sorted newest first by create_time, and
 * each comment shown carries the chain of comments it answers, followed through reply_id.
 */
final class CyanEndpoints {
    /** Comments with at least this many likes are hot. */
    static final int HOT_LIKES = 1;

    private final Data data;

    CyanEndpoints(Data data) {
        this.data = data;
    }

    /** The topic of a page by source id (else url), opened on first load; its hot comments and first page. */
    @Action("cyan/topic/load")
    JsonObject load(Req req) {
        JsonObject topic = topic(req);
        if (topic == null) {
            String sourceId = req.param("source_id", "");
            if (sourceId.isEmpty() && req.param("topic_url", "").isEmpty()) {
                return refuse("no source_id or topic_url");
            }
            topic = Data.obj("topic_id", data.nextId("cyanTopics", "topic_id"), "source_id", sourceId,
                    "topic_url", req.param("topic_url", ""), "title", req.param("topic_title", ""));
            data.list("cyanTopics").add(topic);
        }
        List<JsonObject> comments = comments(Data.str(topic, "topic_id"));
        int size = req.intParam("page_size", 30);
        List<JsonObject> hots = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (Data.num(comment, "support_count") >= HOT_LIKES) {
                hots.add(comment);
            }
        }
        Collections.sort(hots, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Data.num(b, "support_count") - Data.num(a, "support_count");
            }
        });
        hots = Data.page(hots, 0, req.intParam("hot_size", 5), 0);
        return Data.obj("success", true, "topic_id", Long.parseLong(Data.str(topic, "topic_id")),
                "cmt_sum", comments.size(), "total_page_no", Data.pages(comments.size(), size),
                "hots", shown(hots), "comments", shown(Data.page(comments, 1, size, 1)));
    }

    @Action("cyan/topic/count")
    JsonObject count(Req req) {
        JsonObject topic = topic(req);
        return Data.obj("success", true, "count", topic == null ? 0 : comments(Data.str(topic, "topic_id")).size());
    }

    /** A page (from 1) of a topic's comments, newest first. */
    @Action("cyan/topic/comments")
    JsonObject page(Req req) {
        List<JsonObject> comments = comments(req.param("topic_id", ""));
        return Data.obj("success", true, "cmt_sum", comments.size(),
                "comments", shown(Data.page(comments, req.intParam("page_no", 1), req.intParam("page_size", 30), 1)));
    }

    @Action("cyan/comment/submit")
    JsonObject submit(Req req) {
        String topicId = req.param("topic_id", "");
        if (data.find("cyanTopics", "topic_id", topicId) == null) {
            return refuse("no topic " + topicId);
        }
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return refuse("empty comment");
        }
        String id = data.nextId("cyanComments", "comment_id");
        data.list("cyanComments").add(Data.obj("comment_id", id, "topic_id", topicId, "reply_id", req.param("reply_id", "0"),
                "content", content, "create_time", System.currentTimeMillis(), "support_count", 0,
                "ip_location", "本地", "isv_refer_id", req.param("isv_refer_id"), "nickname", req.param("nickname"),
                "img_url", req.param("img_url"), "dingers", new JsonArray()));
        return Data.obj("success", true, "id", Long.parseLong(id));
    }

    /** A like counts once per user: the new count, or 0 for a second like. */
    @Action("cyan/comment/ding")
    JsonObject ding(Req req) {
        JsonObject comment = data.find("cyanComments", "comment_id", req.param("comment_id", ""));
        if (comment == null) {
            return refuse("no comment");
        }
        JsonArray dingers = comment.getAsJsonArray("dingers");
        String user = req.param("isv_refer_id", "");
        for (JsonElement dinger : dingers) {
            if (dinger.getAsString().equals(user)) {
                return Data.obj("success", true, "count", 0);
            }
        }
        dingers.add(user);
        int count = Data.num(comment, "support_count") + 1;
        comment.addProperty("support_count", count);
        return Data.obj("success", true, "count", count);
    }

    @Action("cyan/user/comments")
    JsonObject mine(Req req) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject comment : newestFirst(data.where("cyanComments", "isv_refer_id", req.param("isv_refer_id", "")))) {
            own.add(Data.obj("comment_id", Long.parseLong(Data.str(comment, "comment_id")),
                    "topic_id", Long.parseLong(Data.str(comment, "topic_id")),
                    "reply_id", Long.parseLong(Data.str(comment, "reply_id")), "content", Data.str(comment, "content"),
                    "create_time", comment.get("create_time").getAsLong(), "ip_location", Data.str(comment, "ip_location")));
        }
        return Data.obj("success", true, "comments", Data.array(Data.page(own, req.intParam("page_no", 1), req.intParam("page_size", 30), 1)));
    }

    private JsonObject topic(Req req) {
        String topicId = req.param("topic_id", "");
        if (!topicId.isEmpty() && !topicId.equals("0") && !topicId.equals("-1")) {
            return data.find("cyanTopics", "topic_id", topicId);
        }
        String sourceId = req.param("source_id", "");
        if (!sourceId.isEmpty()) {
            return data.find("cyanTopics", "source_id", sourceId);
        }
        String url = req.param("topic_url", "");
        return url.isEmpty() ? null : data.find("cyanTopics", "topic_url", url);
    }

    private List<JsonObject> comments(String topicId) {
        return newestFirst(data.where("cyanComments", "topic_id", topicId));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> comments) {
        List<JsonObject> sorted = new ArrayList<>(comments);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong());
            }
        });
        return sorted;
    }

    private JsonArray shown(List<JsonObject> comments) {
        JsonArray result = new JsonArray();
        for (JsonObject comment : comments) {
            JsonObject shown = shown(comment);
            JsonArray chain = new JsonArray();
            JsonObject parent = data.find("cyanComments", "comment_id", Data.str(comment, "reply_id"));
            while (parent != null) {
                chain.add(shown(parent));
                parent = data.find("cyanComments", "comment_id", Data.str(parent, "reply_id"));
            }
            shown.add("comments", chain);
            result.add(shown);
        }
        return result;
    }

    private static JsonObject shown(JsonObject comment) {
        return Data.obj("comment_id", Long.parseLong(Data.str(comment, "comment_id")),
                "reply_id", Long.parseLong(Data.str(comment, "reply_id")), "content", Data.str(comment, "content"),
                "create_time", comment.get("create_time").getAsLong(), "support_count", Data.num(comment, "support_count"),
                "ip_location", Data.str(comment, "ip_location"), "attachments", attachments(comment),
                "passport", Data.obj("isv_refer_id", Data.str(comment, "isv_refer_id"),
                        "nickname", Data.str(comment, "nickname"), "img_url", Data.str(comment, "img_url")));
    }

    /** The comment's images ("attachments": urls) as the SDK's Attachment entities. */
    private static JsonArray attachments(JsonObject comment) {
        JsonArray result = new JsonArray();
        if (comment.has("attachments")) {
            for (JsonElement url : comment.getAsJsonArray("attachments")) {
                result.add(Data.obj("url", url.getAsString()));
            }
        }
        return result;
    }

    private static JsonObject refuse(String message) {
        return Data.obj("success", false, "message", message);
    }
}
