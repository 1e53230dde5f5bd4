package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Special topics (api.md #17, #18): topic -> sub-topics, whose aliases are article catalogues. */
final class SpecialApi {

    private SpecialApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "special/list", SpecialApi::list);
        s.route("POST", "special/detailList", SpecialApi::subs);
    }

    /** One page of topics: name, alias, logofile. */
    static JsonObject list(Req r) {
        r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Special t : r.page(r.data.specials)) {
            JsonObject o = r.tree(t, "logofile");
            o.remove("subs");
            rows.add(o);
        }
        return r.list(rows);
    }

    /** The sub-topics {name, alias} of the topic alias; none for an unknown topic. */
    static JsonObject subs(Req r) {
        for (Data.Special t : r.data.specials)
            if (t.alias.equals(r.q("alias")) && t.subs != null) return r.list(r.trees(t.subs));
        return r.list(new ArrayList<>());
    }
}
