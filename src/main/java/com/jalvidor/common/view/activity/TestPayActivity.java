/*
 * Test screen with two actions: rebuild the province, city and area tables from a bundled text
 * file, or request a payment order and start a WeChat payment with it. The import reads one record
 * per line and classifies it by its numeric code. It saves each record through the DAO for its
 * level, then copies the database file to external storage. The handler is only passed to the
 * Alipay helper, and any message it receives is just logged.
 */
package com.jalvidor.common.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.Log;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.cloudd.yundilibrary.pay.alipay.Alipay;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.PayInfoBean;
import com.jalvidor.common.db.address.AreaInDB;
import com.jalvidor.common.db.address.CityInDB;
import com.jalvidor.common.db.address.ProvinceInDB;
import com.jalvidor.common.db.dao.DbUtil;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.WXpay;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

import org.json.JSONObject;

public class TestPayActivity extends Activity {

    EditText inputEdit;
    Alipay alipay;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("payback", msg.toString());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpay);

        inputEdit = (EditText) findViewById(R.id.edit_login_pass);
        inputEdit.setText("832289860789288963");

        alipay = new Alipay(this, handler);
    }

    /**
     * A code ending in non-zero hundreds digits is an area, one ending in 00 is a city, and one
     * ending in 0000 is a province. If the code fails to parse it stays 0 and falls into the
     * province branch.
     */
    private void importCityData(InputStream inputStream) throws Exception {
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        RegionNode provinceNode = null;
        String line;

        while ((line = reader.readLine()) != null) {
            String arr[] = line.trim().split(" ");

            arr = parseRecord(arr);
            int code =0;
            try {
                code = Integer.parseInt(arr[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Area: the parent city is the code rounded down to hundreds, e.g. 110101 gives
            // 110100.
            if (code % 100 > 0) {
                if (provinceNode != null) {
                    // Counts areas under the most recent city record so cities with none can be
                    // logged.
                    provinceNode.childCount++;
                }

                // Records whose name equals this literal are left out of the area table.
                if(!"市辖区".equals(arr[1]))
                    saveArea(new AreaInDB(code, arr[1], (code / 100)*100));
            } else if (code % 10000 > 0) {
                // A new city starts, and if the previous one got no areas its name and code are
                // logged.
                if (provinceNode != null && provinceNode.childCount==0) {
                   android.util.Log.d("CityImport", provinceNode.name+provinceNode.code);
                }
                provinceNode = new RegionNode();
                provinceNode.code = code;
                provinceNode.name = arr[1];
                // The city's parent province is the code rounded down to ten-thousands, e.g.
                // 110100 gives 110000.
                saveCity(new CityInDB(code, arr[1], code, (code / 10000)*10000));

            } else {
                saveProvince(new ProvinceInDB(code, arr[1], arr[1]));
            }
        }

        // The copy runs only after every line is saved, so the file on external storage holds the
        // full import.
        copyDataBaseToSD();

        android.util.Log.d("CityImport", "success");
    }

    //拷贝数据库
    public static void copyDataBaseToSD() {

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        // The copy is skipped silently when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Source is the database path for "city" with ".db" appended; the target is seeker.db
            // at the external storage root.
            File backupDB = new File(AppController.getInstance().getDatabasePath("city")+".db");
            File currentDB = new File(Environment.getExternalStorageDirectory(),
                    "seeker"+".db");
            try {

                currentDB.createNewFile();

                inChannel = new FileInputStream(backupDB).getChannel();
                outChannel = new FileOutputStream(currentDB).getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if(inChannel != null)
                        inChannel.close();
                    if(outChannel != null)
                        outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    static class RegionNode{
        public String name;
        public  int code;
        public int childCount;
    }


   private void stripInvisibleBytes(String str) {
        byte b[] = str.getBytes();
        byte[] newByte = new byte[]{};
        int len = 0;
        for (int i = 0; i < b.length; i++){
            if (b[i] == -29 || b[i] == -128){
                continue;
            }

            newByte[len] = b[i];
            len++;
        }
    }

    private String[] parseRecord(String arr[]){
        String ret[] = new String[2];
        // The code is the first token with all whitespace removed.
        ret[0] = arr[0].replaceAll("\\s*","").trim();
        // split(" ") leaves empty tokens between repeated spaces, so the name is the last
        // non-empty token; with no such token ret[1] stays null.
        for(int i=1; i<arr.length; i++){
            if(!TextUtils.isEmpty(arr[i])){
                ret[1] = arr[i].replaceAll("\\s*","").trim();
            }
        }
        return ret;
    }

    private void saveCity(CityInDB city){
        DbUtil.instance.getCityDao().save(city);
    }

    private void saveProvince(ProvinceInDB province){
        DbUtil.instance.getProvinceInDBDao().save(province);
    }

    private void saveArea(AreaInDB area){
        DbUtil.instance.getAreaInDBDao().save(area);
    }

    private void reloadRegionData(){
        // Clearing all three tables first keeps a second import from adding duplicate rows.
        DbUtil.instance.getCityDao().deleteAll();
        DbUtil.instance.getProvinceInDBDao().deleteAll();
        DbUtil.instance.getAreaInDBDao().deleteAll();

        try {
            // Runs on the thread that handled the click; read or save errors are printed and the
            // import stops at that line.
            importCityData(getAssets().open("city.txt"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onclick(View v){
        // Any view other than the city button starts the WeChat payment.
        if(v.getId() == R.id.btn_city)
            reloadRegionData();
        else
            payWithWechat();
    }

    private void payWithAlipay(){
        NetCommon.get().apppayorder(3,1,"0.01","",-1).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                PayInfoBean info = (PayInfoBean)event.getNetResult();
                alipay.pay(info.getPaydata());
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }


        });
    }

    private void payWithWechat(){
        NetCommon.get().apppayorder(3,2,"0.01","",-1).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                PayInfoBean info = (PayInfoBean) event.getNetResult();
                try {
                    // The order's paydata is a JSON string whose fields are passed straight to
                    // WXpay.pay.
                    JSONObject json = new JSONObject(info.getPaydata());
                    WXpay p = new WXpay(TestPayActivity.this);

                    p.pay(json.getString("appid"), json.getString("partnerid"), json.getString("prepayid"),
                            json.getString("package"), json.getString("noncestr"), json.getString("timestamp"), json.getString("sign"));
                }catch (Exception e){

                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }


        });
    }
}
