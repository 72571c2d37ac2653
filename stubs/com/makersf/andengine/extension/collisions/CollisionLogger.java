// Stand-in written for SkillGame, not the extension's code: logs when collision checking starts.
package com.makersf.andengine.extension.collisions;

import android.util.Log;

public class CollisionLogger {
	private final String mName;

	public CollisionLogger(String pName) {
		mName = pName;
	}

	public void startCollisionCheck() {
		Log.d(mName, "collision check started");
	}
}
