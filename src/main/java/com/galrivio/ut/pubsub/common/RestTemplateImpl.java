package com.galrivio.ut.pubsub.common;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Gives the services a RestTemplate on Apache HttpClient, which lets DELETE carry a body, and which
 * accepts the bridge's self-signed HTTPS certificate.
 */
public class RestTemplateImpl {
	private RestTemplate restTemplate;

	/**
	 * Builds the SSL context on the first call, which is where the three checked exceptions come
	 * from; later calls reuse the same RestTemplate.
	 */
	public synchronized RestTemplate getRestTemplate() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		if (restTemplate == null) {
			SSLConnectionSocketFactory socketFactory = new SSLConnectionSocketFactory(
					SSLContexts.custom().loadTrustMaterial(null, new TrustSelfSignedStrategy()).build(),
					NoopHostnameVerifier.INSTANCE);
			restTemplate = new RestTemplate(new HttpComponentsClientHttpRequestFactory(
					HttpClients.custom().setSSLSocketFactory(socketFactory).build()));
		}
		return restTemplate;
	}
}
