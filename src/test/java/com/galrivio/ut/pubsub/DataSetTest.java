/*
 * Adds two data sets in one call, takes the ids the service gave them, then checks them against
 * the full listing, a lookup by name and a removal, using the context and token inherited from
 * BridgeTestBase.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrivio.ut.pubsub.dao.IPubSubServiceDataSet;
import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.response.model.DataSetObjectListData;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Data sets.
 */
class DataSetTest extends BridgeTestBase {

	@Test
	void dataSets() throws Exception {
		IPubSubServiceDataSet service = context.getBean(IPubSubServiceDataSet.class);
		DataSet first = new DataSet();
		first.setName("assembly");
		DataSet second = new DataSet();
		second.setName("packing");
		DataSetObjectListData dataSets = new DataSetObjectListData();
		dataSets.setObjectList(List.of(first, second));
		// ids comes from the add response, so ids.get(0) is assembly and ids.get(1) is packing
		// only if the answer keeps the order of the sent list.
		List<String> ids = ServicesTest.map(service.addDataSet(token, dataSets).getObjectList(), DataSet::getId);
		List<DataSet> all = service.getAllDatasets(token);
		assertTrue(ServicesTest.map(all, DataSet::getId).containsAll(ids));
		assertEquals(List.of(ids.get(1)), ServicesTest.map(service.getDataSetDtailesByName(token, "packing").getObjectList(), DataSet::getId));
		assertEquals(List.of(ids.get(0)), service.removeDataSetData(token, delete(ids.get(0))).getIds());
		// This compares counts, not ids, so it holds only if nothing else adds or removes data
		// sets between the two listings.
		assertEquals(all.size() - 1, service.getAllDatasets(token).size());
	}
}
