/*
 * Holds one user's record for a single date: a start entry and an end entry, each with a time, a
 * latitude and a longitude, plus a has-data flag and a submitted flag. Every field is a plain
 * property with no checks between them, so callers keep the flags in line with the values they
 * set. The flags are ints used as 0/1 rather than booleans, and all start and end values are held
 * as strings.
 */
package com.soltetro.psflow.toamapp.model;

public class DayStartEndModel {
	/**
	 * id, date and userToken have no initializer, so they stay 0 or null until set.
	 */
	private int id;
	private String date;
	private String userToken;
	private int hasStartData = 0; //if has data 1, if don't have data 0
	/**
	 * Start and end times and coordinates default to empty strings, not null, so reading them
	 * before anything is set gives "" rather than null.
	 */
	private String startTime = "";
	private String startTimeLatitude = "";

	private String startTimeLongitude = "";
	private int hasEndData = 0; //if has data 1, if don't have data 0
	private String endTime = "";
	private String endTimeLatitude = "";

	private String endTimeLongitude = "";
	private int startDataSubmitted = 0; //if submitted 1, if not submitted 0, default is 0
	private int endDataSubmitted = 0; //if submitted 1, if not submitted 0, default is 0

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTimeLatitude() {
		return startTimeLatitude;
	}

	public void setStartTimeLatitude(String startTimeLatitude) {
		this.startTimeLatitude = startTimeLatitude;
	}

	public String getStartTimeLongitude() {
		return startTimeLongitude;
	}

	public void setStartTimeLongitude(String startTimeLongitude) {
		this.startTimeLongitude = startTimeLongitude;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTimeLatitude() {
		return endTimeLatitude;
	}

	public void setEndTimeLatitude(String endTimeLatitude) {
		this.endTimeLatitude = endTimeLatitude;
	}

	public String getEndTimeLongitude() {
		return endTimeLongitude;
	}

	public void setEndTimeLongitude(String endTimeLongitude) {
		this.endTimeLongitude = endTimeLongitude;
	}

	public int getHasStartData() {
		return hasStartData;
	}

	/**
	 * Any int is accepted, so keeping this to 0 or 1 is up to the caller.
	 */
	public void setHasStartData(int hasStartData) {
		this.hasStartData = hasStartData;
	}

	public int getHasEndData() {
		return hasEndData;
	}

	public void setHasEndData(int hasEndData) {
		this.hasEndData = hasEndData;
	}

	public int getStartDataSubmitted() {
		return startDataSubmitted;
	}

	public void setStartDataSubmitted(int startDataSubmitted) {
		this.startDataSubmitted = startDataSubmitted;
	}

	public int getEndDataSubmitted() {
		return endDataSubmitted;
	}

	public void setEndDataSubmitted(int endDataSubmitted) {
		this.endDataSubmitted = endDataSubmitted;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and ints are printed bare, so an unset date
		// prints as date='null' and an unset startTime prints as startTime=''.
		return "DayStartEndModel{" +
				"id=" + id +
				", date='" + date + '\'' +
				", userToken='" + userToken + '\'' +
				", hasStartData=" + hasStartData +
				", startTime='" + startTime + '\'' +
				", startTimeLatitude='" + startTimeLatitude + '\'' +
				", startTimeLongitude='" + startTimeLongitude + '\'' +
				", hasEndData=" + hasEndData +
				", endTime='" + endTime + '\'' +
				", endTimeLatitude='" + endTimeLatitude + '\'' +
				", endTimeLongitude='" + endTimeLongitude + '\'' +
				", startDataSubmitted=" + startDataSubmitted +
				", endDataSubmitted=" + endDataSubmitted +
				'}';
	}
}
