package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.OpcUAServer;

import java.util.List;

/**
 * OPC UA servers as the bridge takes and answers them.
 */
public class OpcUAServerListData {
	private List<OpcUAServer> objectList;

	public List<OpcUAServer> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<OpcUAServer> objectList) {
		this.objectList = objectList;
	}
}
