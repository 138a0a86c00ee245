/*
 * Enum of the merged search error codes the map layer exposes, with a static converter from
 * Baidu's SearchResult.ERRORNO. The converter switches on the Baidu value and returns the constant
 * of the same name, so callers can check a search outcome without depending on the Baidu type.
 */
package com.velmelin.map.mapview;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 错误码类型（经过合并百度、高德错误码以后产生的错误码）
 * 
 */
public enum ABERRORNO {

    /**
     * 检索结果正常返回
     */
    NO_ERROR,

    /**
     * 没有找到检索结果
     * */
    RESULT_NOT_FOUND,

    /**
     * 检索词有岐义
     */
    AMBIGUOUS_KEYWORD,

    /**
     * 检索地址有岐义
     */
    AMBIGUOUS_ROURE_ADDR,

    /**
     * 该城市不支持公交搜索
     */
    NOT_SUPPORT_BUS,

    /**
     * 不支持跨城市公交
     */
    NOT_SUPPORT_BUS_2CITY,

    /**
     * 起终点太近
     */
    ST_EN_TOO_NEAR,

    /**
     * key错误
     * */
    KEY_ERROR,

    /**
     * 授权未完成
     * */
    PERMISSION_UNFINISHED,

    /**
     * 网络超时
     */
    NETWORK_TIME_OUT,

    /**
     * 网络错误
     */
    NETWORK_ERROR;

    /**
     * 将Baidu的错误码转换成AB的错误码
     *
     * @param errorno Baidu错误码
     * @return AB错误码
     */
    public static ABERRORNO parseToABErrorForBaidu(com.baidu.mapapi.search.core.SearchResult.ERRORNO errorno) {
        ABERRORNO abErrorno = null;
        // Switching on a null Baidu code throws NullPointerException, so callers must pass a
        // non-null value. Each listed case maps by name, e.g. Baidu KEY_ERROR becomes KEY_ERROR
        // here.
        switch (errorno) {
            case NO_ERROR:
                abErrorno = NO_ERROR;
                break;
            case RESULT_NOT_FOUND:
                abErrorno = RESULT_NOT_FOUND;
                break;
            case AMBIGUOUS_KEYWORD:
                abErrorno = AMBIGUOUS_KEYWORD;
                break;
            case AMBIGUOUS_ROURE_ADDR:
                abErrorno = AMBIGUOUS_ROURE_ADDR;
                break;
            case NOT_SUPPORT_BUS:
                abErrorno = NOT_SUPPORT_BUS;
                break;
            case NOT_SUPPORT_BUS_2CITY:
                abErrorno = NOT_SUPPORT_BUS_2CITY;
                break;
            case ST_EN_TOO_NEAR:
                abErrorno = ST_EN_TOO_NEAR;
                break;
            case KEY_ERROR:
                abErrorno = KEY_ERROR;
                break;
            case PERMISSION_UNFINISHED:
                abErrorno = PERMISSION_UNFINISHED;
                break;
            case NETWORK_TIME_OUT:
                abErrorno = NETWORK_TIME_OUT;
                break;
            case NETWORK_ERROR:
                abErrorno = NETWORK_ERROR;
                break;
            // Any Baidu constant without a case above lands here and is reported as NO_ERROR, so
            // supporting another code needs both a new constant in this enum and a matching case
            // in this switch.
            default:
                abErrorno = NO_ERROR;
        }
        return abErrorno;
    }
}
