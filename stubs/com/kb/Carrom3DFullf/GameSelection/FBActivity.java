package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Facebook screen: Facebook sign-in is not part of this project. It closes at once.
 */
public class FBActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		finish();
	}
}
