package com.fenronor.jedai.core.internal;

import android.text.TextUtils;

import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;
import com.fenronor.jedai.core.poi.PoiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PoiParser {
  private static long decodeKey = 6586754389093517902L;
  private static char[] decodeTable = new char[]{};
  private static int decodeCounter;
  private static int decodeIndex = 1;
  private static final AppLogger LOG;

  static {
    String name = PoiParser.class.getName();
    if (LoggerFactory.instance == null) {
      LoggerFactory.instance = new LoggerFactory();
      int step = decodeCounter + 105;
      decodeIndex = step % 128;
      if (step % 2 == 0) {
      }
    }
    LOG = LoggerFactory.instance.getOrCreate(name);
    int next = decodeIndex + 13;
    decodeCounter = next % 128;
  }

  @Inject
  public PoiParser() {
  }

  public static List<PoiModel> parsePois(String data) {
    int step = decodeCounter + 19;
    decodeIndex = step % 128;
    if (step % 2 == 0) {
      boolean empty = TextUtils.isEmpty(data);
      // dereferences null on purpose and throws a NullPointerException
      ((PoiParser) null).superHashCode();
      if (empty) {
        return null;
      }
    } else if (TextUtils.isEmpty(data)) {
      return null;
    }
    List<PoiModel> pois = new ArrayList<>();
    try {
      JSONArray poisJson = new JSONObject(data).getJSONArray(decodeString(0, 9, '\uad9e').intern());
      for (int i = 0; i < poisJson.length(); i++) {
        long id = poisJson.getJSONObject(i).getLong(decodeString(9, 2, '\u631f').intern());
        String type = poisJson.getJSONObject(i).getString(decodeString(11, 4, '\uc369').intern());
        String name = poisJson.getJSONObject(i).getString(decodeString(15, 4, '\ud678').intern());
        String address = poisJson.getJSONObject(i).getString(decodeString(19, 4, '\u0000').intern());
        Point point = parsePoint(poisJson.getJSONObject(i).getJSONObject(decodeString(23, 6, '\u0000').intern()));
        Polygon area = parsePolygon(poisJson.getJSONObject(i).getJSONArray(decodeString(29, 4, '\u0000').intern()));
        int rank = poisJson.getJSONObject(i).getInt(decodeString(33, 8, '\u0000').intern());
        int flag = poisJson.getJSONObject(i).getInt(decodeString(41, 7, '\ua2ff').intern());
        String phone = poisJson.getJSONObject(i).getString(decodeString(48, 3, '\u6fb7').intern());
        String website = poisJson.getJSONObject(i).getString(decodeString(51, 5, '\u0000').intern());
        double latitude = point.getLatitude();
        double longitude = point.getLongitude();
        boolean extra;
        if (flag != 1) {
          extra = false;
        } else {
          int flagStep = decodeCounter + 43;
          decodeIndex = flagStep % 128;
          if (flagStep % 2 != 0) {
          }
          extra = true;
        }
        pois.add(new PoiModel(id, type, name, address, phone, website, area, latitude, longitude, extra, rank));
      }
      return pois;
    } catch (JSONException e) {
      LOG.logError(e, decodeString(56, 53, '\u0000').intern());
      return Collections.emptyList();
    }
  }

  private static Point parsePoint(JSONObject pointJson) throws JSONException {
    Point point = new Point(pointJson.getDouble(decodeString(109, 3, '\ue35b').intern()), pointJson.getDouble(decodeString(112, 4, '\u72b9').intern()));
    decodeCounter = (decodeIndex + 93) % 128;
    if ((decodeIndex + 93) % 2 != 0) {
    }
    return point;
  }

  private static Polygon parsePolygon(JSONArray pointsJson) throws JSONException {
    List<Point> points = new ArrayList<>();
    int i = 0;
    while (i < pointsJson.length()) {
      int step = decodeCounter + 27;
      decodeIndex = step % 128;
      if (step % 2 == 0) {
      }
      points.add(parsePoint(pointsJson.getJSONObject(i)));
      i++;
    }
    return com.fenronor.jedai.common.poi.Polygon.Builder().addVerticesArray(points).close().build();
  }

  // XORs a slice of the table with the position-scaled key and the given mask
  private static String decodeString(int offset, int length, char mask) {
    int step = decodeCounter + 99;
    decodeIndex = step % 128;
    if (step % 2 == 0) {
    }
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
    }
    String result = new String(chars);
    int next = decodeIndex + 7;
    decodeCounter = next % 128;
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
