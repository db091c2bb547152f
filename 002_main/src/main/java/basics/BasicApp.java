/*
 * Console front end: the constructor loads and initialises mods through ModLoader, then start
 * hands each line typed on standard input to every loaded mod until a line equals "exit", ignoring
 * case.
 */
package basics;

import java.io.IOException;
import java.util.Scanner;

import main.ModLoader;

public class BasicApp {

	private Scanner scn = new Scanner(System.in);

	private String input = "";

	public BasicApp() throws IOException {
		ModLoader ml = new ModLoader();
		ml.init();
		ml.addMods();
		ml.initMods();
	}

	public void start() throws IOException {
		while (!input.equalsIgnoreCase("exit")) {
			System.out.println("What do you want to do now ? (\"_\")");
			input = scn.nextLine();
			for (BasicMod bm : ModLoader.mods) {
				// The "exit" line itself still reaches every mod before the loop condition ends
				// the session.
				bm.checkInput(input);
			}
		}

	}

}
