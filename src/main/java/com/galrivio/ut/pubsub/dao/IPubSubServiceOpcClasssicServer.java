/*
 * Declares OPC Classic server operations: adding, updating and removing servers, listing all of
 * them, and fetching one by id. Every method takes the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.OpcClassicServer;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubServiceOpcClasssicServer {

	/**
	 * Takes and returns OpcClassicServerObjectListData, the same wrapper type the update call
	 * sends.
	 */
	public OpcClassicServerObjectListData addOpcclassicServer(String authToken,
			OpcClassicServerObjectListData opcClassicServerObjectListData)
					throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;

	/**
	 * Returns a single OpcClassicServer, which is the element type of the List the full listing
	 * returns.
	 */
	public OpcClassicServer getOpcclassicServerDetailsById(String authToken, String id)
			throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	public DeleteObjectData removeOpcClassicServer(String authToken, DeleteObjectData deleteObjectData)
			throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	public List<OpcClassicServer> getAllOpcClassicServers(String authToken)
			throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;

	/**
	 * Returns a ResponseEntity around the list wrapper, so the update's status is visible, unlike
	 * the add call's.
	 */
	ResponseEntity<OpcClassicServerObjectListData> updateOpcClassicServer(String authToken,
			OpcClassicServerObjectListData servers) throws RestClientException, KeyManagementException,
					KeyStoreException, NoSuchAlgorithmException;
}
