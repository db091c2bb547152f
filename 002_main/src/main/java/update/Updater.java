/*
 * Asks an update server for the current version and compares it with Start.VERSION. If the
 * server's version is newer and GUI elements are allowed, the user is asked to confirm; on yes,
 * the jar is downloaded to Squirrel.jar in jarDirectory, started in a new JVM, and this process
 * exits. Without GUI elements, only a notice is printed. Otherwise an UpdateThread is started,
 * which copies Squirrel.jar over QuickLaunch.jar and creates f.MARK on one run, then deletes both
 * on a later run.
 */
package update;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import javax.swing.JOptionPane;

import main.Start;

import manager.SettingManager;

/**
 * Checks for updates.
 */
public class Updater {

	/**
	 * Set only in the up-to-date branch of init.
	 */
	Thread updateThread;

	public void init() {
		try {
			// Connect to my server to check for updates
			UpdateChecker updateChecker = new UpdateChecker("updates.example", 9888);
			// Equal versions count as up to date and take the else branch.
			float version = updateChecker.getCurrentVersion();
			System.out.println("got version:" + version);
			if (version > Start.VERSION) {
				String downloadLink = updateChecker.getDownloadLink();

				// Check if it's possible to open gui elements
				if (SettingManager.useGUIelements) {
					int reply = JOptionPane.showConfirmDialog(null,
							"There is a newer version of QuickLaunch available\nDownload now?", "Download",
							JOptionPane.YES_NO_OPTION);
					if (reply == JOptionPane.YES_OPTION) {
						try {
							// Old Squirrel.jar and f.MARK are removed first, so the next
							// UpdateThread run takes the copy step rather than the delete step.
							cleanDirectory();
							URL url = new URL(downloadLink);
							try (ReadableByteChannel channel = Channels.newChannel(url.openStream());
									FileOutputStream outputStream = new FileOutputStream(
											SettingManager.jarDirectory + File.separator + "Squirrel.jar")) {
								// Copies up to Integer.MAX_VALUE bytes, writing from file offset
								// 0.
								outputStream.getChannel().transferFrom(channel, 0, Integer.MAX_VALUE);
							}
							System.out.println("Done");
							// start the downloaded jar in a new process
							try {
								ProcessBuilder pb = new ProcessBuilder("java", "-jar",
										SettingManager.jarDirectory + File.separator + "Squirrel.jar");
								pb.directory(new File(SettingManager.jarDirectory));
								pb.redirectErrorStream(true);
								// The child's merged output goes to this console, and exit(0) ends
								// this process right after the launch.
								pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
								pb.start();

								System.out.println("started newer version");
								System.exit(0);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (MalformedURLException e) {

							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "Failed to download");
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "Failed to download");
						} catch (IOException e) {
							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "Failed to download");
						}
					}

				} else {
					System.out.println("There is a newer version of QuickLaunch available");
					System.out.println("Visit updates.example");
				}
			} else {
				updateChecker.upToDate();
				updateThread = new Thread(new UpdateThread());
				updateThread.start();
			}

			updateChecker.close();
		} catch (Exception ex) {
			// Covers connection and read failures alike, printing no stack trace.
			System.out.println("Could not check for updates");
		}
	}

	/**
	 * Deletes a previously downloaded "Squirrel.jar" and the "f.MARK" file to update again if necessary
	 */
	private void cleanDirectory() {
		File squirrelJar = new File(SettingManager.jarDirectory + File.separator + "Squirrel.jar");
		if (squirrelJar.exists()) {
			squirrelJar.delete();
		}
		File fMark = new File(SettingManager.jarDirectory + File.separator + "f.MARK");
		if (fMark.exists()) {
			fMark.delete();
		}

	}
}
