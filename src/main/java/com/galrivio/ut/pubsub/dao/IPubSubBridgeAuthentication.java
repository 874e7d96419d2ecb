/*
 * Declares the one call that trades a credentials body for an authentication token from the
 * bridge.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.AuthenticationToken;
import com.galrivio.ut.pubsub.common.AuthenticationTokenRequestBody;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.web.client.RestClientException;

public interface IPubSubBridgeAuthentication {


    /**
     * Unlike most methods in this package, this takes no authToken; the java.security exceptions
     * are those raised when setting up a key store and TLS.
     */
    public AuthenticationToken getAuthenticationToken(AuthenticationTokenRequestBody user) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
}
