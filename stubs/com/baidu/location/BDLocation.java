// Stand-in for the Baidu Location SDK (not served here): a plain class with only the members this project calls.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float speed;
    float direction;
    int satelliteNumber;
    String time;
    String addrStr;
    String country;
    String countryCode;
    String province;
    String city;
    String cityCode;
    String district;
    String street;
    String streetNumber;
    String locationDescribe;

    /**
     * Package-private here, so app code cannot create a location, unlike the Baidu SDK, whose
     * no-argument constructor is public.
     */
    BDLocation() {
    }

    BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        speed = other.speed;
        direction = other.direction;
        satelliteNumber = other.satelliteNumber;
        time = other.time;
        addrStr = other.addrStr;
        country = other.country;
        countryCode = other.countryCode;
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        street = other.street;
        streetNumber = other.streetNumber;
        locationDescribe = other.locationDescribe;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public float getSpeed() { return speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public String getTime() { return time; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getCountryCode() { return countryCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getLocationDescribe() { return locationDescribe; }
}
