// Stand-in for the async-http copy the JMessage SDK ships (not served here): the IM server can't be had, so it sends nothing.
package com.loopj.android.jpush.http;

public class SyncHttpClient {
}
