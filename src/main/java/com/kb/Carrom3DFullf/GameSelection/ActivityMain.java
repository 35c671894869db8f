/*
 * Shows the three-row start menu and reports a started game. Rows 0 and 1 set the board type and
 * open the table-shape screen, and row 2 opens the aim-lines screen. When an intent carries
 * popAllAndStartGame, onNewIntent shows a Toast built from the static GameSelection and Settings
 * choices. onCreate sends its own intent there too, so a freshly created instance reacts the same
 * way.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.kb.Carrom3DFullf.R;
import com.kb.Carrom3DFullf.Settings.GenericRowAdapter;
import com.kb.Carrom3DFullf.Settings.IconRow;
import com.kb.Carrom3DFullf.Settings.Settings;

/**
 * The start screen. It also stands in for the game screen, whose renderer is not part of this
 * project: a game started by the selection screens is shown as a Toast naming the choices.
 */
public class ActivityMain extends Activity
{
	protected AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{
			Intent extras = new Intent();
			// Row 2 is the aim-lines entry and leaves the board type unchanged.
			if (pos == 2)
				extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.TrajActivity");
			else
			{
				GameSelection.boardType = pos == 0 ? GameSelection.BoardType.Pool8Ball : GameSelection.BoardType.Snooker;
				extras.putExtra("com.kb.Carrom3DFullf.TableShapeOption", pos == 0 ? "Pool" : "Snooker");
				extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.TableShape");
			}
			startActivity(extras);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Restores the saved aim-line row. With nothing saved the current value stays, and an
		// out-of-range row such as 7 becomes ObjShort.
		Settings.eCollisionVector = Settings.CollisionVector.fromVec(PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("ShowTrajectory", Settings.eCollisionVector.getVec()));

		String[] list = getResources().getStringArray(R.array.selectMain);
		IconRow[] icons = { new IconRow(R.drawable.poolrect, list[0]), new IconRow(R.drawable.poolhex, list[1]),
				new IconRow(R.drawable.settings, list[2]) };
		ListView lv = this.findViewById(R.id.ListView01);
		lv.setAdapter(new GenericRowAdapter(this, icons, null));
		lv.setOnItemClickListener(listItemClick);

		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Any other intent, including a plain launch, shows nothing.
		if (!intent.getBooleanExtra("com.kb.Carrom3DFullf.popAllAndStartGame", false))
			return;
		String opponent = GameSelection.opponent.name();
		if (GameSelection.opponent == GameSelection.Opponent.Droid)
			opponent += " (" + getResources().getStringArray(R.array.selectSkill)[GameSelection.aiSkill] + ")";
		Toast.makeText(this, "Starting " + GameSelection.boardType + " on a " + GameSelection.tableShape + " table against "
				+ opponent + ", aim lines " + Settings.eCurrentCollisionVector, Toast.LENGTH_LONG).show();
	}
}
