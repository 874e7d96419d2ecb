/*
 * Carries every part of one data integration in a single request body: the broker, the data set,
 * servers, Modbus channels, devices, tags and tag mappings. Each part is a plain field with a
 * getter and setter, and any of them may stay null. The tests send a complete one to add and one
 * holding only OPC UA servers to update.
 */
package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;
import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;
import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.dto.OpcClassicServer;
import com.galrivio.ut.pubsub.dto.OpcUAServer;

import java.util.List;

/**
 * A whole data integration: its broker, data set, servers, channels, devices, tags and tag mappings.
 */
public class DataIntegration {
	/**
	 * The queue the data set publishes on. After an add, the data set's queueId holds this queue's
	 * new id, as the tests check.
	 */
	private DataQueue broker;
	/**
	 * The tests show that an add without a data set is refused with an error map, so this is the
	 * one part that must be set.
	 */
	private DataSet dataSet;
	private List<OpcUAServer> opcuaServers;
	private List<OpcClassicServer> opcClassicServers;
	private List<ModbusTCPChannels> modbusTCPChannels;
	private List<ModbusRTUChannels> modbusRTUChannels;
	/**
	 * Devices name their channel by name. In the tests, a device whose channel is missing is left
	 * out and reported under a device error key, while the rest of the add goes ahead.
	 */
	private List<ModbusDevice> modbusDevices;
	/**
	 * Tags point to devices by modbusDeviceName, which the add resolves to the new device id.
	 */
	private List<ModbusTag> modbusTags;
	private List<DataSetItem> tagMappings;

	public DataQueue getBroker() {
		return broker;
	}

	public void setBroker(DataQueue broker) {
		this.broker = broker;
	}

	public DataSet getDataSet() {
		return dataSet;
	}

	public void setDataSet(DataSet dataSet) {
		this.dataSet = dataSet;
	}

	public List<OpcUAServer> getOpcuaServers() {
		return opcuaServers;
	}

	public void setOpcuaServers(List<OpcUAServer> opcuaServers) {
		this.opcuaServers = opcuaServers;
	}

	public List<OpcClassicServer> getOpcClassicServers() {
		return opcClassicServers;
	}

	public void setOpcClassicServers(List<OpcClassicServer> opcClassicServers) {
		this.opcClassicServers = opcClassicServers;
	}

	public List<ModbusTCPChannels> getModbusTCPChannels() {
		return modbusTCPChannels;
	}

	public void setModbusTCPChannels(List<ModbusTCPChannels> modbusTCPChannels) {
		this.modbusTCPChannels = modbusTCPChannels;
	}

	public List<ModbusRTUChannels> getModbusRTUChannels() {
		return modbusRTUChannels;
	}

	public void setModbusRTUChannels(List<ModbusRTUChannels> modbusRTUChannels) {
		this.modbusRTUChannels = modbusRTUChannels;
	}

	public List<ModbusDevice> getModbusDevices() {
		return modbusDevices;
	}

	public void setModbusDevices(List<ModbusDevice> modbusDevices) {
		this.modbusDevices = modbusDevices;
	}

	public List<ModbusTag> getModbusTags() {
		return modbusTags;
	}

	public void setModbusTags(List<ModbusTag> modbusTags) {
		this.modbusTags = modbusTags;
	}

	public List<DataSetItem> getTagMappings() {
		return tagMappings;
	}

	public void setTagMappings(List<DataSetItem> tagMappings) {
		this.tagMappings = tagMappings;
	}
}
