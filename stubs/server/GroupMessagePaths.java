package server;

// Stand-in for the app's backend: group messages with their media, likes, views and reposts,
// group comments, hashtags and group control (census/server-api.md §4-§7), served by
// StandInServer from its Store.

import static server.StandInServer.ack;
import static server.StandInServer.array;
import static server.StandInServer.idValue;
import static server.StandInServer.none;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GroupMessagePaths {

    private GroupMessagePaths() {
    }

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        messages(paths, store);
        comments(paths, store);
        hashtags(paths, store);
        control(paths, store);
    }

    // --- groups/messages ---

    private static void messages(Map<String, StandInServer.Handler> paths, Store store) {
        // Newest first; the next page holds the messages older than end_message.
        paths.put("groups/messages/load_messages.php", r -> {
            store.caller(r.get("user_id"));
            Store.Group group = store.group(r.getInt("group_id"));
            if (group == null)
                return none();
            int end = r.get("up_or_down").equals("1") ? r.getInt("end_message") : 0;
            List<Store.Message> found = new ArrayList<>();
            for (Store.Message message : store.messages.values())
                if (!message.city && message.published && message.groupId == group.id && (end <= 0 || message.id < end))
                    found.add(0, message);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < GroupPaths.PAGE; i++) {
                Store.Message m = found.get(i);
                rows.add(row("rm", found.size() - i - 1, "ms", m.text, "mt", m.theme, "uid", idValue(m.userId),
                        "nm", store.name(m.userId), "ns", Store.now(), "dt", m.created, "mid", String.valueOf(m.id),
                        "lc", store.count("like", m.id), "cc", store.commentsOf(m.id).size(), "rc", store.count("repost", m.id),
                        "is", store.mediaCount(m) > 0 ? 1 : 0, "ic", store.mediaCount(m), "as", m.asGroup,
                        "srv", m.mediaServer, "uo", store.online(m.userId), "bs", m.blurSlots, "fz", m.review,
                        "vs", store.mediaSlots(m, "video")));
            }
            return array(rows);
        });

        paths.put("groups/messages/load_one_message.php", r -> {
            store.caller(r.get("user_id"));
            Store.Message m = store.message(r.getInt("message_id"), false);
            Store.Group group = m == null ? null : store.group(m.groupId);
            if (m == null || !m.published || group == null)
                return none();
            return one(row("ms", m.text, "mt", m.theme, "ns", Store.now(), "dt", m.created, "uid", m.userId,
                    "nm", store.name(m.userId), "lc", store.count("like", m.id), "rc", store.count("repost", m.id),
                    "is", store.mediaCount(m) > 0 ? 1 : 0, "ic", store.mediaCount(m), "gi", String.valueOf(group.id),
                    "aui", group.adminId, "srv", m.mediaServer, "ams", m.asGroup, "gn", group.title,
                    "uo", store.online(m.userId), "bs", m.blurSlots, "ubs", store.banned(m.userId, group.id) ? 1 : 0,
                    "vs", store.mediaSlots(m, "video")));
        });

        // Reserves a message id before the media uploads; create_message publishes it.
        paths.put("groups/messages/pre_create_message.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Group group = store.group(r.getInt("group_id"));
            if (group == null)
                return none();
            Store.Message m = store.newMessage(false);
            m.groupId = group.id;
            m.userId = userId;
            m.asGroup = r.get("admin_message").equals("1") && store.isAdmin(group, userId) ? "1" : "0";
            m.mediaServer = r.get("media_server");
            return one(row("mes_id", String.valueOf(m.id)));
        });

        // Files are named "<mes_id>_<slot>.<ext>" and served as .jpg / .mp4 (census §12).
        paths.put("groups/messages/upload_small_message_image.php", r -> uploadMedia(store, r, "image",
                "images/groups/messages/small/", ".jpg"));
        paths.put("groups/messages/upload_large_message_image.php", r -> uploadMedia(store, r, "image",
                "images/groups/messages/large/", ".jpg"));
        paths.put("groups/messages/upload_message_video.php", r -> uploadMedia(store, r, "video",
                "videos/groups/messages/", ".mp4"));

        // result "1" publishes; a user banned in the group gets ubs 1, and on a closed wall only
        // the admin posts. Media count and video slots are read from the uploaded files, not from
        // image_count / video_status.
        paths.put("groups/messages/create_message.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Message m = store.message(r.getInt("message_id"), false);
            Store.Group group = m == null ? null : store.group(m.groupId);
            if (m == null || group == null || !m.userId.equals(userId) || m.published)
                return one(row("result", "0", "ubs", 0));
            if (store.banned(userId, group.id))
                return one(row("result", "0", "ubs", 1));
            if (!group.openWall.equals("1") && !store.isAdmin(group, userId))
                return one(row("result", "0", "ubs", 0));
            m.text = r.get("text_message");
            m.theme = r.getInt("theme_message");
            m.created = Store.now();
            m.published = true;
            return one(row("result", "1", "ubs", 0));
        });

        paths.put("groups/messages/delete_content_message.php", r -> {
            Store.Message m = store.message(r.getInt("message_id"), false);
            if (m == null || !m.userId.equals(store.caller(r.get("user_id")).id))
                return none();
            store.deleteMedia(m);
            return ack();
        });

        // The author or the group's admin deletes; with ms_status "1" only the media go.
        paths.put("groups/messages/delete_message.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Message m = store.message(r.getInt("message_id"), false);
            if (m == null || !(m.userId.equals(userId) || store.isAdmin(store.groups.get(m.groupId), userId)))
                return none();
            if (r.get("ms_status").equals("1"))
                store.deleteMedia(m);
            else
                store.deleteMessage(m);
            return ack();
        });

        paths.put("groups/messages/like_message.php", r -> relate(store, r, "like", true));
        paths.put("groups/messages/unlike_message.php", r -> relate(store, r, "like", false));
        paths.put("groups/messages/report_message.php", r -> relate(store, r, "report", true));
        paths.put("groups/messages/repost_message.php", r -> relate(store, r, "repost", true));

        // Url-encoded, one field holding the message id (its name is not known: "message_id" or
        // the only field sent).
        paths.put("groups/messages/view_message.php", r -> {
            String id = r.get("message_id");
            if (id.isEmpty() && r.fields.size() == 1) {
                Map.Entry<String, String> only = r.fields.entrySet().iterator().next();
                id = only.getValue().isEmpty() ? only.getKey() : only.getValue();
            }
            Store.Message m;
            try {
                m = store.message(Integer.parseInt(id.trim()), false);
            } catch (NumberFormatException e) {
                m = null;
            }
            if (m == null)
                return none();
            m.views++;
            return ack();
        });
    }

    private static String uploadMedia(Store store, StandInServer.Req r, String field, String folder, String extension) {
        byte[] content = r.files.get(field);
        String stem = Store.stem(r.fileNames.get(field));
        int cut = stem.indexOf('_');
        Store.Message m = null;
        try {
            int slot = Integer.parseInt(stem.substring(cut + 1));
            if (cut > 0 && slot >= 1 && slot <= 9)
                m = store.message(Integer.parseInt(stem.substring(0, cut)), false);
        } catch (NumberFormatException e) {
            // not "<mes_id>_<slot>"
        }
        if (m == null || content == null || content.length == 0)
            return one(row("result", "0"));
        String mid = String.valueOf(m.id);
        store.files.put(folder + Store.folder(mid) + "/" + stem + extension, content);
        return ack();
    }

    /** Adds (or with add false removes) the caller under kind for message_id. */
    private static String relate(Store store, StandInServer.Req r, String kind, boolean add) {
        Store.Message m = store.message(r.getInt("message_id"), false);
        if (m == null || !m.published)
            return none();
        String userId = store.caller(r.get("user_id")).id;
        if (add)
            store.who(kind, m.id).add(userId);
        else
            store.who(kind, m.id).remove(userId);
        return ack();
    }

    // --- groups/comments ---

    private static void comments(Map<String, StandInServer.Handler> paths, Store store) {
        // Oldest first; the next page holds the comments after end_comment_id.
        paths.put("groups/comments/load_comments.php", r -> {
            store.caller(r.get("user_id"));
            Store.Message m = store.message(r.getInt("message_id"), false);
            if (m == null)
                return none();
            int end = r.get("up_or_down").equals("1") ? r.getInt("end_comment_id") : 0;
            List<Store.Comment> found = new ArrayList<>();
            for (Store.Comment comment : store.commentsOf(m.id))
                if (comment.id > end)
                    found.add(comment);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < found.size() && i < GroupPaths.PAGE; i++) {
                Store.Comment c = found.get(i);
                rows.add(row("rm", found.size() - i - 1, "ns", Store.now(), "dt", c.created, "nm", store.name(c.userId),
                        "ct", c.text, "mid", String.valueOf(c.id), "uid", c.userId, "lc", store.count("commentlike", c.id),
                        "uo", store.online(c.userId)));
            }
            return array(rows);
        });

        paths.put("groups/comments/create_comment.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Message m = store.message(r.getInt("message_id"), false);
            String text = r.get("comment_text");
            if (m == null || !m.published || text.trim().isEmpty() || store.banned(userId, m.groupId))
                return none();
            Store.Comment c = store.newComment(m.id);
            c.groupId = m.groupId;
            c.userId = userId;
            c.text = text;
            c.answerId = r.get("answer_id");
            return one(row("result", "1", "mes_id", String.valueOf(c.id)));
        });

        // The author or the group's admin deletes.
        paths.put("groups/comments/delete_comment.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Comment c = store.comments.get(r.getInt("comment_id"));
            if (c == null || !(c.userId.equals(userId) || store.isAdmin(store.groups.get(c.groupId), userId)))
                return none();
            store.comments.remove(c.id);
            return ack();
        });

        paths.put("groups/comments/like_comment.php", r -> relateComment(store, r, "commentlike", true));
        paths.put("groups/comments/unlike_comment.php", r -> relateComment(store, r, "commentlike", false));
        paths.put("groups/comments/report_comment.php", r -> relateComment(store, r, "commentreport", true));
    }

    /** Adds (or removes) the caller under kind for comment_id; shared with city comments. */
    static String relateComment(Store store, StandInServer.Req r, String kind, boolean add) {
        Store.Comment c = store.comments.get(r.getInt("comment_id"));
        if (c == null)
            return none();
        String userId = store.caller(r.get("user_id")).id;
        if (add)
            store.who(kind, c.id).add(userId);
        else
            store.who(kind, c.id).remove(userId);
        return ack();
    }

    // --- groups/hashtags ---

    private static void hashtags(Map<String, StandInServer.Handler> paths, Store store) {
        // control "1" (the group's admin managing them) lists every hashtag; otherwise only those
        // with coordinates, which use_hashtag can put on the map. return_coor "1" adds them.
        paths.put("groups/hashtags/load_hashtags.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Group group = store.group(r.getInt("group_id"));
            if (group == null)
                return none();
            boolean all = r.get("control").equals("1") && store.isAdmin(group, userId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Hashtag h : store.hashtags.values()) {
                if (h.groupId != group.id || (!all && h.lat.equals("0") && h.lon.equals("0")))
                    continue;
                Map<String, Object> row = row("hi", String.valueOf(h.id), "hn", h.name);
                if (r.get("return_coor").equals("1")) {
                    row.put("hlat", h.lat);
                    row.put("hlon", h.lon);
                }
                rows.add(row);
            }
            return array(rows);
        });

        paths.put("groups/hashtags/set_hashtag_name.php", r -> {
            Store.Group group = store.group(r.getInt("group_id"));
            String name = r.get("hashtag_name").trim();
            if (!store.isAdmin(group, store.caller(r.get("user_id")).id) || name.isEmpty() || name.equals("#"))
                return none();
            for (Store.Hashtag h : store.hashtags.values())
                if (h.groupId == group.id && h.name.equals(name))
                    return none();
            store.newHashtag(group.id).name = name;
            return ack();
        });

        paths.put("groups/hashtags/change_hashtag_name.php", r -> {
            Store.Hashtag h = ownHashtag(store, r);
            String name = r.get("hashtag_name").trim();
            if (h == null || name.isEmpty())
                return none();
            h.name = name;
            return ack();
        });

        paths.put("groups/hashtags/delete_hashtag.php", r -> {
            Store.Hashtag h = ownHashtag(store, r);
            if (h == null)
                return none();
            store.hashtags.remove(h.id);
            return ack();
        });

        paths.put("groups/hashtags/set_hashtag_coor.php", r -> {
            Store.Hashtag h = ownHashtag(store, r);
            double lat = r.getDouble("hashtag_lat"), lon = r.getDouble("hashtag_lon");
            if (h == null || Double.isNaN(lat) || Double.isNaN(lon))
                return none();
            h.lat = r.get("hashtag_lat").trim();
            h.lon = r.get("hashtag_lon").trim();
            return ack();
        });

        // A hashtag used in a message line with a police or camera sign puts a marker of that
        // type (pos_type) at the hashtag's coordinates, linked to the group, hashtag and message.
        paths.put("groups/hashtags/use_hashtag.php", r -> {
            String userId = store.caller(r.get("user_id")).id;
            Store.Hashtag h = store.hashtags.get(r.getInt("hashtag_id"));
            if (h == null || h.groupId != r.getInt("group_id") || store.group(h.groupId) == null
                    || (h.lat.equals("0") && h.lon.equals("0")) || r.getInt("pos_type") <= 0)
                return none();
            Store.Marker marker = store.newMarker();
            marker.type = r.getInt("pos_type");
            marker.lat = Double.parseDouble(h.lat);
            marker.lon = Double.parseDouble(h.lon);
            marker.userId = userId;
            marker.groupId = h.groupId;
            marker.hashtagId = h.id;
            marker.messageId = r.getInt("message_id");
            return one(row("result", "1", "id", String.valueOf(marker.id)));
        });
    }

    /** The hashtag of hashtag_id when the caller is its group's admin, else null. */
    private static Store.Hashtag ownHashtag(Store store, StandInServer.Req r) {
        Store.Hashtag h = store.hashtags.get(r.getInt("hashtag_id"));
        String userId = store.caller(r.get("user_id")).id;
        return h != null && store.isAdmin(store.group(h.groupId), userId) ? h : null;
    }

    // --- groups/control ---

    private static void control(Map<String, StandInServer.Handler> paths, Store store) {
        paths.put("groups/control/create_group.php", r -> {
            String title = r.get("text_title").trim();
            if (title.isEmpty())
                return none();
            Store.Group group = store.newGroup();
            group.adminId = store.caller(r.get("user_id")).id;
            group.title = title;
            group.about = r.get("text_snippet");
            group.country = r.get("text_country");
            group.city = r.get("text_city");
            group.openWall = r.get("open_wall").equals("0") ? "0" : "1";
            group.showAdmin = r.get("show_admin").equals("0") ? "0" : "1";
            group.adminLang = r.get("admin_lang");
            return one(row("mes_id", String.valueOf(group.id)));
        });

        paths.put("groups/control/change_group.php", r -> {
            Store.Group group = store.group(r.getInt("group_id"));
            String title = r.get("text_title").trim();
            if (!store.isAdmin(group, store.caller(r.get("user_id")).id) || title.isEmpty())
                return none();
            group.title = title;
            group.about = r.get("text_snippet");
            group.showAdmin = r.get("show_admin").equals("0") ? "0" : "1";
            return ack();
        });

        // The group is named only by the file name, "<group id>.<ext>".
        paths.put("groups/control/upload_small_group_image.php", r -> uploadGroupImage(store, r, "small"));
        paths.put("groups/control/upload_large_group_image.php", r -> uploadGroupImage(store, r, "large"));

        paths.put("groups/control/delete_group.php", r -> {
            Store.Group group = store.group(r.getInt("group_id"));
            if (!store.isAdmin(group, store.caller(r.get("user_id")).id))
                return none();
            group.deleted = true;
            return ack();
        });

        // user_id is the author to ban in group_id.
        paths.put("groups/control/ban_user.php", r -> ban(store, r, true));
        paths.put("groups/control/unban_user.php", r -> ban(store, r, false));
    }

    private static String uploadGroupImage(Store store, StandInServer.Req r, String size) {
        byte[] image = r.files.get("image");
        Store.Group group;
        try {
            group = store.group(Integer.parseInt(Store.stem(r.fileNames.get("image"))));
        } catch (NumberFormatException e) {
            group = null;
        }
        if (group == null || image == null || image.length == 0)
            return one(row("result", "0"));
        store.files.put("images/groups/avatars/" + size + "/" + group.id + ".jpg", image);
        return ack();
    }

    private static String ban(Store store, StandInServer.Req r, boolean ban) {
        Store.Group group = store.group(r.getInt("group_id"));
        String userId = r.get("user_id");
        if (group == null || userId.isEmpty())
            return none();
        if (ban)
            store.who("ban", group.id).add(userId);
        else
            store.who("ban", group.id).remove(userId);
        return ack();
    }
}
