/*
 * Declares data integration operations: adding, updating, fetching and removing integrations,
 * probing a host address for servers, and restarting the bridge. Only addDataIntegration takes an
 * authToken, and it takes it last, so no other call carries a caller credential in its signature.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.response.model.DataIntegration;
import com.galrivio.ut.pubsub.response.model.DataSources;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import org.springframework.web.client.RestClientException;

public interface IPubSubBridgeDataIntegration {
	

	/**
	 * Returns a list of string-keyed maps rather than a typed model, so callers read each field by
	 * key.
	 */
	public List<HashMap<String, Object>> addDataIntegration(DataIntegration dataIntegrationObject,String authToken) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException;

	/**
	 * Takes a list of ids, so several integrations can be fetched in one call.
	 */
	public List<DataSources> fetchDataIntegration(List<String> dataintegrationId) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException,	InvocationTargetException, RestClientException, IOException ;

	public List<DataSources> removeDataIntegration(String id) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException;

	/**
	 * Declares plain Exception, so callers must catch everything, not only the REST and security
	 * exceptions the other methods list.
	 */
	public List<String> discoverServer(String hostAddress) throws Exception;
	
	/**
	 * Declares no checked exceptions, so an address can be tested before discoverServer without a
	 * try block.
	 */
	public boolean isValidHOSTAddress(String hostAddress);

	public List<HashMap<String, Object>> updateDataIntegration(DataIntegration dataIntegration) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException;
	
	public boolean restartBridge()
			throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
}
