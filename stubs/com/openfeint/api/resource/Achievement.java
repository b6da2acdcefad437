// Stand-in for the OpenFeint SDK's Achievement: percent, unlock flag and date, kept in memory.
package com.openfeint.api.resource;

import java.util.Date;

public class Achievement {
	public String resourceID;
	public float percentComplete;
	public boolean isUnlocked;
	public Date unlockDate;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	// the state is already here
	public void load(LoadCB cb) {
		if (cb != null) cb.onSuccess();
	}

	// progression only goes up; reaching 100 unlocks
	public void updateProgression(float percent, UpdateProgressionCB cb) {
		if (percent > percentComplete) percentComplete = percent;
		boolean newUnlock = !isUnlocked && percentComplete >= 100f;
		if (newUnlock) {
			isUnlocked = true;
			unlockDate = new Date();
		}
		if (cb != null) cb.onSuccess(newUnlock);
	}

	public void unlock(UnlockCB cb) {
		boolean newUnlock = !isUnlocked;
		if (newUnlock) {
			isUnlocked = true;
			percentComplete = 100f;
			unlockDate = new Date();
		}
		if (cb != null) cb.onSuccess(newUnlock);
	}

	public static abstract class LoadCB {
		public abstract void onSuccess();
	}

	public static abstract class UpdateProgressionCB {
		public abstract void onSuccess(boolean newUnlock);
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
	}
}
