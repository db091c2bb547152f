package run;

import gui.InstallerGui;

public class Start {
	
	/**
	 * Builds the window, then shows it.
	 */
	public static void main(String[] args){
		
		InstallerGui ig = new InstallerGui();
		ig.start();
		
		
		
	}

}
