/*
 * Holds the device and app details copied into every analytics event: app name, OS, versions,
 * screen size, device id, carrier, channel and location. The collector fills it once at startup
 * and afterwards changes only the location fields. It reads the getters each time it builds an
 * event's parameters.
 */
package com.velrania.teacher.module.buried_data.entity;

import java.io.Serializable;

public class BDPCommonVO implements Serializable {

	/**
	 * Preset instead of read from the device, so every event reports the same app name unless
	 * setApp changes it.
	 */
	private String app = "school";

	/**
	 * Preset the same way; the collector sets only the OS version beside it.
	 */
	private String operatingSystem = "android";

	private String appVersion;

	private String device;

	private String deviceModel;

	private String operatingSystemVersion;

	/**
	 * Width and height both stay 0 when the screen size could not be read.
	 */
	private int screenHeight;

	private int screenWidth;

	/**
	 * Filled from UserSession.getDeviceId and sent under the uuid key.
	 */
	private String uuid;

	private String carrieroperator;

	/**
	 * The collector sets neither network nor ip. It reads both from NetUtils for each event, so
	 * these two fields stay null in its snapshot.
	 */
	private String network;

	private String ip;

	/**
	 * Filled from the manifest meta-data value under UMENG_CHANNEL.
	 */
	private String channel;

	/**
	 * Country, province and city are set only from a location fix with error code 0, and are null
	 * before one arrives.
	 */
	private String country;

	private String province;

	private String city;

	public String getApp() {
		return app;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getCarrieroperator() {
		return carrieroperator;
	}

	public String getChannel() {
		return channel;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDevice() {
		return device;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getIp() {
		return ip;
	}

	public String getNetwork() {
		return network;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public String getOperatingSystemVersion() {
		return operatingSystemVersion;
	}

	public String getProvince() {
		return province;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public String getUuid() {
		return uuid;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCarrieroperator(String carrieroperator) {
		this.carrieroperator = carrieroperator;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

	public void setOperatingSystemVersion(String operatingSystemVersion) {
		this.operatingSystemVersion = operatingSystemVersion;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Lists every field, including network and ip, which events do not take from here.
		return "BDPCommonVO{" +
				"app='" + app + '\'' +
				", operatingSystem='" + operatingSystem + '\'' +
				", appVersion='" + appVersion + '\'' +
				", device='" + device + '\'' +
				", deviceModel='" + deviceModel + '\'' +
				", operatingSystemVersion='" + operatingSystemVersion + '\'' +
				", screenHeight=" + screenHeight +
				", screenWidth=" + screenWidth +
				", uuid='" + uuid + '\'' +
				", carrieroperator='" + carrieroperator + '\'' +
				", network='" + network + '\'' +
				", ip='" + ip + '\'' +
				", channel='" + channel + '\'' +
				", country='" + country + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				'}';
	}
}
