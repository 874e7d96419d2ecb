/*
 * Declares certificate management calls. They cover uploading certificate files, listing trusted,
 * discovery and rejected certificates, and trusting, rejecting or removing one certificate. Every
 * method takes the authToken last and returns an untyped ResponseEntity, so callers must check the
 * status and cast the body.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.response.model.CertificateObject;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.multipart.MultipartFile;

public interface IPubSubServiceCertificates {
	
	/**
	 * The certificate arrives as a MultipartFile; IOException covers failures while reading its
	 * content.
	 */
	public ResponseEntity<?> trustedcertificate(MultipartFile multipartFile,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	public ResponseEntity<?> trustedDiscoverycertificate(MultipartFile multipartFile,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	/**
	 * Differs from trustedcertificate only in letter case and in taking no file, so the two are
	 * separate methods and not overloads of one name.
	 */
	public ResponseEntity<?> trustedCertificate(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	public ResponseEntity<?> trustedFetchDiscoverycertificate(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	public ResponseEntity<?> trustedFetchrejectcertificate(String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	/**
	 * trustcertificate, rejectcertificate and removeTrustedCeritificates each identify the
	 * certificate through a CertificateObject rather than an uploaded file.
	 */
	public ResponseEntity<?> trustcertificate(CertificateObject certificateObject,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	public ResponseEntity<?> rejectcertificate(CertificateObject certificateObject,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;
	public ResponseEntity<?> removeTrustedCeritificates(CertificateObject certificateObject,String authToken) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException;

	
}
