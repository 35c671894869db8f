package com.kb.Carrom3DFullf.GameSelection;

import com.kb.Carrom3DFullf.Settings.Settings;

/**
 * The choices made on the selection screens, read when the game starts.
 */
public class GameSelection
{
	public enum BoardType
	{
		Pool8Ball, Pool9Ball, Pool6Ball, Pool10Ball, Pool3Ball, OnePocket, CaromBilliards, BankPool,
		Pool8BallUK, PoolStraight, PoolDrill, PoolDrill2, Snooker, Snooker6, Snooker10, SnookerDrill2
	}

	public enum Opponent { Self, Droid, Network }

	public enum PoolTableShapes { Regular, Regular8, Regular9, Hexagonal }

	/**
	 * These statics are set one screen at a time and are not saved, so a new process starts from
	 * these defaults.
	 */
	public static BoardType boardType = BoardType.Pool8Ball;
	public static Opponent opponent = Opponent.Self;
	// The computer's skill: its row in R.array.selectSkill.
	public static int aiSkill = 0;
	public static PoolTableShapes tableShape = PoolTableShapes.Regular;

	/**
	 * Network play is offered only in the paid version.
	 */
	public static boolean AllowNetworkPlay()
	{
		return !Settings.slender;
	}
}
