/*
 * Declares an activity with no members beyond what Activity provides.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;

public class PlayersActivity extends Activity
{
}
