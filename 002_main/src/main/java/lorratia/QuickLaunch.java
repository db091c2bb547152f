/*
 * Keeps a list of named shortcuts, each mapping a word to a program path, and launches that
 * program when the word is typed as a command. init locates File.txt in
 * SettingManager.jarDirectory, creates it if absent, opens a reader on it and may load it at once.
 * checkInput then dispatches each input line. Loading and saving move the list to and from the
 * file as alternating shortcut and path lines, and most commands use SettingManager.useGUIelements
 * to choose between dialogs and standard output. AddShortcutWindow adds to the same list directly.
 */
package lorratia;

import basics.BasicGuiApp;
import basics.BasicMod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import javax.swing.JOptionPane;

import manager.SettingManager;
import manager.SettingText;

import scenes.SettingScene;

public class QuickLaunch extends BasicMod{
	
	private File textfile;

	private BufferedReader br;
	private BufferedWriter bw;
	private Scanner scn;

	private ArrayList<Shortcut> shortcuts;

	private String tmpSh = ".";
	private String tmpPa = ".";
	
	@Override
	public void init() {
		try {
			setModName("QL");
			
			// initialize objects and arrays
			scn = new Scanner(System.in);
			System.out.println("QL: Starting QuickLaunch");

			// Relies on SettingManager.jarDirectory, which the SettingManager constructor sets
			// from the code location.
			textfile = new File(SettingManager.jarDirectory + File.separator + "File.txt");
			System.out.println("QL: File name:    File.txt");

			// create the file if it doesn't exist yet
			if (!textfile.exists()) {
				System.out.println("QL: There ist no File");
				textfile.createNewFile();
				System.out.println("QL: File.txt created");
			}

			// read the file as stream
			br = new BufferedReader(new FileReader(textfile));

			// initialize Array List to save the load-data in
			shortcuts = new ArrayList<Shortcut> ();

			System.out.println("QL: Finished Initialisation");
			// loadFile reads through br, so it can only run after the reader above has been
			// opened.
			if(SettingManager.loadFileOnBoot) loadFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Built-in commands are compared case-insensitively in a fixed order. Input matching none of
	 * them is looked up as a shortcut name, and an unknown name only produces the blank line
	 * printed at the end.
	 */
	@Override
	public void checkInput(String input) throws IOException{
		// Add a program // /as
		if(input.equalsIgnoreCase("addShortcut") || input.equalsIgnoreCase("/as"))
			addShortcut();

		// Exit
		else if(input.equalsIgnoreCase("exit")){
			// Ends the JVM at once with status -1, so list changes that were not saved with
			// saveFile are lost.
			System.exit(-1);
		}

		// Help // /?
		else if(input.equalsIgnoreCase("help") || input.equalsIgnoreCase("/?")){
			writeHelp();
		}

		// Load file // /lf
		else if(input.equalsIgnoreCase("loadFile") || input.equalsIgnoreCase("/lf"))
			loadFile();

		// remove Shortcut // /rs
		else if(input.equalsIgnoreCase("removeShortcut") || input.equalsIgnoreCase("/rs"))
			removeShortcut();

		// Start saveFile() // /sf
		else if(input.equalsIgnoreCase("saveFile") || input.equalsIgnoreCase("/sf"))
			saveFile();

		// writes file content to cmd // /sc
		else if(input.equalsIgnoreCase("showContent") || input.equalsIgnoreCase("/sc"))
			showContent();

		// get Path // /gp
		else if(input.equalsIgnoreCase("getPath") || input.equalsIgnoreCase("/gp"))
			getFilePath();

		// version // /v
		else if(input.equalsIgnoreCase("/v"))
			QLversion();

		else if(input.equalsIgnoreCase("/c"))
			showSettings();

		else{

			// Start loaded programs
			int i = 0;

			// check if the issued keyword is one of the personal shortcuts
			boolean found = false;
			{
				// The first case-insensitive match wins; if two entries are both named "ed", the
				// earlier one in the list is launched.
				for (Shortcut sh : shortcuts) {
					if (input.equalsIgnoreCase(sh.getShortcut())) {
						// check which shortcut value is equal to the input
						i=shortcuts.indexOf(sh);
						found = true;
						break;
					}
				}

			}
			if (found) {
				// The stored path is split on ';', so "notepad;a.txt" runs the command "notepad"
				// with the argument "a.txt". If start fails, its IOException propagates out of
				// checkInput.
				ProcessBuilder pb = new ProcessBuilder(TokenConverter.convert(shortcuts.get(i).getPath()));
				pb.start();
				// Printed as soon as the process is started; the method does not wait for the
				// process to finish.
				System.out.println("'" + shortcuts.get(i).getPath() + "' started");
			}
		}

		System.out.println();
	}

	/**
	 * In GUI mode this returns right after showing the window, and the entry is added later by its
	 * create button. In console mode the path is read first, then the name, both from the shared
	 * Scanner.
	 */
	private void addShortcut() {

		String path = "";
		String shortcut = "";

		if (SettingManager.useGUIelements) {
			AddShortcutWindow asw = new AddShortcutWindow(shortcuts);
			asw.addShortcutDialog();
		}
		else {
			System.out.println("Path to program:");
			path = scn.nextLine();
			System.out.println("Your personal shortcut to the program:");
			shortcut = scn.nextLine();

			shortcuts.add(new Shortcut(shortcut, path));
			System.out.println("Shortcut: '" + shortcut + "' created to path: '" + path + "'.");
		}
	}

	/**
	 * The file holds alternating lines: shortcut, then path. An odd final line, a shortcut with
	 * no path, is skipped. The list is cleared first, so loading twice gives no duplicates.
	 */
	private void loadFile() throws IOException {

		System.out.println("loading shortcuts");

		br.mark(0);
		// cleaning ArrayList and variables so you can use this method more
		// often without writing the shortcut and path more than once
		shortcuts.clear();
		tmpSh = "";
		tmpPa = "";

		// writing shortcuts and path to tmp variables
		while (true) {

			// Lines are consumed two at a time. For example, "ed", "/bin/ed", "vi" yields one
			// shortcut named "ed", and the loop stops when the path read after "vi" returns null.
			tmpSh = br.readLine();
			if (tmpSh == null)
				break;
			System.out.println(tmpSh);

			tmpPa = br.readLine();
			if (tmpPa == null)
				break;
			System.out.println(tmpPa);
			shortcuts.add(new Shortcut(tmpSh, tmpPa));
			System.out.println("shortcut added");
		}

		System.out.println("all shortcuts loaded");

		// make sure the reader reads the file from the beginning
		br.close();
		// The reader is now at end of file, so it is reopened; the next loadFile then starts from
		// the first line and sees anything saveFile wrote since.
		br = new BufferedReader(new FileReader(textfile));
	}

	/**
	 * Asks for a name by dialog or console and removes the first entry whose name matches it
	 * case-insensitively; a null answer from a cancelled dialog returns without change.
	 */
	private void removeShortcut() {

		String shortcut = "";
		int i = 0;
		boolean found = false;
		if (SettingManager.useGUIelements) 

		shortcut = JOptionPane.showInputDialog("Which Shortcut should be removed?");
		else {
			System.out.println("Which Shortcut should be removed?");
			shortcut = scn.nextLine();
		}
		// dialog was cancelled
		if (shortcut == null)
			return;
		for (int index = 0; index < shortcuts.size(); index++) {

			if (shortcut.equalsIgnoreCase(shortcuts.get(index).getShortcut())){

				i = shortcuts.indexOf(shortcuts.get(index));
				found = true;
				break;
			}
		}
		if (found) {

			// Removes by position, so only that first match goes; a later entry with the same name
			// stays in the list.
			shortcuts.remove(i);
			found = false;
			if (SettingManager.useGUIelements) 
				JOptionPane.showMessageDialog(null, "Shortcut '"
						+ shortcut + "' was removed");
			else 
				System.out.println("Shortcut '"
						+ shortcut + "' was removed");

		} else {
			if (SettingManager.useGUIelements) 
				JOptionPane.showMessageDialog(null, "Shortcut '"
						+ shortcut + "' doesn't exist");
			else
				System.out.println("Shortcut '"
						+ shortcut + "' doesn't exist");
		}
	}

	/**
	 * FileWriter truncates File.txt immediately, and the file is then rewritten from the in-memory
	 * list as shortcut and path line pairs, the layout loadFile expects. An empty list leaves an
	 * empty file.
	 */
	private void saveFile() throws IOException {

		bw = new BufferedWriter(new FileWriter(textfile));

		System.out.println("start writing data...");
		
		//writing all shortcuts to file.txt
		try {
			for (int i = 0; i <= shortcuts.size()-1; i++) {	

				bw.write(shortcuts.get(i).getShortcut());
				bw.newLine();
				bw.write(shortcuts.get(i).getPath());
				bw.newLine();
			}
		} finally {
			// The writer is closed even when a write throws; the exception still propagates, so
			// the success message below appears only after a complete write.
			bw.close();
		}
		
		if (SettingManager.useGUIelements) {

			JOptionPane.showMessageDialog(null, "data has been written");
		} else
			System.out.println("data has been written");
	}

	private void showContent() {

		String output = "";

		// Uses the same two-lines-per-entry layout as the file, but shows the in-memory list,
		// which may differ from what is saved.
		for (int i = 0; i < shortcuts.size(); i++) {

			output = output + shortcuts.get(i).getShortcut() + "\n";
			output = output + shortcuts.get(i).getPath() + "\n";
		}

		//Decide between GUI/TUI
		if (SettingManager.useGUIelements) 
			JOptionPane.showMessageDialog(null, output);
		else
			System.out.print(output);

	}

	private void getFilePath() {

		// Shows the absolute path, which resolves the File.txt location built in init.
		if (SettingManager.useGUIelements)
			JOptionPane.showMessageDialog(null, "Path: " + textfile.getAbsolutePath());
		else
			System.out.println("Path: " + textfile.getAbsolutePath());
	}

	private void QLversion(){
		
		System.out.println("QuickLaunch version 2.0");
		// The text is always printed, and in GUI mode it is also shown in a dialog.
		if(SettingManager.useGUIelements)JOptionPane.showMessageDialog(null, "QuickLaunch version 2.0");
	}
	
	private void writeHelp(){
		
		String helpString =
		"addShortcut | /as           adds a Shortcut to a program\n" +
		"exit                        kills the whole program instantly\n" +
		"                            //YOU BETTER SAVE YOU PERSONAL STUFF BEFORE\n" +
		"getPath                     returns the directory of the 'File.txt' file\n" +
		"QL -help | help | /?        shows all commands\n" +
		"/c                          shows settings\n" +
		"loadFile | /lf              loads the shortcuts from the 'File.txt to the RAM\n" +
		"removeShortcut | /rs        removes the shortcut abd the linked path\n" +
		"saveFile | /sf              saves everything done yet in the 'File.txt'\n" +
		"                            //OVERWRITES EVERYTHING\n" +
		"showContent | /sc           lists all shortcuts and paths that loaded in the RAM\n" +
		"                            //THAT DOES NOT MEAN THEY WERE SAVED ALREADY\n" +
		"any Shortcut                executes the program linked to the shortcut";
		
		// Always printed to the console, and also shown in a dialog when GUI elements are on.
		System.out.println(helpString);
		
		if (SettingManager.useGUIelements) 
			JOptionPane.showMessageDialog(null, helpString);
		
	}
	
	private void showSettings(){
		
		// In GUI mode the main stage's scene is replaced. Otherwise SettingText blocks on console
		// input until 'q' is entered and then saves the settings.
		if(SettingManager.useGUIelements){
			SettingScene sc = new SettingScene();
			BasicGuiApp.mainStage.setScene(sc);
		}else{
			SettingText st = new SettingText();
			st.show();
		}
	}

}
