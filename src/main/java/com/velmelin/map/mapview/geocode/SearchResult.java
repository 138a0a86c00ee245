package com.velmelin.map.mapview.geocode;

/**
 * <p>Class:SearchResult</p>
 * <p>Function:return geo's result after send the search request</p>
 */
public interface SearchResult {
    /**
     * 得到搜索结果是否有错标志
     *
     * @return true代表无错，false代表有错
     */
    boolean isResultOk();

    /**
     * Stores the success flag; the implementations return themselves so the call can be chained
     * onto the constructor.
     */
    Object setReslutCode(boolean b);
}
