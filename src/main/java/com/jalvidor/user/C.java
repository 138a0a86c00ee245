package com.jalvidor.user;

import com.jalvidor.common.net.UrlConfig;
import com.jalvidor.user.application.MyApplication;

/**
 * Constants of the shipper app.
 */
public class C {

    /**
     * The backend in use.
     */
    public static class NET {
        /**
         * The HTTP base address now in use (the saved HTTP_URL_CONFIG setting wins over the build's).
         */
        public static String getHost() {
            UrlConfig config = MyApplication.getUrlConfig();
            if (config == null) {
                config = new UrlConfig(MyApplication.BUILD_VERSION, null, null);
            }
            return config.httpHost;
        }
    }
}
