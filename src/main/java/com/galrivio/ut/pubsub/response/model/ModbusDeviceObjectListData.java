package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusDevice;

import java.util.List;

/**
 * Modbus devices as the bridge takes and answers them.
 */
public class ModbusDeviceObjectListData {
	private List<ModbusDevice> objectList;

	public List<ModbusDevice> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<ModbusDevice> objectList) {
		this.objectList = objectList;
	}
}
