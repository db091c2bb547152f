/*
 * Holds program settings in static fields and stores them in settings.txt next to the jar as five
 * lines: three labelled booleans and two integers. The constructor has to run first, because it
 * sets jarDirectory, which loadSettings, saveSettings and QuickLaunch use to build their file
 * paths. When no settings file exists yet, the constructor also writes the current defaults into a
 * new one.
 */
package manager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;

import main.Start;

public class SettingManager {

	public static boolean loadFileOnBoot = true;
	public static boolean useGUIelements = true;
	public static boolean checkUptdateOnBoot = true;
	public static int key1 = -1;
	public static int key2 = -1;
	public static String jarDirectory= "";
	
	public SettingManager(){
		try {
			// Uses the location of the code containing Start; when run from a jar, its parent
			// folder becomes jarDirectory.
			String path = Start.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
			jarDirectory = (new File(path)).getParentFile().getPath();
			
			File settingFile = new File(jarDirectory + File.separator + "settings.txt");
			
			if(!settingFile.exists()){
				settingFile.createNewFile();
				saveSettings();
			}
			
		} catch (FileNotFoundException | URISyntaxException e1) {
			System.out.println("Settings not found. Restart to recreate");
		} catch (IOException e) {
			System.out.println("Reading permission denied");		}
	}
	
	public static void loadSettings(){
		File settingFile= new File(jarDirectory + File.separator + "settings.txt");
		try (BufferedReader bfr = new BufferedReader(new FileReader(settingFile))) {
			String currentLine = bfr.readLine();
			
			// Only a substring test is made, so "Load File on boot true" sets true, and a line
			// with neither word keeps the current value.
			if(currentLine.contains("true"))
				loadFileOnBoot = true;
			else if(currentLine.contains("false"))
				loadFileOnBoot = false;
			
			currentLine = bfr.readLine();
			if(currentLine.contains("true"))
				useGUIelements = true;
			else if(currentLine.contains("false"))
				useGUIelements = false;
			
			currentLine = bfr.readLine();
			if(currentLine.contains("true"))
				checkUptdateOnBoot = true;
			else if(currentLine.contains("false"))
				checkUptdateOnBoot = false;
			
			currentLine = bfr.readLine();
			// A non-numeric line throws NumberFormatException, which rewrites the file with the
			// values held at that point.
			key1 = Integer.parseInt(currentLine);
			
			currentLine = bfr.readLine();
			key2 = Integer.parseInt(currentLine);
			
		} catch (IOException ioe) {
			System.out.println("Could not load Settings");
		} catch (NullPointerException npe){
			// A file with too few lines makes readLine return null and contains throw. The file is
			// then rewritten, keeping values already read and defaults for the rest.
			saveSettings();
			System.out.println("Your settings File was updated");
		}
		catch (NumberFormatException nfe){
			saveSettings();
			System.out.println("Your settings File was updated");
		}
	}
	
	public static void saveSettings(){
		
		try {			
			File settingFile= new File(jarDirectory + File.separator + "settings.txt");
			BufferedWriter bwr = new BufferedWriter(new FileWriter(settingFile));
			// Each flag line ends with the boolean's text, which is the word loadSettings searches
			// for.
			bwr.write("Load File on boot " + loadFileOnBoot);
			bwr.newLine();
			bwr.write("Use gui elements when possible "
					+ (useGUIelements)); bwr.newLine();
			bwr.write("Check for newer QuickLaunch versions on boot "
					+ (checkUptdateOnBoot)); bwr.newLine();
			// The two keys are written without labels, and the last line gets no trailing newline.
			bwr.write(key1 + ""); bwr.newLine();
			bwr.write(key2 + "");
			bwr.close();
			
		} catch (IOException e) {
			System.out.println("Writing permission denied");
		}
	}
}
