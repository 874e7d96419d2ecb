/*
 * Shared setup for the bridge tests: one bridge server and one Spring context, kept in static
 * fields so every test class reuses them. The context scans the client package with the bridge's
 * URL and credentials as its first property source. A token is fetched once for all tests.
 */
package com.galrivio.ut.pubsub;

import bridge.PubSubBridgeStandIn;
import com.galrivio.ut.pubsub.common.AuthenticationTokenRequestBody;
import com.galrivio.ut.pubsub.dao.IPubSubBridgeAuthentication;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * Starts the bridge's stand-in once on a free port, and a Spring context over the package as a
 * user's program makes it.
 */
abstract class BridgeTestBase {
	static final String USER = "operator";
	static final String KEY = "key-7";
	static AnnotationConfigApplicationContext context;
	static String token;

	@BeforeAll
	static void startBridge() throws Exception {
		// The null check runs setup once per JVM, even though @BeforeAll fires for each subclass.
		if (context == null) {
			// Port 0 lets the system pick a free port, and bridge.port() reads the one chosen.
			PubSubBridgeStandIn bridge = PubSubBridgeStandIn.start(0, USER, KEY);
			context = new AnnotationConfigApplicationContext();
			// addFirst puts these values ahead of every other source, so @Value fields such as
			// pubsubUrl take them. It must come before refresh, which creates the beans.
			context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
					"opc.pubsub.url", "https://127.0.0.1:" + bridge.port() + PubSubBridgeStandIn.BASE,
					"opc.pubsub.username", USER, "opc.pubsub.password", KEY)));
			context.scan("com.galrivio.ut.pubsub");
			context.refresh();
			token = token(USER, KEY);
		}
	}

	static String token(String userName, String secretKey) throws Exception {
		AuthenticationTokenRequestBody user = new AuthenticationTokenRequestBody();
		user.setUserName(userName);
		user.setSecretKey(secretKey);
		return context.getBean(IPubSubBridgeAuthentication.class).getAuthenticationToken(user).getToken();
	}

	/**
	 * Builds the ids body that the delete calls take.
	 */
	static DeleteObjectData delete(String... ids) {
		DeleteObjectData delete = new DeleteObjectData();
		delete.setIds(List.of(ids));
		return delete;
	}
}
