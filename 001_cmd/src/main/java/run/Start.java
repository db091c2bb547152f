package run;

import cmd.InstallerCMD;
import gui.InstallerGui;

public class Start {
	
	/**
	 * Builds the window, then shows it; with the one argument cmd the console installer runs
	 * instead.
	 */
	public static void main(String[] args){
		
		if(args.length == 1 && args[0].equals("cmd")){
			InstallerCMD ic = new InstallerCMD();
			ic.run();
		}else{
			InstallerGui ig = new InstallerGui();
			ig.start();
		}
		
	}

}
