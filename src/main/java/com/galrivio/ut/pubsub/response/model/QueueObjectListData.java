package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataQueue;

import java.util.List;

/**
 * Queues as the bridge takes and answers them.
 */
public class QueueObjectListData {
	private List<DataQueue> objectList;

	public List<DataQueue> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<DataQueue> objectList) {
		this.objectList = objectList;
	}
}
