/*
 * End-to-end tests that drive U505Activity through PlayHost and check the game as a player meets
 * it. Buttons are pressed by a word of their image path, and looper time is advanced so that
 * actions and animations finish. Checks cover the scene name, labels, sprites, sounds, Android
 * views and the model held by GameManager. The helpers build on each other: mainMenu makes the
 * host and skips the story, newGame opens a level from there and returns its GameProcessor, and
 * shoot taps a cell and waits. Tests that finish their own hosts make a fresh one at the end for
 * tearDown.
 */
package com.teldavik.u505;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.HighScore;
import com.teldavik.gameobjects.HighScoreManager;
import com.teldavik.objectmodel.Cell;
import com.teldavik.objectmodel.GameProcessor;

import envision.u505.layers.AboutLayer;
import envision.u505.layers.HighScoreLayer;
import envision.u505.scenes.GamePlayScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test a job of the game, played through the Activity as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	/**
	 * Set by every test, because tearDown finishes it without a null check.
	 */
	PlayHost host;

	@After
	public void tearDown()
	{
		host.finish();
	}

	/** Starts the game in a run mode and skips the story to the main menu. */
	PlayHost mainMenu(String mode)
	{
		host = new PlayHost(mode);
		// Three seconds of looper time pass the splash and reach the story scene, where the skip
		// button is shown.
		host.waitSeconds(3);
		host.press("skip");
		return host;
	}

	/** From the main menu, a new game at a level (easy, medium, hard) with its how-to-play closed. */
	GameProcessor newGame(String level)
	{
		host.press("newgame");
		host.press(level);
		host.press("ok");
		// Read after ok, so this is the processor of the game just started.
		return GameManager.sharedManager().game_Processor;
	}

	/** The shown sprites of an image, in drawing order. */
	ArrayList<CCNode> spritesOf(String path)
	{
		ArrayList<CCNode> found = new ArrayList<CCNode>();
		// Only visible nodes are searched, and the whole texture name must equal the path.
		for (CCNode node : host.shown())
			if (node instanceof CCSprite && ((CCSprite) node).getTexture().getName().equals(path))
				found.add(node);
		return found;
	}

	int sprites(String path)
	{
		return spritesOf(path).size();
	}

	CGPoint spriteAt(String path)
	{
		// The first match in drawing order, in screen pixels from the top left.
		return host.centre(spritesOf(path).get(0));
	}

	void shoot(Cell cell)
	{
		// Cell positions are scene coordinates, so tapGL flips y. Seven seconds let the shot's
		// animations end before the next step.
		host.tapGL(cell.posX, cell.posY);
		host.waitSeconds(7);
	}

	Cell emptyCell(GameProcessor game, int after)
	{
		int seen = 0;
		// Returns the cell that follows the first 'after' free, unhit cells. With after 1, the
		// first match leaves seen at 1 and fails (0 >= 1 is false), and the second match returns.
		// Returns null when there are not enough such cells.
		for (Cell cell : game.selectedMap.cells)
			if (cell.cellOccupationState == 0 && cell.cellHitState == 0 && seen++ >= after)
				return cell;
		return null;
	}

	@Test
	public void startShowsSplashThenTypedStoryThenMainMenuWithMusic()
	{
		host = new PlayHost("large");
		assertEquals("SplashScene", host.sceneName());
		host.waitSeconds(3);
		assertEquals("StoryScene", host.sceneName());
		String screen = host.screen();
		// The story text is typed out over time, so only its start is checked, along with the
		// typing sound.
		assertTrue(screen, screen.contains("text field \"German fl"));
		assertTrue(screen, screen.contains("effects typesound"));
		host.press("skip");
		host.waitSeconds(1);
		assertEquals("MainMenuScene", host.sceneName());
		// At the menu the container holds only the engine's view.
		assertEquals(1, host.container().getChildCount());
		for (String button : new String[] { "newgame", "option", "highscore", "credits", "U505Pictures", "inviteFriends", "moregames", "help" })
			assertNotNull(button, host.button(button));
		assertTrue(host.screen().contains("music mainmenubackground (loops)"));
	}

	@Test
	public void newGameAtEachLevelShowsItsHowToPlayAndMaps()
	{
		mainMenu("large");
		String[] levels = { "easy", "medium", "hard" };
		String[] texts = { Constants.HOWTOPLAY_EASY, Constants.HOWTOPLAY_MEDIUM, Constants.HOWTOPLAY_HARD };
		int[] charges = { 15, 25, 30 };
		for (int level = 0; level < 3; level++)
		{
			host.press("newgame");
			host.press(levels[level]);
			assertTrue(host.labels().contains(texts[level]));
			// The game layer is the running scene's first child, and its touches stay off while
			// the how-to-play text is shown.
			CCLayer layer = (CCLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
			assertFalse(layer.isTouchEnabled());
			host.press("ok");
			assertTrue(layer.isTouchEnabled());
			assertFalse(host.labels().contains(texts[level]));
			// Easy shows one map, medium two and hard three; a selected map is counted through its
			// selected image.
			assertEquals(level + 1, sprites("gameplayscene/block5x5.png") + sprites("gameplayscene/block5x5_selected.png"));
			// Easy allows 15 depth charges, medium 25 and hard 30.
			assertEquals(charges[level], GameManager.sharedManager().game_Processor.maxHits);
			assertEquals(level + 1, GameManager.sharedManager().game_Processor.userPlayer.mapsArray.size());
			// Leaving through the quit alert returns to the menu for the next level.
			host.press("mainmenu");
			host.press("yes");
		}
	}

	@Test
	public void aHitShowsBlastOrangeSquareAndOilAndAMissASplashAndBlueSquare()
	{
		mainMenu("large");
		GameProcessor game = newGame("easy");
		host.screen();
		// The first cell the ship covers is a sure hit.
		Cell target = game.userPlayer.ship.cellsCoverArray.get(0);
		host.tapGL(target.posX, target.posY);
		assertEquals(1, game.userPlayer.shots);
		// The charge counter falls from 15 to 14 as soon as the tap is made, before any animation.
		assertTrue(host.screen().contains("counter \"14\""));
		host.waitSeconds(3.8);
		assertEquals(1, sprites("gameplayscene/sqaure_orange.png"));
		assertTrue(sprites("oil_animation/oil7.png") > 0);
		assertTrue(host.screen().contains("blast navyalarmsound"));
		// After a hit the player keeps the turn.
		assertTrue(game.isPlayerTurnOn);
		shoot(emptyCell(game, 0));
		assertEquals(1, sprites("gameplayscene/sqaure_blue.png"));
		assertTrue(host.screen().contains("splash"));
		assertEquals(2, game.userPlayer.shots);
		// the same cell again is no shot
		shoot(target);
		// A shot at a cell already hit does not add to the shot count.
		assertEquals(2, game.userPlayer.shots);
	}

	@Test
	public void eachCellIsShotFromItsOwnShipAlsoAsTheFirstShot()
	{
		String[] modes = { "large", "medium" }, carriers = { "aircraftcarrier", "aircraftcarrier_iphone" }, frigates = { "frigate3", "frigate_iphone3" };
		for (int mode = 0; mode < 2; mode++)
		{
			mainMenu(modes[mode]);
			GameProcessor game = newGame("easy");
			// the last cell first, then the sixteenth: the charge leaves from the carrier, then from frigate 3
			int[] cells = { 24, 15 };
			String[] ships = { carriers[mode], frigates[mode] };
			for (int i = 0; i < 2; i++)
			{
				Cell cell = game.selectedMap.cells.get(cells[i]);
				host.tapGL(cell.posX, cell.posY);
				// After 0.05 s the container sprite is still at the ship it leaves from, so their
				// x values must agree within 2 px.
				host.waitSeconds(0.05);
				assertEquals(spriteAt("gameplayscene/" + ships[i] + ".png").x, spriteAt("container.png").x, 2);
				host.waitSeconds(7);
			}
			// Each pass finishes its own host, so a new host is made after the loop for tearDown.
			host.finish();
		}
		host = new PlayHost("large");
	}

	@Test
	public void theDepthTogglesChooseTheMapThatIsShotAt()
	{
		mainMenu("medium");
		GameProcessor game = newGame("hard");
		// Hard starts with the middle map, index 1, selected.
		assertSame(game.userPlayer.mapsArray.get(1), game.selectedMap);
		host.press("level_900");
		assertSame(game.userPlayer.mapsArray.get(2), game.selectedMap);
		// The 900 toggle now shows its pressed image at index 1.
		assertTrue(((CCMenuItemToggle) host.button("level_900_press")).selectedIndex() == 1);
		assertEquals(1, sprites("gameplayscene/block5x5_medium_selected.png"));
		host.press("level_300");
		assertSame(game.userPlayer.mapsArray.get(0), game.selectedMap);
		// Cell 12 is shot after the 300 toggle chose map 0, so the hit must land on that map.
		shoot(game.selectedMap.cells.get(12));
		assertTrue(game.userPlayer.mapsArray.get(0).cells.get(12).cellHitState > 0);
	}

	@Test
	public void theMeterChoosesTheDepthByItsCapsAndByDragging()
	{
		mainMenu("large");
		GameProcessor game = newGame("hard");
		assertSame(game.userPlayer.mapsArray.get(1), game.selectedMap);
		// Taps on the meter at these heights choose map 2 and then map 1, and neither tap counts
		// as a shot.
		host.tap(30, 980);
		assertSame(game.userPlayer.mapsArray.get(2), game.selectedMap);
		host.tap(30, 660);
		assertSame(game.userPlayer.mapsArray.get(1), game.selectedMap);
		assertEquals(0, game.userPlayer.shots);
		// A drag in ten steps that ends at 690 chooses map 0.
		host.drag(30, 820, 30, 690);
		assertSame(game.userPlayer.mapsArray.get(0), game.selectedMap);
		assertEquals(1, sprites("gameplayscene/block5x5_selected.png"));
	}

	@Test
	public void aWinAsksForANameAndSavesTheScoreInItsTable()
	{
		mainMenu("large");
		GameProcessor game = newGame("easy");
		// One miss and then every ship cell make four shots, as the label reports, so the easy
		// ship covers three cells.
		shoot(emptyCell(game, 0));
		for (Cell cell : game.userPlayer.ship.cellsCoverArray)
			shoot(cell);
		// Twenty seconds let the sinking end and the win popup with its text field appear.
		host.waitSeconds(20);
		assertTrue(host.labels().contains("CONGRATULATIONS YOU HAVE CAPTURED THE U 505 4 IN DEPTH CHARGES"));
		assertNotNull(host.inputField());
		// Saving with an empty field shows an alert dialog and stays on the popup.
		host.press("save");
		assertEquals("Please enter your name!", String.valueOf(org.robolectric.Shadows.shadowOf(host.dialog()).getMessage()));
		host.ok();
		assertNull(host.dialog());
		host.type("Ramius");
		host.press("save");
		assertEquals("MainMenuScene", host.sceneName());
		assertNull(host.inputField());
		// A new HighScoreManager finds the score, so it was stored with the Activity and not only
		// held in the old manager.
		HighScore saved = new HighScoreManager(host.activity).easyScoresArray.get(0);
		assertEquals("Ramius", saved.name);
		assertEquals(4, saved.shots);
	}

	@Test
	public void runningOutOfChargesLosesAndOkReturnsToTheMenu()
	{
		mainMenu("small");
		GameProcessor game = newGame("easy");
		// Fifteen misses use all of easy's charges.
		for (int i = 0; i < 15; i++)
			shoot(emptyCell(game, 0));
		host.waitSeconds(2);
		assertTrue(host.labels().contains("MISSION FAILED!"));
		assertTrue(host.screen().contains("gamelostsound"));
		// The menu button is disabled while the lost popup is shown.
		assertFalse(host.button("mainmenu").isEnabled());
		host.press("ok");
		assertEquals("MainMenuScene", host.sceneName());
		// A loss adds nothing to the easy table.
		assertTrue(new HighScoreManager(host.activity).easyScoresArray.isEmpty());
	}

	@Test
	public void theQuitAlertLeavesOnYesAndPlaysOnOnNo()
	{
		mainMenu("medium");
		GameProcessor game = newGame("medium");
		host.press("mainmenu");
		assertTrue(host.labels().contains("Are you sure you want to quit the game?"));
		host.press("no");
		assertFalse(host.labels().contains("Are you sure you want to quit the game?"));
		// After no, taps reach the game again, so this shot counts.
		shoot(emptyCell(game, 0));
		assertEquals(1, game.userPlayer.shots);
		host.press("mainmenu");
		host.press("yes");
		assertEquals("MainMenuScene", host.sceneName());
		assertTrue(host.screen().contains("music mainmenubackground"));
	}

	@Test
	public void optionsAreSavedAtOnceAndLoadedAtTheNextStart()
	{
		mainMenu("large");
		host.press("option");
		// Turning both options off stops the music at once.
		host.press("ambientsoundon");
		host.press("soundeffectson");
		assertFalse(host.screen().contains("music"));
		// restart rebuilds the singletons, so the values below come from what was stored.
		host.restart();
		assertFalse(GameSettings.sharedSettings().ambientEffectStatus);
		assertFalse(GameSettings.sharedSettings().soundEffectStatus);
		host.waitSeconds(3);
		host.press("skip");
		host.press("option");
		// The ambient button now shows its off image, the saved choice.
		assertNotNull(host.button("ambientsoundoff"));
		host.press("soundeffectsoff");
		host.restart();
		assertTrue(GameSettings.sharedSettings().soundEffectStatus);
		assertFalse(GameSettings.sharedSettings().ambientEffectStatus);
	}

	@Test
	public void highScoreTabsListRankNameAndShotsFewestFirst()
	{
		host = new PlayHost("large");
		HighScoreManager scores = new HighScoreManager(host.activity);
		// Slow is added before Quick, so Quick appearing first on screen shows the table is sorted
		// by fewest shots.
		scores.easyScoresArray.add(new HighScore("Slow", 12));
		scores.easyScoresArray.add(new HighScore("Quick", 5));
		scores.hardScoresArray.add(new HighScore("Deep", 20));
		scores.saveLocalArray();
		host.waitSeconds(3);
		host.press("skip");
		host.press("highscore");
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof HighScoreLayer);
		String screen = host.screen();
		// The rank labels have a leading space, as " 2" shows.
		assertTrue(screen, screen.indexOf("\"Quick\"") < screen.indexOf("\"Slow\"") && screen.contains("label \" 2\""));
		host.press("medium_leaderboard");
		assertFalse(host.labels().contains("Quick"));
		host.press("hard_leaderboard");
		assertTrue(host.labels().contains("Deep") && host.labels().contains("20"));
		assertEquals(1, ((CCMenuItemToggle) host.button("hard_leaderboard_press")).selectedIndex());
		host.press("mainmenu");
		assertEquals("MainMenuScene", host.sceneName());
	}

	@Test
	public void aboutShowsItsTextsAndGoesBack()
	{
		mainMenu("small");
		host.press("credits");
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof AboutLayer);
		for (String text : new String[] { Constants.ABOUT_TEXT_ONE, Constants.ABOUT_TEXT_TWO, Constants.ABOUT_TEXT_THREE, Constants.ABOUT_TEXT_FOUR })
			assertTrue(host.labels().contains(text));
		host.press("mainmenu");
		assertEquals("MainMenuScene", host.sceneName());
	}

	@Test
	public void picturesListIsAddedOverTheGameAndRemovedOnBack()
	{
		mainMenu("medium");
		host.press("U505Pictures");
		// The pictures list is an Android view with 13 images, added to the container above the
		// engine's view.
		assertTrue(host.screen(), host.screen().contains("pictures list of 13 images"));
		host.press("mainmenu");
		// Going back removes it, leaving only the engine's view.
		assertEquals(1, host.container().getChildCount());
		assertEquals("MainMenuScene", host.sceneName());
	}

	@Test
	public void inviteSendsAnEmailWithTheSplashImageAndMoreGamesOpensTheBrowser() throws Exception
	{
		mainMenu("large");
		host.press("inviteFriends");
		// Invite starts a chooser around a send intent, and the attachment in its stream extra
		// must be readable.
		Intent chooser = org.robolectric.Shadows.shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("A fantastic Android game", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello!!"));
		try (java.io.InputStream attachment = host.activity.getContentResolver().openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM)))
		{
			assertTrue(attachment.read() >= 0);
		}
		host.press("moregames");
		Intent browser = org.robolectric.Shadows.shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http", browser.getData().getScheme());
	}

	@Test
	public void helpShowsTheHelpTextAndGoesBack()
	{
		mainMenu("medium");
		host.press("help");
		assertTrue(host.labels().contains(Constants.HELP));
		host.press("mainmenu");
		assertEquals("MainMenuScene", host.sceneName());
	}

	@Test
	public void eachRunModeReadsItsCellFileAndPutsCellsOnItsMaps()
	{
		// Mode index 0, 1 and 2 are large, medium and small, and gameRunMode must equal the index.
		for (int mode = 0; mode < 3; mode++)
		{
			mainMenu(PlayHost.MODES[mode]);
			assertEquals(mode, GameSettings.sharedSettings().gameRunMode);
			GameProcessor game = newGame("hard");
			GamePlayScene scene = (GamePlayScene) CCDirector.sharedDirector().getRunningScene();
			CCNode layer = scene.getChildren().get(0);
			int map = 0;
			for (CCNode node : layer.getChildren())
			{
				// Only map sprites count here, selected or not.
				if (!(node instanceof CCSprite) || !((CCSprite) node).getTexture().getName().contains("block5x5"))
					continue;
				// the 25 cells lie on the map sprite, the first at its top left fifth
				Cell first = game.userPlayer.mapsArray.get(map).cells.get(0), last = game.userPlayer.mapsArray.get(map).cells.get(24);
				// The first cell is a tenth of the map width from its left edge, the centre of the
				// first of five columns: 25 for a map 250 wide. Its y is 90 above the box bottom,
				// and the last cell's y is 10.
				assertEquals(node.getBoundingBox().origin.x + node.getContentSize().width / 10, first.posX, 0.5);
				assertEquals(node.getBoundingBox().origin.y + 90, first.posY, 0.5);
				assertEquals(node.getBoundingBox().origin.y + 10, last.posY, 0.5);
				map++;
			}
			assertEquals(3, map);
			host.finish();
		}
		// The loop finished every host itself, so tearDown needs a new one.
		host = new PlayHost("large");
	}
}
