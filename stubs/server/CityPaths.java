/*
 * Each endpoint is a lambda that register puts into the shared path map, keyed by its php path. A
 * handler reads its parameters from the request, resolves the caller through store.caller, then
 * reads or changes the shared Store and answers through StandInServer's helpers: array for lists,
 * one for a single row, ack for success and none when the request is refused. Message likes,
 * reports and image uploads share the private helpers relate and uploadImage, while comment likes
 * and reports go to GroupMessagePaths.relateComment. Lists are cut to GroupPaths.PAGE rows.
 */
package server;

// Stand-in for the app's backend: cities, city messages with their image, likes and reports, and
// city comments (census/server-api.md §8), served by StandInServer from its Store.

import static server.StandInServer.ack;
import static server.StandInServer.array;
import static server.StandInServer.idValue;
import static server.StandInServer.none;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CityPaths {

    private CityPaths() {
    }

    /** The reach of a city chat for radius step r (the app's seek bar, 2 by default): 25 km * 2^r. */
    static double radiusKm(int step) {
        // The step is clamped to 0..10 before the power, so the reach runs from 25 km to 25600 km:
        // step 2 gives 25 * 4 = 100 km, step 15 counts as 10, and a negative step counts as 0.
        return 25.0 * Math.pow(2, Math.max(0, Math.min(step, 10)));
    }

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        // Nearest first; dn is the distance in km, and the next page starts beyond dist_up.
        paths.put("cities/load_cities_list.php", r -> {
            store.caller(r.get("user_id"));
            double lat = zeroIfNaN(r.getDouble("lat")), lon = zeroIfNaN(r.getDouble("lon"));
            // Only "1" pages onward, keeping cities whose rounded distance is above dist_up; any
            // other mode sets -1, which every distance passes. Missing coordinates (NaN) count as
            // 0.
            double after = r.get("up_or_down").equals("1") ? zeroIfNaN(r.getDouble("dist_up")) : -1;
            String search = r.get("search").trim().toLowerCase(Locale.ROOT);
            List<Store.City> found = new ArrayList<>();
            // The search is a case-insensitive substring match on the name, and a blank search
            // matches every city.
            for (Store.City city : store.cities.values())
                if ((search.isEmpty() || city.name.toLowerCase(Locale.ROOT).contains(search))
                        && round(Store.km(lat, lon, city.lat, city.lon)) > after)
                    found.add(city);
            // The sort uses unrounded distances, while the filter compares rounded ones, so it
            // matches the dn value the app sends back as dist_up.
            found.sort((a, b) -> Double.compare(Store.km(lat, lon, a.lat, a.lon), Store.km(lat, lon, b.lat, b.lon)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < GroupPaths.PAGE; i++) {
                Store.City city = found.get(i);
                rows.add(row("gid", String.valueOf(city.id), "lt", String.valueOf(city.lat), "ln", String.valueOf(city.lon),
                        "nn", city.name, "dn", String.valueOf(round(Store.km(lat, lon, city.lat, city.lon)))));
            }
            return array(rows);
        });

        // Messages within the radius around lat/lon, in the chat of vip_status, always oldest
        // first: up_or_down 0 the newest page, 1 those after start_message, 2 the page before
        // end_message (the app puts rows of 0 and 1 on top one by one, and appends rows of 2).
        paths.put("cities/messages/load_messages.php", r -> {
            Store.User me = store.caller(r.get("id"));
            // Any vip_status other than "1" selects the public chat "0".
            String vip = r.get("vip_status").equals("1") ? "1" : "0";
            if (vip.equals("1") && me.orders.isEmpty())
                return none();
            double lat = r.getDouble("lat"), lon = r.getDouble("lon");
            double reach = radiusKm(r.getInt("radius"));
            String mode = r.get("up_or_down");
            int start = r.getInt("start_message"), end = r.getInt("end_message");
            List<Store.Message> found = new ArrayList<>();
            for (Store.Message m : store.messages.values()) {
                // A NaN coordinate skips every message, so the answer is an empty array rather
                // than none.
                if (!m.city || !m.vip.equals(vip) || Double.isNaN(lat) || Double.isNaN(lon)
                        || Store.km(lat, lon, m.lat, m.lon) > reach)
                    continue;
                // Mode 1 keeps ids above start_message, and mode 2 keeps ids below end_message; in
                // mode 2 an end of 0 or less keeps everything.
                if ((mode.equals("1") && m.id <= start) || (mode.equals("2") && end > 0 && m.id >= end))
                    continue;
                found.add(m);
            }
            // Mode 1 takes the first page of matches, and other modes take the last page: with 50
            // matches and a page of 20, mode 0 sends matches 30..49.
            int from = mode.equals("1") ? 0 : Math.max(0, found.size() - GroupPaths.PAGE);
            int to = Math.min(found.size(), from + GroupPaths.PAGE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = from; i < to; i++) {
                Store.Message m = found.get(i);
                // In mode 1, rm counts the matches after this row, so the last row gets 0.
                // Otherwise it is from, the number of older matches not sent: 30 on every row in
                // the example above.
                rows.add(row("rm", mode.equals("1") ? found.size() - i - 1 : from, "mynm", me.name, "ms", m.text,
                        "uid", idValue(m.userId), "nm", store.name(m.userId), "ns", Store.now(), "dt", m.created,
                        "mid", String.valueOf(m.id), "lc", store.count("like", m.id), "cc", store.commentsOf(m.id).size(),
                        "rc", store.count("repost", m.id), "is", store.cityImage(m) ? 1 : 0, "srv", m.mediaServer,
                        "uo", store.online(m.userId)));
            }
            return array(rows);
        });

        paths.put("cities/messages/load_one_message.php", r -> {
            Store.User me = store.caller(r.get("user_id"));
            Store.Message m = store.message(r.getInt("message_id"), true);
            if (m == null)
                return none();
            return one(row("ms", m.text, "ns", Store.now(), "dt", m.created, "uid", m.userId, "nm", store.name(m.userId),
                    "lc", store.count("like", m.id), "rc", store.count("repost", m.id), "mynm", me.name,
                    "is", store.cityImage(m) ? 1 : 0, "srv", m.mediaServer, "uo", store.online(m.userId)));
        });

        // The VIP chat is for users with a purchase (users/order_id.php).
        paths.put("cities/messages/create_message.php", r -> {
            Store.User me = store.caller(r.get("user_id"));
            String vip = r.get("vip_status").equals("1") ? "1" : "0";
            double lat = r.getDouble("lat"), lon = r.getDouble("lon");
            // A VIP post without any order, a NaN coordinate or blank text is refused with none.
            // The stored text keeps its surrounding spaces.
            if ((vip.equals("1") && me.orders.isEmpty()) || Double.isNaN(lat) || Double.isNaN(lon)
                    || r.get("text_message").trim().isEmpty())
                return none();
            Store.Message m = store.newMessage(true);
            m.userId = me.id;
            m.lat = lat;
            m.lon = lon;
            m.radius = r.getInt("radius");
            m.text = r.get("text_message");
            m.vip = vip;
            m.mediaServer = r.get("media_server");
            m.published = true;
            return one(row("mes_id", String.valueOf(m.id)));
        });

        // The image is named "<mes_id>.<ext>" and served as images/messages/{small,large}/<mid>.jpg.
        paths.put("cities/messages/upload_small_message_image.php", r -> uploadImage(store, r, "small"));
        paths.put("cities/messages/upload_large_message_image.php", r -> uploadImage(store, r, "large"));

        paths.put("cities/messages/delete_message.php", r -> {
            Store.Message m = store.message(r.getInt("message_id"), true);
            // Only the message's author may delete it; anyone else gets none.
            if (m == null || !m.userId.equals(store.caller(r.get("user_id")).id))
                return none();
            store.deleteMessage(m);
            return ack();
        });

        paths.put("cities/messages/like_message.php", r -> relate(store, r, "like", true));
        paths.put("cities/messages/unlike_message.php", r -> relate(store, r, "like", false));
        paths.put("cities/messages/report_message.php", r -> relate(store, r, "report", true));

        // Always oldest first: up_or_down 0 the newest page, 1 the page before end_comment_id
        // (the app puts rows of 0 on top one by one and appends rows of 1).
        paths.put("cities/comments/load_comments.php", r -> {
            Store.User me = store.caller(r.get("user_id"));
            Store.Message m = store.message(r.getInt("message_id"), true);
            if (m == null)
                return none();
            // Outside mode 1, end stays 0, so the filter below keeps every comment of the message.
            int end = r.get("up_or_down").equals("1") ? r.getInt("end_comment_id") : 0;
            List<Store.Comment> found = new ArrayList<>();
            for (Store.Comment c : store.commentsOf(m.id))
                if (end <= 0 || c.id < end)
                    found.add(c);
            // Only the last page of comments is sent, and each row's rm is from, the count of
            // older comments left for a later request.
            int from = Math.max(0, found.size() - GroupPaths.PAGE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = from; i < found.size(); i++) {
                Store.Comment c = found.get(i);
                rows.add(row("rm", from, "mynm", me.name, "ct", c.text, "uid", c.userId, "nm", store.name(c.userId),
                        "ns", Store.now(), "dt", c.created, "mid", String.valueOf(c.id),
                        "lc", store.count("commentlike", c.id), "uo", store.online(c.userId)));
            }
            return array(rows);
        });

        paths.put("cities/comments/create_comment.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Message m = store.message(r.getInt("message_id"), true);
            String text = r.get("comment_text");
            if (m == null || text.trim().isEmpty())
                return none();
            Store.Comment c = store.newComment(m.id);
            c.userId = userId;
            c.text = text;
            // answer_id is stored as the raw string, without checking that such a comment exists.
            c.answerId = r.get("answer_id");
            return one(row("result", "1", "mes_id", String.valueOf(c.id)));
        });

        paths.put("cities/comments/delete_comment.php", r -> {
            // The comment is found by id alone, with no check that it belongs to a city message.
            Store.Comment c = store.comments.get(r.getInt("comment_id"));
            if (c == null || !c.userId.equals(store.caller(r.get("user_id")).id))
                return none();
            store.comments.remove(c.id);
            return ack();
        });

        paths.put("cities/comments/like_comment.php", r -> GroupMessagePaths.relateComment(store, r, "commentlike", true));
        paths.put("cities/comments/unlike_comment.php", r -> GroupMessagePaths.relateComment(store, r, "commentlike", false));
        paths.put("cities/comments/report_comment.php", r -> GroupMessagePaths.relateComment(store, r, "commentreport", true));
    }

    /**
     * The message id comes from the uploaded file's name stem, so "42.png" targets message 42. A
     * name that is not a number, an unknown message or an empty file answers result 0.
     */
    private static String uploadImage(Store store, StandInServer.Req r, String size) {
        byte[] image = r.files.get("image");
        Store.Message m;
        try {
            m = store.message(Integer.parseInt(Store.stem(r.fileNames.get("image"))), true);
        } catch (NumberFormatException e) {
            m = null;
        }
        if (m == null || image == null || image.length == 0)
            return one(row("result", "0"));
        // The key always ends in .jpg whatever the upload's extension, and a second upload of the
        // same size replaces the first.
        store.files.put("images/messages/" + size + "/" + m.id + ".jpg", image);
        return ack();
    }

    private static String relate(Store store, StandInServer.Req r, String kind, boolean add) {
        Store.Message m = store.message(r.getInt("message_id"), true);
        if (m == null)
            return none();
        String userId = store.caller(r.get("user_id")).id;
        // add puts the caller into the kind's collection for this message, and the opposite call
        // removes the caller; the counts in the list rows come from store.count for the same kind.
        if (add)
            store.who(kind, m.id).add(userId);
        else
            store.who(kind, m.id).remove(userId);
        return ack();
    }

    private static double zeroIfNaN(double value) {
        // Turns a NaN coordinate or distance into 0, so such a request is measured from 0,0 or
        // starts with the first page.
        return Double.isNaN(value) ? 0 : value;
    }

    /** Distances in km to three decimals, as sent in dn and compared with dist_up. */
    private static double round(double km) {
        // Rounds to the nearest thousandth: 12.34567 km becomes 12346 / 1000.0 = 12.346.
        return Math.round(km * 1000) / 1000.0;
    }
}
