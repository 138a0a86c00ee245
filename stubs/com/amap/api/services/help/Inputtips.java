// Stand-in for AMap's com.amap.api.services.help.Inputtips (AMap's input-tip servers can't be had): asks the device's geocoder (android.location.Geocoder) for the places the typed text names.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows no places of its own: a request asks the platform's Geocoder, on a worker thread, for the
 * places of the keyword (looked up in the query's city) and answers on the main thread, as the
 * SDK's asynchronous call does: success (1000) with a tip for each place found (none when the
 * device has no geocoder), or the SDK's IO error (1902) with no tips.
 */
public final class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        GeocodeSearch.answerApart(() -> {
            List<Tip> tips = new ArrayList<>();
            for (Address a : GeocodeSearch.placesNamed(context, query.getKeyword(), query.getCity(), 10)) {
                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                // No POI id, adcode or type code is set on the tip, fields AMap's tips carry.
                Tip tip = new Tip();
                tip.setName(a.getFeatureName() != null ? a.getFeatureName() : line);
                tip.setAddress(line);
                // AMap's district of a tip: its province, city and district in one
                StringBuilder district = new StringBuilder();
                for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality()}) {
                    if (part != null && district.indexOf(part) < 0) {
                        district.append(part);
                    }
                }
                tip.setDistrict(district.toString());
                tip.setPostion(new LatLonPoint(a.getLatitude(), a.getLongitude()));
                tips.add(tip);
            }
            return tips;
        }, (answer, code) -> {
            if (listener != null) {
                listener.onGetInputtips(answer, code);
            }
        });
    }
}
