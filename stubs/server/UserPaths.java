package server;

// Stand-in for the app's backend: users, profiles and support (census/server-api.md §2), served
// by StandInServer from its Store.

import static server.StandInServer.ack;
import static server.StandInServer.none;
import static server.StandInServer.one;
import static server.StandInServer.row;

import java.util.Map;

final class UserPaths {

    private UserPaths() {
    }

    /** How many user messages (and support answers) a support thread shows. */
    static final int SUPPORT_SLOTS = 10;

    static void register(Map<String, StandInServer.Handler> paths, Store store) {
        paths.put("users/profiles/load_my_profile.php", r -> myProfile(store, store.caller(r.get("user_id"))));

        paths.put("users/profiles/create_my_profile.php", r -> {
            Store.User user = store.caller(r.get("user_id"));
            user.name = r.get("user_name");
            user.email = r.get("user_email");
            user.accountId = r.get("user_acc_id");
            return ack();
        });

        paths.put("users/profiles/change_my_name.php", r -> {
            Store.User user = store.caller(r.get("user_id"));
            user.name = r.get("user_name");
            return myProfile(store, user);
        });

        paths.put("users/profiles/delete_image_profile.php", r -> {
            Store.User user = store.caller(r.get("user_id"));
            user.avatar = false;
            store.files.remove(avatarPath("small", user.id));
            store.files.remove(avatarPath("large", user.id));
            return ack();
        });

        // The image is named "<user_id>.<ext>"; both sizes are served as .jpg (census §12).
        paths.put("users/profiles/upload_small_image_profile.php", r -> uploadAvatar(store, r, "small"));
        paths.put("users/profiles/upload_large_image_profile.php", r -> uploadAvatar(store, r, "large"));

        paths.put("users/profiles/load_other_profile.php", r -> {
            Store.User user = store.user(r.get("user_id"));
            return one(row("nm", user.name, "mc", String.valueOf(markerCount(store, user.id)),
                    "pcmm", String.valueOf(confirmsOfMine(store, user.id)), "plmm", "0",
                    "mr", String.valueOf(rating(store, user.id)), "usim", user.avatar ? "1" : "0",
                    "uo", store.online(user.id)));
        });

        // user_id is the reported user.
        paths.put("users/profiles/user_report.php", r -> {
            store.user(r.get("user_id")).reports++;
            return ack();
        });

        paths.put("users/profiles/get_user_acc_id.php", r ->
                one(row("yes", store.caller(r.get("user_id")).accountId.isEmpty() ? "0" : "1")));

        // Support: a message is sent with the device's alternative code, the thread is loaded
        // with its device code; both come from the same device numbers (DeviceInfo), which is
        // what the thread is kept under.
        paths.put("app/v2/users/support/create_support_request.php", r -> {
            String text = r.get("string_text");
            if (text.trim().isEmpty())
                return none();
            store.caller(r.get("user_id"));
            Store.SupportThread thread = store.support.computeIfAbsent(device(r.get("user_id"), true),
                    k -> new Store.SupportThread());
            thread.userTexts.add(text);
            while (thread.userTexts.size() > SUPPORT_SLOTS)
                thread.userTexts.remove(0);
            thread.requests.add(r.fields);
            return ack();
        });

        paths.put("app/v2/users/support/load_support_response.php", r -> {
            Store.SupportThread thread = store.support.get(device(r.get("user_id"), false));
            if (thread == null)
                return none();
            Map<String, Object> reply = row();
            for (int i = 1; i <= SUPPORT_SLOTS; i++)
                reply.put("us" + i, i <= thread.userTexts.size() ? thread.userTexts.get(i - 1) : "");
            // No support staff answers in the stand-in: the answer slots stay unused.
            for (int i = 1; i <= SUPPORT_SLOTS; i++)
                reply.put("adm" + i, "");
            return one(reply);
        });

        paths.put("users/user_token.php", r -> {
            Store.User user = store.caller(r.get("user_id"));
            user.device.putAll(r.fields);
            noteBuild(store, r.get("app_build"));
            return ack();
        });

        paths.put("users/order_id.php", r -> {
            String order = r.get("order_id");
            if (order.isEmpty())
                return none();
            Store.User user = store.caller(r.get("user_id"));
            if (!user.orders.contains(order))
                user.orders.add(order);
            return ack();
        });

        paths.put("users/ads_open.php", r -> {
            store.caller(r.get("user_id")).adClicks.add(System.currentTimeMillis());
            return ack();
        });
    }

    static String myProfile(Store store, Store.User user) {
        // "lmui" is the last user who thanked this one for a marker; nothing thanks in the
        // stand-in, so it is "0" (no one) and "lmun" is empty. No path likes markers either.
        return one(row("nm", user.name, "mc", String.valueOf(markerCount(store, user.id)),
                "pc", String.valueOf(confirmsGiven(store, user.id)), "pcmm", String.valueOf(confirmsOfMine(store, user.id)),
                "pl", "0", "plmm", "0", "mr", String.valueOf(rating(store, user.id)),
                "usim", user.avatar ? "1" : "0", "lmun", "", "lmui", "0", "us", "1"));
    }

    static int markerCount(Store store, String userId) {
        int n = 0;
        for (Store.Marker marker : store.markers.values())
            if (marker.userId.equals(userId))
                n++;
        return n;
    }

    static int confirmsGiven(Store store, String userId) {
        int n = 0;
        for (Store.Marker marker : store.markers.values())
            if (marker.confirms.contains(userId))
                n++;
        return n;
    }

    static int confirmsOfMine(Store store, String userId) {
        int n = 0;
        for (Store.Marker marker : store.markers.values())
            if (marker.userId.equals(userId))
                n += marker.confirms.size();
        return n;
    }

    /** Rating: confirmations of the user's markers less their denials. */
    static int rating(Store store, String userId) {
        int n = 0;
        for (Store.Marker marker : store.markers.values())
            if (marker.userId.equals(userId))
                n += marker.confirms.size() - marker.denies.size();
        return n;
    }

    static String avatarPath(String size, String userId) {
        return "images/users/avatars/" + size + "/" + Store.folder(userId) + "/" + userId + ".jpg";
    }

    private static String uploadAvatar(Store store, StandInServer.Req r, String size) {
        byte[] image = r.files.get("image");
        String userId = Store.stem(r.fileNames.get("image"));
        if (image == null || image.length == 0 || userId.isEmpty())
            return one(row("result", "0"));
        store.files.put(avatarPath(size, userId), image);
        if (size.equals("small"))
            store.caller(userId).avatar = true;
        return ack();
    }

    static void noteBuild(Store store, String build) {
        try {
            store.latestBuild = Math.max(store.latestBuild, Integer.parseInt(build.trim()));
        } catch (NumberFormatException e) {
            // not a build number
        }
    }

    /**
     * The device a support code belongs to. DeviceInfo gives getAltDeviceCode = 4*(n+300)+8997322
     * and getDeviceCode = 12*(n+777)+1000000 of the same device number n (in long arithmetic, so
     * n is recovered modulo 2^62); a code that fits neither stays its own key.
     */
    static String device(String code, boolean alt) {
        final long mask = (1L << 62) - 1;
        try {
            long x = Long.parseLong(code.trim()) - (alt ? 8997322L : 1000000L);
            if ((x & 3) != 0)
                return "code:" + code;
            long quarter = x >>> 2;
            // 12*(n+777) / 4 = 3*(n+777): times the inverse of 3 modulo 2^64 gives n+777.
            long n = alt ? quarter - 300 : quarter * 0xAAAAAAAAAAAAAAABL - 777;
            return "device:" + (n & mask);
        } catch (NumberFormatException e) {
            return "code:" + code;
        }
    }
}
