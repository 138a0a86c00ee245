// Stand-in for the Baidu Location SDK (not served here): a plain class with only the members this project calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
