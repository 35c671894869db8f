/*
 * Lets the player pick a table shape, stores it in GameSelection.tableShape, then either starts
 * the game or opens the opponent screen. The rows depend on the TableShapeOption extra: Snooker
 * gives one rectangular and one hexagonal table, and any other option gives three rectangular
 * sizes plus the hexagonal one. onCreate resets the shape and reads the extras before createRows,
 * which needs tsOption.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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

public class TableShape extends Activity
{
	protected AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{
			switch (pos)
			{
			case 0: 
				// Row 0 is the standard rectangle in both layouts.
				GameSelection.tableShape = GameSelection.PoolTableShapes.Regular; 
				break;
			case 1: 
				// snooker has only two rows, so its second row falls through to the hexagonal table
				if(tsOption.equalsIgnoreCase("Pool"))
				{
					GameSelection.tableShape = GameSelection.PoolTableShapes.Regular8; 
					break;
				}
			// A Pool row 2 stops here; any non-Pool option keeps falling into the hexagonal case.
			case 2: 
				if(tsOption.equalsIgnoreCase("Pool"))
				{
					GameSelection.tableShape = GameSelection.PoolTableShapes.Regular9; 
					break;
				}
			// This is reached from row 3 or by fall-through. A locked hex row returns without
			// navigating, except on a Pool9Ball board, where play continues even after isSlender
			// showed its message.
			case 3: 
				if (isSlender(pos) && GameSelection.boardType != GameSelection.BoardType.Pool9Ball)
					return;
				GameSelection.tableShape = GameSelection.PoolTableShapes.Hexagonal; 
			}
			// Every path that does not return reaches here with tableShape already set.
			StartAndClose();
		}
	};

	IconRow[] icons = null;
	/**
	 * These are copied from the launching intent. noOpponent picks the StartAndClose branch, and
	 * soloOnly is only forwarded to OpponentsActivity.
	 */
	boolean soloOnly = false;
	boolean noOpponent = false;
	String tsOption = null;
	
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
        // Reset each time the screen opens, so a shape from an earlier pass does not carry over
        // unless it is chosen again.
        GameSelection.tableShape = GameSelection.PoolTableShapes.Regular;

		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			soloOnly = b.getBoolean("com.kb.Carrom3DFullf.SoloOnly");
			noOpponent = b.getBoolean("com.kb.Carrom3DFullf.NoOpponent");
			tsOption = b.getString("com.kb.Carrom3DFullf.TableShapeOption");
		}

		icons = createRows();
		ListView lv = this.findViewById(R.id.ListView01);
        lv.setAdapter(new GenericRowAdapter(this, icons,null));
        lv.setOnItemClickListener(listItemClick);
	}

	protected boolean isSlender(int position)
	{
		// A row is locked when it is in range and its second icon is lock1. For a locked row the
		// message is shown and true tells the caller to stop.
		if (position >= 0 && position < icons.length)
		{
			if (icons[position].iconID2 == R.drawable.lock1)
			{
				LiteVersion.ShowLiteDlg("This feature is only available in the paid version (Pool Break Pro). If you would like to purchase Pool Break Pro, please tap the \"Purchase\" button below.", this);
				return true;
			}
		}
		return false;
	}

	void StartAndClose()
	{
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
			// There is no finish call in this branch, so back from OpponentsActivity returns to
			// this list.
			Intent extras = new Intent();
			extras.putExtra("com.kb.Carrom3DFullf.SoloOnly", soloOnly);

			extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.OpponentsActivity");
			startActivity(extras);
		}
	}

	IconRow[] createRows()
	{
		Resources res = getResources();
		// Matching ignores case. Every option other than Snooker, Pool included, gets the four-row
		// layout.
		if(tsOption.equalsIgnoreCase("Snooker"))
		{
			icons = new IconRow[2];
	        icons[0] = new IconRow(R.drawable.poolrect, res.getString(R.string.poolRect)); 
	        icons[1] = new IconRow(R.drawable.poolhex, Settings.slender ? R.drawable.lock1 : -1, res.getString(R.string.poolHex));
		}
		else
		{
	        icons = new IconRow[4];
	        icons[0] = new IconRow(R.drawable.poolrect, res.getString(R.string.poolRect7)); 
	        icons[1] = new IconRow(R.drawable.poolrect, res.getString(R.string.poolRect8));
	        icons[2] = new IconRow(R.drawable.poolrect, res.getString(R.string.poolRect9));
	        // The hex row is locked only when slender is set and the board is not Pool9Ball. In
	        // the Snooker layout the board type plays no part.
	        icons[3] = new IconRow(R.drawable.poolhex, Settings.slender && GameSelection.boardType != GameSelection.BoardType.Pool9Ball ? R.drawable.lock1 : -1, res.getString(R.string.poolHex));
		}
 
		return icons;
	}
}
