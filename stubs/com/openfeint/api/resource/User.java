// Stand-in for the OpenFeint SDK's User: an id only.
package com.openfeint.api.resource;

public class User {
	private final String id;

	public User(String id) {
		this.id = id;
	}

	public String userID() {
		return id;
	}
}
