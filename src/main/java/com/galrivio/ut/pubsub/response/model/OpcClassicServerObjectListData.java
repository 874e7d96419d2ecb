package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.OpcClassicServer;

import java.util.List;

/**
 * OPC Classic servers as the bridge takes and answers them.
 */
public class OpcClassicServerObjectListData {
	private List<OpcClassicServer> objectList;

	public List<OpcClassicServer> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<OpcClassicServer> objectList) {
		this.objectList = objectList;
	}
}
