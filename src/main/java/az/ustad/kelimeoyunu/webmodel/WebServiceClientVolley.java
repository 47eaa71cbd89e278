package az.ustad.kelimeoyunu.webmodel;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import az.ustad.kelimeoyunu.Service.AppController;
import az.ustad.kelimeoyunu.Service.UtilHelper;

/**
 * Talks to the score service (its address is the WebServiceUrl setting) through the app's Volley queue. Answers
 * arrive on the main thread; a reply that can't be read goes to the error listener.
 */
public class WebServiceClientVolley
{
    private static final String TagUserAllScore = "GetUserAllScore";

    /**
     * POSTs {"AppId", "UserId", "Type"} to WebServiceUrl + "GetUserAllScore". A newer call drops the answer of one
     * still running, so the last period asked is the one shown.
     */
    public void getUserAllScore(PwmReqUserAllRating req, Response.Listener<PwmRespUserAllRating> listener, Response.ErrorListener errorListener) throws JSONException
    {
        JSONObject body = new JSONObject().put("AppId", req.getAppId()).put("UserId", req.getUserId()).put("Type", req.getType().name());
        JsonRequest<PwmRespUserAllRating> request = new JsonRequest<PwmRespUserAllRating>(Request.Method.POST,
                UtilHelper.settings.WebServiceUrl + "GetUserAllScore", body.toString(), listener, errorListener)
        {
            @Override
            protected Response<PwmRespUserAllRating> parseNetworkResponse(NetworkResponse response)
            {
                try
                {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(new PwmRespUserAllRating(new JSONObject(json)), null);
                }
                catch (Exception ex)
                {
                    return Response.error(new ParseError(ex));
                }
            }
        };
        request.setShouldCache(false);
        request.setTag(TagUserAllScore);
        AppController.getInstance().GetRequestQueue().cancelAll(TagUserAllScore);
        AppController.getInstance().GetRequestQueue().add(request);
    }
}
