/*
 * Holds a single row count, exposed through the accessor pair named getTotal_rows and
 * setTotal_rows.
 */
package com.jalvidor.common.bean;

//保险数量接口

public class CountMyInsure {

    private int totalRows;

    public int getTotal_rows() {
        return totalRows;
    }

    public void setTotal_rows(int totalRows) {
        this.totalRows = totalRows;
    }
}
