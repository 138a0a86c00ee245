// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;

import java.io.File;
import java.io.FileNotFoundException;

public class FileContent extends MessageContent {
    private final File file;
    private final String fileName;

    /**
     * Unlike JMessage, this stub never throws JMFileSizeExceedException for an oversized file.
     */
    public FileContent(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
