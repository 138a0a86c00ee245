/*
 * Worker that applies each queued patch file through the application's mPatchManager, then deletes
 * the file and records its name as applied in HotFixStatus. On any exception the file is deleted
 * and nothing is recorded, so a later hotFix call downloads that patch again.
 */
package com.velmelin.baselib.hotfix;

import android.app.IntentService;
import android.content.Intent;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.Log;

import java.io.File;

public class HotFixService extends IntentService {
    private static final String SERVICE_NAME="YunDiHotFixService";

    public HotFixService(){
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String patchPath=intent.getStringExtra("patchPath");
        File tmp=new File(patchPath);
        try {
            // The application object must be an AppController; otherwise the cast fails and falls
            // into the catch below.
            AppController appController= (AppController) getApplicationContext();
            appController.mPatchManager.addPatch(patchPath);
            // Status is saved only if the delete succeeds, under the file name that HotFixMgr
            // later looks up.
            if(tmp.delete()){
            new HotFixStatus().saveStatus(getApplication(),tmp.getName(),true);
                Log.d(HotFixMgr.TAG,"fix success");
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(patchPath).delete();//修复失败，删除补丁包
            Log.d(HotFixMgr.TAG,"fix error:"+e.getMessage());
        }
    }
}
