package update;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import manager.SettingManager;

/**
 * This is launched by a newly downloaded update and will overwrite the old version (in theory)
 */
public class UpdateThread implements Runnable {

	File squirrelJar = new File(SettingManager.jarDirectory + File.separator + "Squirrel.jar");
	File quickLaunchJar = new File(SettingManager.jarDirectory + File.separator + "QuickLaunch.jar");
	File fMark = new File(SettingManager.jarDirectory + File.separator + "f.MARK");

	@Override
	public void run() {
		try {
			// Gives the process that launched Squirrel.jar time to exit; an interrupt only skips
			// the wait.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (squirrelJar.exists()) {
			// The mark splits the work across two runs: first copy over QuickLaunch.jar, next run
			// delete both files.
			if (fMark.exists()) {
				//clean
				squirrelJar.delete();
				fMark.delete();
			} else {
				//copy and set mark
				try {
					Files.copy(squirrelJar.toPath(), quickLaunchJar.toPath(), StandardCopyOption.REPLACE_EXISTING);
					fMark.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
