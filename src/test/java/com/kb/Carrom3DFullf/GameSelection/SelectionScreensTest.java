/*
 * Robolectric tests that drive the game-selection screens with simulated list taps. They check
 * where each pick leads, what it stores in the static GameSelection and Settings fields and in
 * default shared preferences, and which rows are locked or greyed out. Helpers build a screen's
 * Intent with boolean flag extras, start the screen through its lifecycle, tap a row and read back
 * the Intent it started. Those fields are static and outlive each test, so @Before resets them
 * first.
 */
package com.kb.Carrom3DFullf.GameSelection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.kb.Carrom3DFullf.R;
import com.kb.Carrom3DFullf.Settings.GenericRowAdapter;
import com.kb.Carrom3DFullf.Settings.Settings;
import com.kb.Carrom3DFullf.Settings.Settings.CollisionVector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectionScreensTest
{
	/**
	 * Prefix shared by the app's class names and every Intent extra key; for example, P +
	 * "SoloOnly" is the key com.kb.Carrom3DFullf.SoloOnly.
	 */
	static final String P = "com.kb.Carrom3DFullf.";

	@Before
	public void reset()
	{
		// With slender true, paid-only rows are locked; tests that need them open set it to false
		// themselves.
		Settings.slender = true;
		Settings.eCollisionVector = Settings.eCurrentCollisionVector = CollisionVector.ObjShort;
		GameSelection.boardType = GameSelection.BoardType.Pool8Ball;
		GameSelection.tableShape = GameSelection.PoolTableShapes.Regular;
		GameSelection.opponent = GameSelection.Opponent.Self;
		GameSelection.aiSkill = 0;
	}

	static Intent screen(Class<?> c, String... flags)
	{
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		// Each flag becomes a boolean extra set to true under the prefixed key.
		for (String f : flags)
			i.putExtra(P + f, true);
		return i;
	}

	static <T extends Activity> T start(Class<T> c, Intent i)
	{
		// setup() runs create, start, postCreate, resume and visible, so the list is laid out and
		// its rows exist as children before a tap.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static ListView list(Activity a)
	{
		return a.findViewById(R.id.ListView01);
	}

	/** Picks a row as a tap does, then returns the screen it opened, or null. */
	static Intent pick(Activity a, int pos)
	{
		ListView lv = list(a);
		// The row view comes from getChildAt(pos), which matches the position only while the list
		// is unscrolled.
		lv.performItemClick(lv.getChildAt(pos), pos, pos);
		// Runs the tasks queued on the main looper, so work posted by the click, such as showing a
		// dialog, is done before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// This consumes the recorded start, so a later pick returns only what its own tap started.
		return shadowOf(a).getNextStartedActivity();
	}

	static String name(Intent i)
	{
		// Strips the package prefix and leaves the bare class name, such as OpponentsActivity.
		return i.getComponent().getClassName().replace(P + "GameSelection.", "");
	}

	static int storedVector()
	{
		// Returns -1 when nothing was stored, so an expected 0 really means that row 0 was saved.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("ShowTrajectory", -1);
	}

	static Intent tableShape(String option, String... flags)
	{
		// TableShape reads the table kind from this extra, in the form ActivityMain sends: "Pool"
		// or "Snooker".
		return screen(TableShape.class, flags).putExtra(P + "TableShapeOption", option);
	}

	@Test
	public void poolTableShapes()
	{
		TableShape t = start(TableShape.class, tableShape("Pool", "SoloOnly"));
		assertEquals(4, list(t).getCount());
		// Pool offers four shapes, and with slender set, row 3 (Hexagonal) carries the lock1 image
		// as its second icon.
		assertEquals(R.drawable.lock1, t.icons[3].iconID2);

		// The locked hexagonal row shows the upgrade dialog and opens nothing.
		assertNull(pick(t, 3));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(GameSelection.PoolTableShapes.Regular, GameSelection.tableShape);

		// Row 2 picks Regular9, and the SoloOnly flag is passed on to the opponents screen.
		Intent next = pick(t, 2);
		assertEquals(GameSelection.PoolTableShapes.Regular9, GameSelection.tableShape);
		assertEquals("OpponentsActivity", name(next));
		assertTrue(next.getBooleanExtra(P + "SoloOnly", false));
	}

	@Test
	public void snookerTableShapesAndPool9BallHexagon()
	{
		Settings.slender = false;
		// With the lock lifted, Snooker offers two shapes with Hexagonal at row 1, and NoOpponent
		// sends the pick straight to ActivityMain to start the game.
		TableShape t = start(TableShape.class, tableShape("Snooker", "NoOpponent"));
		assertEquals(2, list(t).getCount());
		Intent next = pick(t, 1);
		assertEquals(GameSelection.PoolTableShapes.Hexagonal, GameSelection.tableShape);
		assertEquals("ActivityMain", name(next));
		assertTrue(next.getBooleanExtra(P + "popAllAndStartGame", false));

		Settings.slender = true;
		// For Pool9Ball, Hexagonal stays open even with slender set: it has no lock icon and the
		// pick goes through.
		GameSelection.boardType = GameSelection.BoardType.Pool9Ball;
		t = start(TableShape.class, tableShape("Pool"));
		assertEquals(-1, t.icons[3].iconID2);
		assertEquals("OpponentsActivity", name(pick(t, 3)));
		assertEquals(GameSelection.PoolTableShapes.Hexagonal, GameSelection.tableShape);
	}

	@Test
	public void aimLinesScreen()
	{
		// The stored choice ObjLong is row 3, the only row with the radio icon; the other rows
		// have -1.
		Settings.eCollisionVector = CollisionVector.ObjLong;
		TrajActivity t = start(TrajActivity.class, screen(TrajActivity.class));
		assertEquals(5, list(t).getCount());
		for (int i = 0; i < 5; i++)
		{
			assertNotNull(t.icons[i].description);
			assertEquals(i == 3 ? R.drawable.radio : -1, t.icons[i].iconID);
		}
		// A pick opens the next screen, finishes this one, and saves the row both in Settings and
		// under ShowTrajectory.
		assertEquals("OpponentsActivity", name(pick(t, 0)));
		assertTrue(t.isFinishing());
		assertEquals(CollisionVector.CueShort, Settings.eCollisionVector);
		assertEquals(0, storedVector());

		t = start(TrajActivity.class, screen(TrajActivity.class, "NoOpponent"));
		assertEquals("ActivityMain", name(pick(t, 4)));
		assertEquals(4, storedVector());
		// Out-of-range rows fall back to ObjShort.
		assertEquals(CollisionVector.ObjShort, CollisionVector.fromVec(7));
	}

	@Test
	public void opponentsScreen()
	{
		OpponentsActivity o = start(OpponentsActivity.class, screen(OpponentsActivity.class));
		assertEquals(5, list(o).getCount());
		// Row 0 starts the game at once, and row 1 opens the skill screen and sets the opponent to
		// Droid.
		assertTrue(pick(o, 0).getBooleanExtra(P + "popAllAndStartGame", false));
		assertEquals("AISkillActivity", name(pick(o, 1)));
		assertEquals(GameSelection.Opponent.Droid, GameSelection.opponent);

		// Locked while slender: the upgrade dialog, and nothing opens.
		assertNull(pick(o, 2));
		assertNull(pick(o, 3));
		assertEquals(GameSelection.Opponent.Droid, GameSelection.opponent);

		// The aim-lines dialog stores the pick and rewrites the row's label.
		pick(o, 4);
		// Item 1 of the aim-lines dialog is CueLong, so 1 is stored and row 4's label ends with
		// that vector's friendly name.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, storedVector());
		GenericRowAdapter.IconRowViewHolder h = (GenericRowAdapter.IconRowViewHolder)list(o).getChildAt(4).getTag();
		assertTrue(h.text.getText().toString().endsWith(CollisionVector.getFriendlyName(CollisionVector.CueLong)));

		Settings.slender = false;
		o = start(OpponentsActivity.class, screen(OpponentsActivity.class));
		pick(o, 2);
		// Once unlocked, row 2 opens JoinNetwork for a result with request code 201 and the
		// hideSpher flag, and row 3 opens FBActivity; after both picks the opponent is Network.
		org.robolectric.shadows.ShadowActivity.IntentForResult join = shadowOf(o).getNextStartedActivityForResult();
		assertEquals("JoinNetwork", name(join.intent));
		assertEquals(201, join.requestCode);
		assertTrue(join.intent.getBooleanExtra(P + "hideSpher", false));
		assertEquals("FBActivity", name(pick(o, 3)));
		assertEquals(GameSelection.Opponent.Network, GameSelection.opponent);
	}

	@Test
	public void soloOnlyGreysOutComputerAndSaysSo()
	{
		OpponentsActivity o = start(OpponentsActivity.class, screen(OpponentsActivity.class, "SoloOnly"));
		// SoloOnly leaves Self enabled, disables the computer row and shows the soloOnly message
		// in a dialog.
		assertFalse(list(o).getAdapter().isEnabled(1));
		assertTrue(list(o).getAdapter().isEnabled(0));
		assertEquals(o.getString(R.string.soloOnly), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void upgradeDialogOpensStoreAndStaysLocked()
	{
		OpponentsActivity o = start(OpponentsActivity.class, screen(OpponentsActivity.class));
		pick(o, 3);
		// Purchase starts an ACTION_VIEW intent, and slender stays true, so network play is still
		// refused.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(o).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(Settings.slender);
		assertFalse(GameSelection.AllowNetworkPlay());
	}

	@Test
	public void launcherOpensStartScreenWithStoredAimLine()
	{
		// ActivityMain reads the stored row 3 into the vector on launch, and the aim-lines screen
		// then marks row 3.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("ShowTrajectory", 3).commit();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.kb.Carrom3DFullf");
		assertEquals("ActivityMain", name(launcher));
		ActivityMain m = start(ActivityMain.class, launcher);

		// Row 1 chooses Snooker and row 0 chooses Pool8Ball, each sending its name as
		// TableShapeOption.
		Intent snooker = pick(m, 1);
		assertEquals("Snooker", snooker.getStringExtra(P + "TableShapeOption"));
		assertEquals(GameSelection.BoardType.Snooker, GameSelection.boardType);
		assertEquals("Pool", pick(m, 0).getStringExtra(P + "TableShapeOption"));
		assertEquals(GameSelection.BoardType.Pool8Ball, GameSelection.boardType);

		TrajActivity t = start(TrajActivity.class, pick(m, 2));
		assertEquals(R.drawable.radio, t.icons[3].iconID);
	}

	@Test
	public void wholeSoloPickStartsGame()
	{
		// The controller is kept so that the final pick can be delivered to this same instance as
		// a new intent, as the clear-top single-top flags would do.
		ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, screen(ActivityMain.class)).setup();
		TableShape t = start(TableShape.class, pick(main.get(), 0));
		OpponentsActivity o = start(OpponentsActivity.class, pick(t, 1));
		main.newIntent(pick(o, 0));
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast names the board, shape, opponent and current vector, all read from static
		// fields that the picks set.
		for (String s : new String[] { "Pool8Ball", "Regular8", "Self", "ObjShort" })
			assertTrue(toast, toast.contains(s));
	}

	@Test
	public void computerSkillStartsGame()
	{
		OpponentsActivity o = start(OpponentsActivity.class, screen(OpponentsActivity.class));
		AISkillActivity s = start(AISkillActivity.class, pick(o, 1));
		// Row 2 is the skill the toast should name Hard; a freshly started ActivityMain still
		// shows the toast because onCreate passes its intent to onNewIntent.
		Intent game = pick(s, 2);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, game.getFlags());
		start(ActivityMain.class, game);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Droid (Hard)"));
	}

	@Test
	public void joinedNetworkGameStarts()
	{
		Settings.slender = false;
		OpponentsActivity o = start(OpponentsActivity.class, screen(OpponentsActivity.class));
		pick(o, 2);
		Intent join = shadowOf(o).getNextStartedActivityForResult().intent;
		// A cancelled join starts nothing, and only RESULT_OK starts the game.
		shadowOf(o).receiveResult(join, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(o).getNextStartedActivity());
		shadowOf(o).receiveResult(join, Activity.RESULT_OK, null);
		assertTrue(shadowOf(o).getNextStartedActivity().getBooleanExtra(P + "popAllAndStartGame", false));
	}
}
