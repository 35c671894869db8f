/*
 * Exposes ad hooks that do nothing. The show, load and listener calls have empty bodies or only
 * set flags, HideGameScreenAds always returns true, and showReceivedAd always returns false.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;

public class ShowAds
{
	private boolean isForeground = false;
	private boolean adReceived = false;

	public interface DismissListener
	{
		public void onDismissAd();
	}

	public void setDismissListener(DismissListener da)
	{
	}

	public void setForeground(boolean b)
	{
		isForeground = b;
	}

	public static void ShowGameScreenAds(Activity act)
	{
	}

	public static boolean HideGameScreenAds(Activity act)
	{
		return true;
	}

	public boolean showReceivedAd()
	{
		return false;
	}

	public void LoadIntertitialAd(Activity act)
	{
		adReceived = false;
	}

	public void LoadMobFoxInstertitialAd(Activity act)
	{
	}
}
