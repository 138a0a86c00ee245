/*
 * Extends the base route-adding view model with a serializable route that carries the from and to
 * province and city. A route from saved state is copied into the base fields and shown on bind.
 * addLine writes the chosen fields back into the route and returns it as the activity result under
 * ROUTE_NAMES.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvidor.common.view.activity.BaseAddRouteActivity;
import com.jalvidor.common.viewmodel.BaseAddRouteVM;
import com.jalvidor.user.view.activity.CAddRouteActivity;

import java.io.Serializable;

public class CAddRouteVM extends BaseAddRouteVM<BaseAddRouteActivity> {
    public final static String ROUTE_NAMES = "ROUTE_NAMES";
    /**
     * Set only in onCreate, and only when a saved-state Bundle is present.
     */
    TiananRoute route;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (savedInstanceState != null) {
            // ROUTE_NAMES is the same key addLine uses for its result extra, and the four names
            // are copied into the base view model's fields.
            route = (TiananRoute) savedInstanceState.getSerializable(ROUTE_NAMES);
            from_province = route.fromPro;
            from_city = route.fromCity;
            to_city = route.toCity;
            to_province = route.toPro;
        }
    }

    @Override
    public void onBindView(@NonNull BaseAddRouteActivity view) {
        super.onBindView(view);
        ((CAddRouteActivity) getView()).refreshAddress(route);

    }

    @Override
    public void addLine() {
        super.addLine();

        // super.addLine runs first, and the base fields are then copied into the route,
        // overwriting any restored values.
        route.fromPro = from_province;
        route.fromCity = from_city;
        route.toCity = to_city;
        route.toPro = to_province;
        Intent data = new Intent();
        data.putExtra(ROUTE_NAMES, route);
        getView().setResult(Activity.RESULT_OK, data);

        getView().finish();
    }

    /**
     * Serializable so the route can travel in an Intent extra and in a Bundle.
     */
    public static class TiananRoute implements Serializable {
        public String fromPro;
        public String fromCity;
        public String toCity;
        public String toPro;
    }
}
