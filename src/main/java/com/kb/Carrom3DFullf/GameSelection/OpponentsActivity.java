/*
 * Shows the opponent choices as a list and turns a tap into the next step. A game with no opponent
 * starts at once, and the computer opponent leads to the skill screen. The two network rows open
 * their own screens unless the row is locked. The last row opens a dialog that changes the
 * aim-line setting in place. Choices go into static fields on GameSelection and Settings, and
 * later screens read them from there.
 */
package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class OpponentsActivity extends Activity
{
	/**
	 * Row positions are fixed (0 self, 1 computer, 2 and 3 network, 4 aim lines) and must match
	 * the order createRows builds from the selectOpponents array.
	 */
	protected AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
		{
			// Every tap first copies the saved collision vector into eCurrentCollisionVector, so
			// whichever path follows starts from the stored setting.
			Settings.eCurrentCollisionVector = Settings.eCollisionVector;
			if (pos == 0)
			{
				GameSelection.opponent = GameSelection.Opponent.Self;
				StartGameAndClose();
			}
			else if (pos == 1)
			{
				GameSelection.opponent = GameSelection.Opponent.Droid;
				SelectSkillAndClose();
			}
			else if (pos == 2 || pos == 3)
			{
				// isSlender both tests the lock and shows the purchase message. A locked row
				// therefore only shows that message and leaves GameSelection.opponent unchanged.
				if (!isSlender(pos))
				{
					GameSelection.opponent = GameSelection.Opponent.Network;

					Intent extras = new Intent();

					// Pool, carom and snooker board types send hideSpher true and every other type
					// sends false, so the extra is always present for the next screen.
					if (GameSelection.boardType == GameSelection.BoardType.Pool8Ball || GameSelection.boardType == GameSelection.BoardType.Pool9Ball ||
							GameSelection.boardType == GameSelection.BoardType.Pool6Ball || GameSelection.boardType == GameSelection.BoardType.Pool10Ball ||
							GameSelection.boardType == GameSelection.BoardType.Pool3Ball || GameSelection.boardType == GameSelection.BoardType.OnePocket ||
							GameSelection.boardType == GameSelection.BoardType.CaromBilliards || GameSelection.boardType == GameSelection.BoardType.BankPool ||
							GameSelection.boardType == GameSelection.BoardType.Pool8BallUK || GameSelection.boardType == GameSelection.BoardType.PoolStraight ||
							GameSelection.boardType == GameSelection.BoardType.PoolDrill || GameSelection.boardType == GameSelection.BoardType.PoolDrill2 ||
							GameSelection.boardType == GameSelection.BoardType.Snooker ||
							GameSelection.boardType == GameSelection.BoardType.Snooker6 ||
							GameSelection.boardType == GameSelection.BoardType.Snooker10 ||
							GameSelection.boardType == GameSelection.BoardType.SnookerDrill2)

					{
						extras.putExtra("com.kb.Carrom3DFullf.hideSpher", true); // turn-off spher effect
					}
					else
						extras.putExtra("com.kb.Carrom3DFullf.hideSpher", false);

					// Position 3 starts its screen without waiting for a result. Position 2 waits
					// on request code 201, which onActivityResult turns into a game start.
					if (pos == 3)
					{
						extras.putExtra("com.kb.Carrom3DFullf.InvokerID", 0);
						extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.FBActivity");
						startActivity(extras);
					}
					else if (pos == 2)
					{
						extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.JoinNetwork");
						startActivityForResult(extras, 201);
					}
				}
			}
			else if (pos == 4)
			{
				ShowAimSelectionDialog();
			}
		}
	};

	IconRow[] icons = null;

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

		icons = createRows();

		// This runs after createRows because it changes icons[1]. With SoloOnly set, the computer
		// row is disabled and the soloOnly message is shown.
		Bundle b = getIntent().getExtras();
		if (b != null && b.getBoolean("com.kb.Carrom3DFullf.SoloOnly"))
		{
			icons[1].enabled = false;
			ShowPreviewDlg();
		}

		ListView lv = this.findViewById(R.id.ListView01);
        lv.setAdapter(new GenericRowAdapter(this, icons,null));
        lv.setOnItemClickListener(listItemClick);
	}

	protected boolean isSlender(int position)
	{
		// Out-of-range positions count as unlocked. A row is locked when its second icon is lock1,
		// which createRows sets for row 2 when network play is not allowed and for row 3 when
		// Settings.slender is set. A true result tells the caller to stop.
		if (position >= 0 && position < icons.length)
		{
			if (icons[position].iconID2 == R.drawable.lock1)
			{
				if (position == 2)
					LiteVersion.ShowLiteDlg("Online Multiplayer support for this game type is only available in the paid version (Pool Break Pro). If you would like to purchase Pool Break Pro, please tap the \"Purchase\" button below.", this);
				else
					LiteVersion.ShowLiteDlg("Facebook connectivity is only available in the paid version (Pool Break Pro). If you would like to purchase Pool Break Pro, please tap the \"Purchase\" button below.", this);
				return true;
			}
		}
		return false;
	}

	String aimLinesText = "";
	/**
	 * Lets the anonymous listener in ShowAimSelectionDialog pass the activity as a Context, since
	 * this inside that listener names the listener.
	 */
	private Context getContext()
	{
		return this;
	}

	void ShowAimSelectionDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.Settings_Phy_CollVec));
        // The pre-checked item is the index equal to getVec, so the collVector array order must
        // match the vector values.
        builder.setSingleChoiceItems(R.array.collVector, Settings.eCollisionVector.getVec(), new DialogInterface.OnClickListener()
        {
			public void onClick(DialogInterface dialog, int item)
            {
				// Sets both the current and the saved vector, then persists the same index under
				// the ShowTrajectory preference.
				Settings.eCurrentCollisionVector = Settings.eCollisionVector = Settings.CollisionVector.fromVec(item);
				Settings.UpdatePrefInt(getContext(), "ShowTrajectory", Settings.eCollisionVector.getVec());

				dialog.dismiss();
            }
		});
		AlertDialog alert = builder.create();
		alert.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				//update the text
				ListView v = OpponentsActivity.this.findViewById(R.id.ListView01);
				// ListView children cover only the visible rows, so row 4 is child 4 minus the
				// first visible position; with first visible 2, row 4 is child 2. This listener
				// runs on any dismissal, so the text is rebuilt even on cancel.
				GenericRowAdapter.IconRowViewHolder h = (GenericRowAdapter.IconRowViewHolder)v.getChildAt(4 - (v.getFirstVisiblePosition())).getTag();
				h.text.setText(aimLinesText + Settings.CollisionVector.getFriendlyName(Settings.eCollisionVector));
			}
		});
		alert.show();
	}

	private void ShowPreviewDlg()
	{
		new AlertDialog.Builder(this).setMessage(R.string.soloOnly).setPositiveButton(android.R.string.ok, null).show();
	}

	void StartGameAndClose()
	{
		Intent extras = new Intent();
		// CLEAR_TOP with SINGLE_TOP brings back an existing ActivityMain in the task and finishes
		// the screens above it, instead of stacking a new instance.
		extras.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		extras.putExtra("com.kb.Carrom3DFullf.popAllAndStartGame",true);
		extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.ActivityMain");
		startActivity(extras);
	}

	void SelectSkillAndClose()
	{
		Intent extras = new Intent();
		extras.setClassName("com.kb.Carrom3DFullf", "com.kb.Carrom3DFullf.GameSelection.AISkillActivity");
		startActivity(extras);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// JoinNetwork (request 201) answers RESULT_OK once a network game is joined.
		if (requestCode == 201 && resultCode == RESULT_OK)
			StartGameAndClose();
	}

	IconRow[] createRows()
	{
		String[] list = getResources().getStringArray(R.array.selectOpponents);
		int len = list.length;
		IconRow[] icons = new IconRow[len];

		for (int i = 0; i < len; i++)
		{
			if (i== 4)
			{
				// The label plus three spaces is kept in aimLinesText so the dismiss listener can
				// rebuild this row's text after the vector changes.
				aimLinesText = list[4] + "   ";
				icons[4] = new IconRow(
						R.drawable.settings,
						aimLinesText + Settings.CollisionVector.getFriendlyName(Settings.eCollisionVector));
			}
			else if (i == 3)
			{
				// Passing -1 instead of lock1 leaves the row unlocked as far as isSlender is
				// concerned.
				icons[3] = new IconRow(R.drawable.fblogo, Settings.slender? R.drawable.lock1 : -1, list[i]);
			}
			else if (i == 2)
				icons[2] = new IconRow(R.drawable.netplay, !GameSelection.AllowNetworkPlay() ? R.drawable.lock1 : -1, list[i]);
			else if (i == 1)
				icons[i] = new IconRow(R.drawable.aiplay, list[i]);
			else if (i == 0)
				icons[0] = new IconRow(R.drawable.solo, list[i]);
		}

		return icons;
	}
}
