/*
 * Declares browse calls against OPC UA and OPC Classic servers. Each takes the authToken first and
 * a server description second, and returns a ResponseEntity whose body type is left open.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.BrowseOpcClassicServer;
import com.galrivio.ut.pubsub.dto.BrowseOpcUaServer;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubBridgeBrowse {
    /**
     * With a wildcard body type, callers must check the status and cast the body themselves.
     */
    public ResponseEntity<?> browseOpcUaServer(String authToken,BrowseOpcUaServer opcuaServer) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    public ResponseEntity<?> browseOpcClassicServer(String authToken,BrowseOpcClassicServer opcClassicServer) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

}
