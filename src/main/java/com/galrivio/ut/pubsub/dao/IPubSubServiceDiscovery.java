/*
 * Declares server discovery calls for OPC UA and OPC Classic. One pair fetches discovery data for
 * a single host address. The other pair runs discovery from a string argument and returns the
 * servers found, grouped under string keys.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.DiscoveryOpcClassicServer;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcUaServer;
import com.galrivio.ut.pubsub.response.model.DiscoveryOpcClassicServerObjectData;
import com.galrivio.ut.pubsub.response.model.DiscoveryOpcUaServerObjectData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceDiscovery {
	
	public DiscoveryOpcUaServerObjectData getDiscoveryForOpcUaServerByHostAddress(String authToken, String hostAddress) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	public DiscoveryOpcClassicServerObjectData getDiscoveryForOpcClassicServerByHostAddress(String authToken, String hostAddress) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	/**
	 * The discovery argument is a raw String, so its format is set by whatever the implementation
	 * parses.
	 */
	public Map<String, List<DiscoveryOpcUaServer>> discoverOpcUA(String authToken, String discovery) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	/**
	 * Despite the DA in its name, it returns lists of DiscoveryOpcClassicServer, matching the OPC
	 * Classic side of the host lookups.
	 */
	public Map<String, List<DiscoveryOpcClassicServer>> discoverOpcDA(String authToken, String discovery) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	
}
