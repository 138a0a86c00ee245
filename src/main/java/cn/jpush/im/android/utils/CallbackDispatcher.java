/*
 * Routes SDK results to the public callback interfaces and holds the precondition checks that API
 * calls run before doing work. A result enters through dispatchCallback, postCallback,
 * reportResult or notifyProgress. postCallback picks the UI or default executor from the callback
 * itself, then invokeCallback uses an integer code from CallbackType to cast the callback and
 * unpack the trailing Object arguments. The checks (checkSdkReady, checkInitAndLogin,
 * checkNotNull, checkNotEmpty) return false on failure, and the first two also deliver an error
 * code to the callback, so callers should stop as soon as they see false. Shared state is the
 * lazily created HTTP client and the two decoded log-string tables.
 */
package cn.jpush.im.android.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.im.android.ImCore;
import cn.jpush.im.android.AppContext;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetGroupMembersCallback;
import cn.jpush.im.android.api.callback.GetNoDisurbListCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.SessionHelper;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.cache.UserInfoCache;
import cn.jpush.im.android.tasks.Deferred;
import cn.jpush.im.api.BasicCallback;

import com.loopj.android.jpush.http.SyncHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * 用于实现主线程回调
 */
public final class CallbackDispatcher {

	/**
	 * Integer codes that tell invokeCallback which callback interface to cast to and how to read
	 * the extra arguments; callers pass one of these as the "what" argument.
	 */
	public static final class CallbackType {

		public static final int BASIC = 1;
        public static final int CREATE_GROUP = 2;
        public static final int DOWNLOAD_COMPLETION = 3;
        public static final int GROUP_ID_LIST = 4;
        public static final int GROUP_INFO = 5;
        public static final int GROUP_MEMBERS = 6;
        public static final int USER_INFO = 7;
        public static final int PROGRESS_UPDATE = 8;
        public static final int USER_INFO_LIST = 9;
        public static final int DOWNLOAD_AVATAR = 10;
        public static final int BLACKLIST = 11;
        public static final int IMAGE_CONTENT = 12;
        public static final int AVATAR_BITMAP = 13;
        public static final int NO_DISTURB_LIST = 14;
        public static final int INTEGER = 15;

        /**
         * Lists all fifteen codes in ascending order, and each one has a matching case in
         * invokeCallback.
         */
        private static final int[] values = new int[]{BASIC,CREATE_GROUP,DOWNLOAD_COMPLETION,GROUP_ID_LIST,
                GROUP_INFO,GROUP_MEMBERS,USER_INFO,PROGRESS_UPDATE,USER_INFO_LIST,DOWNLOAD_AVATAR,
                BLACKLIST,IMAGE_CONTENT,AVATAR_BITMAP,NO_DISTURB_LIST,INTEGER};

        /**
         * Returns a copy, so callers cannot alter the shared array.
         */
        public static int[] getValues(){
			return values.clone();
		}

        protected CallbackType() {
        }

	}

    /**
     * Tag and message table decoded once when the class loads. Entries are read by fixed index
     * throughout the class, so reordering the array changes which message each call logs. Index 3
     * is the first Logger argument in every log call that uses this table.
     */
    private static final String[] STRINGS = decodeAll(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
    }, new int[]{118, 46, 33, 21, 23});

    /**
     * A separate table used only by notifyProgress, decoded with its own key.
     */
    private static final String[] PROGRESS_STRINGS = decodeAll(new String[]{
            "", "", ""
    }, new int[]{67, 86, 115, 62, 121});

    /**
     * Created on the first call to getHttpClient and reused after that.
     */
    private static SyncHttpClient httpClient;

    // Each character is XOR-ed with the key entry at its position modulo the key length.
    private static String[] decodeAll(String[] encoded, int[] key) {
        // The output keeps the input's length and order, so the indexes used elsewhere stay
        // aligned. With a five-entry key, the character at position 7 uses key[7 % 5], which is
        // key[2].
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (key[i % key.length] ^ chars[i]);
            }
            // Interning makes identical decoded strings share one instance.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Synchronized so that concurrent first calls create only one client.
     */
    public static synchronized SyncHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new SyncHttpClient();
        }
        return httpClient;
    }
	
	/**
	 * A null list gives an empty result without touching the cache.
	 */
	public static List<String> getUsernames(List<Long> userIds){
		List<String> userNames = new ArrayList<String>();
		if(null != userIds){
			// The cache is initialized before the lookup that follows.
			UserInfoCache.init();
			Collection<UserInfo> users = UserInfoCache.getUserInfos(userIds, -1);
			for(UserInfo user : users){
				// Each returned UserInfo is cast to UserInfoImpl, so an entry of another type
				// throws ClassCastException. Names come out in the iteration order of the
				// collection the cache returns.
				userNames.add(((UserInfoImpl)user).getUserName(true));
			}
		}
		return userNames;
	}

	/**
	 * Always asynchronous, because it passes false as isSyncRequest.
	 */
	public static void dispatchCallback(BasicCallback callback, int responseCode, String error, int what, final Object... objects){
		postCallback(false, callback, responseCode, error, what, objects);
	}
	
	public static void postCallback(final Boolean isSyncRequest, final BasicCallback callback,
			final int responseCode, final String error, final int what, final Object... objects){

		if(callback != null){
			// The executor follows the callback's own preference, so the same dispatch can land on
			// the UI thread for one callback and on a background thread for another.
			final Executor executor = callback.isRunInUIThread() ? Deferred.uiExecutor : Deferred.defaultExecutor;
			if(!isSyncRequest){
				// Asynchronous path: the method returns at once and the callback runs later on the
				// chosen executor.
				Deferred.execute(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
                        invokeCallback(callback, responseCode, error, what, objects);
						return null;
					}
				}, executor);
			}else{
                // Synchronous path: the callback runs on the calling thread before this method
                // returns, and the chosen executor is not used.
                invokeCallback(callback, responseCode, error, what, objects);
			}
		}else{
			// A null callback is logged and dropped, not thrown.
			Logger.info(STRINGS[3], STRINGS[7]);
		}
	}

    /**
     * Looks up the progress callback registered for key, username and appKey. If none is
     * registered, nothing happens.
     */
    public static void notifyProgress(String key, String username, int appKey, final double progress){
        final ProgressUpdateCallback notifier = CallbackRegistry.getProgressCallback(key, username, appKey);
        if(notifier != null){
            final Executor executor = notifier.isRunInUIThread() ? Deferred.uiExecutor : Deferred.defaultExecutor;
            // The posted task calls dispatchCallback, which posts again through postCallback, so
            // onProgressUpdate runs after a second hop. The progress value travels boxed as a
            // Double in objects[0], with response code 0.
            Deferred.execute(new Callable<Void>(){
                @Override
                public Void call() throws Exception {
                    try{
                        dispatchCallback(notifier, 0, PROGRESS_STRINGS[1], CallbackType.PROGRESS_UPDATE, progress);
                    }catch (Throwable e){
                        // invokeCallback catches its own exceptions, so this catch only sees
                        // failures that happen while posting.
                        Logger.info(PROGRESS_STRINGS[0], PROGRESS_STRINGS[2], e);
                    }
                    return null;
                }
            }, executor);
        }

    }

    /**
     * Delivers a final BASIC result, then forgets the request. Because dispatch is asynchronous,
     * the removal and session clearing may finish before the callback runs; delivery still happens
     * because the callback reference was already captured.
     */
    public static void reportResult(String key, String username, int appKey, int responseCode, String error) {
        BasicCallback callback = CallbackRegistry.getCallback(key, username, appKey);
        dispatchCallback(callback, responseCode, error, CallbackType.BASIC);
        CallbackRegistry.remove(key, username, appKey);
        SessionHelper.clearSession(key, username, appKey);
    }

    public static boolean checkLoggedIn(String requestId){
        // A uid of 0 counts as not logged in.
        if(0 == ImCore.getUid()){
            Logger.error(STRINGS[3], requestId + STRINGS[16]);
            return false;
        }
        return true;
    }

    /**
     * Runs three gates in fixed order, and the first failure decides the code. For example, if
     * AppContext is set but ImCore is not initialized, the result is 871310 and the login check
     * never runs. The error reaches the callback asynchronously, while false is returned at once.
     */
    public static boolean checkSdkReady(String requestId, BasicCallback callback, int callbackTypeId){
        if (!checkInitialized(requestId)) {
            CallbackDispatcher.dispatchCallback(callback, 871308, STRINGS[5], callbackTypeId);
            return false;
        }
        if (!ImCore.isInitialized()){
            CallbackDispatcher.dispatchCallback(callback, 871310, STRINGS[11], callbackTypeId);
            return false;
        }
        if (!checkLoggedIn(requestId)) {
            CallbackDispatcher.dispatchCallback(callback, 871300, STRINGS[4], callbackTypeId);
            return false;
        }
        return true;
    }

    public static boolean checkNotNull(String requestId, Object ... objects){
        // Only the first argument is inspected; any further arguments are ignored. A Collection
        // must also pass the size check.
        Object o = objects[0];
		if(o == null){
            Logger.error(STRINGS[3], requestId + STRINGS[6]);
			return false;
		}
		if(o instanceof Collection<?>){
            return checkCollectionSize(requestId, (Collection<?>)o);
        }
        return true;
    }

    public static boolean checkNotEmpty(String requestId, String... strings){
        // Zero arguments fail. Otherwise the first null or empty string fails and its index is
        // logged: for ("a", "", "b") index 1 is logged and false is returned.
        if(strings.length > 0){
            for(int i = 0; i <= strings.length - 1;i++){
                if (TextUtils.isEmpty(strings[i])) {
                    Logger.error(STRINGS[3], requestId + STRINGS[1] + i + STRINGS[2]);
                    return false;
                }
            }
        }else{
            Logger.error(STRINGS[3], requestId + STRINGS[0]);
            return false;
        }

        return true;
    }

    private static boolean checkCollectionSize(String requestId, Collection<?> collection){

        // Sizes 1 through 500 inclusive pass; 0 and 501 fail.
        if(collection.isEmpty()){
            Logger.error(STRINGS[3], requestId + STRINGS[17]);
            return false;
        }
        if(500 < collection.size()){
            Logger.error(STRINGS[3], requestId + STRINGS[18]);
            return false;
        }
        return true;
    }

    /**
     * Reads the id from ImCore and logs it on each call.
     */
    public static synchronized long getUserId(){
        long uid = ImCore.getUserId();
        Logger.info(STRINGS[3], STRINGS[15] + uid);
        return uid;
    }
    
    public static boolean checkInitialized(String requestId) {
		// A null AppContext.instance means not initialized.
		if (null == AppContext.instance) {
            Logger.error(STRINGS[3], requestId + STRINGS[12]);
			return false;
		}
		return true;
	}

    /**
     * Same as checkSdkReady but without the ImCore.isInitialized gate, so it reports only 871308
     * or 871300.
     */
    public static boolean checkInitAndLogin(String requestId, BasicCallback callback, int callbackTypeId){
        if (!checkInitialized(requestId)) {
            CallbackDispatcher.dispatchCallback(callback, 871308, STRINGS[5], callbackTypeId);
            return false;
        }
        if (!checkLoggedIn(requestId)) {
            CallbackDispatcher.dispatchCallback(callback, 871300, STRINGS[4], callbackTypeId);
            return false;
        }
        return true;
    }

    public static long getServerTime(){
        long serverTimeBase = ImCore.getServerTimeBase();
        long localTimeBase = ImCore.getLocalTimeBase();
        Logger.info(STRINGS[3], STRINGS[13] +
                serverTimeBase + STRINGS[14] + localTimeBase);
        // Adds the time elapsed locally to the server base. With a server base of 1,000,000, a
        // local base of 900,000 and a current time of 900,500, it returns 1,000,500.
        return serverTimeBase + (System.currentTimeMillis() - localTimeBase);
    }
	
	/**
	 * Casts the callback to the interface that matches "what". A mismatch throws
	 * ClassCastException, which the outer catch logs, so the callback is never told. The unchecked
	 * suppression covers the generic List casts.
	 */
	@SuppressWarnings("unchecked")
	private static void invokeCallback(BasicCallback callback, int responseCode, String error, int what, Object... objects){
		try{
			switch(what){
			case CallbackType.BASIC:
                Logger.info(STRINGS[3], STRINGS[9] + System.currentTimeMillis());
                ((BasicCallback)callback).gotResult(responseCode, error);
                break;
			case CallbackType.CREATE_GROUP:
				// A missing or null first extra gives a groupId of 0.
				long groupId = (objects != null && objects.length > 0 && objects[0] != null)? (Long)objects[0] : 0;
				((CreateGroupCallback)callback).gotResult(responseCode, error, groupId);
				break;
			case CallbackType.DOWNLOAD_COMPLETION:
                // A missing or null first extra gives null; the other single-object cases below
                // use the same rule.
                File file = (objects != null && objects.length > 0 && objects[0] != null)? (File)objects[0] : null;
                ((DownloadCompletionCallback)callback).onComplete(responseCode, error, file);
                break;
            case CallbackType.GROUP_ID_LIST:
                List<Long> groupIds = (objects != null && objects.length > 0 && objects[0] != null)? (List<Long>)objects[0] : null;
				((GetGroupIDListCallback)callback).gotResult(responseCode, error, groupIds);
				break;
			case CallbackType.GROUP_INFO:
                GroupInfoImpl groupInfo = (objects != null && objects.length > 0 && objects[0] != null)? (GroupInfoImpl)objects[0] : null;
				((GetGroupInfoCallback)callback).gotResult(responseCode, error, groupInfo);
				break;
			case CallbackType.GROUP_MEMBERS:
                List members = (objects != null && objects.length > 0 && objects[0] != null)? (List)objects[0] : null;
				((GetGroupMembersCallback)callback).gotResult(responseCode, error, members);
				break;
			case CallbackType.USER_INFO:
                UserInfoImpl userInfo = (objects != null && objects.length > 0 && objects[0] != null)? (UserInfoImpl)objects[0] : null;
				((GetUserInfoCallback)callback).gotResult(responseCode, error, userInfo);
				break;
            case CallbackType.PROGRESS_UPDATE:
                // A missing value is reported as 0.0 progress.
                Double progress = (objects != null && objects.length > 0 && objects[0] != null)? (Double)objects[0] : 0.0;
				((ProgressUpdateCallback)callback).onProgressUpdate(progress);
				break;
            case CallbackType.USER_INFO_LIST:
                List<UserInfo> userInfoList = (objects != null && objects.length > 0 && objects[0] != null)? (List<UserInfo>)objects[0] : null;
                ((GetUserInfoListCallback)callback).gotResult(responseCode, error, userInfoList);
                break;
            case CallbackType.DOWNLOAD_AVATAR:
                File avatarFile = (objects != null && objects.length > 0 && objects[0] != null)? (File)objects[0] : null;
                ((DownloadAvatarCallback)callback).gotResult(responseCode, error, avatarFile);
                break;
            case CallbackType.BLACKLIST:
                List<UserInfo> blacklist = (objects != null && objects.length > 0 && objects[0] != null)? (List<UserInfo>)objects[0] : null;
                ((GetBlacklistCallback)callback).gotResult(responseCode, error, blacklist);
                break;
            case CallbackType.IMAGE_CONTENT:
                ImageContent imageContent = (objects != null && objects.length > 0 && objects[0] != null)?(ImageContent)objects[0] : null;
                ((ImageContent.CreateImageContentCallback)callback).gotResult(responseCode, error, imageContent);
                break;
            case CallbackType.AVATAR_BITMAP:
                Bitmap bitmap = (objects != null && objects.length > 0 && objects[0] != null)? (Bitmap)objects[0] : null;
                ((GetAvatarBitmapCallback)callback).gotResult(responseCode, error, bitmap);
                break;
            case CallbackType.NO_DISTURB_LIST:
                List<UserInfo> userInfos = null;
                List groupInfos = null;
                // Needs at least two extras. With one or none, both lists are null even if
                // objects[0] is set.
                if(objects != null && objects.length > 1){
                    userInfos = objects[0] != null?(List<UserInfo>)objects[0] : null;
                    groupInfos = objects[1] != null? (List)objects[1] : null;
                }
                ((GetNoDisurbListCallback)callback).gotResult(responseCode, error, userInfos, groupInfos);
                break;
            case CallbackType.INTEGER:
                // A missing value is reported as -1.
                Integer returnValue = (objects != null && objects.length > 0 && objects[0] != null) ? (Integer)objects[0] : -1;
                ((IntegerCallback)callback).gotResult(responseCode, error, returnValue);
                break;
			default:
				// An unknown code is only logged, and the callback is not called.
				Logger.warn(STRINGS[3], STRINGS[10]);
				break;
			}
			
		}catch(Exception e){
            // Exceptions thrown by the caller's own callback code also land here; they are logged
            // with a stack trace and not rethrown.
            Logger.error(STRINGS[3], STRINGS[8] + e.getMessage());
            e.printStackTrace();
        }
	}
}
