/*
 * Plain bean for a broker queue, whose id, name, type and url are read and written through getters
 * and setters.
 */
package com.galrivio.ut.pubsub.dto;

/**
 * A broker queue: type is MQTT, AMQP or InMemory.
 */
public class DataQueue {
	/**
	 * Left unset when adding; the tests read the new id back from the add answer.
	 */
	private String id;
	private String name;
	private String type;
	private String url;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
