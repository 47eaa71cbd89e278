package az.ustad.kelimeoyunu.Service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's settings, read from assets/settings.json. A Select*AtStart value of null means "do not ask".
 */
public class AppSettings
{
    public String GameMode;
    public String SelectLanguageAtStart;
    public String SelectCategoryAtStart;
    public boolean SelectLanguageAtSettings;
    public boolean SelectCategoryAtSettings;
    private List<String> AppLanguages;
    /** The score service: its base address (ends in "/") and this game's id there. */
    public String WebServiceUrl;
    public int WebServiceAppId;

    public AppSettings(JSONObject json) throws JSONException
    {
        GameMode = json.getString("GameMode");
        SelectLanguageAtStart = json.isNull("SelectLanguageAtStart") ? null : json.getString("SelectLanguageAtStart");
        SelectCategoryAtStart = json.isNull("SelectCategoryAtStart") ? null : json.getString("SelectCategoryAtStart");
        SelectLanguageAtSettings = json.optBoolean("SelectLanguageAtSettings");
        SelectCategoryAtSettings = json.optBoolean("SelectCategoryAtSettings");
        WebServiceUrl = json.optString("WebServiceUrl");
        WebServiceAppId = json.optInt("WebServiceAppId");
        JSONArray languages = json.optJSONArray("AppLanguages");
        if (languages != null)
        {
            AppLanguages = new ArrayList<>();
            for (int i = 0; i < languages.length(); i++)
            {
                AppLanguages.add(languages.getString(i));
            }
        }
    }

    /** The language codes the game offers, or null when it has one language only. */
    public List<String> getAppLanguages()
    {
        return AppLanguages;
    }

    public boolean IsAskLanguage()
    {
        return SelectLanguageAtStart != null && AppLanguages != null;
    }

    public boolean IsAskCategory()
    {
        return SelectCategoryAtStart != null;
    }
}
