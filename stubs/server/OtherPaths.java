package server;

// Stand-in for the app's backend: the feed and short links (census/server-api.md §9), served by
// StandInServer from its Store.

import static server.StandInServer.array;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OtherPaths {

    private OtherPaths() {
    }

    /** Rows per feed page; the feed pages on only when it holds more than 59. */
    static final int FEED_PAGE = 60;
    /** The feed sends no cursor: a request within this time of the last page continues it. */
    static final long FEED_CONTINUE_MILLIS = 60 * 1000L;
    /** Where a short link leads: the app's store page, with the referrer that the app sent. */
    static final String STORE_PAGE = "market://details?id=tat.example.ildar.seer";

    /** Per user: the last feed page's oldest message id and when it was sent. */
    private static final class FeedPosition {
        int before;
        long at;
    }

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        Map<String, FeedPosition> feed = new HashMap<>();

        // Group messages of the groups the user follows, newest first; repost_id (a shared message) comes first on
        // a new feed. A call soon after the last page gets the page after it.
        paths.put("feed/load_feed.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            FeedPosition position = feed.computeIfAbsent(userId, k -> new FeedPosition());
            boolean fresh = position.before == 0 || System.currentTimeMillis() - position.at > FEED_CONTINUE_MILLIS;
            if (fresh)
                position.before = Integer.MAX_VALUE;
            List<Store.Message> page = new ArrayList<>();
            Store.Message shared = store.message(parse(r.get("repost_id")), false);
            if (fresh && shared != null && shared.published && store.group(shared.groupId) != null)
                page.add(shared);
            List<Store.Message> older = new ArrayList<>();
            for (Store.Message m : store.messages.values())
                if (!m.city && m.published && m.review == 0 && m.id < position.before && store.group(m.groupId) != null
                        && store.follow(userId, m.groupId) != null && !page.contains(m))
                    older.add(0, m);
            for (int i = 0; i < older.size() && page.size() < FEED_PAGE; i++)
                page.add(older.get(i));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Message m : page) {
                Store.Group group = store.group(m.groupId);
                rows.add(row("ms", m.text, "gi", String.valueOf(group.id), "gn", group.title, "mt", m.theme,
                        "ns", Store.now(), "dt", m.created, "mid", m.id, "lc", store.count("like", m.id),
                        "cc", store.commentsOf(m.id).size(), "rc", store.count("repost", m.id),
                        "is", store.mediaCount(m) > 0 ? 1 : 0, "ic", store.mediaCount(m), "srv", m.mediaServer,
                        "bs", m.blurSlots, "fz", m.review, "vs", store.mediaSlots(m, "video")));
            }
            // A short page is the end: the next call starts a new feed.
            position.before = page.size() < FEED_PAGE || page.isEmpty() ? 0 : page.get(page.size() - 1).id;
            position.at = System.currentTimeMillis();
            return array(rows);
        });

        // The short link is this server's "s/<n>", which leads to the store page with url_long.
        paths.put("other/gen_short_url.php", r -> {
            store.caller(r.get("user_id"));
            Store.ShortLink link = new Store.ShortLink(Integer.toString(store.shortLinks.size() + 1, 36));
            link.request.putAll(r.fields);
            store.shortLinks.put(link.code, link);
            return one(row("short_url", r.base + "s/" + link.code));
        });
    }

    /** The long link that a short link path "s/<code>" leads to, or null. */
    static String resolveShortLink(Store store, String path) {
        if (!path.startsWith("s/"))
            return null;
        Store.ShortLink link = store.shortLinks.get(path.substring(2));
        return link == null ? null : STORE_PAGE + link.request.getOrDefault("url_long", "");
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
