/*
 * Gives Gson the generic List<String> type for parsing JSON string arrays.
 */
package cn.jpush.im.android.database.migration;

import com.google.gson.jpush.reflect.TypeToken;

import java.util.List;

final class StringListToken
  extends TypeToken<List<String>>
{}
