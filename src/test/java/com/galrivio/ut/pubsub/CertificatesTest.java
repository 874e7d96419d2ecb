/*
 * Drives the certificate calls through a full cycle. It uploads trusted and discovery
 * certificates, rejects one, trusts it back and removes another. After each step it checks every
 * affected list, in order.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galrivio.ut.pubsub.dao.IPubSubServiceCertificates;
import com.galrivio.ut.pubsub.response.model.CertificateObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Certificates.
 */
class CertificatesTest extends BridgeTestBase {

	static MockMultipartFile file(String name) {
		// The content is just text naming the file, which is enough for the bridge to store it and
		// list it by name.
		return new MockMultipartFile("certificate", name, "application/pkix-cert", ("bytes of " + name).getBytes());
	}

	static CertificateObject certificate(String name) {
		CertificateObject certificate = new CertificateObject();
		certificate.setName(name);
		return certificate;
	}

	@Test
	void certificates() throws Exception {
		IPubSubServiceCertificates service = context.getBean(IPubSubServiceCertificates.class);
		service.trustedcertificate(file("plc.der"), token);
		service.trustedcertificate(file("hmi.der"), token);
		service.trustedDiscoverycertificate(file("lds.der"), token);
		// Lists keep upload order, and discovery certificates are listed apart from trusted ones.
		assertEquals(List.of("plc.der", "hmi.der"), service.trustedCertificate(token).getBody());
		assertEquals(List.of("lds.der"), service.trustedFetchDiscoverycertificate(token).getBody());
		// Rejecting moves plc.der from the trusted list to the rejected list.
		service.rejectcertificate(certificate("plc.der"), token);
		assertEquals(List.of("hmi.der"), service.trustedCertificate(token).getBody());
		assertEquals(List.of("plc.der"), service.trustedFetchrejectcertificate(token).getBody());
		service.trustcertificate(certificate("plc.der"), token);
		// Trusting it again empties the rejected list. Removing hmi.der next leaves plc.der as the
		// only trusted certificate.
		assertEquals(List.of(), service.trustedFetchrejectcertificate(token).getBody());
		service.removeTrustedCeritificates(certificate("hmi.der"), token);
		assertEquals(List.of("plc.der"), service.trustedCertificate(token).getBody());
		// hmi.der is already removed, so rejecting it finds nothing and gets 404 Not Found.
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.rejectcertificate(certificate("hmi.der"), token));
	}
}
