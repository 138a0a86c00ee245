/*
 * Builds the JSON shapes for uploading image URIs: arrays of {goods_id, uri} objects, and an
 * object that holds such an array under a key the caller chooses.
 */
package com.jalvidor.user.utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONArray
 *  [ ]可以包含多个对象，也可以只有一个对象,也可以不包含对象
 *  JSONArray jsonArray = new JSONArray();
 *  {
 *      "members":[]
 *  }
 * JSONObject
 * {} 只能容纳一个 JSONObject 类型对象
 * JSONObject jsonObject = new JSONObject();
 */
public class JSONUtil {

    public static String TRANSPORT_PROTOCOL = "transport_protocol";
    public static String DELIVERY_BILL="delivery_bill";
    public static String DRIVER_LICENSE="driver_license";
    public static String VEHICLE_LICENSE="vehicle_license";
    public static String ANOTHER_LICENSE="another_license";
    public static String VEHICLE_PIC="vehicle_pic";
    public static String IDCARD_FORNT="idcard_fornt";
    public static String IDCARD_BACK="idcard_back";
    /**
     * Makes one object per URI in list order, each repeating goods_id: ["a","b"] with "7" gives
     * [{"goods_id":"7","uri":"a"},{"goods_id":"7","uri":"b"}], and an empty list gives [].
     */
    public static JSONArray getWaillJsonArray(List<String> uris, String goods_id) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < uris.size(); i++) {
            JSONObject sb = new JSONObject();
            // A JSONException is printed and the object is still appended, possibly without some
            // of its fields.
            try {
                sb.put("goods_id",goods_id);
                sb.put("uri",uris.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(sb);
        }
        return jsonArray;
    }
    /**
     * Single-URI form, returning a one-element array of the same shape.
     */
    public static JSONArray getWaillJsonArray(String uri, String goods_id) {
        JSONArray jsonArray1 = new JSONArray();
        JSONObject sb = new JSONObject();
        try {
            sb.put("goods_id", goods_id);
            sb.put("uri", uri);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        jsonArray1.put(sb);
        return jsonArray1;
    }

    /**
     * Wraps the array under the given key, e.g. token "x" gives {"x":[...]}.
     */
    public static JSONObject getWailJsonObject(String token, JSONArray jsonArray) {
        JSONObject sb = new JSONObject();
        try {
            sb.put(token, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb;
    }
}
