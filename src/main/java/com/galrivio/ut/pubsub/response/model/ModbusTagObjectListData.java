package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.ModbusTag;

import java.util.List;

/**
 * Modbus tags as the bridge takes and answers them.
 */
public class ModbusTagObjectListData {
	private List<ModbusTag> objectList;

	public List<ModbusTag> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<ModbusTag> objectList) {
		this.objectList = objectList;
	}
}
