// Replacement server: the drug library's actions: search, suggestions, filter conditions and lists of drugs, hot keywords, a drug's details (by nid or a push's pmpid), favourites, similar drugs, its synthesis routes and its impurities, samples offered and ordered, and the feedback and supplier messages sent from its screens.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DrugEndpoints {

    private final Data data;

    DrugEndpoints(Data data) {
        this.data = data;
    }

    /**
     * Drugs whose name, maker, indication or class holds the keyword ("name", any case), of the class
     * "targets" and of the indication "indication" or "indicationOne" where sent, then narrowed by the
     * filter conditions chosen (see {@link #chosen}); one page ("page" from 0, "count" a page). The
     * conditions the drugs found before that narrowing offer go with the answer.
     */
    @Action({"drugsearch", "drugsearchsimilar"})
    JsonObject drugsearch(Req req) {
        return listOf(req, matching(req));
    }

    /**
     * The data page's lists: drugs of the kind "drug_type" (1 small molecules, 2 antibodies) and of
     * the stage "hstype" (0 marketed, 1 in research), each where sent.
     */
    @Action("druglist")
    JsonObject druglist(Req req) {
        String drugType = req.param("drug_type", "");
        String stage = req.param("hstype", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drug : matching(req)) {
            boolean marketed = "Marketed".equals(Data.str(drug, "status"));
            if ((drugType.isEmpty() || drugType.equals(Data.str(drug, "drugType")))
                    && (stage.isEmpty() || stage.equals(marketed ? "0" : "1"))) {
                found.add(drug);
            }
        }
        return listOf(req, found);
    }

    private List<JsonObject> matching(Req req) {
        String name = req.param("name", "").trim().toLowerCase();
        String typeId = req.param("targets");
        String indication = req.param("indication", req.param("indicationOne"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drug : data.where("drugs", null, null)) {
            if (!name.isEmpty() && !searchText(drug).contains(name)) {
                continue;
            }
            if (typeId != null && !typeId.isEmpty() && !typeId.equals(Data.str(drug, "typeId"))) {
                continue;
            }
            if (indication != null && !indication.isEmpty() && !indication.equals(Data.str(drug, "indication"))) {
                continue;
            }
            found.add(drug);
        }
        return found;
    }

    private JsonObject listOf(Req req, List<JsonObject> base) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drug : base) {
            if (chosen(req, drug)) {
                found.add(drug);
            }
        }
        int size = Math.max(1, req.intParam("count", 20));
        int page = req.intParam("page", 0);
        String uid = req.param("userid", req.param("uid"));
        JsonArray nodes = new JsonArray();
        for (JsonObject drug : Data.page(found, page, size, 0)) {
            nodes.add(Data.obj("node", node(drug, uid)));
        }
        return Data.ok("total", found.size(), "totalPage", Data.pages(found.size(), size), "pager", page, "nodes", nodes,
                "allscreeningcondition", conditions(base));
    }

    /** The text a keyword is looked for in: the drug's name, its maker, indication and class, lower case. */
    private String searchText(JsonObject drug) {
        JsonObject maker = data.find("makers", "makerId", Data.str(drug, "makerId"));
        JsonObject type = data.find("drugTypes", "typeId", Data.str(drug, "typeId"));
        return (Data.str(drug, "name") + "\n" + (maker == null ? "" : Data.str(maker, "name")) + "\n"
                + Data.str(drug, "indication") + "\n" + (type == null ? "" : Data.str(type, "name"))).toLowerCase();
    }

    /**
     * Whether the drug passes every filter condition sent: each a comma-joined list of the keys
     * chosen in one group (a drug passes a group holding its value; "ALL" or nothing: any drug).
     */
    static boolean chosen(Req req, JsonObject drug) {
        String category = Data.str(drug, "category");
        boolean biologic = "2".equals(Data.str(drug, "drugType"));
        return holds(req.param("biologytype"), biologic ? category : null)
                && holds(req.param("chemistrytype"), biologic ? null : category)
                && holds(req.param("highestStatus"), Data.str(drug, "status"))
                && holds(req.param("Countryalls"), Data.str(drug, "country"))
                && holds(req.param("Approvedalls"), Data.str(drug, "approvedYear"))
                && holds(req.param("indicationalls", req.param("indicationTwo")), Data.str(drug, "indication"));
    }

    private static boolean holds(String keys, String value) {
        List<String> chosen = new ArrayList<>();
        for (String key : (keys == null ? "" : keys).split(",")) {
            if (!key.trim().isEmpty() && !"ALL".equals(key.trim())) {
                chosen.add(key.trim());
            }
        }
        return chosen.isEmpty() || chosen.contains(value);
    }

    /** The filter groups (allscreeningcondition) the drugs offer, each option's key its value, "ALL" first. */
    private static JsonObject conditions(List<JsonObject> drugs) {
        List<JsonObject> biologics = new ArrayList<>();
        List<JsonObject> chemicals = new ArrayList<>();
        for (JsonObject drug : drugs) {
            ("2".equals(Data.str(drug, "drugType")) ? biologics : chemicals).add(drug);
        }
        return Data.obj(
                "drugcategory", Data.obj("key", "drugcategory", "value", "Drug type",
                        "biologytypes", group("biologytypes", "Biologics", "biologytypesList", biologics, "category"),
                        "chemistrytypes", group("chemistrytypes", "Small molecules", "chemistrytypesList", chemicals, "category")),
                "higheststatusList", group("highestStatus", "Highest status", "higheststatusList", drugs, "status"),
                "appeardrug", Data.obj("key", "appeardrug", "value", "Approval",
                        "approvalalls", group("approvalalls", "Approved year", "approvalallsList", drugs, "approvedYear"),
                        "countrys", group("countrys", "Country", "countrysList", drugs, "country")),
                "indicationoneallList", group("indicationalls", "Indication", "indicationoneallList", drugs, "indication"));
    }

    private static JsonObject group(String key, String title, String listName, List<JsonObject> drugs, String field) {
        JsonArray options = new JsonArray();
        options.add(Data.obj("key", "ALL", "value", "ALL"));
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject drug : drugs) {
            String value = Data.str(drug, field);
            if (value != null && !value.isEmpty() && seen.add(value)) {
                options.add(Data.obj("key", value, "value", value));
            }
        }
        return Data.obj("key", key, "value", title, listName, options);
    }

    /**
     * The drug search's suggestions (smartsc): up to ten names holding the typed "name", of the
     * search "type": 0 drug names, 1 makers, 3 indications, 4 classes, 6 (all) every one of these;
     * the approval year and patent searches (2, 5) get none.
     */
    @Action("interfaceController.do?smartsearch")
    JsonObject smartsearch(Req req) {
        String name = req.param("name", "").trim().toLowerCase();
        int type = req.intParam("type", 6);
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonObject drug : data.where("drugs", null, null)) {
            if (type == 0 || type == 6) {
                names.add(Data.str(drug, "name"));
            }
            if (type == 3 || type == 6) {
                names.add(Data.str(drug, "indication"));
            }
        }
        if (type == 1 || type == 6) {
            for (JsonObject maker : data.where("makers", null, null)) {
                names.add(Data.str(maker, "name"));
            }
        }
        if (type == 4 || type == 6) {
            for (JsonObject drugType : data.where("drugTypes", null, null)) {
                names.add(Data.str(drugType, "name"));
            }
        }
        JsonArray smartsc = new JsonArray();
        for (String each : names) {
            if (!name.isEmpty() && each != null && each.toLowerCase().contains(name) && smartsc.size() < 10) {
                smartsc.add(each);
            }
        }
        return Data.ok("smartsc", smartsc);
    }

    /** The search screen's hot keywords: the drugs' names, the makers and the indications. */
    @Action("phoneKeyword")
    JsonObject phoneKeyword(Req req) {
        JsonArray drugnames = new JsonArray();
        JsonArray indications = new JsonArray();
        for (JsonObject drug : data.where("drugs", null, null)) {
            drugnames.add(Data.obj("phonekeyword", keyword(Data.str(drug, "name"), 0)));
            indications.add(Data.obj("phonekeyword", keyword(Data.str(drug, "indication"), 3)));
        }
        JsonArray companies = new JsonArray();
        for (JsonObject maker : data.where("makers", null, null)) {
            companies.add(Data.obj("phonekeyword", keyword(Data.str(maker, "name"), 1)));
        }
        return Data.ok("user", Data.obj("drugname", drugnames, "company", companies, "indications", indications));
    }

    private static JsonObject keyword(String name, int parentId) {
        return Data.obj("keywordName", name, "keywordNameCn", name, "parentId", parentId, "keyworderConter", "0");
    }

    /** One drug's details as nodes[0].node; no nodes when the server holds no drug of that nid. */
    @Action("drugtobean")
    JsonObject drugtobean(Req req) {
        return detail(data.find("drugs", "nid", req.param("nid")), req.param("userid"));
    }

    /** The same for the drug a push names by its "pmpid". */
    @Action("drugbean")
    JsonObject drugbean(Req req) {
        return detail(data.find("drugs", "pmpid", req.param("pmpid")), req.param("userid"));
    }

    private JsonObject detail(JsonObject drug, String uid) {
        JsonArray nodes = new JsonArray();
        if (drug != null) {
            nodes.add(Data.obj("node", node(drug, uid)));
        }
        return Data.ok("nodes", nodes, "user", "");
    }

    /**
     * Keeps ("book" 1) or drops ("book" 0) the drug "nid" among the signed-in user's favourites;
     * answers user 905 when the session is not the user's.
     */
    @Action("bookmark")
    JsonObject bookmark(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return Data.obj("success", false, "status", 0, "errCode", Data.TOKEN_INVALID, "user", Data.TOKEN_INVALID);
        }
        String nid = req.param("nid");
        if (data.find("drugs", "nid", nid) == null) {
            return Data.fail("no_drug");
        }
        JsonArray favorites = drugFavorites(user);
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getAsString().equals(nid)) {
                favorites.remove(i);
            }
        }
        if ("1".equals(req.param("book"))) {
            favorites.add(nid);
        }
        return Data.ok("user", "1".equals(req.param("book")) ? "1" : "0");
    }

    private static JsonArray drugFavorites(JsonObject user) {
        if (!user.has("drugFavorites")) {
            user.add("drugFavorites", new JsonArray());
        }
        return user.getAsJsonArray("drugFavorites");
    }

    /** The samples offered of the drug "nid" (drugSamples): one user[].chemistry each, with its supplier. */
    @Action("purchase/appPurchase.action")
    JsonObject appPurchase(Req req) {
        JsonArray user = new JsonArray();
        for (JsonObject sample : data.where("drugSamples", "drugId", req.param("nid", ""))) {
            JsonObject chemistry = sample.deepCopy();
            chemistry.remove("suppliers");
            chemistry.addProperty("nId", req.param("nid"));
            JsonArray suppliers = new JsonArray();
            suppliers.add(Data.obj("suppliers", sample.get("suppliers")));
            chemistry.add("supplieralls", suppliers);
            user.add(Data.obj("chemistry", chemistry));
        }
        return user.size() == 0 ? Data.fail("no_sample") : Data.ok("isPurchase", true, "user", user);
    }

    /** A sample order: kept in "sampleOrders" when it names a contact person and a mobile; isOk tells. */
    @Action("order_app/place")
    JsonObject placeOrder(Req req) {
        if (req.param("contactsPersonName", "").trim().isEmpty() || req.param("mobile", "").trim().isEmpty()) {
            return Data.obj("isOk", "false");
        }
        JsonObject order = Data.obj("id", data.nextId("sampleOrders", "id"), "time", Data.now());
        for (String field : new String[]{"contactsPersonName", "mobile", "email", "companyName", "address",
                "sampleNames", "username", "uid", "languagetype"}) {
            order.addProperty(field, req.param(field, ""));
        }
        data.list("sampleOrders").add(order);
        return Data.obj("isOk", "true", "id", Data.str(order, "id"));
    }

    /** Drugs of the same class (the "targets" field) and of the same indication. */
    @Action("drugsimilar")
    JsonObject drugsimilar(Req req) {
        String typeId = req.param("targets");
        String indication = req.param("indication");
        JsonArray targetNodes = new JsonArray();
        if (typeId != null) {
            for (JsonObject drug : data.where("drugs", "typeId", typeId)) {
                targetNodes.add(Data.obj("node", node(drug, req.param("userid"))));
            }
        }
        JsonArray indicationNodes = new JsonArray();
        if (indication != null) {
            for (JsonObject drug : data.where("drugs", "indication", indication)) {
                indicationNodes.add(Data.obj("node", node(drug, req.param("userid"))));
            }
        }
        JsonObject type = data.find("drugTypes", "typeId", typeId);
        return Data.ok("targetnodes", targetNodes, "classtwo", type == null ? "" : Data.str(type, "name"),
                "classtwosize", targetNodes.size(), "indicationnodes", indicationNodes,
                "indication", indication == null ? "" : indication, "indicationsize", indicationNodes.size());
    }

    /** The drug's synthesis routes as user[].route; none: an empty user and a failure code. */
    @Action("phoneRoute")
    JsonObject phoneRoute(Req req) {
        JsonArray user = new JsonArray();
        for (JsonObject route : data.where("drugRoutes", "drugId", req.param("nid", ""))) {
            user.add(Data.obj("route", route));
        }
        return user.size() == 0 ? Data.fail("no_route") : Data.ok("user", user);
    }

    /** The drug's impurities as user[].impurity; none: an empty user and a failure code. */
    @Action("phoneImpurity")
    JsonObject phoneImpurity(Req req) {
        JsonArray user = new JsonArray();
        for (JsonObject impurity : data.where("drugImpurities", "drugId", req.param("nid", ""))) {
            user.add(Data.obj("impurity", impurity));
        }
        return user.size() == 0 ? Data.fail("no_impurity") : Data.ok("user", user);
    }

    /** A feedback message (settings, drug details): kept in "feedbacks"; a message is needed. */
    @Action("feedback")
    JsonObject feedback(Req req) {
        return keep("feedbacks", req, "message", "mail", "username", "uid");
    }

    /** A purchase enquiry to a supplier: kept in "supplierMessages"; a message is needed. */
    @Action("feedsuppliers")
    JsonObject feedsuppliers(Req req) {
        return keep("supplierMessages", req, "message", "mail", "username", "uid", "mobile");
    }

    private JsonObject keep(String list, Req req, String... fields) {
        String message = req.param("message", "").trim();
        if (message.isEmpty()) {
            return Data.fail("empty_message");
        }
        JsonObject kept = Data.obj("id", data.nextId(list, "id"), "time", Data.now());
        for (String field : fields) {
            kept.addProperty(field, req.param(field, ""));
        }
        data.list(list).add(kept);
        return Data.ok("id", Data.str(kept, "id"));
    }

    /** The app's DrugModel fields for one drug of the seed; favorite tells whether the user "uid" keeps it. */
    private JsonObject node(JsonObject drug, String uid) {
        String nid = Data.str(drug, "nid");
        JsonObject maker = data.find("makers", "makerId", Data.str(drug, "makerId"));
        JsonObject type = data.find("drugTypes", "typeId", Data.str(drug, "typeId"));
        boolean marketed = "Marketed".equals(Data.str(drug, "status"));
        int keptBy = 0;
        boolean kept = false;
        for (JsonObject user : data.where("users", null, null)) {
            if (user.has("drugFavorites") && user.getAsJsonArray("drugFavorites").contains(new com.google.gson.JsonPrimitive(nid))) {
                keptBy++;
                kept |= Data.str(user, "uid").equals(uid);
            }
        }
        return Data.obj("nid", nid, "title", Data.str(drug, "name"), "brand", maker == null ? "" : Data.str(maker, "name"),
                "profile", Data.str(drug, "indication"), "indication", Data.str(drug, "indication"),
                "indicationId", Data.str(drug, "indication"), "targets", type == null ? "" : Data.str(type, "name"),
                "targetsId", Data.str(drug, "typeId"), "researchType", marketed ? "0" : "1",
                "highestState", Data.str(drug, "status"), "smiles", "", "logo", "", "favorite", kept ? "1" : "0",
                "flagcounter", String.valueOf(keptBy), "drugType", text(drug, "drugType"),
                "approvedYearAll", text(drug, "approvedYear"), "approvedCountry", text(drug, "country"),
                "phonesuppliers", data.where("drugSamples", "drugId", nid).isEmpty() ? 0 : 1,
                "phoneroute", data.where("drugRoutes", "drugId", nid).size(),
                "phoneimpurity", data.where("drugImpurities", "drugId", nid).size());
    }

    private static String text(JsonObject drug, String field) {
        String value = Data.str(drug, field);
        return value == null ? "" : value;
    }
}
