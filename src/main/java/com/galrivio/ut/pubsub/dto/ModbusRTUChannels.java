/*
 * Bean for a Modbus RTU channel: an id, a name, the serial port and its baud rate.
 */
package com.galrivio.ut.pubsub.dto;

/**
 * A Modbus RTU channel on a serial port.
 */
public class ModbusRTUChannels {
	private String id;
	private String name;
	private String comPort;
	/**
	 * baudRate is a primitive int, so an unset rate reads 0, not null.
	 */
	private int baudRate;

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

	public String getComPort() {
		return comPort;
	}

	public void setComPort(String comPort) {
		this.comPort = comPort;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}
}
