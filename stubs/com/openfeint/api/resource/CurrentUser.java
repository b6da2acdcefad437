// Stand-in for the OpenFeint SDK's CurrentUser: the signed-in local user.
package com.openfeint.api.resource;

public class CurrentUser extends User {
	public CurrentUser(String id) {
		super(id);
	}
}
