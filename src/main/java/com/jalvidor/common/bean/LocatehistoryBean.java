/*
 * Holds one point of a location trace: text, a highlight value, float coordinates, an int time,
 * trace and coordinate type codes, and an address. Address reads go through getAddress, which
 * falls back from the address field to the addr field.
 */
package com.jalvidor.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LocatehistoryBean implements Serializable {
	
	private String text;
	private int highlight;
	/**
	 * lng and lat are floats, which keep about seven significant decimal digits, so a longitude
	 * such as 116.40739 may not come back exactly.
	 */
	private float lng;
	private float lat;
	private int time;
	private String address;/*地址1，详细地址为address字段，以前的addr字段为文本地址*/
	private String addr;/*地址1*/
	private int traceType;
	private int coordType;
	
	
	public int getCoord_type() {
		return coordType;
	}
	public void setCoord_type(int coord_type) {
		this.coordType = coord_type;
	}
	public int getTrace_type() {
		return traceType;
	}
	public void setTrace_type(int trace_type) {
		this.traceType = trace_type;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getHighlight() {
		return highlight;
	}
	public void setHighlight(int highlight) {
		this.highlight = highlight;
	}
	public float getLng() {
		return lng;
	}
	public void setLng(float lng) {
		this.lng = lng;
	}
	public float getLat() {
		return lat;
	}
	public void setLat(float lat) {
		this.lat = lat;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	/**
	 * Does not return the addr field directly but delegates to getAddress, so setAddr's value is
	 * seen only when address is empty.
	 */
	public String getAddr() {
		return getAddress();
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	/**
	 * Returns address if it is non-empty, else addr if that is non-empty, else null. For example,
	 * address "" and addr "X" give "X".
	 */
	public String getAddress() {
		return !TextUtils.isEmpty(address) ? address : (!TextUtils.isEmpty(addr) ? addr : null);
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	
	
	
}
