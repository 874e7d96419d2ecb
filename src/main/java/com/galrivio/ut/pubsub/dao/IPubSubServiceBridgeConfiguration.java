/*
 * Declares the calls that move the bridge between configuration and running: starting a
 * configuration session, committing a configuration, and stopping or starting the bridge. Each
 * takes an authToken and returns the reply as a plain String.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.response.model.BridgeConfigurationCommit;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceBridgeConfiguration {
    public String startBridgeConfiguration(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    public String stopBridge(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	public String startBridge(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    /**
     * Takes the commit model first and the token last, which is the reverse of the order most
     * interfaces here use.
     */
    public String commitBridgeConfiguration(BridgeConfigurationCommit bridgeConfigurationCommit,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
}
