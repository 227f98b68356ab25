package com.teldavik.u505;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The play command: starts the game in Robolectric on the screen of a run mode (large, medium or
 * small; large unless told) and reads one command a line: tap X Y, drag X1 Y1 X2 Y2, press WORD,
 * wait SECONDS, type TEXT, ok, restart, screen, quit. After each it prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	public static void main(String[] args)
	{
		System.setProperty("u505.mode", args.length > 0 ? args[0] : "large");
		for (Failure failure : JUnitCore.runClasses(Play.class).getFailures())
			System.out.println(failure.getTrace());
		System.exit(0);
	}

	@Test
	public void play() throws Exception
	{
		PlayHost host = new PlayHost(System.getProperty("u505.mode", "large"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.print(host.screen() + "> ");
		System.out.flush();
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] words = line.trim().split("\\s+", 2);
			String rest = words.length > 1 ? words[1] : "";
			String[] numbers = rest.split("\\s+");
			try
			{
				switch (words[0])
				{
				case "tap":
					host.tap(Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]));
					break;
				case "drag":
					host.drag(Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]), Float.parseFloat(numbers[2]), Float.parseFloat(numbers[3]));
					break;
				case "press":
					host.press(rest);
					break;
				case "wait":
					host.waitSeconds(Double.parseDouble(rest));
					break;
				case "type":
					host.type(rest);
					break;
				case "ok":
					host.ok();
					break;
				case "restart":
					host.restart();
					break;
				case "screen":
				case "":
					break;
				case "quit":
					host.finish();
					return;
				default:
					System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, press WORD, wait SECONDS, type TEXT, ok, restart, screen, quit");
				}
			}
			catch (RuntimeException e)
			{
				System.out.println("error: " + e);
			}
			System.out.print(host.screen() + "> ");
			System.out.flush();
		}
		host.finish();
	}
}
