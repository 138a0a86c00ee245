// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private final Map<String, String> values = new HashMap<>();

    public void setAllValues(Map<? extends String, ? extends String> entries) {
        values.putAll(entries);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
