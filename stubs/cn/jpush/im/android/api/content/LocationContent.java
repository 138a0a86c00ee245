// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class LocationContent extends MessageContent {
    private final double longitude;
    private final double latitude;
    private final int scale;
    private final String address;

    public LocationContent(double longitude, double latitude, int scale, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.scale = scale;
        this.address = address;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.location;
    }
}
