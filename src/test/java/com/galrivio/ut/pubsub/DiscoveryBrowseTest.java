/*
 * Seeds OPC UA servers, an OPC classic server and data set items once for the class. It then
 * checks that discovery groups the seeded servers by the host names asked for, and that browsing a
 * server URL lists the publisher tags of the items that carry that URL. Both tests read the same
 * seed, so a changed URL or tag in addServers must be matched in their expected values.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galrivio.ut.pubsub.dao.IPubSubBridgeBrowse;
import com.galrivio.ut.pubsub.dao.IPubSubServiceDataSetItems;
import com.galrivio.ut.pubsub.dao.IPubSubServiceDiscovery;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcClasssicServer;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcUAServer;
import com.galrivio.ut.pubsub.dto.BrowseOpcClassicServer;
import com.galrivio.ut.pubsub.dto.BrowseOpcUaServer;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcClassicServer;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcUaServer;
import com.galrivio.ut.pubsub.response.model.DataSetItemsListData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Discovery of the servers on hosts, and browsing a server.
 */
class DiscoveryBrowseTest extends BridgeTestBase {

	/**
	 * JUnit calls this static method once before all tests, so context and token, used here
	 * without an instance, must be static in BridgeTestBase.
	 */
	@BeforeAll
	static void addServers() throws Exception {
		OpcUAServerListData opcUaServers = new OpcUAServerListData();
		// cell-1 gets two servers, on ports 4840 and 4841, and cell-2 gets one, which is why
		// discovery expects two URLs for cell-1.
		opcUaServers.setObjectList(List.of(ServicesTest.opcUaServer("cell-1a", "opc.tcp://cell-1:4840"),
				ServicesTest.opcUaServer("cell-1b", "opc.tcp://cell-1:4841"), ServicesTest.opcUaServer("cell-2a", "opc.tcp://cell-2:4840")));
		context.getBean(IPubSubServiceOpcUAServer.class).addOpcUAServer(token, opcUaServers);
		OpcClassicServerObjectListData opcClassicServers = new OpcClassicServerObjectListData();
		opcClassicServers.setObjectList(List.of(ServicesTest.opcClassicServer("cell-1 DA", "opcda://cell-1/Sim.1")));
		context.getBean(IPubSubServiceOpcClasssicServer.class).addOpcclassicServer(token, opcClassicServers);
		DataSetItemsListData items = new DataSetItemsListData();
		// Each item's publisherUrl equals a seeded server URL and browsing matches on it, so Speed
		// belongs to cell-1:4840 and Random.Int1 to the classic server.
		items.setObjectList(List.of(item("opc.tcp://cell-1:4840", "ns=2;s=Speed"), item("opcda://cell-1/Sim.1", "Random.Int1")));
		context.getBean(IPubSubServiceDataSetItems.class).addDataSetItems(token, items);
	}

	static DataSetItem item(String publisherUrl, String publisherTag) {
		DataSetItem item = new DataSetItem();
		item.setPublisherUrl(publisherUrl);
		item.setPublisherTag(publisherTag);
		return item;
	}

	@Test
	void discovery() throws Exception {
		IPubSubServiceDiscovery service = context.getBean(IPubSubServiceDiscovery.class);
		// The host list has a space after the comma, yet the keys must come back as cell-1 and
		// cell-2, in that order, as the List.copyOf of the key set checks.
		Map<String, List<DiscoveryOpcUaServer>> opcUa = service.discoverOpcUA(token, "cell-1, cell-2");
		assertEquals(List.of("cell-1", "cell-2"), List.copyOf(opcUa.keySet()));
		assertEquals(List.of("opc.tcp://cell-1:4840", "opc.tcp://cell-1:4841"), ServicesTest.map(opcUa.get("cell-1"), DiscoveryOpcUaServer::getUrl));
		assertEquals("None", opcUa.get("cell-2").get(0).getSupportedSecurityModes()[0]);
		Map<String, List<DiscoveryOpcClassicServer>> opcClassic = service.discoverOpcDA(token, "cell-1,cell-3");
		assertEquals(List.of("cell-1 DA"), ServicesTest.map(opcClassic.get("cell-1"), DiscoveryOpcClassicServer::getName));
		// cell-3 has no seeded server, and an empty list is expected under its key rather than a
		// missing key.
		assertEquals(List.of(), opcClassic.get("cell-3"));
	}

	@Test
	void browsing() throws Exception {
		IPubSubBridgeBrowse service = context.getBean(IPubSubBridgeBrowse.class);
		BrowseOpcUaServer opcUa = new BrowseOpcUaServer();
		opcUa.setUrl("opc.tcp://cell-1:4840");
		assertEquals(List.of("ns=2;s=Speed"), service.browseOpcUaServer(token, opcUa).getBody());
		opcUa.setUrl("opc.tcp://cell-9:4840");
		// No seeded server has this URL, so browsing must fail with 404 rather than return an
		// empty list.
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.browseOpcUaServer(token, opcUa));
		BrowseOpcClassicServer opcClassic = new BrowseOpcClassicServer();
		opcClassic.setUrl("opcda://cell-1/Sim.1");
		assertEquals(List.of("Random.Int1"), service.browseOpcClassicServer(token, opcClassic).getBody());
		opcClassic.setUrl("opcda://cell-9/Sim.1");
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.browseOpcClassicServer(token, opcClassic));
	}
}
