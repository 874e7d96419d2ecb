package com.galrivio.ut.pubsub.dto;

/**
 * A data set, published on the queue that queueId names.
 */
public class DataSet {
	private String id;
	private String name;
	private String queueId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQueueId() {
		return queueId;
	}

	public void setQueueId(String queueId) {
		this.queueId = queueId;
	}
}
