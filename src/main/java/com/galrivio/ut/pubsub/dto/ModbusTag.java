/*
 * Bean for one Modbus tag: its name, its address and the device it belongs to.
 */
package com.galrivio.ut.pubsub.dto;

/**
 * A tag of the Modbus device that modbusDeviceId and modbusDeviceName name.
 */
public class ModbusTag {
	private String id;
	private String name;
	private String address;
	/**
	 * A tag may name its device only by name. The tests set just modbusDeviceName, and the
	 * bridge's add answer fills modbusDeviceId with the matching device's new id.
	 */
	private String modbusDeviceId;
	private String modbusDeviceName;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getModbusDeviceId() {
		return modbusDeviceId;
	}

	public void setModbusDeviceId(String modbusDeviceId) {
		this.modbusDeviceId = modbusDeviceId;
	}

	public String getModbusDeviceName() {
		return modbusDeviceName;
	}

	public void setModbusDeviceName(String modbusDeviceName) {
		this.modbusDeviceName = modbusDeviceName;
	}
}
