package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusDevice;

/**
 * One Modbus device, as the bridge answers a lookup by id.
 */
public class ModBusDeviceObjectData {
	private ModbusDevice objectData;

	public ModbusDevice getObjectData() {
		return objectData;
	}

	public void setObjectData(ModbusDevice objectData) {
		this.objectData = objectData;
	}
}
