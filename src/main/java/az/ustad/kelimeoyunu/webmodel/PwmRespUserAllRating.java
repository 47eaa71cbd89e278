package az.ustad.kelimeoyunu.webmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The score service's answer: the user's total, monthly and weekly scores, and the user's places (with the number of
 * players) overall, in the user's city and among friends for the period asked. Any figure may be missing (null).
 */
public class PwmRespUserAllRating
{
    private final Long UserTotalScore, UserMonthlyScore, UserWeeklyScore;
    private final Integer UserPlace, UserCount, CityPlace, CityUserCount, FriendPlace, FriendUserCount;

    /** Reads the reply's JSON object; a figure of the wrong kind throws. */
    public PwmRespUserAllRating(JSONObject json) throws JSONException
    {
        UserTotalScore = GetLong(json, "UserTotalScore");
        UserMonthlyScore = GetLong(json, "UserMonthlyScore");
        UserWeeklyScore = GetLong(json, "UserWeeklyScore");
        UserPlace = GetInteger(json, "UserPlace");
        UserCount = GetInteger(json, "UserCount");
        CityPlace = GetInteger(json, "CityPlace");
        CityUserCount = GetInteger(json, "CityUserCount");
        FriendPlace = GetInteger(json, "FriendPlace");
        FriendUserCount = GetInteger(json, "FriendUserCount");
    }

    private static Long GetLong(JSONObject json, String key) throws JSONException
    {
        return json.isNull(key) ? null : json.getLong(key);
    }

    private static Integer GetInteger(JSONObject json, String key) throws JSONException
    {
        return json.isNull(key) ? null : json.getInt(key);
    }

    public Long getUserTotalScore()
    {
        return UserTotalScore;
    }

    public Long getUserMonthlyScore()
    {
        return UserMonthlyScore;
    }

    public Long getUserWeeklyScore()
    {
        return UserWeeklyScore;
    }

    public Integer getUserPlace()
    {
        return UserPlace;
    }

    public Integer getUserCount()
    {
        return UserCount;
    }

    public Integer getCityPlace()
    {
        return CityPlace;
    }

    public Integer getCityUserCount()
    {
        return CityUserCount;
    }

    public Integer getFriendPlace()
    {
        return FriendPlace;
    }

    public Integer getFriendUserCount()
    {
        return FriendUserCount;
    }
}
