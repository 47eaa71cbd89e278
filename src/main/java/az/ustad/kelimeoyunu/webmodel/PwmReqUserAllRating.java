package az.ustad.kelimeoyunu.webmodel;

/** Asks the score service for one user's scores and places in one period. */
public class PwmReqUserAllRating
{
    private int AppId;
    private String UserId;
    private PwmEnumDateInterval Type;

    public int getAppId()
    {
        return AppId;
    }

    public void setAppId(int appId)
    {
        AppId = appId;
    }

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    public PwmEnumDateInterval getType()
    {
        return Type;
    }

    public void setType(PwmEnumDateInterval type)
    {
        Type = type;
    }
}
