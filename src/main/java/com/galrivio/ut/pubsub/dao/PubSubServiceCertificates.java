/*
 * Uploads certificate files to the trusted or trusted-discovery list, reads the trusted, discovery
 * and rejected lists, and trusts, rejects or deletes one certificate described by a
 * CertificateObject. Uploads go through upload(), and every other call goes through exchange().
 * The discovery path constant serves both the upload (POST) and the fetch (GET). Deletion sends
 * the certificate object as the body of a DELETE request.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.CertificateObject;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.multipart.MultipartFile;

/**
 * REST client for the bridge's certificate lists: uploads go as multipart/form-data, the rest as
 * JSON, each with the caller's token as a bearer header.
 */
@Service
public class PubSubServiceCertificates implements IPubSubServiceCertificates {

	/**
	 * The default applies only when opc.pubsub.url is not set.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl;
	RestTemplateImpl restTemplate = new RestTemplateImpl();

	/**
	 * Posts the file to the trusted list.
	 */
	@Override
	public ResponseEntity<?> trustedcertificate(MultipartFile multipartFile, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return upload(ApiPathConsatants.TRUSTED_CERTIFICATE, multipartFile, authenticationToken);
	}

	/**
	 * Uses the same path as trustedFetchDiscoverycertificate; only the method differs.
	 */
	@Override
	public ResponseEntity<?> trustedDiscoverycertificate(MultipartFile multipartFile, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return upload(ApiPathConsatants.TRUSTED_DISCOVERY_CERTIFICATE, multipartFile, authenticationToken);
	}

	/**
	 * Each GET passes a null certificate object, so only the headers are sent.
	 */
	@Override
	public ResponseEntity<?> trustedCertificate(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.TRUSTED_CERTIFICATES, HttpMethod.GET, null, authenticationToken);
	}

	@Override
	public ResponseEntity<?> trustedFetchDiscoverycertificate(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.TRUSTED_DISCOVERY_CERTIFICATE, HttpMethod.GET, null, authenticationToken);
	}

	@Override
	public ResponseEntity<?> trustedFetchrejectcertificate(String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.TRUSTED_REJECT_CERTIFICATES, HttpMethod.GET, null, authenticationToken);
	}

	/**
	 * Trust and reject both POST the same object shape and differ only in the path.
	 */
	@Override
	public ResponseEntity<?> trustcertificate(CertificateObject certificateObject, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.TRUST_CERTIFICATE, HttpMethod.POST, certificateObject, authenticationToken);
	}

	@Override
	public ResponseEntity<?> rejectcertificate(CertificateObject certificateObject, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.REJECT_CERTIFICATE, HttpMethod.POST, certificateObject, authenticationToken);
	}

	/**
	 * The certificate object travels in the body of the DELETE request, which the HTTP client
	 * built by RestTemplateImpl carries.
	 */
	@Override
	public ResponseEntity<?> removeTrustedCeritificates(CertificateObject certificateObject, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		return exchange(ApiPathConsatants.DELETE_CERTIFICATE, HttpMethod.DELETE, certificateObject, authenticationToken);
	}

	/**
	 * Sends the file as the part "files", under its original file name.
	 */
	private ResponseEntity<?> upload(String path, MultipartFile multipartFile, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
		// The part's own headers carry the form-data disposition with a name and file name, so the
		// server receives a file part rather than a plain field.
		HttpHeaders fileHeaders = new HttpHeaders();
		fileHeaders.setContentDisposition(ContentDisposition.builder(ApiPathConsatants.FORM_DATA).name(ApiPathConsatants.FILE)
				.filename(multipartFile.getOriginalFilename()).build());
		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		// getBytes reads the whole file into memory, and its IOException propagates to the caller.
		body.add(ApiPathConsatants.FILE, new HttpEntity<byte[]>(multipartFile.getBytes(), fileHeaders));
		HttpHeaders headers = new HttpHeaders();
		// Spring's form converter adds the multipart boundary to this content type when it writes
		// the body.
		headers.setContentType(MediaType.MULTIPART_FORM_DATA);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		// The reply is decoded into plain maps and lists because the response type is
		// Object.class.
		return this.restTemplate.getRestTemplate().exchange(this.pubsubUrl + path, HttpMethod.POST, new HttpEntity<>(body, headers), Object.class);
	}

	/**
	 * Sends the object as JSON with the given method; a null object sends headers only. Non-2xx
	 * replies are thrown as RestClientException.
	 */
	private ResponseEntity<?> exchange(String path, HttpMethod method, CertificateObject certificateObject, String authenticationToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		return this.restTemplate.getRestTemplate().exchange(this.pubsubUrl + path, method, new HttpEntity<>(certificateObject, headers), Object.class);
	}
}
