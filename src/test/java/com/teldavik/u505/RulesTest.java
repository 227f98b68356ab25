/*
 * Robolectric tests that pin down the game's rules. Most start play through PlayHost for a display
 * mode, then check the shared GameSettings and GameManager singletons. The high-score test instead
 * checks what a fresh HighScoreManager reads back from the app's files. A test that starts play
 * keeps its host in the host field, so tearDown finishes it even when an assertion fails first.
 * Tests that finish their hosts themselves clear the field at the end.
 */
package com.teldavik.u505;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.HighScore;
import com.teldavik.gameobjects.HighScoreManager;
import com.teldavik.objectmodel.Cell;
import com.teldavik.objectmodel.GameProcessor;
import com.teldavik.objectmodel.Map;
import com.teldavik.objectmodel.Ship;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the jobs rest on, with the game started as the Activity starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	PlayHost host;

	@After
	public void tearDown()
	{
		// JUnit builds a new instance for each test, so host is still null in the high-score test,
		// which starts no play, and in the ship test if its first assertions fail.
		if (host != null)
			host.finish();
	}

	/**
	 * HighScore's constructor takes only a name and shots, so the time is set afterwards.
	 */
	static HighScore score(String name, int shots, int time)
	{
		HighScore score = new HighScore(name, shots);
		score.time = time;
		return score;
	}

	@Test
	public void highScoresStartEmptyThenKeepTheBestTenByShotsThenTime()
	{
		Context context = RuntimeEnvironment.getApplication();
		HighScoreManager scores = new HighScoreManager(context);
		// A fresh manager has all three lists empty but has already created the PersonScore file.
		assertTrue(scores.easyScoresArray.isEmpty() && scores.mediumScoresArray.isEmpty() && scores.hardScoresArray.isEmpty());
		assertTrue(context.getFileStreamPath("PersonScore").exists());
		// Shots run from 20 for p0 down to 9 for p11; the next two scores tie p11 at 9 shots, with
		// times 50 and 10.
		for (int i = 0; i < 12; i++)
			scores.mediumScoresArray.add(score("p" + i, 20 - i, 0));
		scores.mediumScoresArray.add(score("late", 9, 50));
		scores.mediumScoresArray.add(score("early", 9, 10));
		scores.saveLocalArray();
		// Reading through a new manager checks what was stored, not the list in memory. Sorted by
		// shots and then time, the 14 scores begin p11 (9, 0), early (9, 10), late (9, 50), p10
		// (10), and the top ten end at p4 with 16 shots.
		ArrayList<HighScore> loaded = new HighScoreManager(context).mediumScoresArray;
		assertEquals(10, loaded.size());
		assertEquals("p11", loaded.get(0).name);
		assertEquals("early", loaded.get(1).name);
		assertEquals("late", loaded.get(2).name);
		assertEquals(16, loaded.get(9).shots);
		// Saving the medium list must leave the easy list empty.
		assertTrue(new HighScoreManager(context).easyScoresArray.isEmpty());
	}

	@Test
	public void settingsAreSavedAndLoadedAndTheRunModeFollowsTheDisplay()
	{
		for (int mode = 0; mode < 3; mode++)
		{
			// Each mode name in MODES must set gameRunMode to its own index.
			host = new PlayHost(PlayHost.MODES[mode]);
			assertEquals(mode, GameSettings.sharedSettings().gameRunMode);
			host.finish();
		}
		// A 320 by 470 dp portrait display must give run mode 0 when setDeviceMode is called
		// again.
		RuntimeEnvironment.setQualifiers("w320dp-h470dp-port-mdpi");
		GameSettings.sharedSettings().setDeviceMode();
		assertEquals(0, GameSettings.sharedSettings().gameRunMode);

		GameSettings.sharedSettings().soundEffectStatus = false;
		assertTrue(GameSettings.sharedSettings().saveObject(GameSettings.sharedSettings(), host.activity));
		// Clearing the shared instance means GameSettings no longer holds the changed object when
		// getObject runs; ambientEffectStatus was never changed here and must still load as true.
		GameSettings.instance = null;
		GameSettings loaded = GameSettings.getObject(host.activity);
		assertFalse(loaded.soundEffectStatus);
		assertTrue(loaded.ambientEffectStatus);
		// The last host was already finished in the loop, so clearing the field keeps tearDown
		// from finishing it again.
		host = null;
	}

	@Test
	public void theNearestCellWithinReachIsTouchedAndNoneBeyondIt()
	{
		host = new PlayHost("large");
		GameManager.sharedManager().game_Processor.gameMode = 0;
		Map map = new Map(0);
		// Before mapLocation places the cells, no point matches a cell, so locating depends on
		// mapLocation having run first.
		assertEquals(-1, map.getCellNumberByLocation(CGPoint.make(0, 0)));
		map.mapLocation();
		Cell seventh = map.cells.get(6);
		// Cell numbers count from 1, so cells index 6 is number 7; an offset of (30, 8), about 31
		// units away, is within reach, while (40, 0) is not.
		assertEquals(7, map.getCellNumberByLocation(CGPoint.make(seventh.posX + 30, seventh.posY + 8)));
		assertEquals(-1, map.getCellNumberByLocation(CGPoint.make(seventh.posX + 40, seventh.posY)));
		assertEquals(2, map.getCellNumberByLocation(CGPoint.make(map.cells.get(1).posX, map.cells.get(1).posY + 9)));
		// the depth meter's caps lie off the grid
		assertEquals(-1, map.getCellNumberByLocation(CGPoint.make(30, 620)));
	}

	@Test
	public void theSubmarineTakesThreeCellsInARowOrColumnOfAMapOfItsMode()
	{
		host = new PlayHost("medium");
		GameProcessor game = GameManager.sharedManager().game_Processor;
		for (int mode = 0; mode < 3; mode++)
		{
			game.gameMode = mode;
			for (int round = 0; round < 30; round++)
			{
				game.reset();
				game.userPlayer.autoDeployPlayerShips();
				Ship ship = game.userPlayer.ship;
				// Map names give the index in mapsArray: Top is 0, Center is 1 and anything else
				// is 2, and that map must exist in the current mode.
				int map = ship.shipMap.equals("Top") ? 0 : ship.shipMap.equals("Center") ? 1 : 2;
				assertTrue(map < game.userPlayer.mapsArray.size());
				ArrayList<Cell> cells = game.userPlayer.mapsArray.get(map).cells;
				int a = cells.indexOf(ship.cellsCoverArray.get(0)), b = cells.indexOf(ship.cellsCoverArray.get(1)), c = cells.indexOf(ship.cellsCoverArray.get(2));
				// a >= 0 shows the first cell belongs to that map; the cells form a 5 by 5 grid of
				// 25.
				assertTrue(a >= 0 && c < 25);
				// Horizontal cells must be consecutive and in one row, so 3, 4, 5 fails because 5
				// / 5 starts a new row; vertical cells step by a row of 5, as in 2, 7, 12.
				if (ship.shipCurrentOrientation.equals("horizontal"))
					assertTrue(b == a + 1 && c == b + 1 && a / 5 == c / 5);
				else
					assertTrue(b == a + 5 && c == b + 5);
				// Summed over every map, occupation must be exactly 3, so marks from the previous
				// round must not outlive reset.
				int occupied = 0;
				for (Map each : game.userPlayer.mapsArray)
					for (Cell cell : each.cells)
						occupied += cell.cellOccupationState;
				assertEquals(3, occupied);
			}
		}
	}

	@Test
	public void theShipIsDestroyedOnlyWhenEachCellIsHitAndTheGameEndsAtMaxHits()
	{
		Ship ship = new Ship();
		for (int i = 0; i < 3; i++)
			ship.cellsCoverArray.add(new Cell());
		// A cellHitState of 2 counts as a hit; a 1 on any cell keeps the ship alive.
		ship.cellsCoverArray.get(0).cellHitState = 2;
		ship.cellsCoverArray.get(1).cellHitState = 2;
		ship.cellsCoverArray.get(2).cellHitState = 1;
		assertFalse(ship.isShipDestroyed());
		ship.cellsCoverArray.get(2).cellHitState = 2;
		assertTrue(ship.isShipDestroyed());

		host = new PlayHost("small");
		GameProcessor game = GameManager.sharedManager().game_Processor;
		// maxHits is set before reset; the game is over once the player's shots reach it, at 15
		// here and not at 14.
		game.maxHits = 15;
		game.reset();
		game.userPlayer.shots = 14;
		assertFalse(game.isGameOver());
		game.userPlayer.shots = 15;
		assertTrue(game.isGameOver());
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void eachCellFileHoldsTwentyFiveCellsForEachDepth()
	{
		for (String mode : PlayHost.MODES)
		{
			host = new PlayHost(mode);
			HashMap<String, Object> cells = GameManager.sharedManager().cellsDictioanry;
			// Each mode's cell dictionary holds exactly three depths, top, center and bottom, of
			// 25 cells each, one 5 by 5 map per depth.
			assertEquals(3, cells.size());
			for (String key : new String[] { "top", "center", "bottom" })
				assertEquals(25, ((ArrayList) cells.get(key)).size());
			host.finish();
		}
		// Every host was finished in the loop, so the field is cleared for tearDown.
		host = null;
	}
}
