/*
 * Holds one route line: an id plus origin and destination province and city. Accessors use
 * snake_case names over camelCase fields and return values exactly as stored.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class LinesBean implements Serializable {
	
	/**
	 * lineId is a string, so two lines' ids must be compared with equals, not ==.
	 */
	private String lineId;
	private String fromProvince;
	private String fromCity;
	private String toProvince;
	private String toCity;
	
	
	public String getLine_id() {
		return lineId;
	}
	public void setLine_id(String line_id) {
		this.lineId = line_id;
	}
	public String getFrom_province() {
		return fromProvince;
	}
	public void setFrom_province(String from_province) {
		this.fromProvince = from_province;
	}
	public String getFrom_city() {
		return fromCity;
	}
	public void setFrom_city(String from_city) {
		this.fromCity = from_city;
	}
	public String getTo_province() {
		return toProvince;
	}
	public void setTo_province(String to_province) {
		this.toProvince = to_province;
	}
	public String getTo_city() {
		return toCity;
	}
	public void setTo_city(String to_city) {
		this.toCity = to_city;
	}
	
	

}
