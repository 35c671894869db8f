/*
 * Lists the collision vector choices with a radio icon on the current one. A tap stores the chosen
 * vector in Settings.eCollisionVector and saves it as the ShowTrajectory preference. It then
 * starts the game or moves on to the opponent screen.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.kb.Carrom3DFullf.R;
import com.kb.Carrom3DFullf.Settings.GenericRowAdapter;
import com.kb.Carrom3DFullf.Settings.IconRow;
import com.kb.Carrom3DFullf.Settings.Settings;

public class TrajActivity extends Activity
{
	protected AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{
			// Row 2, and any row past 4, maps to ObjShort through the default branch.
			switch (pos)
			{
			case 0: Settings.eCollisionVector = Settings.CollisionVector.CueShort; break;
			case 1: Settings.eCollisionVector = Settings.CollisionVector.CueLong; break;
			case 3: Settings.eCollisionVector = Settings.CollisionVector.ObjLong; break;
			case 4: Settings.eCollisionVector = Settings.CollisionVector.None; break;
			default: Settings.eCollisionVector = Settings.CollisionVector.ObjShort; break;
			}
			StartAndClose();
		}
	};

	IconRow[] icons = null;
	/**
	 * These are read from the launching intent. noOpponent picks the StartAndClose branch, and
	 * soloOnly is forwarded to OpponentsActivity.
	 */
	boolean soloOnly = false;
	boolean noOpponent = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

		// createRows only reads resources and the current vector, so it can run before the extras
		// are read.
		createRows();
		
		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			soloOnly = b.getBoolean("com.kb.Carrom3DFullf.SoloOnly");
			noOpponent = b.getBoolean("com.kb.Carrom3DFullf.NoOpponent");
		}

		ListView lv = this.findViewById(R.id.ListView01);
        lv.setAdapter(new GenericRowAdapter(this, icons,null));
        lv.setOnItemClickListener(listItemClick);
	}

	void StartAndClose()
	{
		// The preference is written before branching, so both paths store the chosen vector.
		Settings.UpdatePrefInt(this, "ShowTrajectory", Settings.eCollisionVector.getVec());

		if (noOpponent)
		{
			Intent extras = new Intent();
			extras.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.ActivityMain");
			extras.putExtra("com.kb.Carrom3DFullf.popAllAndStartGame",true);
			startActivity(extras);
		}
		else
		{
			// Unlike the game-start branch, this one calls finish, so back from OpponentsActivity
			// skips this list.
			Intent extras = new Intent();
			extras.putExtra("com.kb.Carrom3DFullf.SoloOnly", soloOnly);
			extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.OpponentsActivity");
			startActivity(extras);
			finish();
		}
	}

	void createRows()
	{
		String[] list = getResources().getStringArray(R.array.collVector);
		String[] listDesc = getResources().getStringArray(R.array.collVectorDesc);
		int len = list.length;
		// The row count follows collVector. Every row except the one at the current index gets -1,
		// so only one row shows the radio when the vector value is in range.
		icons = new IconRow[len];

		for (int i = 0; i < len; i++)
		{
			// The radio icon marks the row whose index equals the current vector value, so the vec
			// numbers must match the array order.
			// collVectorDesc must be at least as long as collVector, or this index throws.
			icons[i] = new IconRow(i == Settings.eCollisionVector.getVec() ? R.drawable.radio : -1, list[i], listDesc[i]);
		}
	}
}
