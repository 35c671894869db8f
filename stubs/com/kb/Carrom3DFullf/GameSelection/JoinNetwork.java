package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the network game's join screen: the game's network server is not part of this
 * project. It answers at once as a joined game (RESULT_OK).
 */
public class JoinNetwork extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
		finish();
	}
}
