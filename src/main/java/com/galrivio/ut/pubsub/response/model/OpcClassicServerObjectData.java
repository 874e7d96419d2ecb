package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.OpcClassicServer;

/**
 * One OPC Classic server, as the bridge answers a lookup by id.
 */
public class OpcClassicServerObjectData {
	private OpcClassicServer objectData;

	public OpcClassicServer getObjectData() {
		return objectData;
	}

	public void setObjectData(OpcClassicServer objectData) {
		this.objectData = objectData;
	}
}
