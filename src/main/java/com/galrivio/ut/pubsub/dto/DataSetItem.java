/*
 * Mutable bean for one tag mapping: eight string fields, each set on its own.
 */
package com.galrivio.ut.pubsub.dto;

/**
 * One tag mapping of a data set: a publisher's tag and the subscriber's tag it goes to.
 */
public class DataSetItem {
	private String id;
	/**
	 * Links the item to a DataSet by that set's id.
	 */
	private String dataSetId;
	/**
	 * Publisher side: its type, the server url and the tag on that server, such as the OPC UA node
	 * id ns=2;s=Rpm in the tests.
	 */
	private String publisherType;
	private String publisherUrl;
	private String publisherTag;
	/**
	 * The subscriber side mirrors the publisher's three fields: type, url and tag.
	 */
	private String subscriberType;
	private String subscriberUrl;
	private String subscriberTag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDataSetId() {
		return dataSetId;
	}

	public void setDataSetId(String dataSetId) {
		this.dataSetId = dataSetId;
	}

	public String getPublisherType() {
		return publisherType;
	}

	public void setPublisherType(String publisherType) {
		this.publisherType = publisherType;
	}

	public String getPublisherUrl() {
		return publisherUrl;
	}

	public void setPublisherUrl(String publisherUrl) {
		this.publisherUrl = publisherUrl;
	}

	public String getPublisherTag() {
		return publisherTag;
	}

	public void setPublisherTag(String publisherTag) {
		this.publisherTag = publisherTag;
	}

	public String getSubscriberType() {
		return subscriberType;
	}

	public void setSubscriberType(String subscriberType) {
		this.subscriberType = subscriberType;
	}

	public String getSubscriberUrl() {
		return subscriberUrl;
	}

	public void setSubscriberUrl(String subscriberUrl) {
		this.subscriberUrl = subscriberUrl;
	}

	public String getSubscriberTag() {
		return subscriberTag;
	}

	public void setSubscriberTag(String subscriberTag) {
		this.subscriberTag = subscriberTag;
	}
}
