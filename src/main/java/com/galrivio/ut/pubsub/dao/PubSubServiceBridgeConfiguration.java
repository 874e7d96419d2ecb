/*
 * Sends four POST requests to the bridge: start a configuration, commit one, stop the bridge and
 * start it. All four share post(), which adds the JSON content type and bearer header and returns
 * the reply body as a String. Only the commit sends a body; the other three pass null.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.BridgeConfigurationCommit;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

/**
 * REST client for the bridge's lifecycle: configurations are started and committed, and the
 * bridge itself is stopped and started.
 */
@Service
public class PubSubServiceBridgeConfiguration implements IPubSubServiceBridgeConfiguration {

	/**
	 * The default applies only when opc.pubsub.url is not set.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl;
	RestTemplateImpl restTemplate = new RestTemplateImpl();

	@Override
	public String startBridgeConfiguration(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return post(ApiPathConsatants.BRIDGE_CONFIGURATION_START_URL, null, authenticationToken);
	}

	@Override
	public String stopBridge(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return post(ApiPathConsatants.BRIDGE_STOP_URL, null, authenticationToken);
	}

	@Override
	public String startBridge(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return post(ApiPathConsatants.BRIDGE_START_URL, null, authenticationToken);
	}

	@Override
	public String commitBridgeConfiguration(BridgeConfigurationCommit bridgeConfigurationCommit, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return post(ApiPathConsatants.BRIDGE_CONFIGURATION_COMMIT_URL, bridgeConfigurationCommit, authenticationToken);
	}

	/**
	 * A null commit object means only the headers are sent, with no body. The returned String is
	 * null when the bridge replies with an empty body, and restartBridge relies on that. A non-2xx
	 * status is thrown as a RestClientException.
	 */
	private String post(String path, BridgeConfigurationCommit bridgeConfigurationCommit, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		HttpEntity<BridgeConfigurationCommit> entity = new HttpEntity<BridgeConfigurationCommit>(bridgeConfigurationCommit, headers);
		return this.restTemplate.getRestTemplate().postForEntity(this.pubsubUrl + path, entity, String.class).getBody();
	}
}
