/*
 * Developer settings screen that saves replacement HTTP and socket addresses and copies an app
 * database file to external storage. The confirm button reads both fields, adds an HTTP scheme
 * when needed and writes both values through SPUtils under the two public keys. The copy button
 * passes a fixed database name to exportDatabse.
 */
package com.velmelin.baselib.backdoor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.velmelin.baselib.R;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class BackDoorActivity extends Activity {
    LinearLayout layout;
    Spinner spinner;
    EditText httpUrlInput;
    EditText socketUrlInput;
    Button confirmButton;
    Button copyDbButton;
    boolean enabled = true;

    /**
     * These keys name the stored addresses in SPUtils, so any code that reads them back must use
     * the same strings.
     */
    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_door);

        copyDbButton = (Button) findViewById(R.id.button_copy_db2sdcard);
        copyDbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportDatabse("test.db");
            }
        });

        httpUrlInput = (EditText) findViewById(R.id.et_http);
        socketUrlInput = (EditText) findViewById(R.id.et_socket);
        confirmButton = (Button) findViewById(R.id.btn_sure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String http = httpUrlInput.getText().toString();
                String socket = socketUrlInput.getText().toString();
                // Only the HTTP field decides success; the socket value is saved as typed, even
                // when empty.
                if (!TextUtils.isEmpty(http) ) {
                    if (!http.startsWith("http://"))
                        http = "http://" + http;
                    SPUtils.put(HTTP_URL_CONFIG, http);
                    SPUtils.put(SOCKET_URL_CONFIG, socket);
                    ToastUtils.showCustomMessage("修改成功1! Http:" + http + " Socket:" + socket);
                    finish();
                }else {
                    ToastUtils.showCustomMessage("修改失败! Http 或 Socket为空");
                }
            }
        });
    }

    private void setup() {
    }


    /**
     * Returns true only when host is non-null and contains both userId and password as substrings;
     * host "x-u1-p2" with "u1" and "p2" gives true.
     */
    public boolean getSelection(String host, String userId, String password) {
        if (host == null) {
            return false;
        }
        return host.contains(userId) && host.contains(password);
    }

    public void exportDatabse(String databaseName) {
        try {
            // The backup goes under the app-specific external directory, so nothing is copied when
            // that directory is not writable.
            File sd = getExternalFilesDir(null);
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // Resolved against the system data directory, this points at the app's private
                // databases folder; File collapses the doubled separators.
                String currentDBPath = "//data//" + getPackageName() + "//databases//" + databaseName;
                String backupDBPath = "/yd/backupname.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    // The "yd" folder must exist first, because FileOutputStream cannot create
                    // missing parent directories.
                    backupDB.getParentFile().mkdirs();
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies the whole source, from position 0 for src.size() bytes, and replaces
                    // any earlier backup file.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {
        }
    }
}
