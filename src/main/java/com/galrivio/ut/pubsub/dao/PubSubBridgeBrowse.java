/*
 * Posts an OPC UA or OPC Classic server description to its own browse path on the bridge and hands
 * back the bridge's reply untyped. Both public methods go through browse(), which joins pubsubUrl
 * with the path and adds the JSON content type and the bearer header.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.BrowseOpcClassicServer;
import com.galrivio.ut.pubsub.dto.BrowseOpcUaServer;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

/**
 * REST client for browsing an OPC UA or OPC Classic server through the bridge.
 */
@Service
public class PubSubBridgeBrowse implements IPubSubBridgeBrowse {

	/**
	 * The default applies only when opc.pubsub.url is not set; the example program sets it before
	 * the context is refreshed.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl;
	/**
	 * Each service keeps its own RestTemplateImpl, so each builds its own HTTP client on its first
	 * request.
	 */
	RestTemplateImpl restTemplate = new RestTemplateImpl();

	@Override
	public ResponseEntity<?> browseOpcUaServer(String authenticationToken, BrowseOpcUaServer opcuaServer) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return browse(ApiPathConsatants.BROWSE_OPC_UA_SERVER, opcuaServer, authenticationToken);
	}

	@Override
	public ResponseEntity<?> browseOpcClassicServer(String authenticationToken, BrowseOpcClassicServer opcClassicServer) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return browse(ApiPathConsatants.BROWSE_OPC_CLASSIC_SERVER, opcClassicServer, authenticationToken);
	}

	/**
	 * The body is typed Object, so either server DTO is serialized as it is. With Object.class as
	 * the response type, Jackson decodes the reply into maps and lists. A non-2xx status comes
	 * back as a RestClientException from RestTemplate's default error handling.
	 */
	private ResponseEntity<?> browse(String path, Object server, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		return this.restTemplate.getRestTemplate().postForEntity(this.pubsubUrl + path, new HttpEntity<>(server, headers), Object.class);
	}
}
