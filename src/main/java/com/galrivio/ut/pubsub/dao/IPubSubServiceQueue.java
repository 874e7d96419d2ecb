/*
 * Declares queue operations: adding and removing queues, listing all of them, and fetching one by
 * id. Each method takes the authToken first, and there is no update call.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.QueueObjectData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceQueue {

    /**
     * Takes and returns QueueObjectListData, which is a different wrapper from the single-item
     * QueueObjectData.
     */
    public QueueObjectListData addQueue(String authToken,QueueObjectListData queues)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    public DeleteObjectData removeQueueData(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	public List<DataQueue> getAllQueues(String authToken)  throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	/**
	 * Returns a QueueObjectData wrapper, not a bare DataQueue, so a single lookup and the full
	 * listing come back as different types.
	 */
	public QueueObjectData getQueueDetailsById(String authToken, String id)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
}
