package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;

import java.util.List;

/**
 * Modbus TCP channels as the bridge takes and answers them.
 */
public class ModbusTCPChannelsListData {
	private List<ModbusTCPChannels> objectList;

	public List<ModbusTCPChannels> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<ModbusTCPChannels> objectList) {
		this.objectList = objectList;
	}
}
