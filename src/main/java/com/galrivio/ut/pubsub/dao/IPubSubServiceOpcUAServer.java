/*
 * Declares OPC UA server operations in the same shape as the OPC Classic interface: adding,
 * updating and removing servers, listing all of them, and fetching one by id. Each method takes
 * the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.OpcUAServer;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubServiceOpcUAServer {
    /**
     * Bulk input and output use OpcUAServerListData, and the add call returns that body type
     * directly.
     */
    public OpcUAServerListData addOpcUAServer(String authToken,
            OpcUAServerListData opcUAServerListData) throws RestClientException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException;

    public DeleteObjectData removeOpcUAServer(String authToken, DeleteObjectData deleteObjectData)
            throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

    public List<OpcUAServer> getAllOpcUAServers(String authToken)
            throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;

    /**
     * Returns one OpcUAServer, which is the element type of the full listing.
     */
    public OpcUAServer getOpcUAServerDetailsById(String authToken, String id)
            throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	/**
	 * Only the update wraps its result in a ResponseEntity, which lets callers see the HTTP
	 * status.
	 */
	public ResponseEntity<OpcUAServerListData> updateOpcUAServer(String authToken, OpcUAServerListData servers)
			throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
}
