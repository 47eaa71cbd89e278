/*
 * Stand-in for the game's score web service, which can't be had: a small HTTP server on 127.0.0.1 (a free port) that
 * answers POST /GetUserAllScore by computing the figures from the data it is given.
 */
package az.ustad.scoreservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data (read again for every request, so it may be changed between requests):
 * {"now": ISO instant (absent: the clock's now),
 *  "users": [{"appId": n, "userId": "...", "city": "..." or null, "friends": ["userId", ...]}, ...],
 *  "scores": [{"appId": n, "userId": "...", "points": n, "time": ISO instant}, ...]}.
 * Request {"AppId": n, "UserId": "...", "Type": "WEEK"|"MONTH"|"TOTAL"}. The reply holds the user's total, monthly
 * (the 30 days up to now) and weekly (the 7 days up to now) sums (scores after now don't count), and for the period
 * asked the user's place (1 + the players with a strictly higher sum) and the number of players: among all users of
 * the app, among the app's users of the same city (null when the user's city is unknown) and among the user and the
 * user's friends (null when the user has no friends using the app). Unknown user: 404; unreadable request: 400.
 */
public class ScoreServer
{
    private final JSONObject data;
    private final HttpServer server;

    private ScoreServer(JSONObject data) throws IOException
    {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::Handle);
        server.start();
    }

    public static ScoreServer Start(JSONObject data) throws IOException
    {
        return new ScoreServer(data);
    }

    /** The base address the app's WebServiceUrl setting takes. */
    public String GetUrl()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void Stop()
    {
        server.stop(0);
    }

    private void Handle(HttpExchange exchange) throws IOException
    {
        int status = 200;
        String reply;
        try (InputStream in = exchange.getRequestBody())
        {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!exchange.getRequestURI().getPath().equals("/GetUserAllScore"))
            {
                status = 404;
                reply = "no such method";
            }
            else if (!exchange.getRequestMethod().equals("POST"))
            {
                status = 405;
                reply = "POST only";
            }
            else
            {
                JSONObject request = new JSONObject(body);
                JSONObject rating = Rating(request.getInt("AppId"), request.getString("UserId"), request.getString("Type"));
                status = rating == null ? 404 : 200;
                reply = rating == null ? "unknown user" : rating.toString();
            }
        }
        catch (JSONException | IllegalArgumentException ex)
        {
            status = 400;
            reply = "bad request: " + ex.getMessage();
        }
        catch (RuntimeException ex)
        {
            status = 500;
            reply = "bad data: " + ex;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    /** The reply for one user and period, or null for a user the app doesn't have. */
    private synchronized JSONObject Rating(int appId, String userId, String type) throws JSONException
    {
        int period = List.of("TOTAL", "MONTH", "WEEK").indexOf(type);
        if (period < 0)
        {
            throw new IllegalArgumentException("Type " + type);
        }
        Instant now = data.has("now") ? Instant.parse(data.getString("now")) : Instant.now();
        Instant[] from = { Instant.MIN, now.minus(Duration.ofDays(30)), now.minus(Duration.ofDays(7)) };

        // The app's players and their sums (total, month, week).
        Map<String, JSONObject> players = new LinkedHashMap<>();
        Map<String, long[]> sums = new LinkedHashMap<>();
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++)
        {
            JSONObject user = users.getJSONObject(i);
            if (user.getInt("appId") == appId)
            {
                players.put(user.getString("userId"), user);
                sums.put(user.getString("userId"), new long[3]);
            }
        }
        JSONObject me = players.get(userId);
        if (me == null)
        {
            return null;
        }
        JSONArray scores = data.getJSONArray("scores");
        for (int i = 0; i < scores.length(); i++)
        {
            JSONObject score = scores.getJSONObject(i);
            long[] sum = sums.get(score.getString("userId"));
            Instant time = Instant.parse(score.getString("time"));
            if (score.getInt("appId") != appId || sum == null || time.isAfter(now))
            {
                continue;
            }
            for (int p = 0; p < 3; p++)
            {
                if (time.isAfter(from[p]))
                {
                    sum[p] += score.getLong("points");
                }
            }
        }

        // The groups the user is placed in: everyone, the same city, the user and friends.
        List<String> city = null;
        if (!me.isNull("city"))
        {
            city = new ArrayList<>();
            for (JSONObject user : players.values())
            {
                if (!user.isNull("city") && user.getString("city").equals(me.getString("city")))
                {
                    city.add(user.getString("userId"));
                }
            }
        }
        List<String> friends = new ArrayList<>(List.of(userId));
        JSONArray friendIds = me.optJSONArray("friends");
        for (int i = 0; friendIds != null && i < friendIds.length(); i++)
        {
            if (players.containsKey(friendIds.getString(i)) && !friends.contains(friendIds.getString(i)))
            {
                friends.add(friendIds.getString(i));
            }
        }

        long[] mine = sums.get(userId);
        JSONObject reply = new JSONObject().put("UserTotalScore", mine[0]).put("UserMonthlyScore", mine[1]).put("UserWeeklyScore", mine[2]);
        Place(reply, "UserPlace", "UserCount", new ArrayList<>(players.keySet()), sums, mine[period], period);
        Place(reply, "CityPlace", "CityUserCount", city, sums, mine[period], period);
        Place(reply, "FriendPlace", "FriendUserCount", friends.size() > 1 ? friends : null, sums, mine[period], period);
        return reply;
    }

    /** Competition ranking: 1 + the group's players with a strictly higher sum; a null group gives null figures. */
    private static void Place(JSONObject reply, String placeKey, String countKey, List<String> group, Map<String, long[]> sums, long mine, int period) throws JSONException
    {
        if (group == null)
        {
            reply.put(placeKey, JSONObject.NULL).put(countKey, JSONObject.NULL);
            return;
        }
        int above = 0;
        for (String id : group)
        {
            above += sums.get(id)[period] > mine ? 1 : 0;
        }
        reply.put(placeKey, above + 1).put(countKey, group.size());
    }
}
