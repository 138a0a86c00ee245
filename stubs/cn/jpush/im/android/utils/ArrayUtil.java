// Stand-in for the JMessage SDK class of the same name (not served here): builds where clauses, one bound argument a column.
package cn.jpush.im.android.utils;

public final class ArrayUtil {
    /** "a = ? AND b = ?" for the columns a, b. */
    public static String buildSelection(String[] columns) {
        StringBuilder selection = new StringBuilder();
        for (String column : columns) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(column).append(" = ?");
        }
        return selection.toString();
    }

    /** Its one caller hands the result on as a where clause with one argument a column. */
    public static String join(String[] columns) {
        return buildSelection(columns);
    }
}
