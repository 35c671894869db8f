package com.kb.Carrom3DFullf.GameSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kb.Carrom3DFullf.R;

public class LiteVersion
{
	/**
	 * The upgrade dialog of a locked row: Purchase opens the store page, Close closes it.
	 */
	public static void ShowLiteDlg(String msg, final Activity act)
	{
		new AlertDialog.Builder(act)
			.setMessage(msg)
			.setPositiveButton(R.string.purchase, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Opens the store listing of this app's own package name.
					act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
				}
			})
			.setNegativeButton(R.string.close, null)
			.show();
	}
}
