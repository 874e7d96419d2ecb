package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;

import java.util.List;

/**
 * Modbus RTU channels as the bridge takes and answers them.
 */
public class ModbusRTUChannelsListData {
	private List<ModbusRTUChannels> objectList;

	public List<ModbusRTUChannels> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<ModbusRTUChannels> objectList) {
		this.objectList = objectList;
	}
}
