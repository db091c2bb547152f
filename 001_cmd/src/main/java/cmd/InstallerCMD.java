/*
 * Reads one install folder from standard input and, if it is not empty, runs the jar copy directly
 * on the current thread.
 */
package cmd;

import java.util.Scanner;

import threads.InstallThread;

public class InstallerCMD implements Runnable{
	
	Scanner scn = new Scanner(System.in);
	
	String path;
	
	InstallThread iT;
	
	@Override
	public void run() {
		System.out.println("Coffee Bean");
		System.out.println("Where do you want to install QuickLaunch?");
		path = scn.nextLine();
		if(!path.equals("")){
			iT = new InstallThread(path);
			iT.run();
		}
			
	}

}
