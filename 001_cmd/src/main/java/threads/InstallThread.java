/*
 * Copies source/QuickLaunch.jar, resolved against the working directory, into the chosen folder,
 * creating that folder first, then reports the outcome in a dialog.
 */
package threads;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

public class InstallThread implements Runnable{
	
	File qlFile = new File("source" + File.separator + "QuickLaunch.jar");
	File inDir;
	File destinationFile;
	
	public InstallThread(String installPath){
		this.inDir = new File(installPath);
		this.destinationFile = new File(installPath + File.separator +"QuickLaunch.jar");
	}
	
	@Override
	public void run(){
		if(!inDir.exists()){
			// mkdirs creates missing parent folders too.
			inDir.mkdirs();
		}
		try {
			//Copy QuickLaunch.jar to install Path
			Files.copy(qlFile.getAbsoluteFile().toPath(), destinationFile.getAbsoluteFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
			JOptionPane.showMessageDialog(null, "Installation succesful");
			// Success ends the whole JVM, including any other thread still running, while failure
			// leaves the program open.
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Installation failed see output");
		}
		
	}

}
