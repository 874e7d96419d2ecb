/*
 * Describes one Modbus device as a mutable bean: its identity and name, its address, the channel
 * it is tied to by id, type and name, its byte order and scan mode, and a block of timing, retry,
 * auto-demotion and memory-block settings. Each field is reached only through its plain getter and
 * setter pair, and no setter checks or converts its value. The settings block is marked hidden for
 * the Swagger API model, so documentation generated from it shows the identity, address, channel,
 * byte order and scan mode fields but not the settings.
 */
package com.galrivio.ut.pubsub.dto;

import io.swagger.annotations.ApiModelProperty;

public class ModbusDevice {
	private String id;
	private String name;
	/**
	 * A primitive int, so a device built without setAddress reports address 0 rather than an
	 * absent value, and callers cannot tell an unset address from zero.
	 */
	private int address;
	private String channelId;
	/**
	 * Held as free text next to channelId; nothing here ties it to one channel kind, and both the
	 * tcpChannel and rtuChannel settings below are kept whatever its value.
	 */
	private String channelType;
	private String byteOrder;
	private String scanMode;
	/**
	 * hidden = true removes the field from the Swagger model description only; the field stays an
	 * ordinary bean property with its getter and setter. The same annotation is repeated on each
	 * setting down to rtuChannelRetryCount.
	 */
	@ApiModelProperty(hidden = true)
	private int tagScanRate;
	@ApiModelProperty(hidden = true)
	private int tcpChannelConnectionTimeout;
	@ApiModelProperty(hidden = true)
	private int tcpChannelRequestTimeout;
	@ApiModelProperty(hidden = true)
	private int tcpChannelNumberOfRetryAttempts;
	@ApiModelProperty(hidden = true)
	private int tcpChannelInterRequestDelay;
	/**
	 * The auto-demotion flag and counts default to false and 0 when never set, because they are
	 * primitives.
	 */
	@ApiModelProperty(hidden = true)
	private boolean autoDemotionEnabled;
	@ApiModelProperty(hidden = true)
	private int autoDemotionRetryTimeout;
	@ApiModelProperty(hidden = true)
	private int autoDemotionNumberOfRequestFailures;
	@ApiModelProperty(hidden = true)
	private boolean autoDemotionDiscardRequest;
	@ApiModelProperty(hidden = true)
	private int memoryBlockCoils;
	@ApiModelProperty(hidden = true)
	private int memoryBlockRegisters;
	@ApiModelProperty(hidden = true)
	private int rtuChannelResponseTimeout;
	@ApiModelProperty(hidden = true)
	private int rtuChannelRetryCount;
	/**
	 * Unlike the settings above, channelName is not hidden, so it appears in the API model next to
	 * channelId.
	 */
	private String channelName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getByteOrder() {
		return byteOrder;
	}

	public void setByteOrder(String byteOrder) {
		this.byteOrder = byteOrder;
	}

	public String getScanMode() {
		return scanMode;
	}

	public void setScanMode(String scanMode) {
		this.scanMode = scanMode;
	}

	public int getTagScanRate() {
		return tagScanRate;
	}

	public void setTagScanRate(int tagScanRate) {
		this.tagScanRate = tagScanRate;
	}

	public int getTcpChannelConnectionTimeout() {
		return tcpChannelConnectionTimeout;
	}

	public void setTcpChannelConnectionTimeout(int tcpChannelConnectionTimeout) {
		this.tcpChannelConnectionTimeout = tcpChannelConnectionTimeout;
	}

	public int getTcpChannelRequestTimeout() {
		return tcpChannelRequestTimeout;
	}

	public void setTcpChannelRequestTimeout(int tcpChannelRequestTimeout) {
		this.tcpChannelRequestTimeout = tcpChannelRequestTimeout;
	}

	public int getTcpChannelNumberOfRetryAttempts() {
		return tcpChannelNumberOfRetryAttempts;
	}

	public void setTcpChannelNumberOfRetryAttempts(int tcpChannelNumberOfRetryAttempts) {
		this.tcpChannelNumberOfRetryAttempts = tcpChannelNumberOfRetryAttempts;
	}

	public int getTcpChannelInterRequestDelay() {
		return tcpChannelInterRequestDelay;
	}

	public void setTcpChannelInterRequestDelay(int tcpChannelInterRequestDelay) {
		this.tcpChannelInterRequestDelay = tcpChannelInterRequestDelay;
	}

	/**
	 * Boolean getters use the is prefix, which JavaBeans introspection reads as the property
	 * autoDemotionEnabled.
	 */
	public boolean isAutoDemotionEnabled() {
		return autoDemotionEnabled;
	}

	public void setAutoDemotionEnabled(boolean autoDemotionEnabled) {
		this.autoDemotionEnabled = autoDemotionEnabled;
	}

	public int getAutoDemotionRetryTimeout() {
		return autoDemotionRetryTimeout;
	}

	public void setAutoDemotionRetryTimeout(int autoDemotionRetryTimeout) {
		this.autoDemotionRetryTimeout = autoDemotionRetryTimeout;
	}

	public int getAutoDemotionNumberOfRequestFailures() {
		return autoDemotionNumberOfRequestFailures;
	}

	public void setAutoDemotionNumberOfRequestFailures(int autoDemotionNumberOfRequestFailures) {
		this.autoDemotionNumberOfRequestFailures = autoDemotionNumberOfRequestFailures;
	}

	public boolean isAutoDemotionDiscardRequest() {
		return autoDemotionDiscardRequest;
	}

	public void setAutoDemotionDiscardRequest(boolean autoDemotionDiscardRequest) {
		this.autoDemotionDiscardRequest = autoDemotionDiscardRequest;
	}

	public int getMemoryBlockCoils() {
		return memoryBlockCoils;
	}

	public void setMemoryBlockCoils(int memoryBlockCoils) {
		this.memoryBlockCoils = memoryBlockCoils;
	}

	public int getMemoryBlockRegisters() {
		return memoryBlockRegisters;
	}

	public void setMemoryBlockRegisters(int memoryBlockRegisters) {
		this.memoryBlockRegisters = memoryBlockRegisters;
	}

	public int getRtuChannelResponseTimeout() {
		return rtuChannelResponseTimeout;
	}

	public void setRtuChannelResponseTimeout(int rtuChannelResponseTimeout) {
		this.rtuChannelResponseTimeout = rtuChannelResponseTimeout;
	}

	public int getRtuChannelRetryCount() {
		return rtuChannelRetryCount;
	}

	public void setRtuChannelRetryCount(int rtuChannelRetryCount) {
		this.rtuChannelRetryCount = rtuChannelRetryCount;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Lists every field in declaration order; a String field that was never set prints as null,
	 * while unset numbers print 0 and unset flags print false.
	 */
	@Override
	public String toString() {
		return "ModbusDevice [id=" + id + ", name=" + name + ", address=" + address + ", channelId=" + channelId
				+ ", channelType=" + channelType + ", byteOrder=" + byteOrder + ", scanMode=" + scanMode
				+ ", tagScanRate=" + tagScanRate + ", tcpChannelConnectionTimeout=" + tcpChannelConnectionTimeout
				+ ", tcpChannelRequestTimeout=" + tcpChannelRequestTimeout + ", tcpChannelNumberOfRetryAttempts="
				+ tcpChannelNumberOfRetryAttempts + ", tcpChannelInterRequestDelay=" + tcpChannelInterRequestDelay
				+ ", autoDemotionEnabled=" + autoDemotionEnabled + ", autoDemotionRetryTimeout="
				+ autoDemotionRetryTimeout + ", autoDemotionNumberOfRequestFailures="
				+ autoDemotionNumberOfRequestFailures + ", autoDemotionDiscardRequest=" + autoDemotionDiscardRequest
				+ ", memoryBlockCoils=" + memoryBlockCoils + ", memoryBlockRegisters=" + memoryBlockRegisters
				+ ", rtuChannelResponseTimeout=" + rtuChannelResponseTimeout + ", rtuChannelRetryCount="
				+ rtuChannelRetryCount + ", channelName=" + channelName + "]";
	}

}
