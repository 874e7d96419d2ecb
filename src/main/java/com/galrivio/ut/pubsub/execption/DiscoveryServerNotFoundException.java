/*
 * Unchecked exception that carries only a text message, so callers need not declare it.
 */
package com.galrivio.ut.pubsub.execption;

public class DiscoveryServerNotFoundException extends RuntimeException {
	private static final long serialVersionUID = -69889506553415423L;

	public DiscoveryServerNotFoundException(String message) {
		super(message);
	}
}
