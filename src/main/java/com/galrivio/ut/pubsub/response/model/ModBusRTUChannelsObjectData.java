package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;

/**
 * One Modbus RTU channel, as the bridge answers a lookup by id.
 */
public class ModBusRTUChannelsObjectData {
	private ModbusRTUChannels objectData;

	public ModbusRTUChannels getObjectData() {
		return objectData;
	}

	public void setObjectData(ModbusRTUChannels objectData) {
		this.objectData = objectData;
	}
}
