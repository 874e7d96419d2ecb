/*
 * Checks the bridge configuration lifecycle against a running bridge. Starting returns a
 * configuration id, and committing it echoes that id. A second commit of the same id is refused
 * with 409 Conflict. Stopping and starting then return the state strings.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galrivio.ut.pubsub.dao.IPubSubServiceBridgeConfiguration;
import com.galrivio.ut.pubsub.response.model.BridgeConfigurationCommit;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

/**
 * The bridge's lifecycle.
 */
class BridgeConfigurationTest extends BridgeTestBase {

	@Test
	void configurationIsCommittedOnceAndTheBridgeStopsAndStarts() throws Exception {
		IPubSubServiceBridgeConfiguration service = context.getBean(IPubSubServiceBridgeConfiguration.class);
		BridgeConfigurationCommit commit = new BridgeConfigurationCommit();
		commit.setConfigurationId(service.startBridgeConfiguration(token));
		assertEquals(commit.getConfigurationId(), service.commitBridgeConfiguration(commit, token));
		// The repeat commit must fail because a configuration id can be committed only once.
		assertThrows(HttpClientErrorException.Conflict.class, () -> service.commitBridgeConfiguration(commit, token));
		assertEquals("stopped", service.stopBridge(token));
		assertEquals("started", service.startBridge(token));
	}
}
