// Stand-in for the OpenFeint SDK's Notification: the local stand-in raises none, it keeps the delegate.
package com.openfeint.api;

public abstract class Notification {
	public enum Category { Achievement }
	public enum Type { Success }

	public static Delegate delegate;

	public static void setDelegate(Delegate d) {
		delegate = d;
	}

	public abstract Category getCategory();

	public abstract Type getType();

	public static class Delegate {
		public boolean canShowNotification(Notification n) {
			return true;
		}

		public void displayNotification(Notification n) {
		}

		public void notificationWillShow(Notification n) {
		}
	}
}
