/*
 * Keeps every entity in maps keyed by id, with one counter per kind, and the new* methods assign
 * the next id and store the new object. group() hides deleted groups, and message() returns null
 * when the message's city flag differs from the one asked for. Relations are sets of user ids
 * under "kind:id" keys: who() creates a set when it is missing, while count() only reads. Whether
 * a message has media is worked out from paths in files. mediaSlots checks slots 1 to 9 under a
 * folder named by the first three characters of the id, so for 100123 that is
 * ".../100/100123_<slot>.jpg". deleteMessage also drops the message's comments and matching files.
 */
package server;

// Stand-in for the app's backend: the in-memory store of the server stand-in (README, "Server
// stand-in"). It holds the entities of census/server-api.md §13; the path handlers read and change
// it under its lock (StandInServer calls every handler synchronized on the store).

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** A user is online ("uo" = "1") when a call of theirs came in within this time. */
    static final long ONLINE_MILLIS = 5 * 60 * 1000L;

    public static final class User {
        public final String id;
        public String name = "";
        public String email = "";
        public String accountId = "";
        public boolean avatar;
        public long seenAt;
        public int reports;
        public final Map<String, String> device = new LinkedHashMap<>();
        public final List<String> orders = new ArrayList<>();
        public final List<Long> adClicks = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    /** Support conversation of one device: user messages and support answers, ten slots each. */
    public static final class SupportThread {
        public final List<String> userTexts = new ArrayList<>();
        public final List<String> answers = new ArrayList<>();
        public final List<Map<String, String>> requests = new ArrayList<>();
    }

    public static final class Group {
        public final int id;
        public String title = "", about = "", country = "", city = "", openWall = "1", showAdmin = "1";
        public String adminId = "", adminLang = "";
        public boolean deleted;

        Group(int id) {
            this.id = id;
        }
    }

    public static final class Follow {
        public final int number;
        public final String userId;
        public final int groupId;

        Follow(int number, String userId, int groupId) {
            this.number = number;
            this.userId = userId;
            this.groupId = groupId;
        }
    }

    /** A group message (groupId != 0) or a city message (city == true). */
    public static final class Message {
        public final int id;
        public final boolean city;
        public int groupId;
        public String userId = "";
        public String asGroup = "0";
        public String text = "";
        public int theme;
        public long created = now();
        public boolean published;
        public String mediaServer = "";
        public String blurSlots = "";
        public int review;
        public int views;
        public double lat, lon;
        public int radius;
        public String vip = "0";

        Message(int id, boolean city) {
            this.id = id;
            this.city = city;
        }
    }

    public static final class Comment {
        public final int id;
        public final int messageId;
        public int groupId;
        public String userId = "";
        public String text = "";
        public String answerId = "";
        public final long created = now();

        Comment(int id, int messageId) {
            this.id = id;
            this.messageId = messageId;
        }
    }

    public static final class Hashtag {
        public final int id;
        public final int groupId;
        public String name = "";
        public String lat = "0", lon = "0";

        Hashtag(int id, int groupId) {
            this.id = id;
            this.groupId = groupId;
        }
    }

    public static final class City {
        public final int id;
        public final String name;
        public final double lat, lon;

        City(int id, String name, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public static final class Marker {
        public final int id;
        public int type;
        public double lat, lon;
        public int speed;
        public double azimuth;
        public String userId = "";
        public String text = "";
        public long confirmedAt = now();
        public int groupId, hashtagId, messageId;
        public final Set<String> confirms = new HashSet<>();
        public final Set<String> denies = new HashSet<>();
        public int reposts;

        Marker(int id) {
            this.id = id;
        }
    }

    public static final class MarkerComment {
        public final int id;
        public final int markerId;
        public String userId = "";
        public String text = "";
        public final long created = now();

        MarkerComment(int id, int markerId) {
            this.id = id;
            this.markerId = markerId;
        }
    }

    public static final class ShortLink {
        public final String code;
        public final Map<String, String> request = new LinkedHashMap<>();

        ShortLink(String code) {
            this.code = code;
        }
    }

    public final Map<String, User> users = new HashMap<>();
    public final Map<String, SupportThread> support = new HashMap<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final Map<Integer, Message> messages = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Hashtag> hashtags = new LinkedHashMap<>();
    public final Map<Integer, City> cities = new LinkedHashMap<>();
    public final Map<Integer, Marker> markers = new LinkedHashMap<>();
    public final Map<Integer, MarkerComment> markerComments = new LinkedHashMap<>();
    public final Map<String, ShortLink> shortLinks = new HashMap<>();
    /** Uploaded files by the path under which they are served (census §12). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Who did what to what: likes, reports, reposts, bans; key kind + ":" + id, value user ids. */
    private final Map<String, Set<String>> relations = new HashMap<>();
    /** The highest app build that any client reported. */
    public int latestBuild;

    // Id ranges: message ids (group and city share the app's liked-ids list) start at 100000, so
    // they are ints of 6 digits (folders use the first three); city ids are >= 10000.
    private int nextGroup = 100, nextMessage = 100000, nextComment = 1000, nextHashtag = 1, nextMarker = 1,
            nextMarkerComment = 1, nextFollow = 1;

    public Store() {
        // The cities that the city chats list: the service's own list, with their centres.
        String[][] seed = {
                {"Москва", "55.75583", "37.61730"}, {"Санкт-Петербург", "59.93863", "30.31413"},
                {"Новосибирск", "55.03020", "82.92043"}, {"Екатеринбург", "56.83892", "60.60570"},
                {"Казань", "55.79636", "49.10885"}, {"Нижний Новгород", "56.32867", "44.00205"},
                {"Челябинск", "55.15402", "61.42915"}, {"Самара", "53.19550", "50.10202"},
                {"Уфа", "54.73479", "55.95785"}, {"Ростов-на-Дону", "47.22209", "39.72035"},
                {"Набережные Челны", "55.74306", "52.39583"}, {"Альметьевск", "54.90442", "52.31540"},
                {"Нижнекамск", "55.63657", "51.82447"}, {"Елабуга", "55.75670", "52.05440"},
        };
        int id = 10001;
        for (String[] city : seed)
            cities.put(id, new City(id++, city[0], Double.parseDouble(city[1]), Double.parseDouble(city[2])));
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // --- users ---

    public User user(String id) {
        return users.computeIfAbsent(id, User::new);
    }

    /** The caller of a call: marks them as seen now. */
    public User caller(String id) {
        User user = user(id);
        user.seenAt = System.currentTimeMillis();
        return user;
    }

    public String name(String userId) {
        User user = users.get(userId);
        return user == null ? "" : user.name;
    }

    public String online(String userId) {
        User user = users.get(userId);
        return user != null && System.currentTimeMillis() - user.seenAt < ONLINE_MILLIS ? "1" : "0";
    }

    // --- relations ---

    public Set<String> who(String kind, int id) {
        return relations.computeIfAbsent(kind + ":" + id, k -> new HashSet<>());
    }

    public int count(String kind, int id) {
        Set<String> set = relations.get(kind + ":" + id);
        return set == null ? 0 : set.size();
    }

    // --- groups ---

    public Group newGroup() {
        Group group = new Group(nextGroup++);
        groups.put(group.id, group);
        return group;
    }

    /** A group that exists and is not deleted, or null. */
    public Group group(int id) {
        Group group = groups.get(id);
        return group == null || group.deleted ? null : group;
    }

    public boolean isAdmin(Group group, String userId) {
        return group != null && group.adminId.equals(userId);
    }

    public List<Follow> followers(int groupId) {
        List<Follow> list = new ArrayList<>();
        for (Follow follow : follows)
            if (follow.groupId == groupId)
                list.add(follow);
        return list;
    }

    public Follow follow(String userId, int groupId) {
        for (Follow follow : follows)
            if (follow.groupId == groupId && follow.userId.equals(userId))
                return follow;
        return null;
    }

    public Follow addFollow(String userId, int groupId) {
        Follow follow = follow(userId, groupId);
        if (follow == null) {
            follow = new Follow(nextFollow++, userId, groupId);
            follows.add(follow);
        }
        return follow;
    }

    public boolean banned(String userId, int groupId) {
        return who("ban", groupId).contains(userId);
    }

    /** Published messages of a group. */
    public int postCount(int groupId) {
        int n = 0;
        for (Message message : messages.values())
            if (!message.city && message.groupId == groupId && message.published)
                n++;
        return n;
    }

    // --- messages and comments ---

    public Message newMessage(boolean city) {
        Message message = new Message(nextMessage++, city);
        messages.put(message.id, message);
        return message;
    }

    public Message message(int id, boolean city) {
        Message message = messages.get(id);
        return message != null && message.city == city ? message : null;
    }

    public Comment newComment(int messageId) {
        Comment comment = new Comment(nextComment++, messageId);
        comments.put(comment.id, comment);
        return comment;
    }

    public List<Comment> commentsOf(int messageId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments.values())
            if (comment.messageId == messageId)
                list.add(comment);
        return list;
    }

    /** Deletes a message with its comments, likes and files. */
    public void deleteMessage(Message message) {
        messages.remove(message.id);
        for (Comment comment : commentsOf(message.id))
            comments.remove(comment.id);
        deleteMedia(message);
    }

    /** Deletes the uploaded files of a message. */
    public void deleteMedia(Message message) {
        String id = String.valueOf(message.id);
        files.keySet().removeIf(path -> message.city
                ? path.equals("images/messages/small/" + id + ".jpg") || path.equals("images/messages/large/" + id + ".jpg")
                : (path.startsWith("images/groups/messages/") || path.startsWith("videos/groups/messages/"))
                        && path.contains("/" + id + "_"));
    }

    /** Media slots (1..9) of a group message that have a file, as digits, e.g. "134". */
    public String mediaSlots(Message message, String kind) {
        String mid = String.valueOf(message.id);
        String prefix = kind.equals("video")
                ? "videos/groups/messages/" + folder(mid) + "/" + mid + "_"
                : "images/groups/messages/small/" + folder(mid) + "/" + mid + "_";
        StringBuilder slots = new StringBuilder();
        for (int slot = 1; slot <= 9; slot++)
            if (files.containsKey(prefix + slot + (kind.equals("video") ? ".mp4" : ".jpg")))
                slots.append(slot);
        return slots.toString();
    }

    /** Number of media of a group message: slots with an image or a video. */
    public int mediaCount(Message message) {
        String images = mediaSlots(message, "image"), videos = mediaSlots(message, "video");
        int n = 0;
        for (char slot = '1'; slot <= '9'; slot++)
            if (images.indexOf(slot) >= 0 || videos.indexOf(slot) >= 0)
                n++;
        return n;
    }

    public boolean cityImage(Message message) {
        return files.containsKey("images/messages/small/" + message.id + ".jpg");
    }

    // --- hashtags, markers ---

    public Hashtag newHashtag(int groupId) {
        Hashtag hashtag = new Hashtag(nextHashtag++, groupId);
        hashtags.put(hashtag.id, hashtag);
        return hashtag;
    }

    public Marker newMarker() {
        Marker marker = new Marker(nextMarker++);
        markers.put(marker.id, marker);
        return marker;
    }

    public MarkerComment newMarkerComment(int markerId) {
        MarkerComment comment = new MarkerComment(nextMarkerComment++, markerId);
        markerComments.put(comment.id, comment);
        return comment;
    }

    // --- files ---

    /** The folder level of avatars and message media: the first three characters of the id. */
    public static String folder(String id) {
        return id.length() > 3 ? id.substring(0, 3) : id;
    }

    /** The stem of an uploaded file name: "100123_2.png" gives "100123_2". */
    public static String stem(String fileName) {
        String name = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Distance in km between two points (haversine). */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
