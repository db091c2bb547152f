package threads;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

public class StartupThread implements Runnable{
	
	/**
	 * Windows starts everything in this folder when the user logs in; it is not created here.
	 */
	File startupFile = new File(System.getProperty("user.home") + File.separator
			+ "AppData/Roaming/Microsoft/Windows/Start Menu/Programs/Startup/QuickLaunch.bat");
	File jarFile;
	
	public StartupThread(String installPath){
		this.jarFile = new File(installPath + File.separator + "QuickLaunch.jar");
	}
	
	@Override
	public void run(){
		try {
			//Write a batch file that starts the installed QuickLaunch.jar without a console
			BufferedWriter bwr = new BufferedWriter(new FileWriter(startupFile));
			// cmd's start takes its first quoted argument as the window title, so the empty ""
			// keeps the quoted jar path from being read as one.
			bwr.write("start \"\" javaw -jar \"" + jarFile.getAbsolutePath() + "\"");
			bwr.newLine();
			bwr.close();
		} catch (IOException e) {
			e.printStackTrace();
			// With no display, as in the tests, this throws HeadlessException.
			JOptionPane.showMessageDialog(null, "Adding QuickLaunch to startup failed see output");
		}
		
	}

}
