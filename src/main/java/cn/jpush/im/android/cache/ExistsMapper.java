/*
 * Turns a finished Deferred holding a Cursor into a Boolean through UserDao.checkExists, true when
 * the count read from it is positive.
 */
package cn.jpush.im.android.cache;

import android.database.Cursor;

import cn.jpush.im.android.task.Deferred;
import cn.jpush.im.android.task.DeferredCallback;

final class ExistsMapper implements DeferredCallback {

    @Override
    public final Object then(Deferred deferred) throws Exception {
        return Boolean.valueOf(UserDao.checkExists((Cursor) deferred.getResult()));
    }
}
