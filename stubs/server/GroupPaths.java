package server;

// Stand-in for the app's backend: group lists, group info, followers, follow, report and repost
// of groups (census/server-api.md §3), served by StandInServer from its Store.

import static server.StandInServer.ack;
import static server.StandInServer.array;
import static server.StandInServer.none;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GroupPaths {

    private GroupPaths() {
    }

    /** Rows per page of a paged list; the app pages on only when it holds more than 29. */
    static final int PAGE = 30;

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        // All groups, most posts first; the next page starts after (end_mes_count, end_mes_id).
        paths.put("groups/load_all_groups_list.php", r -> {
            store.caller(r.get("user_id"));
            boolean next = r.get("up_or_down").equals("1");
            int endCount = r.getInt("end_mes_count"), endId = r.getInt("end_mes_id");
            List<Store.Group> found = new ArrayList<>();
            for (Store.Group group : store.groups.values()) {
                if (group.deleted || !matches(group, r.get("search")))
                    continue;
                int count = store.postCount(group.id);
                if (next && (count > endCount || (count == endCount && group.id >= endId)))
                    continue;
                found.add(group);
            }
            found.sort((a, b) -> {
                int byCount = Integer.compare(store.postCount(b.id), store.postCount(a.id));
                return byCount != 0 ? byCount : Integer.compare(b.id, a.id);
            });
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < PAGE; i++) {
                Store.Group group = found.get(i);
                rows.add(row("rm", found.size() - i - 1, "gi", String.valueOf(group.id), "gn", group.title,
                        "uc", store.followers(group.id).size(), "mc", store.postCount(group.id), "as", "1"));
            }
            return array(rows);
        });

        // Groups the user follows; one that was deleted comes once as gi "null" with "as" "0",
        // and the follow is then dropped.
        paths.put("groups/load_follow_groups_list.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Iterator<Store.Follow> it = store.follows.iterator(); it.hasNext(); ) {
                Store.Follow follow = it.next();
                if (!follow.userId.equals(userId))
                    continue;
                Store.Group group = store.groups.get(follow.groupId);
                if (group == null || group.deleted) {
                    rows.add(row("gi", "null", "gn", "", "uc", 0, "as", "0"));
                    it.remove();
                } else if (matches(group, r.get("search"))) {
                    rows.add(row("gi", String.valueOf(group.id), "gn", group.title,
                            "uc", store.followers(group.id).size(), "as", "1"));
                }
            }
            return array(rows);
        });

        paths.put("groups/load_my_groups_list.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Group group : store.groups.values())
                if (!group.deleted && group.adminId.equals(userId) && matches(group, r.get("search")))
                    rows.add(row("gi", String.valueOf(group.id), "gn", group.title,
                            "uc", store.followers(group.id).size(), "as", "1"));
            return array(rows);
        });

        // A deleted group answers with gvs "0", on which the group screen closes.
        paths.put("groups/load_group_info.php", r -> {
            Store.User me = store.caller(r.get("user_id"));
            Store.Group group = store.groups.get(r.getInt("group_id"));
            if (group == null)
                return none();
            Store.User admin = store.user(group.adminId);
            return one(row("mynm", me.name, "gn", group.title, "gts", "0", "gvs", group.deleted ? "0" : "1",
                    "gd", group.about, "ows", group.openWall, "sas", group.showAdmin, "aui", group.adminId,
                    "an", admin.name, "uc", store.followers(group.id).size(), "mc", store.postCount(group.id),
                    "gae", admin.email, "gaai", admin.accountId));
        });

        // The five newest followers.
        paths.put("groups/load_preview_followers.php", r -> {
            store.caller(r.get("user_id"));
            List<Store.Follow> followers = store.followers(r.getInt("group_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = followers.size() - 1; i >= 0 && rows.size() < 5; i--) {
                Store.Follow follow = followers.get(i);
                rows.add(row("ava", follow.userId, "name", store.name(follow.userId)));
            }
            return array(rows);
        });

        // Followers in the order they came; the next page starts after "number" start_mes_id.
        paths.put("groups/load_followers_list.php", r -> {
            store.caller(r.get("user_id"));
            int start = r.get("up_or_down").equals("1") ? r.getInt("start_mes_id") : 0;
            List<Store.Follow> found = new ArrayList<>();
            for (Store.Follow follow : store.followers(r.getInt("group_id")))
                if (follow.number > start)
                    found.add(follow);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < PAGE; i++) {
                Store.Follow follow = found.get(i);
                rows.add(row("rm", found.size() - i - 1, "id", follow.userId, "name", store.name(follow.userId),
                        "uo", store.online(follow.userId), "number", follow.number));
            }
            return array(rows);
        });

        paths.put("groups/follow_group.php", r -> {
            Store.Group group = store.group(r.getInt("group_id"));
            if (group == null)
                return none();
            store.addFollow(store.caller(r.get("user_id")).id, group.id);
            return ack();
        });

        paths.put("groups/unfollow_group.php", r -> {
            Store.Follow follow = store.follow(store.caller(r.get("user_id")).id, r.getInt("group_id"));
            if (follow == null)
                return none();
            store.follows.remove(follow);
            return ack();
        });

        paths.put("groups/report_group.php", r -> relate(store, r, "groupreport"));
        paths.put("groups/repost_group.php", r -> relate(store, r, "grouprepost"));
    }

    private static String relate(Store store, StandInServer.Req r, String kind) {
        Store.Group group = store.group(r.getInt("group_id"));
        if (group == null)
            return none();
        store.who(kind, group.id).add(store.caller(r.get("user_id")).id);
        return ack();
    }

    /** An empty search matches every group; otherwise title or description contain it. */
    static boolean matches(Store.Group group, String search) {
        String text = search.trim().toLowerCase(Locale.ROOT);
        return text.isEmpty() || group.title.toLowerCase(Locale.ROOT).contains(text)
                || group.about.toLowerCase(Locale.ROOT).contains(text);
    }
}
