package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;

/**
 * One Modbus TCP channel, as the bridge answers a lookup by id.
 */
public class ModBusTcpChannelsObjectData {
	private ModbusTCPChannels objectData;

	public ModbusTCPChannels getObjectData() {
		return objectData;
	}

	public void setObjectData(ModbusTCPChannels objectData) {
		this.objectData = objectData;
	}
}
