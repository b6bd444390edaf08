// Replacement server: the drug library's actions: search and lists of drugs, hot keywords, a drug's details, similar drugs, its synthesis routes and its impurities, and the feedback and supplier messages sent from its screens.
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
     * Drugs whose name holds the keyword ("name", any case), of the class "targets" and of the
     * indication "indication" or "indicationOne" where sent; one page ("page" from 0, "count" a page).
     */
    @Action({"drugsearch", "drugsearchsimilar", "drugtolist"})
    JsonObject drugsearch(Req req) {
        String name = req.param("name", "").trim().toLowerCase();
        String typeId = req.param("targets");
        String indication = req.param("indication", req.param("indicationOne"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drug : data.where("drugs", null, null)) {
            if (!name.isEmpty() && !Data.str(drug, "name").toLowerCase().contains(name)) {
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
        int size = Math.max(1, req.intParam("count", 20));
        int page = req.intParam("page", 0);
        JsonArray nodes = new JsonArray();
        for (JsonObject drug : Data.page(found, page, size, 0)) {
            nodes.add(Data.obj("node", node(drug)));
        }
        return Data.ok("total", found.size(), "totalPage", Data.pages(found.size(), size), "pager", page, "nodes", nodes);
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
        JsonArray nodes = new JsonArray();
        JsonObject drug = data.find("drugs", "nid", req.param("nid"));
        if (drug != null) {
            nodes.add(Data.obj("node", node(drug)));
        }
        return Data.ok("nodes", nodes, "user", "");
    }

    /** Drugs of the same class (the "targets" field) and of the same indication. */
    @Action("drugsimilar")
    JsonObject drugsimilar(Req req) {
        String typeId = req.param("targets");
        String indication = req.param("indication");
        JsonArray targetNodes = new JsonArray();
        if (typeId != null) {
            for (JsonObject drug : data.where("drugs", "typeId", typeId)) {
                targetNodes.add(Data.obj("node", node(drug)));
            }
        }
        JsonArray indicationNodes = new JsonArray();
        if (indication != null) {
            for (JsonObject drug : data.where("drugs", "indication", indication)) {
                indicationNodes.add(Data.obj("node", node(drug)));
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

    /** The app's DrugModel fields for one drug of the seed. */
    private JsonObject node(JsonObject drug) {
        String nid = Data.str(drug, "nid");
        JsonObject maker = data.find("makers", "makerId", Data.str(drug, "makerId"));
        JsonObject type = data.find("drugTypes", "typeId", Data.str(drug, "typeId"));
        boolean marketed = "Marketed".equals(Data.str(drug, "status"));
        return Data.obj("nid", nid, "title", Data.str(drug, "name"), "brand", maker == null ? "" : Data.str(maker, "name"),
                "profile", Data.str(drug, "indication"), "indication", Data.str(drug, "indication"),
                "indicationId", Data.str(drug, "indication"), "targets", type == null ? "" : Data.str(type, "name"),
                "targetsId", Data.str(drug, "typeId"), "researchType", marketed ? "0" : "1",
                "highestState", Data.str(drug, "status"), "smiles", "", "logo", "", "favorite", "0", "flagcounter", "0",
                "phoneroute", data.where("drugRoutes", "drugId", nid).size(),
                "phoneimpurity", data.where("drugImpurities", "drugId", nid).size());
    }
}
