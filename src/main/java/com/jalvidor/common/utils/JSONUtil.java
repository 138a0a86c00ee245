/*
 * Builds org.json payloads: arrays of objects pairing a goods_id with a uri (optionally with two
 * oil-card fields), an object that stores such an array under a given key, and the text of an
 * array of address records read from string maps. A JSONException from a put is printed and the
 * partly filled object is still returned or appended, so callers always get a value back.
 */
package com.jalvidor.common.utils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 生成类
 */

public class JSONUtil {
    public static String TRANSPORT_PROTOCOL = "transport_protocol";
    public static String DELIVERY_BILL = "delivery_bill";
    public static String DRIVER_LICENSE = "driver_license";
    public static String VEHICLE_LICENSE = "vehicle_license";
    public static String ANOTHER_LICENSE = "another_license";
    public static String VEHICLE_PIC = "vehicle_pic";
    public static String IDCARD_FORNT = "idcard_fornt";
    public static String IDCARD_BACK = "idcard_back";
    public static String OIL_PHOTO = "oilcard";

    /**
     * Produces one object per list entry, all with the same goods_id, e.g. two uris give
     * [{"goods_id":id,"uri":u1},{"goods_id":id,"uri":u2}]; an empty list gives an empty array.
     */
    public static JSONArray getWaillJsonArray(List<String> list, String goods_ProtocolId) {


        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("goods_id", goods_ProtocolId);
                obj.put("uri", list.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(obj);
        }

        return array;

    }


    /**
     * Single-entry form of the list overload: an array holding exactly one goods_id/uri object.
     */
    public static JSONArray getWaillJsonArray(String url, String goods_ProtocolId) {


        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("goods_id", goods_ProtocolId);
            obj.put("uri", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        array.put(obj);
        return array;

    }

    /**
     * Same single entry, with oilcard_no and oilcard_info added to that one object.
     */
    public static JSONArray getWaillJsonArray(String url, String goods_ProtocolId, String oilCardNo, String oilCardInfo) {


        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("goods_id", goods_ProtocolId);
            obj.put("uri", url);
            obj.put("oilcard_no", oilCardNo);
            obj.put("oilcard_info", oilCardInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        array.put(obj);
        return array;

    }


    /**
     * 合成需要获取的json
     */
    public static JSONObject getWailJsonObject(String licenseName, JSONArray array) {


        JSONObject obj = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null array gives an empty
            // object.
            obj.put(licenseName, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;

    }

    /**
     * Copies fifteen fields from each map into one object per map, in list order. A key missing
     * from a map yields null, which put drops, so that field is absent from the object instead of
     * appearing as null.
     */
    public static String getFromToInfoJsonArray(List<Map<String, String>> maps) {


        JSONArray array = new JSONArray();
        for (int i = 0; i < maps.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("addr_id", maps.get(i).get("addr_id"));
                // Every entry gets the same seq_no of 1, whatever its position in the list.
                obj.put("seq_no", 1);//顺序号
                obj.put("province", maps.get(i).get("province"));
                obj.put("city", maps.get(i).get("city"));
                obj.put("district", maps.get(i).get("district"));
                obj.put("addr", maps.get(i).get("addr"));
                obj.put("company", maps.get(i).get("company"));
                obj.put("uid", maps.get(i).get("uid"));
                obj.put("person", maps.get(i).get("person"));
                obj.put("phone", maps.get(i).get("phone"));
                obj.put("lng", maps.get(i).get("lng"));
                obj.put("lat", maps.get(i).get("lat"));
                obj.put("time_beg", maps.get(i).get("time_beg"));
                obj.put("time_end", maps.get(i).get("time_end"));
                obj.put("coord_type", maps.get(i).get("coord_type"));
                obj.put("is_del", maps.get(i).get("is_del"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(obj);
        }
        // An empty input list yields "" instead of "[]"; otherwise the compact array text is
        // returned.
        if ("[]".equals(array.toString())) {
            return "";
        } else {
            return array.toString();
        }
    }
}
