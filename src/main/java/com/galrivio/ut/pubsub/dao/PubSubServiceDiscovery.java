/*
 * Asks the bridge's REST API which OPC UA or OPC Classic servers run on given hosts. The two
 * discoverOpc methods split a comma-separated host list and query each trimmed host in turn
 * through the per-host lookups. They collect the lists in a LinkedHashMap keyed by host, in input
 * order. Every request goes through discover, which sends a GET to pubsubUrl plus the endpoint
 * path plus the host, with a JSON content type and a bearer token header.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcClassicServer;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcUaServer;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.DiscoveryOpcClassicServerObjectData;
import com.galrivio.ut.pubsub.response.model.DiscoveryOpcUaServerObjectData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

/**
 * REST client for the bridge's discovery of OPC UA and OPC Classic servers on a host.
 */
@Service
public class PubSubServiceDiscovery implements IPubSubServiceDiscovery {

	/**
	 * Spring fills this from opc.pubsub.url, or uses the local default when the property is
	 * missing. Endpoint paths are appended to it as plain strings.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl;
	/**
	 * Made by the field initializer, not injected by Spring; discover asks it for its RestTemplate
	 * on every call.
	 */
	RestTemplateImpl restTemplate = new RestTemplateImpl();

	@Override
	public DiscoveryOpcUaServerObjectData getDiscoveryForOpcUaServerByHostAddress(String authenticationToken, String hostAddress) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return discover(ApiPathConsatants.DISCOVERY_OPC_UA_SERVER_URL, hostAddress, DiscoveryOpcUaServerObjectData.class, authenticationToken);
	}

	@Override
	public DiscoveryOpcClassicServerObjectData getDiscoveryForOpcClassicServerByHostAddress(String authenticationToken, String hostAddress) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		return discover(ApiPathConsatants.DISCOVERY_OPC_CLASSIC_SERVER_URL, hostAddress, DiscoveryOpcClassicServerObjectData.class, authenticationToken);
	}

	/**
	 * discovery holds one or more host addresses separated by commas; each maps to the servers found
	 * on it.
	 */
	@Override
	public Map<String, List<DiscoveryOpcUaServer>> discoverOpcUA(String authenticationToken, String discovery) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		Map<String, List<DiscoveryOpcUaServer>> servers = new LinkedHashMap<>();
		// discovery must not be null. A string with no comma splits into one entry, and "a,,b"
		// gives an empty host that is still queried.
		for (String hostAddress : discovery.split(",")) {
			// Each host is trimmed once for both the key and the request, so "a, b" gives keys "a"
			// and "b". A repeated host is queried again and its later result replaces the earlier
			// one. Any failing host throws and ends the whole call, dropping results already
			// gathered.
			servers.put(hostAddress.trim(), getDiscoveryForOpcUaServerByHostAddress(authenticationToken, hostAddress.trim()).getObjectData());
		}
		return servers;
	}

	@Override
	public Map<String, List<DiscoveryOpcClassicServer>> discoverOpcDA(String authenticationToken, String discovery) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		Map<String, List<DiscoveryOpcClassicServer>> servers = new LinkedHashMap<>();
		for (String hostAddress : discovery.split(",")) {
			// Same per-host walk as discoverOpcUA, over the OPC Classic lookup.
			servers.put(hostAddress.trim(), getDiscoveryForOpcClassicServerByHostAddress(authenticationToken, hostAddress.trim()).getObjectData());
		}
		return servers;
	}

	private <T> T discover(String path, String hostAddress, Class<T> type, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		// The entity carries only headers, since a GET sends no body.
		HttpEntity<String> request = new HttpEntity<String>(headers);
		return this.restTemplate.getRestTemplate().exchange(this.pubsubUrl + path + "/" + hostAddress, HttpMethod.GET, request, type).getBody();
	}
}
