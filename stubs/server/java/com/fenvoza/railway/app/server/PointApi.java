package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Points ledger, prizes and exchanging a prize for points (api.md #29, #31–#33). */
final class PointApi {

    private PointApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "users/score/list", PointApi::scores);
        s.route("GET", "prizes", PointApi::prizes);
        s.route("GET", "prizes/{id}", PointApi::prize);
        s.route("POST", "convert", PointApi::convert);
    }

    /** The user's ledger, newest first; scoreCount = the balance, total = the number of entries. */
    static JsonObject scores(Req r) {
        Data.User u = r.needUser();
        List<Data.Point> mine = new ArrayList<>();
        for (Data.Point p : r.data.points) if (p.username.equals(u.username)) mine.add(0, p);
        List<JsonObject> rows = r.trees(r.page(mine));
        for (JsonObject row : rows) row.remove("username");
        JsonObject o = r.list(rows);
        o.addProperty("scoreCount", String.valueOf(r.data.score(u)));
        o.addProperty("total", String.valueOf(mine.size()));
        return o;
    }

    static JsonObject prizes(Req r) {
        r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Prize p : r.page(r.data.prizes)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("logo", r.server.file(p.logo));
            o.addProperty("cloudintegral", p.cloudintegral);
            rows.add(o);
        }
        return r.list(rows);
    }

    static Data.Prize find(Data d, String id) {
        for (Data.Prize p : d.prizes) if (p.id.equals(id)) return p;
        throw Req.fail("该奖品不存在");
    }

    static JsonObject prize(Req r) {
        r.needUser();
        return r.ok(find(r.data, r.path.get("id")), "logo");
    }

    /** cloudIntegral = the price times the quantity; company carries the address. Lowers the balance and keeps the order. */
    static JsonObject convert(Req r) {
        Data.User u = r.needUser();
        Data.Prize p = find(r.data, r.q("prizeID"));
        String name = r.q("name").trim(), mobile = r.q("mobile").trim(), address = r.q("company").trim();
        if (name.isEmpty() || mobile.isEmpty() || address.isEmpty()) throw Req.fail("请填写完整的收货信息");
        int price = Integer.parseInt(p.cloudintegral), total = r.num("cloudIntegral", 0);
        if (total <= 0 || total % price != 0) throw Req.fail("兑换积分不正确");
        if (r.data.score(u) < total) throw Req.fail("积分不足");
        r.data.addPoints(u, "兑换" + p.name, -total);
        Data.Order order = new Data.Order();
        order.id = r.data.nextId();
        order.username = u.username;
        order.prizeid = p.id;
        order.quantity = total / price;
        order.total = total;
        order.name = name;
        order.mobile = mobile;
        order.company = address;
        order.addtime = Data.now();
        r.data.orders.add(order);
        JsonObject o = r.ok("兑换成功");
        o.addProperty("getMethodIntroduction", p.getMethodIntroduction);
        return o;
    }
}
