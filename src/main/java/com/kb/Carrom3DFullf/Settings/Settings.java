package com.kb.Carrom3DFullf.Settings;

import android.content.Context;
import android.preference.PreferenceManager;

public class Settings
{
	/** The aim line drawn after a collision; getVec is the row in R.array.collVector. */
	public enum CollisionVector
	{
		/**
		 * The order is the stored "ShowTrajectory" value and the row in R.array.collVector;
		 * reordering changes what saved preferences mean.
		 */
		CueShort("Cue short"), CueLong("Cue long"), ObjShort("Object short"), ObjLong("Object long"), None("None");

		private final String friendlyName;

		CollisionVector(String friendlyName)
		{
			this.friendlyName = friendlyName;
		}

		public int getVec()
		{
			return ordinal();
		}

		public static CollisionVector fromVec(int vec)
		{
			// Any out-of-range value gives ObjShort, the same as the field defaults; for example
			// fromVec(7) gives ObjShort.
			return vec >= 0 && vec < values().length ? values()[vec] : ObjShort;
		}

		public static String getFriendlyName(CollisionVector v)
		{
			return v.friendlyName;
		}
	}

	public static CollisionVector eCollisionVector = CollisionVector.ObjShort;
	public static CollisionVector eCurrentCollisionVector = CollisionVector.ObjShort;

	// The lite version: paid-only rows are locked while this is true.
	public static boolean slender = true;

	public static void UpdatePrefInt(Context context, String key, int value)
	{
		// apply updates the in-memory preferences at once and writes to disk later.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}
}
