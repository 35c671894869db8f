/*
 * Lists the computer skills from R.array.selectSkill, all with the same icon. A tap saves the row
 * as GameSelection.aiSkill and goes back to the start screen, asking it to start the game.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.kb.Carrom3DFullf.R;
import com.kb.Carrom3DFullf.Settings.GenericRowAdapter;
import com.kb.Carrom3DFullf.Settings.IconRow;

/**
 * Picks the computer's skill, then starts the game.
 */
public class AISkillActivity extends Activity
{
	protected AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{
			// The row position is the skill value, so ActivityMain can look the name up in the
			// same array.
			GameSelection.aiSkill = pos;

			Intent extras = new Intent();
			// CLEAR_TOP closes the screens above an existing start screen, and SINGLE_TOP passes
			// it this intent through onNewIntent instead of creating a new instance.
			extras.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			extras.putExtra("com.kb.Carrom3DFullf.popAllAndStartGame",true);
			extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.ActivityMain");
			startActivity(extras);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		String[] list = getResources().getStringArray(R.array.selectSkill);
		IconRow[] icons = new IconRow[list.length];
		for (int i = 0; i < list.length; i++)
			icons[i] = new IconRow(R.drawable.aiplay, list[i]);

		ListView lv = this.findViewById(R.id.ListView01);
		lv.setAdapter(new GenericRowAdapter(this, icons, null));
		lv.setOnItemClickListener(listItemClick);
	}
}
