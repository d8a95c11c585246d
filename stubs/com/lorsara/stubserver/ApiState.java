/*
 * Stand-in for the app's REST API server (the real one can't be had here): the in-memory state
 * behind ApiServer, seeded from stubs/stubserver-seed.json, and the answer to every endpoint the
 * app's services call, computed from that state and the request.
 */
package com.lorsara.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

class ApiState {

    /** Always a numeric offset (+00:00), never Z: the app's date parser reads nothing else. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    static final int[] WIDTHS = {100, 200, 400, 800, 1200};
    static final String[] ITEM_KEYS = {"id", "user_id", "brand_id", "type_id", "sizing_id", "size_id", "color_ids",
            "image_ids", "name", "description", "material", "condition", "shipping_payer", "original_price",
            "asking_price", "minimum_asking_price", "flipped", "just_reduced", "status", "created_at"};
    static final String[] ADDRESS_KEYS = {"id", "type", "first_name", "last_name", "address", "address2", "city",
            "state", "zip"};

    static final Comparator<JsonObject> NEWEST = new Comparator<JsonObject>() {
        public int compare(JsonObject a, JsonObject b) {
            int c = s(b, "created_at").compareTo(s(a, "created_at"));
            return c != 0 ? c : i(b, "id") - i(a, "id");
        }
    };

    /** A refused request: answered as {"error": message} with this status. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Request {
        String method;
        String path;
        Map<String, String> query;
        String userId;
        String token;
        String deviceId;
        String contentType;
        byte[] body;

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }
    }

    /** Set only by a test through ApiServer.setPaymentsAccepted; until then every payment is declined. */
    volatile boolean paymentsAccepted;

    private final String base;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> brands = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> items = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> images = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> comments = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> addresses = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> paymentMethods = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> purchases = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> bags = new LinkedHashMap<Integer, JsonObject>();
    private final List<JsonObject> itemFollows = new ArrayList<JsonObject>();
    private final Map<Integer, byte[]> uploads = new HashMap<Integer, byte[]>();
    private final Map<Integer, List<Integer>> carts = new HashMap<Integer, List<Integer>>();
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, JsonObject> devices = new HashMap<String, JsonObject>();
    private final Map<Integer, JsonObject> preferences = new HashMap<Integer, JsonObject>();
    private int nextId = 1000;

    ApiState(String seedText, String base) {
        this.base = base;
        seed = new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject();
        index(users, seed, "users");
        index(brands, seed, "brands");
        index(items, seed, "items");
        index(images, seed, "images");
        index(comments, seed, "comments");
        index(addresses, seed, "addresses");
        index(paymentMethods, seed, "payment_methods");
        for (JsonElement e : arr(seed, "item_follows")) {
            JsonObject follow = e.getAsJsonObject();
            follow.addProperty("id", nextId++);
            itemFollows.add(follow);
        }
        // child_ids and size_ids follow from parent_id and sizing_id.
        JsonObject props = seed.getAsJsonObject("item_properties");
        for (JsonElement t : arr(props, "item_types")) {
            JsonArray childIds = new JsonArray();
            for (JsonElement c : arr(props, "item_types")) {
                if (i(t.getAsJsonObject(), "id") == i(c.getAsJsonObject(), "parent_id")) {
                    childIds.add(c.getAsJsonObject().get("id"));
                }
            }
            t.getAsJsonObject().add("child_ids", childIds);
        }
        for (JsonElement z : arr(props, "sizings")) {
            JsonArray sizeIds = new JsonArray();
            for (JsonElement s : arr(props, "sizes")) {
                if (i(z.getAsJsonObject(), "id") == i(s.getAsJsonObject(), "sizing_id")) {
                    sizeIds.add(s.getAsJsonObject().get("id"));
                }
            }
            z.getAsJsonObject().add("size_ids", sizeIds);
        }
    }

    synchronized JsonObject handle(Request r) {
        List<Integer> ids = new ArrayList<Integer>();
        StringBuilder route = new StringBuilder(r.method).append(' ');
        for (String segment : r.path.split("/")) {
            if (segment.matches("\\d{1,9}")) {
                ids.add(Integer.valueOf(segment));
                route.append("/#");
            } else if (!segment.isEmpty()) {
                route.append('/').append(segment);
            }
        }
        int id = ids.isEmpty() ? 0 : ids.get(0);
        Map<String, String> q = r.query;
        switch (route.toString()) {
            case "GET /cart_items":
                return cart(user(r, false));
            case "POST /cart_items":
                return addToCart(user(r, true), i(r.json().getAsJsonObject("cart_item"), "item_id"));
            case "DELETE /cart_items/#":
                cartOf(user(r, true)).remove(Integer.valueOf(id));
                return cart(user(r, true));
            case "GET /featured_closets":
                return featuredClosets();
            case "GET /items/#/comments":
                return comments(item(id), r);
            case "POST /items/#/comments":
                return comment(user(r, true), item(id), r.json().getAsJsonObject("comment"));
            case "GET /at_mentions":
                return mentions(q.get("q"), q.get("item_id"));
            case "GET /config/sell_options":
            case "GET /config/sell_text":
            case "GET /config/informational_text":
            case "GET /config/full_service_text":
            case "GET /config/callout":
            case "GET /config/feature_flags": {
                String name = r.path.substring(r.path.lastIndexOf('/') + 1);
                return obj(name, seed.getAsJsonObject("config").get(name));
            }
            case "GET /addresses":
                return addresses(user(r, true), null);
            case "POST /addresses":
                return createAddress(user(r, true), r.json().getAsJsonObject("address"));
            case "POST /authorizations":
                return authorize(r.json());
            case "POST /password_resets":
                if (userByEmail(s(r.json(), "email")) == null) {
                    throw new ApiError(404, "No account was found for that e-mail address");
                }
                return new JsonObject();
            case "GET /brands/listable":
            case "GET /brands/in_demand":
            case "GET /brands/filterable":
                return brands(r.path.substring(r.path.lastIndexOf('/') + 1));
            case "POST /consignment_bags":
                return createBag(user(r, true), r.json().getAsJsonObject("consignment_bag"));
            case "GET /content_modules/hero_units":
            case "GET /content_modules/popular_categories":
            case "GET /content_modules/marketing_spots":
                return contentModules(r.path.substring(r.path.lastIndexOf('/') + 1));
            case "PUT /device":
                return device(r);
            case "GET /items/#/follow":
                return obj("follow", followJson(findFollow(user(r, false), item(id).get("id").getAsInt()), false));
            case "POST /items/#/follow":
                return follow(user(r, true), item(id));
            case "DELETE /items/#/follow":
                return unfollow(user(r, true), item(id));
            case "GET /items":
                return itemsPage(r, search(q));
            case "GET /home_collections":
                return obj("home_collections", seed.get("home_collections"));
            case "GET /item_properties":
                return obj("item_properties", seed.get("item_properties"));
            case "GET /items/#":
                return itemAnswer(item(id));
            case "POST /items":
                return saveItem(user(r, true), null, r.json().getAsJsonObject("item"));
            case "PUT /items/#":
                return saveItem(user(r, true), item(id), r.json().getAsJsonObject("item"));
            case "DELETE /items/#":
                return deleteItem(user(r, true), item(id));
            case "POST /images":
                return upload(user(r, true), r);
            case "GET /payment_methods":
                return paymentMethods(user(r, true));
            case "POST /payment_methods":
                return createPaymentMethod(user(r, true), r.json().getAsJsonObject("payment_method"));
            case "GET /purchase_cost":
                return obj("purchase_cost", cost(user(r, false), q.get("promo_code"), "true".equals(q.get("use_credit"))));
            case "POST /purchases":
                return purchase(user(r, true), r.json().getAsJsonObject("purchase"));
            case "GET /users/#":
                return obj("user", userJson(userRecord(id)));
            case "GET /users/#/items":
                return itemsPage(r, closet(userRecord(id).get("id").getAsInt(), false));
            case "GET /users/#/followed_items":
                return itemsPage(r, followedItems(userRecord(id).get("id").getAsInt()));
            case "GET /users/#/followers":
                return usersPage(r, followers(userRecord(id).get("id").getAsInt()));
            case "GET /users/#/followed_users":
                return usersPage(r, ints(userRecord(id), "followed_user_ids"));
            case "GET /viewer":
                return obj("viewer", viewer(user(r, true)));
            case "GET /viewer/preferences":
                return obj("preferences", preferencesOf(user(r, true)));
            case "PUT /viewer/preferences": {
                JsonObject prefs = preferencesOf(user(r, true));
                for (Map.Entry<String, JsonElement> e : entries(r.json().getAsJsonObject("preferences"))) {
                    prefs.addProperty(e.getKey(), e.getValue().getAsBoolean());
                }
                return obj("preferences", prefs);
            }
            case "GET /viewer/size_ids":
                return obj("size_ids", users.get(user(r, true)).get("size_ids"));
            default:
                throw new ApiError(404, "No such endpoint: " + r.method + " " + r.path);
        }
    }

    // ---- users and sessions

    /** The signed-in user from X-API-UserID/X-API-Token; null for a guest unless one is required. */
    Integer user(Request r, boolean required) {
        if (r.userId == null || r.token == null) {
            if (required) {
                throw new ApiError(401, "Please sign in first");
            }
            return null;
        }
        Integer userId = tokens.get(r.token);
        if (userId == null || !userId.toString().equals(r.userId)) {
            throw new ApiError(401, "Your session has expired, please sign in again");
        }
        return userId;
    }

    private JsonObject userRecord(int id) {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new ApiError(404, "User not found");
        }
        return user;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (s(user, "email").equalsIgnoreCase(String.valueOf(email).trim())) {
                return user;
            }
        }
        return null;
    }

    private JsonObject authorize(JsonObject body) {
        JsonObject c = body.getAsJsonObject("credentials");
        if (c == null) {
            throw new ApiError(422, "Credentials are missing");
        }
        String type = String.valueOf(s(body, "type"));
        String email = s(c, "email") == null ? "" : s(c, "email").trim();
        JsonObject user = userByEmail(email);
        boolean newUser = false;
        if (type.equals("login")) {
            if (user == null || s(c, "password") == null || !s(c, "password").equals(s(user, "password"))) {
                throw new ApiError(401, "Invalid e-mail or password");
            }
        } else if (type.equals("signup")) {
            String name = s(c, "name") == null ? "" : s(c, "name").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(422, "E-mail is invalid");
            } else if (s(c, "email_confirmation") != null && !s(c, "email_confirmation").trim().isEmpty()
                    && !s(c, "email_confirmation").trim().equalsIgnoreCase(email)) {
                throw new ApiError(422, "E-mail confirmation doesn't match the e-mail");
            } else if (user != null) {
                throw new ApiError(422, "E-mail has already been taken");
            } else if (s(c, "password") == null || s(c, "password").length() < 4) {
                throw new ApiError(422, "Password is too short (minimum is 4 characters)");
            } else if (name.isEmpty()) {
                throw new ApiError(422, "Name can't be blank");
            }
            user = createUser(email, s(c, "password"), name);
            newUser = true;
        } else if (type.equals("facebook")) {
            String uid = s(c, "uid");
            if (uid == null || s(c, "access_token") == null) {
                throw new ApiError(401, "Facebook sign-in failed");
            }
            for (JsonObject u : users.values()) {
                if (uid.equals(s(u, "facebook_uid"))) {
                    user = u;
                }
            }
            if (user == null) {
                user = createUser(email.isEmpty() ? "fb" + uid + "@facebook.invalid" : email, null, "");
                newUser = true;
            }
            user.addProperty("facebook_uid", uid);
        } else {
            throw new ApiError(422, "Unknown authorization type: " + type);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(user, "id"));
        return obj("authorization", obj("token", token, "user_id", i(user, "id"), "new_user", newUser));
    }

    private JsonObject createUser(String email, String password, String name) {
        int id = nextId++;
        String username = email.substring(0, email.indexOf('@')).toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "");
        Set<String> taken = new HashSet<String>();
        for (JsonObject u : users.values()) {
            taken.add(s(u, "username"));
        }
        String unique = username;
        for (int n = 2; taken.contains(unique); n++) {
            unique = username + n;
        }
        int space = name.indexOf(' ');
        int avatarId = nextId++;
        images.put(avatarId, obj("id", avatarId, "color", String.format("#%06X", (id * 2654435761L) & 0xFFFFFF)));
        JsonObject user = obj("id", id, "email", email, "password", password, "username", unique,
                "first_name", space < 0 ? (name.isEmpty() ? unique : name) : name.substring(0, space),
                "last_name", space < 0 ? "" : name.substring(space + 1).trim(), "location", "",
                "avatar_image_id", avatarId, "credit", 0, "size_ids", new JsonArray(), "followed_user_ids", new JsonArray(),
                "has_generated_username", true, "has_confirmed_email", false, "is_default_photo", true, "created_at", now());
        users.put(id, user);
        return user;
    }

    JsonObject userJson(JsonObject u) {
        JsonObject o = copy(u, "id", "username", "first_name", "last_name", "location");
        o.addProperty("name", (s(u, "first_name") + " " + s(u, "last_name")).trim());
        o.addProperty("avatar_url", imageUrl(i(u, "avatar_image_id"), 200));
        o.add("profile_image", imageJson(i(u, "avatar_image_id")));
        return o;
    }

    private JsonObject usersMap(Collection<Integer> ids) {
        JsonObject map = new JsonObject();
        for (Integer id : ids) {
            if (users.containsKey(id)) {
                map.add(id.toString(), userJson(users.get(id)));
            }
        }
        return map;
    }

    private List<Integer> followers(int userId) {
        List<Integer> result = new ArrayList<Integer>();
        for (JsonObject u : users.values()) {
            if (ints(u, "followed_user_ids").contains(userId)) {
                result.add(i(u, "id"));
            }
        }
        return result;
    }

    private JsonObject usersPage(Request r, List<Integer> ids) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (Integer id : page(r, ids, out)) {
            list.add(userJson(users.get(id)));
        }
        out.add("users", list);
        return out;
    }

    private JsonObject viewer(int userId) {
        JsonObject u = users.get(userId);
        JsonObject o = copy(u, "id", "email", "first_name", "last_name");
        o.addProperty("referral_url", base + "invite/" + s(u, "username"));
        o.addProperty("is_admin", false);
        o.addProperty("is_consignment_admin", false);
        o.addProperty("has_generated_username", b(u, "has_generated_username"));
        o.addProperty("has_confirmed_email", b(u, "has_confirmed_email"));
        o.addProperty("is_default_photo", b(u, "is_default_photo"));
        int latestPaymentMethod = 0;
        for (JsonObject pm : paymentMethods.values()) {
            latestPaymentMethod = i(pm, "user_id") == userId ? i(pm, "id") : latestPaymentMethod;
        }
        int pendingBag = 0;
        for (JsonObject bag : bags.values()) {
            pendingBag = i(bag, "user_id") == userId && "pending".equals(s(bag, "status")) ? i(bag, "id") : pendingBag;
        }
        JsonObject primary = primaryAddressIds(userId);
        o.addProperty("latest_payment_token_id", latestPaymentMethod);
        o.addProperty("pending_consignment_bag_id", pendingBag);
        o.addProperty("suggested_shipping_address_id", i(primary, "shipping"));
        o.addProperty("suggested_billing_address_id", i(primary, "billing"));
        return o;
    }

    private JsonObject preferencesOf(int userId) {
        if (!preferences.containsKey(userId)) {
            JsonObject prefs = new JsonObject();
            for (Map.Entry<String, JsonElement> e : entries(seed.getAsJsonObject("default_preferences"))) {
                prefs.add(e.getKey(), e.getValue());
            }
            preferences.put(userId, prefs);
        }
        return preferences.get(userId);
    }

    private JsonObject device(Request r) {
        if (r.deviceId == null) {
            throw new ApiError(400, "The X-API-DeviceID header is missing");
        }
        JsonObject device = devices.get(r.deviceId);
        if (device == null) {
            devices.put(r.deviceId, device = obj("device_id", r.deviceId));
        }
        for (Map.Entry<String, JsonElement> e : entries(r.json().getAsJsonObject("device"))) {
            device.add(e.getKey(), e.getValue());
        }
        Integer userId = user(r, false);
        if (userId != null) {
            device.addProperty("user_id", userId);
        }
        return obj("device", device);
    }

    // ---- images

    JsonObject imageJson(int id) {
        if (!images.containsKey(id)) {
            return null;
        }
        JsonObject image = images.get(id);
        double ratio = image.has("ratio") ? image.get("ratio").getAsDouble() : 1;
        JsonArray variants = new JsonArray();
        for (int w : WIDTHS) {
            variants.add(obj("width", w, "height", (int) Math.round(w * ratio), "url", imageUrl(id, w)));
        }
        return obj("id", id, "original_url", imageUrl(id, WIDTHS[WIDTHS.length - 1]), "images", variants);
    }

    String imageUrl(int id, int width) {
        JsonObject image = images.get(id);
        return base + "images/" + id + "/" + width + "." + (image != null && image.has("ext") ? s(image, "ext") : "png");
    }

    /** The uploaded bytes, or a one-colour PNG drawn here; null for an unknown image. */
    synchronized byte[] imageBytes(int id, int width) throws IOException {
        JsonObject image = images.get(id);
        if (image == null || uploads.containsKey(id)) {
            return uploads.get(id);
        }
        int w = Math.max(1, Math.min(width, 2000));
        int h = Math.max(1, (int) Math.round(w * (image.has("ratio") ? image.get("ratio").getAsDouble() : 1)));
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Integer.parseInt(s(image, "color").substring(1), 16));
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private JsonObject upload(int userId, Request r) {
        String type = String.valueOf(r.contentType);
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new ApiError(400, "Expected a multipart/form-data body");
        }
        // ISO-8859-1 maps each byte to one char, so the part can be cut out and turned back into bytes.
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).matches("(?is).*name=\"image\".*")) {
                byte[] bytes = part.substring(headerEnd + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
                if (bytes.length == 0) {
                    break;
                }
                int id = nextId++;
                String ext = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? "jpg" : "png";
                images.put(id, obj("id", id, "user_id", userId, "ext", ext));
                uploads.put(id, bytes);
                return obj("image", imageJson(id));
            }
        }
        throw new ApiError(422, "No image was uploaded");
    }

    // ---- items

    private JsonObject item(int id) {
        JsonObject item = items.get(id);
        if (item == null) {
            throw new ApiError(404, "Item not found");
        }
        return item;
    }

    JsonObject itemJson(JsonObject it) {
        JsonObject o = copy(it, ITEM_KEYS);
        int follows = 0;
        for (JsonObject f : itemFollows) {
            follows += i(f, "item_id") == i(it, "id") ? 1 : 0;
        }
        int commentCount = 0;
        for (JsonObject c : comments.values()) {
            commentCount += i(c, "item_id") == i(it, "id") ? 1 : 0;
        }
        o.addProperty("total_price", i(it, "asking_price"));
        o.addProperty("follower_count", follows);
        o.addProperty("comments_count", commentCount);
        return o;
    }

    /** Adds the "images", "users" and "brands" id maps the given items refer to. */
    private JsonObject withMaps(JsonObject out, Collection<JsonObject> list) {
        JsonObject imageMap = new JsonObject();
        Set<Integer> userIds = new LinkedHashSet<Integer>();
        JsonObject brandMap = new JsonObject();
        for (JsonObject it : list) {
            for (Integer imageId : ints(it, "image_ids")) {
                if (images.containsKey(imageId)) {
                    imageMap.add(imageId.toString(), imageJson(imageId));
                }
            }
            userIds.add(i(it, "user_id"));
            if (brands.containsKey(i(it, "brand_id"))) {
                brandMap.add(String.valueOf(i(it, "brand_id")), brandJson(brands.get(i(it, "brand_id"))));
            }
        }
        out.add("images", imageMap);
        out.add("users", usersMap(userIds));
        out.add("brands", brandMap);
        return out;
    }

    private JsonObject itemAnswer(JsonObject it) {
        return withMaps(obj("item", itemJson(it)), Arrays.asList(it));
    }

    private JsonObject itemsPage(Request r, List<JsonObject> all) {
        JsonObject out = new JsonObject();
        List<JsonObject> shown = page(r, all, out);
        JsonArray list = new JsonArray();
        for (JsonObject it : shown) {
            list.add(itemJson(it));
        }
        out.add("items", list);
        return withMaps(out, shown);
    }

    private List<JsonObject> search(Map<String, String> q) {
        List<Integer> typeIds = idsParam(q, "type_ids");
        for (JsonElement t : arr(seed.getAsJsonObject("item_properties"), "item_types")) {
            if (typeIds.contains(i(t.getAsJsonObject(), "parent_id"))) {
                typeIds.add(i(t.getAsJsonObject(), "id"));
            }
        }
        List<Integer> brandIds = idsParam(q, "brand_ids");
        List<Integer> sizeIds = idsParam(q, "size_ids");
        List<Integer> tagIds = idsParam(q, "tag_ids");
        List<JsonObject> pricings = new ArrayList<JsonObject>();
        for (JsonElement p : arr(seed.getAsJsonObject("item_properties"), "pricings")) {
            if (idsParam(q, "pricing_ids").contains(i(p.getAsJsonObject(), "id"))) {
                pricings.add(p.getAsJsonObject());
            }
        }
        String[] words = q.get("q") == null ? new String[0] : q.get("q").trim().toLowerCase(Locale.US).split("\\s+");
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject it : items.values()) {
            if (!"available".equals(s(it, "status"))
                    || !typeIds.isEmpty() && !typeIds.contains(i(it, "type_id"))
                    || !brandIds.isEmpty() && !brandIds.contains(i(it, "brand_id"))
                    || !sizeIds.isEmpty() && !sizeIds.contains(i(it, "size_id"))
                    || !tagIds.isEmpty() && !containsAny(ints(it, "tag_ids"), tagIds)) {
                continue;
            }
            boolean priced = pricings.isEmpty();
            for (JsonObject p : pricings) {
                int price = i(it, "asking_price");
                priced |= price >= i(p, "min") && (p.get("max") == null || p.get("max").isJsonNull() || price < i(p, "max"));
            }
            JsonObject brand = brands.get(i(it, "brand_id"));
            String text = (s(it, "name") + " " + s(it, "description") + " " + (brand == null ? "" : s(brand, "name")))
                    .toLowerCase(Locale.US);
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (priced && matches) {
                result.add(it);
            }
        }
        String sort = q.get("sort") == null || q.get("sort").isEmpty() ? "newest" : q.get("sort");
        boolean known = false;
        for (JsonElement s : arr(seed.getAsJsonObject("item_properties"), "sortings")) {
            known |= sort.equals(s(s.getAsJsonObject(), "slug"));
        }
        if (!known) {
            throw new ApiError(422, "Unknown sort order: " + sort);
        }
        Comparator<JsonObject> order = NEWEST;
        if (sort.equals("price_low_high") || sort.equals("price_high_low")) {
            final int sign = sort.equals("price_low_high") ? 1 : -1;
            order = new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return sign * (i(a, "asking_price") - i(b, "asking_price"));
                }
            };
        } else if (sort.equals("popular")) {
            order = new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return i(itemJson(b), "follower_count") - i(itemJson(a), "follower_count");
                }
            };
        }
        result.sort(NEWEST);
        result.sort(order);
        return result;
    }

    /** A user's items, newest first; only the unsold ones if availableOnly. */
    private List<JsonObject> closet(int userId, boolean availableOnly) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject it : items.values()) {
            if (i(it, "user_id") == userId && (!availableOnly || "available".equals(s(it, "status")))) {
                result.add(it);
            }
        }
        result.sort(NEWEST);
        return result;
    }

    private List<JsonObject> followedItems(int userId) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject f : itemFollows) {
            if (i(f, "user_id") == userId && items.containsKey(i(f, "item_id"))) {
                result.add(0, items.get(i(f, "item_id")));
            }
        }
        return result;
    }

    private JsonObject saveItem(int userId, JsonObject existing, JsonObject draft) {
        if (draft == null) {
            throw new ApiError(422, "Item is missing");
        }
        if (existing != null && i(existing, "user_id") != userId) {
            throw new ApiError(403, "You can only change your own items");
        }
        JsonObject it = existing == null ? obj("id", 0, "user_id", userId, "status", "available", "flipped", false,
                "just_reduced", false, "tag_ids", new JsonArray(), "created_at", now()) : copy(existing, ITEM_KEYS);
        if (existing != null) {
            it.add("tag_ids", existing.get("tag_ids"));
        }
        for (String key : new String[] {"type_id", "sizing_id", "size_id", "brand_id", "condition", "name", "material",
                "description", "color_ids", "shipping_payer", "asking_price", "minimum_asking_price", "original_price",
                "image_ids"}) {
            JsonElement value = draft.get(key);
            if (value != null && !value.isJsonNull()) {
                it.add(key, value.isJsonArray() ? jsonInts(ints(draft, key)) : value);
            }
        }
        if (s(it, "name") == null || s(it, "name").trim().isEmpty()) {
            throw new ApiError(422, "Name can't be blank");
        } else if (i(it, "asking_price") <= 0) {
            throw new ApiError(422, "Asking price must be greater than 0");
        } else if (i(it, "minimum_asking_price") > i(it, "asking_price")) {
            throw new ApiError(422, "Minimum asking price can't be above the asking price");
        } else if (it.has("brand_id") && !brands.containsKey(i(it, "brand_id"))) {
            throw new ApiError(422, "Unknown brand");
        } else if (it.has("shipping_payer") && !Arrays.asList("buyer", "seller", "seller_offline").contains(s(it, "shipping_payer"))) {
            throw new ApiError(422, "Unknown shipping payer: " + s(it, "shipping_payer"));
        }
        boolean knownType = !it.has("type_id");
        for (JsonElement t : arr(seed.getAsJsonObject("item_properties"), "item_types")) {
            knownType |= i(t.getAsJsonObject(), "id") == i(it, "type_id");
        }
        if (!knownType) {
            throw new ApiError(422, "Unknown category");
        }
        for (Integer imageId : ints(it, "image_ids")) {
            if (!images.containsKey(imageId)) {
                throw new ApiError(422, "Unknown image " + imageId);
            }
        }
        if (existing == null) {
            it.addProperty("id", nextId++);
        } else if (i(it, "asking_price") < i(existing, "asking_price")) {
            it.addProperty("just_reduced", true);
        }
        items.put(i(it, "id"), it);
        return itemAnswer(it);
    }

    private JsonObject deleteItem(int userId, JsonObject it) {
        if (i(it, "user_id") != userId) {
            throw new ApiError(403, "You can only delete your own items");
        }
        items.remove(i(it, "id"));
        for (List<Integer> cart : carts.values()) {
            cart.remove(Integer.valueOf(i(it, "id")));
        }
        return new JsonObject();
    }

    // ---- follows

    private JsonObject findFollow(Integer userId, int itemId) {
        for (JsonObject f : itemFollows) {
            if (userId != null && i(f, "user_id") == userId && i(f, "item_id") == itemId) {
                return f;
            }
        }
        return null;
    }

    private JsonElement followJson(JsonObject f, boolean deleted) {
        return f == null ? JsonNull.INSTANCE : obj("id", i(f, "id"), "type", "item", "created_at", s(f, "created_at"),
                "updated_at", deleted ? now() : s(f, "created_at"), "deleted", deleted);
    }

    private JsonObject follow(int userId, JsonObject it) {
        JsonObject f = findFollow(userId, i(it, "id"));
        if (f == null) {
            itemFollows.add(f = obj("id", nextId++, "user_id", userId, "item_id", i(it, "id"), "created_at", now()));
        }
        return obj("follow", followJson(f, false));
    }

    private JsonObject unfollow(int userId, JsonObject it) {
        JsonObject f = findFollow(userId, i(it, "id"));
        itemFollows.remove(f);
        return obj("follow", followJson(f, true));
    }

    // ---- comments and mentions

    private JsonObject comments(JsonObject it, Request r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject c : comments.values()) {
            if (i(c, "item_id") == i(it, "id")) {
                all.add(c);
            }
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        Set<Integer> userIds = new LinkedHashSet<Integer>();
        for (JsonObject c : page(r, all, out)) {
            list.add(commentJson(c));
            userIds.add(i(c, "user_id"));
            for (JsonElement m : arr(c, "at_mentions")) {
                userIds.add(Integer.valueOf(s(m.getAsJsonObject(), "user_identifier")));
            }
        }
        out.add("comments", list);
        out.add("users", usersMap(userIds));
        return out;
    }

    private JsonObject commentJson(JsonObject c) {
        return copy(c, "id", "item_id", "user_id", "content", "created_at", "at_mentions");
    }

    private JsonObject comment(int userId, JsonObject it, JsonObject body) {
        if (body == null || s(body, "content") == null || s(body, "content").trim().isEmpty()) {
            throw new ApiError(422, "Comment can't be blank");
        }
        JsonArray mentions = new JsonArray();
        Set<Integer> userIds = new LinkedHashSet<Integer>(Arrays.asList(userId));
        for (JsonElement m : arr(body, "at_mentions")) {
            JsonPrimitive ident = m.getAsJsonObject().getAsJsonPrimitive("user_identifier");
            String id = ident == null ? "" : ident.isNumber() ? String.valueOf(ident.getAsLong()) : ident.getAsString();
            JsonObject mentioned = id.matches("\\d{1,9}") ? users.get(Integer.valueOf(id)) : null;
            if (mentioned != null) {
                String display = s(m.getAsJsonObject(), "display");
                mentions.add(mentionJson(mentioned, display == null ? "@" + s(mentioned, "username") : display));
                userIds.add(i(mentioned, "id"));
            }
        }
        int id = nextId++;
        JsonObject c = obj("id", id, "item_id", i(it, "id"), "user_id", userId, "content", s(body, "content").trim(),
                "created_at", now(), "at_mentions", mentions);
        comments.put(id, c);
        return obj("comment", commentJson(c), "users", usersMap(userIds));
    }

    private JsonObject mentionJson(JsonObject user, String display) {
        return obj("user_name", s(user, "username"), "service", "user", "user_identifier", String.valueOf(i(user, "id")),
                "display", display);
    }

    /** Users whose username or name holds q, or the users who commented on item_id. */
    private JsonObject mentions(String q, String itemId) {
        JsonArray list = new JsonArray();
        if (q != null) {
            String needle = q.trim().replaceFirst("^@", "").toLowerCase(Locale.US);
            for (JsonObject u : users.values()) {
                String name = (s(u, "username") + " " + s(u, "first_name") + " " + s(u, "last_name")).toLowerCase(Locale.US);
                if (name.contains(needle)) {
                    list.add(mentionJson(u, "@" + s(u, "username")));
                }
            }
        } else if (itemId != null) {
            Set<Integer> commenters = new LinkedHashSet<Integer>();
            for (JsonObject c : comments.values()) {
                if (String.valueOf(i(c, "item_id")).equals(itemId)) {
                    commenters.add(i(c, "user_id"));
                }
            }
            for (Integer userId : commenters) {
                list.add(mentionJson(users.get(userId), "@" + s(users.get(userId), "username")));
            }
        }
        return obj("at_mentions", list);
    }

    // ---- catalogue

    private JsonObject brandJson(JsonObject brand) {
        JsonObject o = copy(brand, "id", "name", "slug", "follower_count", "created_at");
        o.addProperty("logo_url", imageUrl(i(brand, "logo_image_id"), 200));
        o.addProperty("items_count", search(obj("brand_ids", String.valueOf(i(brand, "id")))).size());
        o.addProperty("updated_at", s(brand, "created_at"));
        return o;
    }

    private List<JsonObject> search(JsonObject q) {
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            map.put(e.getKey(), e.getValue().getAsString());
        }
        return search(map);
    }

    /** listable: all by name; filterable: those with items for sale; in_demand: the most followed. */
    private JsonObject brands(String kind) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject brand : brands.values()) {
            JsonObject json = brandJson(brand);
            if (!kind.equals("filterable") || i(json, "items_count") > 0) {
                list.add(json);
            }
        }
        list.sort(new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return s(a, "name").compareTo(s(b, "name"));
            }
        });
        if (kind.equals("in_demand")) {
            list.sort(new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return i(b, "follower_count") - i(a, "follower_count");
                }
            });
            list = list.subList(0, Math.min(3, list.size()));
        }
        return obj("brands", list);
    }

    private JsonObject contentModules(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed.getAsJsonObject("content_modules"), kind)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject urls = new JsonObject();
            for (int k = 1; k <= 3; k++) {
                urls.addProperty(k + "x", imageUrl(i(m, "image_id"), k * i(m, "width")));
            }
            JsonObject o = copy(m, "id", "type", "url", "deeplink");
            o.add("images", obj("mobile", obj("width", i(m, "width"), "height", i(m, "height"), "urls", urls)));
            list.add(o);
        }
        return obj("content_modules", list);
    }

    private JsonObject featuredClosets() {
        JsonArray closets = new JsonArray();
        List<JsonObject> shown = new ArrayList<JsonObject>();
        JsonObject itemMap = new JsonObject();
        for (Integer userId : ints(seed, "featured_closet_user_ids")) {
            List<Integer> itemIds = new ArrayList<Integer>();
            for (JsonObject it : closet(userId, true)) {
                itemIds.add(i(it, "id"));
                itemMap.add(String.valueOf(i(it, "id")), itemJson(it));
                shown.add(it);
            }
            closets.add(obj("user_id", userId, "item_ids", itemIds));
        }
        JsonObject out = withMaps(obj("featured_closets", closets), shown);
        out.add("items", itemMap);
        out.add("users", usersMap(ints(seed, "featured_closet_user_ids")));
        return out;
    }

    // ---- cart, addresses, payment methods, purchases, consignment bags

    private List<Integer> cartOf(Integer userId) {
        if (userId == null) {
            return new ArrayList<Integer>();
        }
        if (!carts.containsKey(userId)) {
            carts.put(userId, new ArrayList<Integer>());
        }
        return carts.get(userId);
    }

    private List<JsonObject> cartItems(Integer userId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (Integer id : cartOf(userId)) {
            list.add(items.get(id));
        }
        return list;
    }

    private JsonObject cart(Integer userId) {
        JsonArray list = new JsonArray();
        for (JsonObject it : cartItems(userId)) {
            list.add(itemJson(it));
        }
        return withMaps(obj("cart_items", list), cartItems(userId));
    }

    private JsonObject addToCart(int userId, int itemId) {
        JsonObject it = item(itemId);
        if (!"available".equals(s(it, "status"))) {
            throw new ApiError(422, "This item has already been sold");
        } else if (i(it, "user_id") == userId) {
            throw new ApiError(422, "You can't buy your own item");
        }
        if (!cartOf(userId).contains(itemId)) {
            cartOf(userId).add(itemId);
        }
        return cart(userId);
    }

    private JsonObject cost(Integer userId, String code, boolean useCredit) {
        int subtotal = 0;
        int shipping = 0;
        int rate = i(seed.getAsJsonObject("config").getAsJsonObject("sell_options").getAsJsonObject("shipping_rates"), "standard");
        for (JsonObject it : cartItems(userId)) {
            subtotal += i(it, "asking_price");
            shipping += "buyer".equals(s(it, "shipping_payer")) ? rate : 0;
        }
        code = code == null ? "" : code.trim();
        int value = 0;
        int applied = 0;
        String error = "";
        String type = "";
        if (!code.isEmpty()) {
            JsonObject promo = null;
            for (JsonElement p : arr(seed, "promo_codes")) {
                promo = s(p.getAsJsonObject(), "code").equalsIgnoreCase(code) ? p.getAsJsonObject() : promo;
            }
            if (promo == null) {
                error = "Promo code " + code + " is not valid";
            } else {
                code = s(promo, "code");
                type = s(promo, "type");
                value = i(promo, "value");
                if (b(promo, "expired")) {
                    error = "Promo code " + code + " has expired";
                } else if (subtotal < i(promo, "minimum_subtotal")) {
                    error = String.format(Locale.US, "Promo code %s needs a subtotal of at least $%.2f", code,
                            i(promo, "minimum_subtotal") / 100.0);
                } else {
                    applied = type.equals("percent") ? subtotal * value / 100 : Math.min(value, subtotal);
                }
            }
        }
        int available = userId == null ? 0 : i(users.get(userId), "credit");
        int credit = useCredit ? Math.min(available, subtotal + shipping - applied) : 0;
        return obj("shipping", shipping, "subtotal", subtotal, "total", subtotal + shipping - applied - credit,
                "discounts", obj("promo_code", obj("value", value, "applied_value", applied, "code", code, "error", error,
                        "type", type), "credit", credit, "original_price", subtotal + shipping, "credit_available", available));
    }

    private JsonObject purchase(int userId, JsonObject p) {
        if (p == null) {
            throw new ApiError(422, "Purchase is missing");
        }
        List<Integer> cart = cartOf(userId);
        List<Integer> asked = ints(p, "item_ids");
        if (cart.isEmpty()) {
            throw new ApiError(422, "Your cart is empty");
        } else if (!asked.isEmpty() && !new HashSet<Integer>(asked).equals(new HashSet<Integer>(cart))) {
            throw new ApiError(409, "Your cart has changed, please review it");
        } else if (!owned(addresses, i(p, "shipping_address_id"), userId)) {
            throw new ApiError(422, "Please choose a shipping address");
        } else if (!owned(addresses, i(p, "billing_address_id"), userId)) {
            throw new ApiError(422, "Please choose a billing address");
        } else if (!owned(paymentMethods, i(p, "payment_method_id"), userId)) {
            throw new ApiError(422, "Please choose a payment method");
        }
        JsonObject cost = cost(userId, s(p, "promo_code"), b(p, "use_credit"));
        String promoError = s(cost.getAsJsonObject("discounts").getAsJsonObject("promo_code"), "error");
        if (!promoError.isEmpty()) {
            throw new ApiError(422, promoError);
        }
        // Paying is a billing service: declined unless a test has told the server to accept.
        if (!paymentsAccepted) {
            throw new ApiError(402, "Payment was declined");
        }
        int id = nextId++;
        JsonObject purchase = obj("id", id, "shipping_address_id", i(p, "shipping_address_id"),
                "billing_address_id", i(p, "billing_address_id"), "payment_method_id", i(p, "payment_method_id"),
                "use_credit", b(p, "use_credit"), "promo_code", s(cost.getAsJsonObject("discounts").getAsJsonObject("promo_code"), "code"),
                "item_ids", new ArrayList<Integer>(cart), "created_at", now(), "user_id", userId, "total", i(cost, "total"));
        purchases.put(id, purchase);
        JsonObject buyer = users.get(userId);
        buyer.addProperty("credit", i(buyer, "credit") - i(cost.getAsJsonObject("discounts"), "credit"));
        for (Integer itemId : new ArrayList<Integer>(cart)) {
            items.get(itemId).addProperty("status", "sold");
            items.get(itemId).addProperty("buyer_id", userId);
            for (List<Integer> other : carts.values()) {
                other.remove(itemId);
            }
        }
        return obj("purchase", purchase);
    }

    private boolean owned(Map<Integer, JsonObject> records, int id, int userId) {
        return records.containsKey(id) && i(records.get(id), "user_id") == userId;
    }

    /** The newest address of each type is its primary one. */
    private JsonObject primaryAddressIds(int userId) {
        JsonObject primary = new JsonObject();
        for (JsonObject a : addresses.values()) {
            if (i(a, "user_id") == userId) {
                primary.addProperty(s(a, "type"), i(a, "id"));
            }
        }
        return primary;
    }

    private JsonObject addresses(int userId, JsonObject created) {
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.values()) {
            if (i(a, "user_id") == userId) {
                list.add(copy(a, ADDRESS_KEYS));
            }
        }
        JsonObject out = obj("addresses", list, "primary_address_ids", primaryAddressIds(userId));
        if (created != null) {
            out.add("address", copy(created, ADDRESS_KEYS));
        }
        return out;
    }

    private JsonObject createAddress(int userId, JsonObject body) {
        if (body == null) {
            throw new ApiError(422, "Address is missing");
        }
        JsonObject a = copy(body, ADDRESS_KEYS);
        a.addProperty("type", String.valueOf(s(body, "type")).toLowerCase(Locale.US));
        if (!Arrays.asList("shipping", "billing", "consignment").contains(s(a, "type"))) {
            throw new ApiError(422, "Address type must be shipping, billing or consignment");
        }
        for (String key : new String[] {"first_name", "last_name", "address", "city", "state", "zip"}) {
            if (s(a, key) == null || s(a, key).trim().isEmpty()) {
                throw new ApiError(422, key.replace('_', ' ') + " can't be blank");
            }
        }
        int id = nextId++;
        a.addProperty("id", id);
        a.addProperty("user_id", userId);
        addresses.put(id, a);
        return addresses(userId, a);
    }

    private JsonObject paymentMethods(int userId) {
        JsonArray list = new JsonArray();
        for (JsonObject pm : paymentMethods.values()) {
            if (i(pm, "user_id") == userId) {
                list.add(copy(pm, "id", "billing_address_id", "card_type", "last_card_numbers"));
            }
        }
        return obj("payment_methods", list);
    }

    /** Keeps only the card type (from the number's prefix) and its last four digits. */
    private JsonObject createPaymentMethod(int userId, JsonObject body) {
        JsonObject card = body == null ? null : body.getAsJsonObject("card");
        if (card == null) {
            throw new ApiError(422, "Card details are missing");
        } else if (!owned(addresses, i(body, "billing_address_id"), userId)) {
            throw new ApiError(422, "Please choose a billing address");
        }
        String number = String.valueOf(s(card, "number")).replaceAll("[\\s-]", "");
        int sum = 0;
        for (int n = 0; n < number.length() && number.matches("\\d{13,19}"); n++) {
            int digit = number.charAt(number.length() - 1 - n) - '0';
            sum += n % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        if (!number.matches("\\d{13,19}") || sum % 10 != 0) {
            throw new ApiError(422, "Card number is invalid");
        }
        int month = i(card, "exp_month");
        int year = i(card, "exp_year") < 100 ? 2000 + i(card, "exp_year") : i(card, "exp_year");
        OffsetDateTime today = OffsetDateTime.now(ZoneOffset.UTC);
        if (month < 1 || month > 12 || year * 12 + month < today.getYear() * 12 + today.getMonthValue()) {
            throw new ApiError(422, "Card has expired or its expiry date is invalid");
        } else if (!String.valueOf(s(card, "cvc")).matches("\\d{3,4}")) {
            throw new ApiError(422, "Security code is invalid");
        }
        String type = number.startsWith("4") ? "Visa"
                : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express"
                : number.matches("(6011|65|64[4-9]).*") ? "Discover" : "Card";
        int id = nextId++;
        JsonObject pm = obj("id", id, "user_id", userId, "billing_address_id", i(body, "billing_address_id"),
                "card_type", type, "last_card_numbers", number.substring(number.length() - 4));
        paymentMethods.put(id, pm);
        return obj("payment_method", copy(pm, "id", "billing_address_id", "card_type", "last_card_numbers"));
    }

    private JsonObject createBag(int userId, JsonObject body) {
        if (body == null || !owned(addresses, i(body, "address_id"), userId)) {
            throw new ApiError(422, "Please choose an address for the bag");
        }
        int id = nextId++;
        JsonObject bag = obj("id", id, "user_id", userId, "address_id", i(body, "address_id"),
                "label_delivery_method", s(body, "label_delivery_method") == null ? "postal" : s(body, "label_delivery_method"),
                "status", "pending", "attributed_source", s(body, "attributed_source"), "created_at", now());
        bags.put(id, bag);
        return obj("consignment_bag", copy(bag, "id", "address_id", "label_delivery_method", "status", "attributed_source"));
    }

    // ---- web pages (WebFragment loads {base}sales and {base}purchases)

    synchronized String page(String path, Map<String, String> q) {
        String slug = path.replaceAll("^/+|/+$", "");
        Integer userId = tokens.get(String.valueOf(q.get("authenticate[lorsara_token]")));
        StringBuilder html = new StringBuilder("<html><body><h1>").append(slug).append("</h1>");
        if (userId == null || !userId.toString().equals(q.get("authenticate[id]"))) {
            html.append("<p>Please sign in.</p>");
        } else {
            html.append("<p>").append(s(users.get(userId), "username")).append("</p><ul>");
            for (JsonObject it : items.values()) {
                boolean sold = "sold".equals(s(it, "status"));
                if (slug.endsWith("sales") && sold && i(it, "user_id") == userId
                        || slug.endsWith("purchases") && sold && i(it, "buyer_id") == userId) {
                    html.append(String.format(Locale.US, "<li>%s $%.2f</li>", s(it, "name"), i(it, "asking_price") / 100.0));
                }
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString();
    }

    // ---- helpers

    /** One page of list, from the "cursor" query ({"offset": "N"}) and "limit"; adds "cursor" to out. */
    private <T> List<T> page(Request r, List<T> list, JsonObject out) {
        int offset = 0;
        int limit = 20;
        try {
            String cursor = r.query.get("cursor");
            if (cursor != null && !cursor.isEmpty()) {
                offset = (int) Double.parseDouble(s(new JsonParser().parse(cursor).getAsJsonObject(), "offset"));
            }
            if (r.query.get("limit") != null) {
                limit = Integer.parseInt(r.query.get("limit"));
            }
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid cursor or limit");
        }
        limit = limit > 0 ? limit : 20;
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = Math.min(from + limit, list.size());
        out.add("cursor", obj("after", to < list.size() ? obj("offset", String.valueOf(to)) : null,
                "before", from > 0 ? obj("offset", String.valueOf(Math.max(0, from - limit))) : null, "since", null));
        return list.subList(from, to);
    }

    private static List<Integer> idsParam(Map<String, String> q, String key) {
        List<Integer> ids = new ArrayList<Integer>();
        for (String part : String.valueOf(q.get(key) == null ? "" : q.get(key)).split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    ids.add(Integer.valueOf(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "Invalid " + key + ": " + q.get(key));
                }
            }
        }
        return ids;
    }

    private static boolean containsAny(List<Integer> a, List<Integer> b) {
        for (Integer x : b) {
            if (a.contains(x)) {
                return true;
            }
        }
        return false;
    }

    private static void index(Map<Integer, JsonObject> map, JsonObject seed, String key) {
        for (JsonElement e : arr(seed, key)) {
            map.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    private static String now() {
        return DATE.format(OffsetDateTime.now(ZoneOffset.UTC));
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key));
            }
        }
        return o;
    }

    /** Builds an object from key, value pairs; values may be JSON, numbers, booleans, strings, collections or null. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < keyValues.length; n += 2) {
            o.add((String) keyValues[n], json(keyValues[n + 1]));
        }
        return o;
    }

    private static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object element : (Collection<?>) value) {
                array.add(json(element));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    private static JsonArray jsonInts(List<Integer> ints) {
        return (JsonArray) json(ints);
    }

    static Set<Map.Entry<String, JsonElement>> entries(JsonObject o) {
        return o == null ? new HashSet<Map.Entry<String, JsonElement>>() : o.entrySet();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<Integer>();
        for (JsonElement e : arr(o, key)) {
            if (!e.isJsonNull()) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }
}
