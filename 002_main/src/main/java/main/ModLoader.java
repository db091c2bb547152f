/*
 * Builds the static mods list read by the console and GUI input loops. init opens mods.txt in
 * SettingManager.jarDirectory, creating an empty file if none exists; addMods adds QuickLaunch
 * first, then one instance per file line, treating each line as a class name; initMods calls init
 * on each mod in list order. Calls must go init, addMods, initMods, since addMods reads and closes
 * the reader that init opens.
 */
package main;

import basics.BasicMod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import manager.SettingManager;

import lorratia.QuickLaunch;

/**
 * Loads all mods and runs their init
 *
 */
public class ModLoader {

	/**
	 * Static, so every mod loaded through any ModLoader instance lands in the one list that the
	 * input loops iterate.
	 */
	public static ArrayList<BasicMod> mods = new ArrayList<BasicMod>();
	
	private BufferedReader bfr;

	public void init() {
		System.out.println("ModLoader: Start init");

		File modfile = new File(SettingManager.jarDirectory + File.separator + "mods.txt");
		try {
			if (!modfile.exists()) {
				System.out.println("ModLoader: No mod file exists");
				System.out.println("ModLoader: Starting for the first time?");
				modfile.createNewFile();
				System.out.println("ModLoader: Mod file: mods.txt created");
				System.out.println("ModLoader: Ready to install mods");
			}
			bfr = new BufferedReader(new FileReader(modfile));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println("ModLoader: Exit init");
	}

	public void addMods() {		
		mods.add(new QuickLaunch());

		String nextMod = null;
		try {
			nextMod = bfr.readLine();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		while (nextMod != null) {
			try {
				// Instantiates through the first public constructor reflection reports, passing no
				// arguments; if that constructor takes parameters, the IllegalArgumentException is
				// printed and the line is skipped.
				mods.add((BasicMod) Class.forName(nextMod).getConstructors()[0].newInstance());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				// An unknown class is reported and loading goes on with the next line.
				System.out.println("'" + nextMod + "'" + " is not installed");
			}
			// Move on to the next listed mod, also after a failed one
			try {
				nextMod = bfr.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
		try {
			// Closing here ends the reader's use, so addMods works once per init.
			bfr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void initMods() {
		for (BasicMod mod : mods) {
			mod.init();
		}
	}

}
