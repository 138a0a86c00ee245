// Stand-in for AMap's com.amap.api.maps.AMap (its renderer can't run here): the jar's map delegate keeps the overlays; the map counts as loaded once asked.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;

/**
 * The map as the jar's MapView hands it out. Overlays, settings and listeners go to the jar's own
 * delegate; the first frame, which would report the map loaded, is drawn by native GL code that
 * never runs here, so a loaded-listener is answered on the main thread as soon as it is set.
 */
public final class AMap {
    private final IAMap delegate;

    protected AMap(IAMap delegate) {
        this.delegate = delegate;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** The delegate's checked RemoteException, as the jar's own map rethrows it. */
    private static RuntimeException rethrow(Exception e) {
        return new RuntimeException(e);
    }

    public final void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        try {
            delegate.setOnMaploadedListener(listener);
        } catch (Exception e) {
            throw rethrow(e);
        }
        if (listener != null) {
            // Every call with a non-null listener queues its own onMapLoaded, so a listener set
            // twice hears it twice, and it always runs after this setter has returned.
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final float getMaxZoomLevel() {
        return delegate.getMaxZoomLevel();
    }

    public final float getMinZoomLevel() {
        return delegate.getMinZoomLevel();
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            delegate.moveCamera(update);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void animateCamera(CameraUpdate update) {
        try {
            delegate.animateCamera(update);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final Polyline addPolyline(PolylineOptions options) {
        try {
            return delegate.addPolyline(options);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final Circle addCircle(CircleOptions options) {
        try {
            return delegate.addCircle(options);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            return delegate.addMarker(options);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final Text addText(TextOptions options) {
        try {
            return delegate.addText(options);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        try {
            return delegate.addTileOverlay(options);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void clear() {
        try {
            delegate.clear();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void getMapScreenShot(OnMapScreenShotListener listener) {
        delegate.getMapScreenShot(listener);
    }

    public final UiSettings getUiSettings() {
        try {
            return delegate.getAMapUiSettings();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final boolean isTrafficEnabled() {
        try {
            return delegate.isTrafficEnabled();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setLocationSource(LocationSource source) {
        try {
            delegate.setLocationSource(source);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        try {
            delegate.setMyLocationStyle(style);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setMyLocationType(int type) {
        try {
            delegate.setMyLocationType(type);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            delegate.setOnCameraChangeListener(listener);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        try {
            delegate.setOnMapClickListener(listener);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        try {
            delegate.setOnMapTouchListener(listener);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            delegate.setOnMarkerClickListener(listener);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        try {
            delegate.setInfoWindowAdapter(adapter);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }
}
