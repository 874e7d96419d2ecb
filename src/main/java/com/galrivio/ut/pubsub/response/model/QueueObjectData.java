package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataQueue;

/**
 * One queue, as the bridge answers a lookup by id.
 */
public class QueueObjectData {
	private DataQueue objectData;

	public DataQueue getObjectData() {
		return objectData;
	}

	public void setObjectData(DataQueue objectData) {
		this.objectData = objectData;
	}
}
