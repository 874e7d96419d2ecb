package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.OpcUAServer;

/**
 * One OPC UA server, as the bridge answers a lookup by id.
 */
public class OpcUAServerObjectData {
	private OpcUAServer objectData;

	public OpcUAServer getObjectData() {
		return objectData;
	}

	public void setObjectData(OpcUAServer objectData) {
		this.objectData = objectData;
	}
}
