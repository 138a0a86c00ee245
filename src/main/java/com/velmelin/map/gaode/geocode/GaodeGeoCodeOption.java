/*
 * Builder for a forward geocoding request: city and address are stored by chained setters and
 * turned into an AMap GeocodeQuery by getReal.
 */
package com.velmelin.map.gaode.geocode;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.velmelin.map.mapview.geocode.ABGeoCodeOption;

public class GaodeGeoCodeOption implements ABGeoCodeOption {
    private String city;
    private String address;
    @Override
    public ABGeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    @Override
    public ABGeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    @Override
    public Object getReal() {
        // Builds a new query on each call, with the address as the first argument; with neither
        // field set, the builder itself is returned.
        return city != null || address != null
                ? new GeocodeQuery(address,city)
                : this;
    }
}
