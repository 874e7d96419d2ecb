/*
 * Gets an authentication token by posting the given credentials as JSON to the authentication path
 * under a configurable base URL. It returns the reply body parsed as an AuthenticationToken.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.AuthenticationToken;
import com.galrivio.ut.pubsub.common.AuthenticationTokenRequestBody;
import com.galrivio.ut.pubsub.common.RestTemplateImpl;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

@Service
public class PubSubBridgeAuthentication implements IPubSubBridgeAuthentication {


    /**
     * Falls back to a local HTTPS address when the property is unset. The value must not end in a
     * slash, because the path is joined by plain concatenation and a trailing slash would put a
     * double slash before authentication.
     */
    @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
    public String pubsubUrl;
    /**
     * Created directly with the object rather than injected, so every call on this service goes
     * through this one instance.
     */
    RestTemplateImpl restTemplate = new RestTemplateImpl();

    @Override
    public AuthenticationToken getAuthenticationToken(AuthenticationTokenRequestBody user) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
        HttpEntity<AuthenticationTokenRequestBody> requestEntity = new HttpEntity<>(user, headers);
        ResponseEntity<AuthenticationToken> authenticationTokenResponse = restTemplate.getRestTemplate().postForEntity(pubsubUrl + "/authentication", requestEntity, AuthenticationToken.class);
        // Returns null when the reply carries no body.
        return authenticationTokenResponse.getBody();
    }
}
