package manager;

import java.util.Scanner;

public class SettingText {
	
	Scanner scn = new Scanner(System.in);
	
		/**
		 * Loops until the line is exactly q, case ignored. Any other line flips at most one flag,
		 * checked in the order 1, 2, 3, so "12" flips only the first. Changes are saved on q.
		 */
		public void show(){
			String currentLine = "";
			do{
				System.out.println("1) Load File.txt on startup: " + SettingManager.loadFileOnBoot);
				System.out.println("2) Use gui elements when possible: " + SettingManager.useGUIelements);
				System.out.println("(QuickLaunch needs to be restarted)");
				System.out.println("3) Check for newer QuickLaunch versions on boot: " + SettingManager.checkUptdateOnBoot);
				System.out.println("Enter 'q' or the number of the setting you want to change");
				
				currentLine = scn.nextLine();
				
				if(currentLine.contains("1"))
					if (SettingManager.loadFileOnBoot)
						SettingManager.loadFileOnBoot = false;
					else
						SettingManager.loadFileOnBoot = true;
				else if(currentLine.contains("2"))
					if (SettingManager.useGUIelements)
						SettingManager.useGUIelements = false;
					else
						SettingManager.useGUIelements = true;
				else if(currentLine.contains("3"))
					if (SettingManager.checkUptdateOnBoot)
						SettingManager.checkUptdateOnBoot = false;
					else
						SettingManager.checkUptdateOnBoot = true;
			}
			while(!currentLine.equalsIgnoreCase("q"));
			SettingManager.saveSettings();
		}
}
