/*
 * Builds the stops, carriers and timetable lines from the JSON data when constructed, adding a
 * reversed copy of each line marked as a return. It then answers stop lookups, discount cards,
 * searches for direct or one-change connections, trips, carts, orders, payments and ticket
 * documents. All of these are kept in in-memory maps keyed by random tokens. A search must come
 * before trips on its segments, trips before carts, and carts before orders. Ticket entries and
 * documents appear only once the order is paid.
 */
package stubapi;

import static stubapi.ApiServer.error;
import static stubapi.ApiServer.load;
import static stubapi.ApiServer.m;
import static stubapi.ApiServer.str;
import static stubapi.ApiServer.time;
import static stubapi.ApiServer.token;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The travel side of the API stand-in: stops, discount cards, searches over the timetable, trips, carts, orders, payments, ticket documents. */
final class Travel {
    record Stop(int id, String name, String type, int city, String country, double lat, double lon, boolean airport, ZoneId zone) {}

    record Line(JsonObject carrier, String name, int number, int[] stops, int[] minutes, List<LocalTime> times, String days) {}

    record Run(Line line, String name, ZonedDateTime[] at) {}

    record Leg(Run run, int i, int j, Travel t) {
        ZonedDateTime dep() { return run.at[i]; }
        ZonedDateTime arr() { return run.at[j]; }
        Stop from() { return t.stops.get(run.line.stops[i]); }
        Stop to() { return t.stops.get(run.line.stops[j]); }
        double km() {
            double km = 0;
            for (int k = i; k < j; k++) km += distance(t.stops.get(run.line.stops[k]), t.stops.get(run.line.stops[k + 1]));
            return km;
        }
    }

    static final class Seg {
        final String token = token("seg");
        final Search search;
        final JsonObject carrier;
        final List<Leg> legs = new ArrayList<>();

        Seg(Search search, JsonObject carrier) { this.search = search; this.carrier = carrier; }
        Leg first() { return legs.get(0); }
        Leg last() { return legs.get(legs.size() - 1); }
        boolean inclick() { return !"outclick".equals(str(carrier, "kind")); }
    }

    static final class Search {
        final String id = token("search"), requestId;
        final Map<String, Object> query;
        final Stop dep, arr;
        final JsonArray passengers;
        final List<List<Seg>> results = new ArrayList<>();

        Search(String requestId, Stop dep, Stop arr, LocalDate date, JsonArray passengers) {
            this.requestId = requestId; this.dep = dep; this.arr = arr; this.passengers = passengers;
            query = m("departure_id", dep.id, "departure_type", dep.type, "arrival_id", arr.id, "arrival_type", arr.type,
                    "departure_on", date.toString(), "passengers", passengers);
        }
    }

    static final class Trip {
        final String id = token("trip");
        final Search search;
        final List<Seg> segs = new ArrayList<>();
        final Map<Seg, Integer> fare = new HashMap<>();
        final Map<Seg, Map<String, Object>> chosen = new HashMap<>();
        Instant expires;

        Trip(Search search) { this.search = search; }
    }

    record Cart(String id, List<Trip> trips, String variant) {}

    static final class Order {
        final String id = token("order");
        final Cart cart;
        final ApiServer.User user;
        final String currency;
        final JsonObject body;
        final Map<String, String> booking;
        boolean paid;

        Order(Cart cart, ApiServer.User user, String currency, JsonObject body, Map<String, String> booking) {
            this.cart = cart; this.user = user; this.currency = currency; this.body = body; this.booking = booking;
        }
    }

    private final ApiServer server;
    private final JsonObject tt = load("timetable.json").getAsJsonObject();
    private final JsonObject stopData = load("stops.json").getAsJsonObject();
    private final Map<Integer, Stop> stops = new LinkedHashMap<>();
    private final Map<String, JsonObject> carriers = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Map<String, Search> searches = new HashMap<>();
    private final Map<String, Seg> segs = new HashMap<>();
    private final Map<String, Trip> trips = new HashMap<>();
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedPaymentTokens = new java.util.HashSet<>();

    Travel(ApiServer server) {
        this.server = server;
        JsonObject countries = stopData.getAsJsonObject("countries");
        for (JsonElement e : stopData.getAsJsonArray("stops")) {
            JsonObject s = e.getAsJsonObject();
            String country = str(s, "country");
            stops.put(s.get("id").getAsInt(), new Stop(s.get("id").getAsInt(), str(s, "name"), str(s, "type"), s.has("city") ? s.get("city").getAsInt() : 0,
                    country, s.get("lat").getAsDouble(), s.get("lon").getAsDouble(), s.has("airport"),
                    ZoneId.of(countries.getAsJsonArray(country).get(1).getAsString())));
        }
        for (JsonElement e : tt.getAsJsonArray("carriers")) carriers.put(str(e.getAsJsonObject(), "slug"), e.getAsJsonObject());
        for (JsonElement e : tt.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray st = l.getAsJsonArray("stops");
            int n = st.size();
            int[] ids = new int[n], min = new int[n], rids = new int[n], rmin = new int[n];
            for (int i = 0; i < n; i++) {
                ids[i] = st.get(i).getAsJsonArray().get(0).getAsInt();
                min[i] = st.get(i).getAsJsonArray().get(1).getAsInt();
            }
            for (int i = 0; i < n; i++) {
                rids[i] = ids[n - 1 - i];
                rmin[i] = min[n - 1] - min[n - 1 - i];
            }
            List<LocalTime> times = new ArrayList<>();
            l.getAsJsonArray("times").forEach(t -> times.add(LocalTime.parse(t.getAsString())));
            String days = l.has("days") ? str(l, "days") : "1234567";
            lines.add(new Line(carrier(str(l, "carrier")), str(l, "name"), l.get("number").getAsInt(), ids, min, times, days));
            if (l.has("return")) lines.add(new Line(carrier(str(l, "carrier")), str(l, "name"), l.get("number").getAsInt() + 1, rids, rmin, times, days));
        }
    }

    Object route(ApiServer.Req r) {
        String[] a;
        String cur = r.query.getOrDefault("currency", "EUR");
        if (r.at("GET v3/stops") != null) return findStops(r.query);
        if (r.at("GET v3/discount_cards") != null) return discountCards();
        if (r.at("POST v3/searches") != null) return createSearch(r.body);
        if ((a = r.at("GET v3/searches/*")) != null) return searchDto(search(a[0], r.query.get("search_request_id")), cur);
        if (r.at("POST v3/trips") != null) return createTrip(r.body.getAsJsonObject("trip"), cur);
        if ((a = r.at("GET v3/trips/*")) != null) return tripDto(trip(a[0]), cur);
        if ((a = r.at("PUT v3/trips/*")) != null) return updateTrip(trip(a[0]), r.body.getAsJsonObject("trip"), cur);
        if ((a = r.at("GET v3/trips/*/segments/*/fares/*")) != null) return fareInfo(trip(a[0]), a[1], a[2], cur);
        if (r.at("POST v3/carts") != null) return createCart(r.body.getAsJsonObject("cart"), cur);
        if ((a = r.at("GET v3/carts/*")) != null) return cartDto(cart(a[0]), cur);
        if (r.at("POST v3/orders") != null) return createOrder(r, cur);
        if (r.at("GET v3/orders") != null) return ordersOf(server.user(r, true));
        if ((a = r.at("GET v3/orders/*")) != null) return m("carriers", carrierDtos(booked(order(a[0]))), "order", orderDto(order(a[0])));
        if ((a = r.at("GET v3/orders/*/status")) != null) return m("id", a[0], "status", order(a[0]).paid ? "paid" : "new", "errors", List.of());
        if (r.at("GET v3/payments/new") != null) return m("stripe_token", token("pk_test_"), "braintree_token", token("sandbox_"));
        if (r.at("POST v3/payments/authorize") != null) return authorize(r.body);
        if (r.at("POST v3/payments") != null) return pay(r.body);
        if ((a = r.at("GET docs/*/*")) != null) return document(order(a[0]), a[1]);
        if ((a = r.at("GET partners/*")) != null) return partnerPage(carrier(a[0]), r.query);
        throw error(404, 10002, "not found", "type", "route");
    }

    JsonObject carrier(String slug) {
        JsonObject c = carriers.get(slug);
        if (c == null) throw error(404, 10002, "carrier not found", "type", "carrier");
        return c;
    }

    // Stops and discount cards

    private Object findStops(Map<String, String> q) {
        if (q.containsKey("name")) {
            String name = q.get("name").trim().toLowerCase(java.util.Locale.ROOT);
            return stops.values().stream().filter(s -> !name.isEmpty() && s.name.toLowerCase(java.util.Locale.ROOT).contains(name))
                    .sorted(Comparator.comparing((Stop s) -> !s.name.toLowerCase(java.util.Locale.ROOT).startsWith(name))
                            .thenComparing(s -> !s.type.equals("City")).thenComparing(Stop::name))
                    .map(this::stopDto).collect(Collectors.toList());
        }
        if (!q.containsKey("latitude") || !q.containsKey("longitude")) throw error(422, 10004, "name or location required", "resource", "stop");
        Stop here = new Stop(0, "", "", 0, "", Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")), false, ZoneOffset.UTC);
        double radius = stopData.get("radius_km").getAsDouble();
        return stops.values().stream().filter(s -> distance(here, s) <= radius).sorted(Comparator.comparing(s -> distance(here, s)))
                .limit(Integer.parseInt(q.getOrDefault("limit", "10"))).map(this::stopDto).collect(Collectors.toList());
    }

    private Map<String, Object> stopDto(Stop s) {
        return m("id", s.id, "name", s.name, "type", s.type, "country_iso_code", s.country,
                "country_name", stopData.getAsJsonObject("countries").getAsJsonArray(s.country).get(0).getAsString());
    }

    private Object discountCards() {
        JsonArray cards = load("cards.json").getAsJsonArray();
        Set<String> slugs = new LinkedHashSet<>();
        List<Object> list = new ArrayList<>();
        for (JsonElement c : cards) {
            slugs.add(str(c.getAsJsonObject(), "carrier_slug"));
            list.add(m("id", str(c.getAsJsonObject(), "id"), "carrier_slug", str(c.getAsJsonObject(), "carrier_slug"), "name", str(c.getAsJsonObject(), "name")));
        }
        return m("carriers", slugs.stream().map(this::carrierDto).collect(Collectors.toList()), "cards", list);
    }

    private Map<String, Object> carrierDto(String slug) {
        JsonObject c = carrier(slug);
        return m("name", str(c, "name"), "slug", slug, "vehicle", str(c, "vehicle"), "logo", server.baseUrl + "logos/" + slug + ".png");
    }

    static double distance(Stop a, Stop b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // Searches: the departures of the timetable between the two stops on the asked date, direct or with one change

    private Stop stop(JsonObject body, String prefix) {
        Stop s = body.has(prefix + "_id") ? stops.get(body.get(prefix + "_id").getAsInt()) : null;
        if (s == null || !s.type.equals(str(body, prefix + "_type"))) throw error(404, 10002, prefix + " stop not found", "type", "stop");
        return s;
    }

    private static LocalDate date(String s, String property) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw error(422, 10004, property + " is invalid", "resource", "search", "property", property);
        }
    }

    private Object createSearch(JsonObject body) {
        Stop dep = stop(body, "departure"), arr = stop(body, "arrival");
        if (dep == arr) throw error(422, 10004, "departure and arrival must differ", "resource", "search");
        LocalDate out = date(str(body, "departure_on"), "departure_on");
        LocalDate back = str(body, "return_on") == null ? null : date(str(body, "return_on"), "return_on");
        if (out.isBefore(LocalDate.now()) || back != null && back.isBefore(out)) throw error(422, 10004, "dates are invalid", "resource", "search", "property", "departure_on");
        JsonArray passengers = body.getAsJsonArray("passengers");
        if (passengers == null || passengers.size() == 0) throw error(422, 10004, "passengers can't be blank", "resource", "search", "property", "passengers");
        String requestId = token("req");
        Search o = search(new Search(requestId, dep, arr, out, passengers), out);
        Search i = back == null ? null : search(new Search(requestId, arr, dep, back, passengers), back);
        return m("outbound_id", o.id, "inbound_id", i == null ? null : i.id, "search_request_id", requestId);
    }

    private Search search(Search s, LocalDate date) {
        for (List<Leg> legs : itineraries(nodes(s.dep), nodes(s.arr), date)) {
            List<Seg> result = new ArrayList<>();
            for (Leg l : legs) {
                if (result.isEmpty() || result.get(result.size() - 1).carrier != l.run.line.carrier) result.add(new Seg(s, l.run.line.carrier));
                result.get(result.size() - 1).legs.add(l);
            }
            result.forEach(x -> segs.put(x.token, x));
            s.results.add(result);
        }
        searches.put(s.id, s);
        return s;
    }

    private Set<Integer> nodes(Stop s) {
        return stops.values().stream().filter(x -> x == s || x.city == s.id && s.type.equals("City")).map(Stop::id).collect(Collectors.toSet());
    }

    List<List<Leg>> itineraries(Set<Integer> from, Set<Integer> to, LocalDate date) {
        List<Run> runs = new ArrayList<>();
        for (LocalDate d = date.minusDays(1); !d.isAfter(date.plusDays(1)); d = d.plusDays(1))
            for (Line l : lines) {
                if (l.days.indexOf('0' + d.getDayOfWeek().getValue()) < 0) continue;
                for (int k = 0; k < l.times.size(); k++) {
                    ZonedDateTime start = ZonedDateTime.of(d, l.times.get(k), stops.get(l.stops[0]).zone);
                    ZonedDateTime[] at = new ZonedDateTime[l.stops.length];
                    for (int i = 0; i < at.length; i++) at[i] = start.plusMinutes(l.minutes[i]).withZoneSameInstant(stops.get(l.stops[i]).zone);
                    runs.add(new Run(l, l.name + " " + (l.number + 2 * k), at));
                }
            }
        JsonArray change = tt.getAsJsonArray("change_minutes");
        ZonedDateTime now = ZonedDateTime.now();
        List<List<Leg>> out = new ArrayList<>();
        for (Run r : runs)
            for (int i = 0; i < r.at.length; i++) {
                if (!from.contains(r.line.stops[i]) || !r.at[i].toLocalDate().equals(date) || r.at[i].isBefore(now)) continue;
                for (int j = i + 1; j < r.at.length; j++) {
                    int x = r.line.stops[j];
                    if (to.contains(x)) out.add(List.of(new Leg(r, i, j, this)));
                    if (to.contains(x) || from.contains(x)) continue;
                    Leg next = null;
                    for (Run r2 : runs)
                        for (int k = 0; r2.line != r.line && k < r2.at.length; k++) {
                            long wait = Duration.between(r.at[j], r2.at[k]).toMinutes();
                            if (r2.line.stops[k] != x || wait < change.get(0).getAsInt() || wait > change.get(1).getAsInt()) continue;
                            for (int e = k + 1; e < r2.at.length; e++)
                                if (to.contains(r2.line.stops[e]) && (next == null || r2.at[k].isBefore(next.dep()))) next = new Leg(r2, k, e, this);
                        }
                    if (next != null) out.add(List.of(new Leg(r, i, j, this), next));
                }
            }
        // A connection with a change is dropped when another one (by air only if it flies too) leaves no earlier and arrives no later
        out.removeIf(x -> x.size() > 1 && out.stream().anyMatch(y -> (flies(x) || !flies(y)) && !y.get(0).dep().isBefore(x.get(0).dep()) && !last(y).isAfter(last(x))
                && (y.get(0).dep().isAfter(x.get(0).dep()) || last(y).isBefore(last(x)))));
        out.sort(Comparator.comparing((List<Leg> l) -> l.get(0).dep().toInstant()).thenComparing(l -> last(l).toInstant()));
        return out;
    }

    private static boolean flies(List<Leg> legs) {
        return legs.stream().anyMatch(l -> "plane".equals(str(l.run.line.carrier, "vehicle")));
    }

    private static ZonedDateTime last(List<Leg> legs) {
        return legs.get(legs.size() - 1).arr();
    }

    private Search search(String id, String requestId) {
        Search s = searches.get(id);
        if (s == null || !s.requestId.equals(requestId)) throw error(404, 10002, "search not found", "type", "search");
        return s;
    }

    private Object searchDto(Search s, String cur) {
        List<Object> results = new ArrayList<>();
        JsonObject factors = tt.getAsJsonObject("emissions_kg_per_km");
        for (List<Seg> res : s.results) {
            Leg first = res.get(0).first(), last = res.get(res.size() - 1).last();
            double kg = 0, km = 0;
            for (Seg x : res)
                for (Leg l : x.legs) {
                    kg += l.km() * factors.get(str(x.carrier, "vehicle")).getAsDouble();
                    km += l.km();
                }
            results.add(m("departure", timeLocation(first.dep(), first.from()), "arrival", timeLocation(last.arr(), last.to()),
                    "duration", Duration.between(first.dep(), last.arr()).toMinutes(), "emissions", Math.round(kg * 10) / 10.0,
                    "emissions_category", kg / km < 0.1 ? "low" : "high", "segments", res.stream().map(x -> segDto(x, cur, null)).collect(Collectors.toList())));
        }
        return m("id", s.id, "state", "done", "query", s.query, "departure_stop", stopDto(s.dep), "arrival_stop", stopDto(s.arr),
                "carriers", carrierDtos(s.results.stream().flatMap(List::stream).collect(Collectors.toList())), "results", results);
    }

    private List<Object> carrierDtos(List<Seg> list) {
        return list.stream().map(x -> str(x.carrier, "slug")).distinct().map(this::carrierDto).collect(Collectors.toList());
    }

    private Map<String, Object> timeLocation(ZonedDateTime t, Stop s) {
        return m("time", time(t.toOffsetDateTime()), "location", m("id", s.id, "name", s.name, "type", s.type, "latitude", s.lat, "longitude", s.lon));
    }

    private Map<String, Object> segDto(Seg s, String cur, Trip trip) {
        List<Object> legs = new ArrayList<>(), fares = new ArrayList<>();
        for (Leg l : s.legs) legs.add(m("departure", timeLocation(l.dep(), l.from()), "arrival", timeLocation(l.arr(), l.to()),
                "duration", Duration.between(l.dep(), l.arr()).toMinutes(), "vehicle_name", l.run.name, "vehicle_type", str(s.carrier, "vehicle"),
                "carrier_slug", str(s.carrier, "slug"), "carrier_name", str(s.carrier, "name"),
                "carrier_logo", server.baseUrl + "logos/" + str(s.carrier, "slug") + ".png", "booking_token", s.token));
        for (int i = 0; i < s.carrier.getAsJsonArray("fares").size(); i++) fares.add(fareDto(s, i, cur, null));
        return m("booking_token", s.token, "provider_slug", str(s.carrier, "slug"), "legs", legs, "fares", fares,
                "selected_fare", trip == null ? null : fareDto(s, trip.fare.get(s), cur, trip.chosen.get(s)));
    }

    // Prices: per passenger, a base and a rate per km of each leg, times the fare's factor, the age factor and the best discount card of the carrier

    private double eurCents(Seg s, int fare, Map<String, Object> chosen) {
        JsonObject c = s.carrier;
        double base = 0, total = 0;
        for (Leg l : s.legs) base += c.get("base").getAsDouble() + l.km() * c.get("per_km").getAsDouble();
        base *= c.getAsJsonArray("fares").get(fare).getAsJsonObject().get("factor").getAsDouble();
        for (JsonElement p : s.search.passengers) {
            int age = p.getAsJsonObject().get("age").getAsInt();
            double factor = 1, card = 1;
            for (JsonElement f : tt.getAsJsonArray("age_factors"))
                if (age <= f.getAsJsonArray().get(0).getAsInt()) {
                    factor = f.getAsJsonArray().get(1).getAsDouble();
                    break;
                }
            JsonArray held = p.getAsJsonObject().getAsJsonArray("discount_cards");
            for (JsonElement d : load("cards.json").getAsJsonArray())
                if (held != null && held.contains(d.getAsJsonObject().get("id")) && str(c, "slug").equals(str(d.getAsJsonObject(), "carrier_slug")))
                    card = Math.min(card, 1 - d.getAsJsonObject().get("percent").getAsDouble() / 100);
            total += base * factor * card;
        }
        for (String kind : EXTRAS) if (chosen != null && Boolean.TRUE.equals(chosen.get(kind + "_reservation"))) total += extraCents(s, kind);
        return total;
    }

    /** The extras a carrier may sell with an inclick fare: a seat reservation, an extra bag. */
    private static final List<String> EXTRAS = List.of("seat", "luggage");

    private double extraCents(Seg s, String kind) {
        return (s.carrier.has(kind) ? s.carrier.get(kind).getAsDouble() : 0) * s.search.passengers.size();
    }

    private Map<String, Object> money(double eurCents, String cur) {
        JsonObject rates = tt.getAsJsonObject("rates");
        String code = rates.has(cur.toUpperCase()) ? cur.toUpperCase() : "EUR";
        return m("amount", (int) Math.round(eurCents * rates.get(code).getAsDouble()), "currency", code);
    }

    private Map<String, Object> fareDto(Seg s, int i, String cur, Map<String, Object> chosen) {
        JsonObject f = s.carrier.getAsJsonArray("fares").get(i).getAsJsonObject();
        Map<String, Object> sel = chosen == null ? Map.of() : chosen;
        List<Object> custom = new ArrayList<>();
        for (String kind : EXTRAS) {
            if (!s.inclick() || extraCents(s, kind) == 0) continue;
            JsonArray keys = tt.getAsJsonObject("extras").getAsJsonArray(kind);
            custom.add(m("key", kind + "_reservation", "field_type", "bool", "default_value", false, "editable", true,
                    "selected_value", sel.get(kind + "_reservation"), "price", money(extraCents(s, kind), cur)));
            String option = kind.equals("seat") ? "seat_position" : "luggage_pieces";
            custom.add(m("key", kind + "_preferences", "field_type", "multi_select", "requires", m("key", kind + "_reservation", "value", "true", "field_type", "bool"),
                    "customisations", List.of(m("key", option, "keys", keys, "editable", true,
                            "default_value", keys.get(0).getAsString(), "selected_value", sel.get(option)))));
        }
        String url = s.inclick() ? null : server.baseUrl + "partners/" + str(s.carrier, "slug") + "?from=" + s.first().from().id + "&to=" + s.last().to().id
                + "&departure=" + s.first().dep().toLocalDateTime() + "&fare=" + i + "&passengers=" + s.search.passengers.size();
        return m("booking_token", s.token + "-" + i, "kind", s.inclick() ? "inclick" : "outclick", "name", str(f, "name"),
                "comfort_class", str(f, "class"), "description", str(f, "conditions"), "outclick_url", url, "price", money(eurCents(s, i, null), cur),
                "conditions", List.of(m("text", str(f, "conditions"), "urls", List.of())), "customisation_options", custom.isEmpty() ? null : custom);
    }

    // Trips, fare details and carts

    private Trip trip(String id) {
        Trip t = trips.get(id);
        if (t == null) throw error(404, 10002, "trip not found", "type", "trip");
        return t;
    }

    private Object createTrip(JsonObject body, String cur) {
        Search s = searches.get(str(body, "search_context_id"));
        if (s == null) throw error(404, 10002, "search not found", "type", "search");
        Trip t = new Trip(s);
        for (JsonElement e : body.getAsJsonArray("segments")) choose(t, e.getAsJsonObject(), true);
        if (t.segs.isEmpty()) throw error(422, 10004, "segments can't be blank", "resource", "trip", "property", "segments");
        t.segs.sort(Comparator.comparing(x -> x.first().dep().toInstant()));
        t.expires = Instant.now().plusSeconds(60L * tt.get("trip_valid_minutes").getAsInt());
        trips.put(t.id, t);
        return tripDto(t, cur);
    }

    private Object updateTrip(Trip t, JsonObject body, String cur) {
        for (JsonElement e : body.getAsJsonArray("segments")) choose(t, e.getAsJsonObject(), false);
        return tripDto(t, cur);
    }

    private void choose(Trip t, JsonObject p, boolean add) {
        Seg s = segs.get(str(p, "segment_token"));
        if (s == null || s.search != t.search || !add && !t.segs.contains(s)) throw error(404, 10002, "segment not found", "type", "segment");
        t.fare.put(s, fareIndex(s, str(p, "selected_fare_token")));
        if (!t.segs.contains(s)) t.segs.add(s);
        Map<String, Object> chosen = t.chosen.computeIfAbsent(s, k -> new HashMap<>());
        JsonElement options = p.get("customisation_options");
        if (options != null && options.isJsonArray())
            for (JsonElement o : options.getAsJsonArray()) {
                JsonObject opt = o.getAsJsonObject();
                List<JsonElement> values = new ArrayList<>();
                if (opt.has("list")) opt.getAsJsonArray("list").forEach(values::add);
                else values.add(opt);
                for (JsonElement v : values) {
                    JsonElement value = v.getAsJsonObject().get("value");
                    boolean isBool = value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean();
                    chosen.put(str(v.getAsJsonObject(), "key"), value == null || value.isJsonNull() ? null : isBool ? (Object) value.getAsBoolean() : value.getAsString());
                }
            }
    }

    private int fareIndex(Seg s, String fareToken) {
        int n = s.carrier.getAsJsonArray("fares").size();
        for (int i = 0; i < n; i++) if ((s.token + "-" + i).equals(fareToken)) return i;
        throw error(404, 10002, "fare not found", "type", "fare");
    }

    private Object tripDto(Trip t, String cur) {
        Leg last = t.segs.get(t.segs.size() - 1).last();
        Object transfer = last.to().airport ? m("deeplinks", List.of(m("departure", stopDto(last.to()), "arrival", stopDto(stops.get(last.to().city))))) : null;
        return m("id", t.id, "expires_at", time(OffsetDateTime.ofInstant(t.expires, ZoneOffset.UTC)), "passengers", t.search.passengers,
                "search_context_id", t.search.id, "segments", t.segs.stream().map(s -> segDto(s, cur, t)).collect(Collectors.toList()), "airport_transfers", transfer);
    }

    private Object fareInfo(Trip t, String segment, String fare, String cur) {
        Seg s = segs.get(segment);
        if (s == null || !t.segs.contains(s)) throw error(404, 10002, "segment not found", "type", "segment");
        int i = fareIndex(s, fare);
        return fareDto(s, i, cur, t.fare.get(s) == i ? t.chosen.get(s) : null);
    }

    private Cart cart(String id) {
        Cart c = carts.get(id);
        if (c == null) throw error(404, 10002, "cart not found", "type", "cart");
        return c;
    }

    private Object createCart(JsonObject body, String cur) {
        List<Trip> list = new ArrayList<>();
        body.getAsJsonArray("trip_ids").forEach(id -> list.add(trip(id.getAsString())));
        if (list.isEmpty()) throw error(422, 10004, "trip_ids can't be blank", "resource", "cart", "property", "trip_ids");
        Cart c = new Cart(token("cart"), list, str(body, "service_fee_ab_test_variant"));
        carts.put(c.id, c);
        return cartDto(c, cur);
    }

    private List<Seg> booked(Cart c) {
        return c.trips.stream().flatMap(t -> t.segs.stream()).collect(Collectors.toList());
    }

    private List<Seg> booked(Order o) {
        return booked(o.cart);
    }

    private Trip tripOf(Cart c, Seg s) {
        return c.trips.stream().filter(t -> t.segs.contains(s)).findFirst().orElseThrow();
    }

    private double inclickCents(Cart c) {
        return booked(c).stream().filter(Seg::inclick).mapToDouble(s -> eurCents(s, tripOf(c, s).fare.get(s), tripOf(c, s).chosen.get(s))).sum();
    }

    private double feeCents(Cart c) {
        return c.variant == null ? 0 : tt.get("service_fee").getAsDouble();
    }

    private Object cartDto(Cart c, String cur) {
        List<Seg> all = booked(c);
        JsonArray passengers = c.trips.get(0).search.passengers;
        List<Object> items = new ArrayList<>(), checkout = new ArrayList<>();
        for (Trip t : c.trips) items.add(m("search_context_id", t.search.id, "search_context_passengers_count", t.search.passengers.size(),
                "trip_id", t.id, "trip_expires_at", time(OffsetDateTime.ofInstant(t.expires, ZoneOffset.UTC))));
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject p = passengers.get(i).getAsJsonObject();
            checkout.add(m("metadata", m("age", p.get("age").getAsInt(), "discount_cards", p.get("discount_cards")),
                    "trip_ids", c.trips.stream().map(t -> t.id).collect(Collectors.toList()), "primary_passenger", i == 0,
                    "fields", tt.getAsJsonObject("checkout_fields").get(i == 0 ? "primary" : "additional")));
        }
        Instant expires = c.trips.stream().map(t -> t.expires).min(Comparator.naturalOrder()).orElseThrow();
        return m("id", c.id, "service_fee_enabled", feeCents(c) > 0, "vehicle_type", str(all.get(0).carrier, "vehicle"),
                "expires_at", time(OffsetDateTime.ofInstant(expires, ZoneOffset.UTC)),
                "additional_fees", feeCents(c) > 0 ? m("service_fee", money(feeCents(c), cur)) : null,
                "fares_inclick_price_amount", money(inclickCents(c), cur).get("amount"),
                "carrier_conditions", all.stream().map(s -> s.carrier).distinct().map(k -> m("text", "The conditions of carriage of " + str(k, "name") + " apply.",
                        "urls", List.of(m("link_insert", "conditions of carriage", "url", str(k, "terms"))))).collect(Collectors.toList()),
                "general_conditions", tt.get("general_conditions"),
                "country_iso_codes", all.stream().flatMap(s -> s.legs.stream()).flatMap(l -> java.util.stream.Stream.of(l.from().country, l.to().country)).distinct().collect(Collectors.toList()),
                "items", items, "passenger_checkout_fields", checkout);
    }

    // Orders, payments and ticket documents

    private Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw error(404, 10002, "order not found", "type", "order", "resource", "order");
        return o;
    }

    private Object createOrder(ApiServer.Req r, String cur) {
        ApiServer.User user = server.user(r, false);
        Cart c = cart(r.str("cart_id"));
        // An order of partner-site segments alone is booked there: the app sends it without passengers or terms.
        boolean inclick = booked(c).stream().anyMatch(Seg::inclick);
        if (inclick && (!r.body.has("accepts_terms") || !r.body.get("accepts_terms").getAsBoolean())) throw error(422, 10004, "terms must be accepted", "resource", "order", "property", "accepts_terms");
        Map<String, String> booking = new LinkedHashMap<>();
        JsonArray groups = r.body.getAsJsonArray("passenger_checkout_fields");
        for (JsonElement g : groups == null ? new JsonArray() : groups)
            if ("primary_passenger".equals(str(g.getAsJsonObject(), "kind")))
                for (JsonElement f : g.getAsJsonObject().getAsJsonArray("fields"))
                    booking.put(str(f.getAsJsonObject(), "key"), str(f.getAsJsonObject(), "value"));
        for (JsonElement f : tt.getAsJsonObject("checkout_fields").getAsJsonArray("primary")) {
            String key = str(f.getAsJsonObject(), "key");
            if (inclick && f.getAsJsonObject().get("required").getAsBoolean() && (booking.get(key) == null || booking.get(key).isBlank()))
                throw error(422, 10004, key + " can't be blank", "resource", "order", "property", key);
        }
        Order o = new Order(c, user, money(0, cur).get("currency").toString(), r.body, booking);
        orders.put(o.id, o);
        return m("carriers", carrierDtos(booked(o)), "order", orderDto(o));
    }

    private Object ordersOf(ApiServer.User user) {
        List<Order> list = orders.values().stream().filter(o -> o.user == user && o.paid).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return m("carriers", carrierDtos(list.stream().flatMap(o -> booked(o).stream()).collect(Collectors.toList())),
                "orders", list.stream().map(this::orderDto).collect(Collectors.toList()));
    }

    private Map<String, Object> orderDto(Order o) {
        List<Object> fares = new ArrayList<>(), legs = new ArrayList<>(), tickets = new ArrayList<>();
        double inclick = inclickCents(o.cart), outclick = 0;
        int k = 0;
        for (Seg s : booked(o)) {
            Trip t = tripOf(o.cart, s);
            Map<String, Object> fare = fareDto(s, t.fare.get(s), o.currency, t.chosen.get(s));
            String token = (String) fare.get("booking_token");
            fares.add(fare);
            if (!s.inclick()) outclick += eurCents(s, t.fare.get(s), null);
            for (Leg l : s.legs) legs.add(m("departure", orderStop(l.dep(), l.from()), "arrival", orderStop(l.arr(), l.to()),
                    "duration", Duration.between(l.dep(), l.arr()).toMinutes(), "vehicle_name", l.run.name, "vehicle_type", str(s.carrier, "vehicle"),
                    "carrier_slug", str(s.carrier, "slug"), "carrier_name", str(s.carrier, "name"),
                    "carrier_logo", server.baseUrl + "logos/" + str(s.carrier, "slug") + ".png", "booking_token", token));
            if (o.paid && s.inclick()) tickets.add(m("booking_tokens", List.of(token), "fare_ids", List.of(token), "is_void", false,
                    "number_of_passengers", s.search.passengers.size(), "provider", str(s.carrier, "slug"), "reference_numbers", List.of(reference(o, k)),
                    "pdf_ticket_url", server.baseUrl + "docs/" + o.id + "/" + k + ".pdf", "png_ticket_url", server.baseUrl + "docs/" + o.id + "/" + (k++) + ".png"));
        }
        double fee = feeCents(o.cart);
        return m("id", o.id, "search_id", o.cart.trips.get(0).search.id, "paid", o.paid, "billing_info", o.body.get("billing_info"), "booking_info", o.booking,
                "newsletter", o.body.has("newsletter") && o.body.get("newsletter").getAsBoolean(), "accepts_terms", true, "three_d_secure", false,
                "fares", fares, "legs", legs, "tickets", tickets, "payment_methods", tt.get("payment_methods"),
                "inclick_price", money(inclick, o.currency), "inclick_discount", money(0, o.currency), "service_fee_amount", money(fee, o.currency).get("amount"),
                "inclick_total", money(inclick + fee, o.currency), "outclick_price", money(outclick, o.currency));
    }

    private Map<String, Object> orderStop(ZonedDateTime t, Stop s) {
        return m("time", time(t.toOffsetDateTime()), "name", s.name, "latitude", s.lat, "longitude", s.lon);
    }

    private static String reference(Order o, int k) {
        return String.format("%06X", (o.id + k).hashCode() & 0xFFFFFF);
    }

    private Order payable(JsonObject body) {
        Order o = order(str(body, "order_id"));
        if (o.paid) throw error(422, 10017, "order already paid", "resource", "order", "type", "order");
        return o;
    }

    private Object authorize(JsonObject body) {
        Order o = payable(body);
        // Cards of the 3-D Secure range (4000002...) must be authenticated before they are charged
        boolean secure = String.valueOf(str(body, "payment_token")).startsWith("pm_4000002");
        return m("requires_action", secure, "payment_token", str(body, "payment_token"), "client_secret", token("pi_" + o.id + "_secret_"));
    }

    /** Stands for the billing service: the payment is rejected and the order stays unpaid, unless a test set ApiServer.paid. */
    private Object pay(JsonObject body) {
        Order o = payable(body);
        String token = str(body, "payment_token");
        if (token == null || !usedPaymentTokens.add(token)) throw error(422, 10004, "cannot use a payment_method_nonce more than once", "resource", "payment");
        if (!ApiServer.paid) throw error(402, 10004, "payment.rejected", "resource", "payment");
        o.paid = true;
        return m("id", token("pay_"), "order_id", o.id, "status", "paid", "amount", money(inclickCents(o.cart) + feeCents(o.cart), o.currency));
    }

    /** The partner's booking page that an outclick opens: a plain page naming the connection. */
    private Object partnerPage(JsonObject carrier, Map<String, String> q) {
        String text = "<html><body><h1>" + str(carrier, "name") + "</h1><p>" + stops.get(Integer.parseInt(q.get("from"))).name + " - "
                + stops.get(Integer.parseInt(q.get("to"))).name + ", " + q.get("departure") + ", " + q.get("passengers") + " passengers</p></body></html>";
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private Object document(Order o, String file) {
        List<Seg> tickets = booked(o).stream().filter(Seg::inclick).collect(Collectors.toList());
        int k = file.matches("\\d+\\.(pdf|png)") ? Integer.parseInt(file.replaceAll("\\D", "")) : -1;
        if (!o.paid || k < 0 || k >= tickets.size()) throw error(404, 10002, "document not found", "type", "document");
        Seg s = tickets.get(k);
        if (file.endsWith(".png")) return ApiServer.png(400, 200, Integer.parseInt(str(s.carrier, "color"), 16));
        List<String> lines = new ArrayList<>(List.of("Ticket " + reference(o, k) + " - " + str(s.carrier, "name"),
                s.first().from().name + " - " + s.last().to().name, "Passengers: " + s.search.passengers.size() + ", booked by "
                        + o.booking.getOrDefault("first_name", "") + " " + o.booking.getOrDefault("last_name", "")));
        for (Leg l : s.legs) lines.add(l.run.name + ": " + l.from().name + " " + l.dep().toLocalDateTime() + " - " + l.to().name + " " + l.arr().toLocalDateTime());
        return ApiServer.pdf(lines);
    }
}
