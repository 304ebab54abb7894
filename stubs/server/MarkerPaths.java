package server;

// Stand-in for the app's backend: map markers, their confirmations, denials, speed, reposts and
// comments, the status and the online-user count of the main screen (census/server-api.md §10;
// the paths that the code does not name are defined in README, "Server stand-in"), served by
// StandInServer from its Store.

import static server.StandInServer.ack;
import static server.StandInServer.array;
import static server.StandInServer.none;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MarkerPaths {

    private MarkerPaths() {
    }

    /** Markers are loaded within this distance of the point asked for, nearest first. */
    static final double REACH_KM = 100;
    static final int MAX_MARKERS = 500;
    /** The marker sheet shows ten comments. */
    static final int SHEET_COMMENTS = 10;
    /** Ad clicks within an hour from which status reports ad fraud (p = 0). */
    static final int AD_CLICKS_PER_HOUR = 10;

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        paths.put("markers/load_markers.php", r -> {
            store.caller(r.get("user_id"));
            double lat = r.getDouble("lat"), lon = r.getDouble("lon");
            if (Double.isNaN(lat) || Double.isNaN(lon))
                return none();
            List<Store.Marker> found = new ArrayList<>();
            for (Store.Marker marker : store.markers.values())
                if (Store.km(lat, lon, marker.lat, marker.lon) <= REACH_KM)
                    found.add(marker);
            found.sort((a, b) -> Double.compare(Store.km(lat, lon, a.lat, a.lon), Store.km(lat, lon, b.lat, b.lon)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < MAX_MARKERS; i++) {
                Store.Marker m = found.get(i);
                rows.add(row("tp", m.type, "lt", m.lat, "ln", m.lon, "id", m.id, "sd", m.speed, "az", m.azimuth,
                        "nm", m.confirms.size(), "ps", m.denies.size(), "pp", comments(store, m.id).size(),
                        "hs", m.hashtagId != 0 ? 1 : 0, "mn", (Store.now() - m.confirmedAt) / 60));
            }
            return array(rows);
        });

        paths.put("markers/load_marker_info.php", r -> {
            store.caller(r.get("user_id"));
            Store.Marker m = store.markers.get(r.getInt("id"));
            if (m == null)
                return none();
            Store.Hashtag hashtag = store.hashtags.get(m.hashtagId);
            Store.Group group = store.groups.get(m.groupId);
            return one(row("cr", m.confirms.size(), "rc", m.reposts, "us_id", m.userId, "us_nm", store.name(m.userId),
                    "hs", m.hashtagId != 0 ? "1" : "0", "hi", String.valueOf(m.hashtagId),
                    "hn", hashtag == null ? "" : hashtag.name, "gi", String.valueOf(m.groupId),
                    "gn", group == null || group.deleted ? "" : group.title, "mi", String.valueOf(m.messageId)));
        });

        // "Still there": counts a confirmation and renews the marker's age.
        paths.put("markers/confirm_marker.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Marker m = store.markers.get(r.getInt("id"));
            if (m == null)
                return none();
            m.denies.remove(userId);
            m.confirms.add(userId);
            m.confirmedAt = Store.now();
            return ack();
        });

        // "No longer there": the marker goes when its author says so, or once the denials
        // outnumber the confirmations, the author's own marking counting as one.
        paths.put("markers/deny_marker.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Marker m = store.markers.get(r.getInt("id"));
            if (m == null)
                return none();
            m.confirms.remove(userId);
            m.denies.add(userId);
            if (m.userId.equals(userId) || m.denies.size() > m.confirms.size() + 1)
                deleteMarker(store, m);
            return ack();
        });

        paths.put("markers/add_marker.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            double lat = r.getDouble("lat"), lon = r.getDouble("lon");
            if (r.getInt("type") <= 0 || Double.isNaN(lat) || Double.isNaN(lon))
                return none();
            Store.Marker m = store.newMarker();
            m.type = r.getInt("type");
            m.lat = lat;
            m.lon = lon;
            m.userId = userId;
            m.text = r.get("text");
            m.speed = Math.max(0, r.getInt("speed"));
            double azimuth = r.getDouble("azimuth");
            m.azimuth = Double.isNaN(azimuth) ? 0 : azimuth;
            return one(row("result", "1", "id", String.valueOf(m.id)));
        });

        // The newest ten, newest first.
        paths.put("markers/load_marker_comments.php", r -> {
            store.caller(r.get("user_id"));
            Store.Marker m = store.markers.get(r.getInt("id"));
            if (m == null)
                return none();
            List<Store.MarkerComment> list = comments(store, m.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0 && rows.size() < SHEET_COMMENTS; i--) {
                Store.MarkerComment c = list.get(i);
                rows.add(row("ci", String.valueOf(c.id), "ct", c.text, "uid", c.userId, "nm", store.name(c.userId),
                        "ns", Store.now(), "dt", c.created));
            }
            return array(rows);
        });

        paths.put("markers/add_marker_comment.php", r -> addComment(store, r.get("user_id"), r.getInt("id"), r.get("text")));
        // The same, as the marker sheet's comment dialog sends it (CommentDialogClickListener).
        paths.put("markers/comments/create_comment.php", r ->
                addComment(store, r.get("user_id"), r.getInt("pos_id"), r.get("comment_text")));

        paths.put("markers/set_speed.php", r -> {
            store.caller(r.get("user_id"));
            Store.Marker m = store.markers.get(r.getInt("pos_id"));
            int speed = r.getInt("pos_speed");
            if (m == null || speed <= 0)
                return none();
            m.speed = speed;
            return ack();
        });

        paths.put("markers/repost_marker.php", r -> {
            store.caller(r.get("user_id"));
            Store.Marker m = store.markers.get(r.getInt("pos_id"));
            if (m == null)
                return none();
            m.reposts++;
            return ack();
        });

        // p 0 = ad fraud (too many ad clicks within the hour), v 1 = a newer app build exists
        // than the one sent, nm = the user's name, ns = server time.
        paths.put("markers/status.php", r -> {
            Store.User me = store.caller(r.get("user_id"));
            UserPaths.noteBuild(store, r.get("app_build"));
            long hourAgo = System.currentTimeMillis() - 3600 * 1000L;
            me.adClicks.removeIf(time -> time < hourAgo);
            int build;
            try {
                build = Integer.parseInt(r.get("app_build").trim());
            } catch (NumberFormatException e) {
                build = store.latestBuild;
            }
            return one(row("p", me.adClicks.size() >= AD_CLICKS_PER_HOUR ? 0 : 1, "v", build < store.latestBuild ? 1 : 0,
                    "nm", me.name, "ns", Store.now()));
        });

        // Users online now (a call within the last five minutes).
        paths.put("markers/user_count.php", r -> {
            store.caller(r.get("user_id"));
            int online = 0;
            for (Store.User user : store.users.values())
                if (store.online(user.id).equals("1"))
                    online++;
            return one(row("uc", String.valueOf(online)));
        });
    }

    private static String addComment(Store store, String userId, int markerId, String text) {
        store.caller(userId);
        Store.Marker m = store.markers.get(markerId);
        if (m == null || text.trim().isEmpty())
            return none();
        Store.MarkerComment c = store.newMarkerComment(m.id);
        c.userId = userId;
        c.text = text;
        return one(row("result", "1", "id", String.valueOf(c.id)));
    }

    static List<Store.MarkerComment> comments(Store store, int markerId) {
        List<Store.MarkerComment> list = new ArrayList<>();
        for (Store.MarkerComment c : store.markerComments.values())
            if (c.markerId == markerId)
                list.add(c);
        return list;
    }

    private static void deleteMarker(Store store, Store.Marker m) {
        store.markers.remove(m.id);
        for (Store.MarkerComment c : comments(store, m.id))
            store.markerComments.remove(c.id);
    }
}
